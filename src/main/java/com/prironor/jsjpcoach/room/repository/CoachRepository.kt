/*
 * Hands each coach query, insert and delete straight to the DAO of the database the caller passes
 * in; only insertData suspends.
 */
package com.prironor.jsjpcoach.room.repository

import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.room.entity.CoachEntity

/***
 * 业务层
 * 客户端主要进行本地缓存数据增删查
 */
object CoachRepository {
    // query
    fun queryCoachData(database: CoachDatabase, identity: String): List<CoachEntity> {
        // Matches any stored identity that contains the given text, so a partial id can return
        // several coaches.
        return database.loginCoachDao().queryThisCoachLogin(identity)
    }

    fun queryCoachListData(database: CoachDatabase): List<CoachEntity> {
        return database.loginCoachDao().queryCoachLoginList()
    }

    // insert
    suspend fun insertData(database: CoachDatabase, entity: CoachEntity) {
        database.loginCoachDao().insertData(entity)
    }

    // delete
    fun deleteCoach(database: CoachDatabase, identity: String) {
        database.loginCoachDao().deleteCoach(identity)
    }
}

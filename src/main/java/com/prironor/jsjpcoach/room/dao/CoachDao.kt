package com.prironor.jsjpcoach.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.prironor.jsjpcoach.room.entity.CoachEntity

/**
 * Coach DAO
 * Room数据库操作接口
 */
@Dao
interface CoachDao {
    /**
     * 条件查询
     * @param identity 标识符，本工程为身份证id
     */
    @Query("SELECT * FROM coach WHERE identity LIKE '%' || :identity || '%'")
    fun queryThisCoachLogin(identity: String?): List<CoachEntity>

    /**
     * 查询所有教练
     */
    @Query("SELECT * FROM coach")
    fun queryCoachLoginList(): List<CoachEntity>

    /**
     * 新增教练
     */
    @Insert
    suspend fun insertData(loginTableModel: CoachEntity)

    /**
     * 删除教练
     * @param identity 身份证id
     * */
    @Query("DELETE FROM coach where identity = :identity")
    fun deleteCoach(identity: String?)
}

/*
 * Holds a single Room database for the coach table and exposes its DAO; getDatabaseClient builds
 * it on first use under a lock, and every later call returns that same instance.
 */
package com.prironor.jsjpcoach.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prironor.jsjpcoach.room.dao.CoachDao
import com.prironor.jsjpcoach.room.entity.CoachEntity

/**
 * 本地数据库操作
 * */
@Database(entities = [CoachEntity::class], version = 2, exportSchema = false)
abstract class CoachDatabase : RoomDatabase() {
    // Implements of DAO
    abstract fun loginCoachDao(): CoachDao

    companion object {
        // Create The Database
        @Volatile
        private var INSTANCE: CoachDatabase? = null
        fun getDatabaseClient(context: Context): CoachDatabase {
            // Fast path without locking: @Volatile makes an instance built on another thread
            // visible here.
            if (INSTANCE != null) return INSTANCE as CoachDatabase

            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Building only inside the lock keeps the process to one instance of
                // COACH_DATABASE.
                INSTANCE = Room
                    .databaseBuilder(context, CoachDatabase::class.java, "COACH_DATABASE")
                    .build()

                return INSTANCE as CoachDatabase
            }
        }
    }
}

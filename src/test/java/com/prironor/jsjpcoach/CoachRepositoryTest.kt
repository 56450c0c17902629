/*
 * Checks CoachRepository against an in-memory Room database built for each test instance, so rows
 * never carry over between tests.
 */
package com.prironor.jsjpcoach

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.room.entity.CoachEntity
import com.prironor.jsjpcoach.room.repository.CoachRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoachRepositoryTest {
    /**
     * Main-thread queries are allowed because the test calls the repository from runBlocking on
     * the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoachDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun savedAccountsAreFoundByPartOfTheirIdentityAndDeleted() = runBlocking {
        CoachRepository.insertData(db, CoachEntity(userName = "张", identity = "350100199001011234", psw = "p1"))
        CoachRepository.insertData(db, CoachEntity(userName = "李", identity = "350200199202025678", psw = "p2"))
        // Only the first identity contains "1234", so the partial-identity query returns just that
        // account.
        assertEquals(listOf("张"), CoachRepository.queryCoachData(db, "1234").map { it.userName })
        // Deleting by the full identity leaves only the second account in the list.
        CoachRepository.deleteCoach(db, "350100199001011234")
        assertEquals(listOf("350200199202025678"), CoachRepository.queryCoachListData(db).map { it.identity })
    }
}

/*
 * Exercises BaseViewModel and StudentListDataSource against the server from startStubServer, with
 * no screens involved. The view-model tests start asynchronous requests and poll their LiveData
 * until the results land. The paging test instead calls the data source's suspend load directly
 * inside runBlocking, passing Refresh and then Append parameters built from the previous page's
 * keys.
 */
package com.prironor.jsjpcoach

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.datasource.StudentListDataSource
import com.prironor.jsjpcoach.network.AppException
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel
import com.prironor.jsjpcoach.utils.CacheUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * JUnit 4 creates a new instance for every test method, so each test gets its own server, and
     * stop shuts it down after the test.
     */
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    @Test
    fun cityParamsAndLoginFillTheLiveDataWithBeans() {
        val model = BaseViewModel()
        model.getParams("type/coach_city")
        model.coachLogin("3502", "350203198001010011", "123456", true)
        // Both requests complete asynchronously, so the assertions wait until both LiveData values
        // are set.
        waitUntil { model.appparams.value != null && model.getCoachBean().value != null }
        assertEquals(listOf("厦门市" to "3502", "杭州市" to "3301"), model.appparams.value!!.map { it.dictLabel to it.dictValue })
        // Only the first entry is checked, and it must carry the key that was requested.
        assertEquals("type/coach_city", model.appparams.value!![0].key)
        assertEquals(1001L to "张伟", model.getCoachBean().value!!.let { it.id to it.name })
    }

    @Test
    fun anErrorEnvelopeReachesErrorMsgWithTheServersCodeAndText() {
        // The flag is set to true first, so the final assertFalse shows that the failed login
        // cleared it.
        CacheUtils.setIsLogin(true)
        val login = BaseViewModel()
        login.coachLogin("3502", "350203198001010011", "wrong", true)
        waitUntil { login.errorMsg.value != null }
        val e: AppException = login.errorMsg.value!!
        // The server's error code and message arrive unchanged in the AppException.
        assertEquals(502 to "身份证号或密码错误", e.errCode to e.errorMsg)
        assertNull(login.getCoachBean().value)
        assertFalse(CacheUtils.isLogin())
    }

    @Test
    fun studentListLoadsPageOneAndTwoAndStopsAfterTheLast() = runBlocking {
        val model = MyStuModel()
        // As TongjiStuListActivity asks: the school's 15 regular students, no state, no range.
        val source = StudentListDataSource(model, "3502", "1001", "", "101", "", false, "", "")
        // A Refresh with a null key loads the first page, asking for 10 items.
        val p1 = source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page<Int, StudentBean>
        // The first load also posts the school total (15) and a state of -1 to frgData.
        assertEquals(15 to -1, model.frgData.value!!.let { it.stuNumber to it.mCurState })
        val p2 = source.load(LoadParams.Append(p1.nextKey!!, 10, false)) as LoadResult.Page<Int, StudentBean>
        val p3 = source.load(LoadParams.Append(p2.nextKey!!, 10, false)) as LoadResult.Page<Int, StudentBean>
        // Fifteen students at 10 per page come back as 10, then 5, then an empty page. The source
        // stops only after that empty third page, because p2 still has a nextKey.
        assertEquals(listOf(10, 5, 0), listOf(p1, p2, p3).map { it.data.size })
        assertEquals(15, (p1.data + p2.data).map(StudentBean::id).distinct().size)
        // prevKey values of 1 and 2 mean the appended pages are keyed 2 and 3. Each key is one
        // more than the key of the page before it.
        assertEquals(listOf(null, 1, 2), listOf(p1, p2, p3).map { it.prevKey })
        assertNull(p3.nextKey)
    }
}

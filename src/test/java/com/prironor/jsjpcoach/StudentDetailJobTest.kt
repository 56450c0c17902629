/*
 * Tests the student detail flow against the server from startStubServer. login caches coach 1001
 * before every test. detail opens StuDetailActivity from a StudentBean extra, and start builds
 * whichever activity an Intent names, so each screen opens with exactly the intent the previous
 * one started. texts flattens the visible text of a view tree for matching, and tab switches
 * StuDetailActivity's tabs and returns the chosen fragment's view. The paging test checks that a
 * bound teaching-log row keeps its own item after a new item is inserted at the top.
 */
package com.prironor.jsjpcoach

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.prironor.coach.R
import com.google.gson.Gson
import com.prironor.jsjpcoach.bean.ElectronicTeachBean
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.ui.activity.ElectronicTeachActivity
import com.prironor.jsjpcoach.ui.activity.ElectronicTeachPicShowActivity
import com.prironor.jsjpcoach.ui.activity.LookUpPicDetailActivity
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.adapter.ElectronicTeachingAdapter
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.widget.LoadDataLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StudentDetailJobTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    /** Coach 1001 logged in, cached as BaseVMActivity.saveCoachInfo caches a profile. */
    @Before
    fun login() {
        CacheUtils.setIsLogin(true)
        CacheUtils.password = "123456"
        CacheUtils.userCode = "1001"
        CacheUtils.schoolId = "101"
        CacheUtils.classType = "0"
        CacheUtils.setStringValue(CacheUtils.CITYID, "3502")
    }

    /**
     * The class comes from the intent's component, so the intent needs one. The caller's T must
     * match that class, because the cast is unchecked.
     */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The phone ends with id % 100 padded to two digits, so id 10004 gives "13800000004".
     */
    private fun detail(id: Long, name: String, sex: String, state: String, bmType: String = ""): StuDetailActivity =
        start(Intent(RuntimeEnvironment.getApplication(), StuDetailActivity::class.java).putExtra(
            "bean", StudentBean(id = id, name = name, phone = "138000000%02d".format(id % 100),
                sex = sex, state = state, bmType = bmType, dqbh = "3502")))

    /**
     * Anything not VISIBLE is skipped together with its children. TextViews, including buttons,
     * contribute their text, and groups recurse in child order.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * After the click, the fragment at index page must already have a view, or requireView throws.
     */
    private fun StuDetailActivity.tab(tabId: Int, page: Int): View {
        findViewById<View>(tabId).performClick()
        return createFragments[page].requireView()
    }

    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun detailShowsHeaderInfoAndEachTabsRecords() {
        val act = detail(10004, "刘雨桐", "1", "2")
        assertEquals("刘雨桐", act.findViewById<TextView>(R.id.userNameTv).text.toString())
        assertEquals("13800000004", act.findViewById<TextView>(R.id.userPhoneTv).text.toString())
        val info = act.createFragments[0].requireView()
        // The identity number appears only once the info response has been applied, so waiting for
        // it covers the other fields as well.
        waitUntil { "350206198304041039" in info.texts() }
        assertTrue(info.texts().containsAll(listOf("身份证", "汉族", "厦门市湖里区某某小区6号", "C1", "是", "厦门顺安驾驶培训有限公司", "12/12", "8/16")))
        val theory = act.tab(R.id.theoryResultTv, 1)
        waitUntil { "84" in theory.texts() }
        assertTrue("83" in theory.texts())
        val face = act.tab(R.id.compareFaceResultTv, 2)
        waitUntil { "87%" in face.texts() }
        val sign = act.tab(R.id.signResultTv, 3)
        waitUntil { "闽D03003" in sign.texts() }
        assertTrue(sign.texts().containsAll(listOf("签到", "签退")))

        // The teaching-log entry sits inside the second included block of the info tab.
        info.findViewById<View>(R.id.includeLayout2).findViewById<View>(R.id.electronicTeachFl).performClick()
        val logs = next(act)
        assertEquals(ElectronicTeachActivity::class.java.name, logs.component!!.className)
        assertEquals(listOf("10004", "2", "3502"), listOf("id", "subject", "dqbh").map { logs.getStringExtra(it) })
    }

    @Test
    fun teachingLogsOpenTheirPhotosFullScreen() {
        val logs = start<ElectronicTeachActivity>(Intent(RuntimeEnvironment.getApplication(), ElectronicTeachActivity::class.java)
            .putExtra("id", "10004").putExtra("subject", "2").putExtra("dqbh", "3502"))
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 4 }
        assertTrue(list.texts().containsAll(listOf("第二部分", "张伟")))
        // Scrolling first makes sure row 1 is bound before its holder is looked up.
        list.scrollToPosition(1)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.picShowFl).performClick()
        val picIntent = next(logs)
        assertEquals(listOf("3502", "CL900008", "10004"), listOf("city", "classId", "id").map { picIntent.getStringExtra(it) })

        val pics = start<ElectronicTeachPicShowActivity>(picIntent)
        val grid = pics.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { grid.adapter!!.itemCount == 3 && grid.texts().containsAll(listOf("签到照片", "过程照片")) }
        // Opening the second photo should title the viewer "2/3", a 1-based position out of the
        // total.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivPicture).performClick()

        val full = start<LookUpPicDetailActivity>(next(pics))
        val title = full.findViewById<TextView>(R.id.titleTv)
        assertEquals("2/3", title.text.toString())
        // Setting currentItem updates the title synchronously, with no waiting needed.
        full.findViewById<ViewPager>(R.id.vp_show_pic).currentItem = 2
        assertEquals("3/3", title.text.toString())
    }

    @Test
    fun teachingLogRowsKeepTheirOwnDataWhenRowsMoveOrAreReused() {
        val logs = start<ElectronicTeachActivity>(Intent(RuntimeEnvironment.getApplication(), ElectronicTeachActivity::class.java)
            .putExtra("id", "10004").putExtra("subject", "2").putExtra("dqbh", "3502"))
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as ElectronicTeachingAdapter
        waitUntil { adapter.itemCount == 4 }
        // This holder is created and bound to position 1 by hand and is never attached to the
        // list. After the insert its item sits at position 2, but a click must still report that
        // item.
        val moved = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }
        // A refresh brings a new log, without coach, plate or reason, in at the top.
        val bare = Gson().fromJson("""{"id":1,"classid":"CL-NEW","coachName":null,"carLicnum":null,"auditReason":null}""", ElectronicTeachBean::class.java)
        // snapshot().items keeps the loaded logs behind the new one, so the count goes from 4 to
        // 5.
        logs.lifecycleScope.launch { adapter.submitData(PagingData.from(listOf(bare) + adapter.snapshot().items)) }
        waitUntil { adapter.itemCount == 5 }
        moved.itemView.findViewById<View>(R.id.picShowFl).performClick()
        assertEquals("CL900008", next(logs).getStringExtra("classId"))

        // Rebinding to an item whose coach, plate and reason are null must clear those three
        // TextViews rather than leave the previous row's values.
        adapter.onBindViewHolder(moved, 0)
        assertEquals(listOf("", "", ""), listOf(R.id.coachNameTv, R.id.trainingCarTv, R.id.regulatoryResultTv)
            .map { moved.itemView.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun studentWithoutRecordsShowsTheEmptyStateOnEachTab() {
        val act = detail(10002, "李子涵", "2", "1")
        val theory = act.tab(R.id.theoryResultTv, 1)
        // With no records, this tab's LoadDataLayout must settle on EMPTY.
        waitUntil { theory.findViewById<LoadDataLayout>(R.id.dataLoadLayout).status == LoadDataLayout.EMPTY }
        val face = act.tab(R.id.compareFaceResultTv, 2)
        waitUntil { "暂无人脸比对记录" in face.texts() }
        val sign = act.tab(R.id.signResultTv, 3)
        waitUntil { sign.findViewById<LoadDataLayout>(R.id.dataLoadLayout).status == LoadDataLayout.EMPTY }
    }

    @Test
    fun preEnrolledStudentGetsAToastOnTheLastTwoTabs() {
        val act = detail(10010, "周佳怡", "1", "1", bmType = "1")
        val info = act.createFragments[0].requireView()
        waitUntil { "350206198910101095" in info.texts() }
        act.findViewById<View>(R.id.compareFaceResultTv).performClick()
        assertEquals("预报名学员无法查看人脸比对记录", ShadowToast.getTextOfLatestToast())
        act.findViewById<View>(R.id.signResultTv).performClick()
        assertEquals("预报名学员无法查看签到记录", ShadowToast.getTextOfLatestToast())
        // Both refused taps leave the pager on the first tab.
        assertEquals(0, act.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun passwordRevealTogglesOpenAndClosed() {
        val act = detail(10004, "刘雨桐", "1", "2")
        val eye = act.findViewById<ViewGroup>(R.id.openOrCloseIV)
        val psd = act.findViewById<View>(R.id.psdCl)
        assertEquals("123456", act.findViewById<TextView>(R.id.pswValueTv).text.toString())
        eye.performClick()
        // Advances the main looper by 500 ms so the slide animation finishes before translationX
        // is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(psd.translationX < 0)
        // createdFromResId shows which drawable resource the eye icon was loaded from.
        assertEquals(R.drawable.open_psw_icon, shadowOf((eye.getChildAt(0) as ImageView).drawable).createdFromResId)
        eye.performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(0f, psd.translationX)
        assertEquals(R.drawable.close_psw_icon, shadowOf((eye.getChildAt(0) as ImageView).drawable).createdFromResId)
    }
}

/*
 * Drives the coach app's student-list screens end to end under Robolectric: each test caches a
 * login, opens an activity, pumps the main looper with waitUntil until a condition holds (a
 * LoadDataLayout status, an item count), then reads what rows, tab titles and badges show. Replies
 * come from the server that startStubServer starts and points the app's base URL at, so the
 * expected names and totals follow from that server's data for the coach, school, city and area
 * type given to login. Rows are read by binding each adapter position into a fresh holder, so a
 * list's full contents are checked, not only its laid-out part.
 */
package com.prironor.jsjpcoach

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prironor.coach.R
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.ui.activity.MyStuListActivity
import com.prironor.jsjpcoach.ui.activity.SearchStudentActivity
import com.prironor.jsjpcoach.ui.activity.StuDetailActivity
import com.prironor.jsjpcoach.ui.activity.TongjiStuListActivity
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentFragment
import com.prironor.jsjpcoach.ui.fragment.MyRootStudentWithYBMFragment
import com.prironor.jsjpcoach.ui.fragment.StudentListFragment
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.jsjpcoach.widget.LoadDataLayout
import com.prironor.jsjpcoach.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StudentListJobTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own server and
     * base URL, and stop() shuts it after the test.
     */
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    /** Caches the coach's profile as BaseVMActivity.saveCoachInfo does, and the city login picked. */
    private fun login(coachId: String, schoolId: String, city: String, areaType: String) {
        CacheUtils.setIsLogin(true)
        CacheUtils.userCode = coachId
        CacheUtils.schoolId = schoolId
        // City and area type are cached as strings; the area type picks the root fragment the list
        // screen adds: "1" gives MyRootStudentWithYBMFragment, "2" gives MyRootStudentFragment, as
        // the tests below find them by tag.
        CacheUtils.setStringValue(CacheUtils.CITYID, city)
        CacheUtils.setStringValue(CacheUtils.TYPE, areaType)
    }

    /**
     * putExtras puts the pairs on the intent, and setup() takes the activity through create, start
     * and resume, so its fragments exist when this returns.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any?>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtras(*extras)).setup().get()

    /** Row [i] as the list shows it. */
    private fun row(rv: RecyclerView, i: Int): View =
        rv.adapter!!.let { a -> a.createViewHolder(rv, 0).also { a.bindViewHolder(it, i) }.itemView }

    /**
     * Covers every position the adapter holds, and assumes each row is view type 0 and has a
     * userNameTv.
     */
    private fun names(rv: RecyclerView) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(R.id.userNameTv).text.toString() }

    /**
     * The list, status and empty-text lookups go through requireView(), so they throw if the
     * fragment's view is not created yet.
     */
    private fun list(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private fun status(f: Fragment) = f.requireView().findViewById<LoadDataLayout>(R.id.dataLoadLayout).status
    /**
     * The !! calls throw if a tab slot is still null or has no inner title view.
     */
    private fun titles(tabs: Array<BadgePagerTitleView?>) = tabs.map { it!!.innerPagerTitleView!!.text.toString() }
    /**
     * A hidden badge gives "", so "no badge" and an empty count compare the same.
     */
    private fun badge(tab: BadgePagerTitleView?) = (tab!!.badgeView as TextView).let { if (it.isShown) it.text.toString() else "" }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myStudentsShowTheSelectedTabsStudentsWithTheirTotalAndATapOpensTheDetail() {
        login("1001", "101", "3502", "1")
        val act = open(MyStuListActivity::class.java)
        // With area type "1" the pre-enrolment root is added under its TAG; its createFragments
        // are indexed like its tabs.
        val root = act.supportFragmentManager.findFragmentByTag(MyRootStudentWithYBMFragment.TAG) as MyRootStudentWithYBMFragment
        val tabs = root.textViewArrays
        assertEquals(listOf("预报名", "科目一", "科目二", "科目三", "科目四", "结业"), titles(tabs))
        // Rows are read only after the first tab's own status reaches 11.
        waitUntil { status(root.createFragments[0]) == 11 }
        // Every title has the room its text needs: the strip scrolls where six don't fit.
        assertTrue(tabs.all { it!!.innerPagerTitleView!!.run { paint.measureText(text.toString()) <= width - totalPaddingLeft - totalPaddingRight } })
        assertEquals(listOf("周佳怡", "徐文博", "孙梦瑶"), names(list(root.createFragments[0])))
        // The first tab's badge shows the same 3 as the three rows above it.
        assertEquals("3", badge(tabs[0]))

        // The third tab's page has its own fragment, so the wait below is on createFragments[2],
        // not on the first page.
        tabs[2]!!.performClick()
        waitUntil { status(root.createFragments[2]) == 11 }
        val rv = list(root.createFragments[2])
        assertEquals(listOf("陈俊杰", "刘雨桐"), names(rv))
        // After the switch only the selected tab shows a badge; the first tab's "3" is gone.
        assertEquals(listOf("", "", "2", "", "", ""), tabs.map { badge(it) })
        // A fresh holder bound to position 1 holds the second student; clicking it must start the
        // detail screen with that row's bean.
        row(rv, 1).performClick()
        // nextStartedActivity returns the latest intent the activity started, so this must be the
        // row click's intent.
        val detail = shadowOf(act).nextStartedActivity
        assertEquals(StuDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(10004L, (detail.getSerializableExtra("bean") as StudentBean).id)
    }

    @Test
    fun areaType2HasTheFiveSubjectTabsOnly() {
        login("2001", "201", "3301", "2")
        val act = open(MyStuListActivity::class.java)
        val root = act.supportFragmentManager.findFragmentByTag("MyRootStudentFragment") as MyRootStudentFragment
        assertEquals(listOf("科目一", "科目二", "科目三", "科目四", "结业"), titles(root.textViewArrays))
        waitUntil { status(root.createFragments[0]) == 11 }
        assertEquals(listOf("许紫萱", "韩嘉懿"), names(list(root.createFragments[0])))
        assertEquals("2", badge(root.textViewArrays[0]))
    }

    @Test
    fun aRecreatedScreenShowsItsListAgainAndLeavesNoPagesBehind() {
        // Both root fragment classes are checked; the same coach login is reused with only the
        // area type changed.
        for ((type, tag) in listOf("1" to MyRootStudentWithYBMFragment.TAG, "2" to "MyRootStudentFragment")) {
            login("1001", "101", "3502", type)
            val screen = Robolectric.buildActivity(MyStuListActivity::class.java).setup()
            // Looked up anew on each call, since recreate() replaces the activity and its
            // fragments; the safe cast picks whichever root class the area type created.
            fun first() = screen.get().supportFragmentManager.findFragmentByTag(tag)!!
                .let { (it as? MyRootStudentFragment)?.createFragments ?: (it as MyRootStudentWithYBMFragment).createFragments }[0]
            waitUntil { status(first()) == 11 }
            screen.recreate()
            // The new first page has to have a view before status() can read it.
            waitUntil { first().view != null && status(first()) == 11 }
            assertTrue(list(first()).adapter!!.itemCount > 0)
            // The activity's own fragment manager lists only fragments added to it directly, so
            // any StudentListFragment here would be a page left outside its root after recreation.
            assertEquals(listOf<Fragment>(), screen.get().supportFragmentManager.fragments.filterIsInstance<StudentListFragment>())
        }
    }

    @Test
    fun aTabWithoutStudentsShowsTheEmptyState() {
        login("2002", "201", "3301", "2")
        val act = open(MyStuListActivity::class.java)
        val root = act.supportFragmentManager.findFragmentByTag("MyRootStudentFragment") as MyRootStudentFragment
        // Index 4 is the fifth tab, the last of the five area-type "2" titles; clicking it selects
        // that tab's page.
        root.textViewArrays[4]!!.performClick()
        val graduated = root.createFragments[4]
        // Waits only until the status leaves 10, rather than for 11 as the other tests do, because
        // this coach's tab is expected to come back with no students.
        waitUntil { status(graduated) != 10 }
        val empty = graduated.requireView().findViewById<TextView>(R.id.empty_text)
        // Comparing one pair shows both visibility and text in a failure message.
        assertEquals(true to "暂无学员", empty.isShown to empty.text.toString())
        assertEquals(false, list(graduated).isShown)
    }

    @Test
    fun statisticsListShowsTheRangesStudentsPageByPage() {
        login("1001", "101", "3502", "1")
        // The first day of last year, so the range runs over more than one full year up to today.
        val from = LocalDate.now().minusYears(1).withDayOfYear(1).toString()
        val act = open(TongjiStuListActivity::class.java, "startTime" to from, "endTime" to LocalDate.now().toString(), "isYbm" to "0")
        val frg = act.supportFragmentManager.findFragmentByTag(StudentListFragment.TAG)!!
        waitUntil { status(frg) == 11 }
        val rv = list(frg)
        // Scrolling to the last loaded row makes the paging adapter load the next page; without it
        // the list would stay at the first 10.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        // 12 of school 101's regular students applied in the range: page 1 holds 10, page 2 the rest.
        waitUntil { rv.adapter!!.itemCount > 10 }
        // Sorted because only the set of students is asserted, not their order across the two
        // pages.
        assertEquals(
            listOf("刘雨桐", "张浩然", "朱思雨", "李子涵", "杨欣怡", "王晓明", "胡建国", "赵诗琪", "郭婷婷", "陈俊杰", "马家豪", "黄宇航"),
            names(rv).sorted()
        )
    }

    @Test
    fun searchingPartOfANameShowsOnlyTheMatchingStudentsAndTheirCount() {
        login("1001", "101", "3502", "1")
        val list = open(MyStuListActivity::class.java)
        list.findViewById<View>(R.id.ivRight).performClick()
        // Built from the intent the search button started, so the search screen gets whatever
        // extras the list screen put on it.
        val act = Robolectric.buildActivity(SearchStudentActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        act.findViewById<EditText>(R.id.searchNameEt).setText("怡")
        act.findViewById<View>(R.id.searchIv).performClick()
        waitUntil { act.findViewById<LoadDataLayout>(R.id.loadDataLayout).status == 11 }
        // A single character matches anywhere in the name: both names contain it, and no other
        // student's does.
        assertEquals(listOf("周佳怡", "杨欣怡"), names(act.findViewById(R.id.recyclerView)))
        assertEquals("2", act.findViewById<TextView>(R.id.totalNumberTv).text.toString())
    }

    @Test
    fun thePhoneButtonOfAStudentWithoutANumberToasts() {
        login("1001", "101", "3502", "1")
        val act = open(SearchStudentActivity::class.java, "isBind" to false, "isLocal" to false)
        // Every student of the stub server has a phone, so this row comes from the test.
        act.lifecycleScope.launch { act.mAdapter.submitData(PagingData.from(listOf(StudentBean(id = 1, name = "无号")))) }
        val rv = act.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.adapter!!.itemCount == 1 }
        row(rv, 0).findViewById<View>(R.id.callPhoneTv).performClick()
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast())
        // null here means the phone button started no activity, such as a dialer.
        assertEquals(null, shadowOf(act).nextStartedActivity)
    }

    @Test
    fun aReusedRowOfAStudentWithoutASchoolShowsNone() {
        login("1001", "101", "3502", "1")
        val act = open(SearchStudentActivity::class.java, "isBind" to false, "isLocal" to false)
        // Gson fills schoolName with null from the JSON without going through the Kotlin
        // constructor's parameters.
        val noSchool = Gson().fromJson("""{"id":2,"name":"无校","schoolName":null}""", StudentBean::class.java)
        act.lifecycleScope.launch { act.mAdapter.submitData(PagingData.from(listOf(StudentBean(id = 1, name = "有校", schoolName = "顺安驾校"), noSchool))) }
        val rv = act.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.adapter!!.itemCount == 2 }
        // One holder is bound first to the student with a school, then rebound to the one without,
        // as a recycled row would be.
        val holder = rv.adapter!!.createViewHolder(rv, 0).also { rv.adapter!!.bindViewHolder(it, 0) }
        rv.adapter!!.bindViewHolder(holder, 1)
        // The rebind must clear the earlier school name instead of keeping it.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.schoolNameTv).text.toString())
    }

    @Test
    fun searchPicksItsListByTheExtrasAndTheAreaType() {
        // A range from yesterday to today, spread as two extras into the calls below.
        val range = arrayOf("startTime" to LocalDate.now().minusDays(1).toString(), "endTime" to LocalDate.now().toString())
        fun total(coach: String, school: String, city: String, type: String, vararg extras: Pair<String, Any?>): String {
            // The app-scoped SearchModel would otherwise let a late page of the last search land here.
            (RuntimeEnvironment.getApplication() as JsJpApplication).viewModelStore.clear()
            login(coach, school, city, type)
            val act = open(SearchStudentActivity::class.java, *extras)
            // The search runs with the name field left empty, so the total counts the whole list
            // the extras select.
            act.findViewById<View>(R.id.searchIv).performClick()
            // Waits only for the status to leave 10, so totals can be read whatever the list then
            // shows.
            waitUntil { act.findViewById<LoadDataLayout>(R.id.loadDataLayout).status != 10 }
            return act.findViewById<TextView>(R.id.totalNumberTv).text.toString()
        }
        // Bound: the regular students bound to the coach, whatever the area type.
        assertEquals("9", total("1001", "101", "3502", "1", "isBind" to true, "isLocal" to false))
        // Area "1", local: all the school's students; with a range, its pre-enrolled (isYBM "1") or regular ones in it.
        assertEquals("20", total("1001", "101", "3502", "1", "isBind" to false, "isLocal" to true))
        // Pre-enrolled and regular students in the same range give 3 + 4 = 7, of the 20 the school
        // has in all.
        assertEquals("3", total("1001", "101", "3502", "1", "isBind" to false, "isLocal" to true, *range, "isYBM" to "1"))
        assertEquals("4", total("1001", "101", "3502", "1", "isBind" to false, "isLocal" to true, *range, "isYBM" to "0"))
        // Area "1", not local: all the coach's students, pre-enrolled too.
        assertEquals("12", total("1001", "101", "3502", "1", "isBind" to false, "isLocal" to false))
        // Area "2": the school's regular students when local, else the coach's.
        assertEquals("11", total("2001", "201", "3301", "2", "isBind" to false, "isLocal" to true))
        // The same area-"2" school login gives 7 for the coach's students against 11 for the
        // school's.
        assertEquals("7", total("2001", "201", "3301", "2", "isBind" to false, "isLocal" to false))
    }
}

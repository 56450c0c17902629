/*
 * Checks ApplyTongjiActivity for two managers with different area types. The test sends the same
 * queries to the server itself with OkHttp (ask and serverRows), so expected values come from the
 * server rather than literals. open caches the manager in CacheUtils and then builds the screen.
 * Taps on the summary boxes, list rows, date segments and sort headers are checked through the
 * TongjiStuListActivity intents they start (opened) and through the rows shown (rows). Custom
 * ranges are entered through the date picker dialog's wheels and its confirm buttons.
 */
package com.prironor.jsjpcoach

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prironor.coach.R
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.activity.ApplyTongjiActivity
import com.prironor.jsjpcoach.ui.activity.TongjiStuListActivity
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.widget.datetimepicker.DatePickerAdapter
import com.prironor.jsjpcoach.widget.datetimepicker.ScrollPickerView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class StatisticsJobTest {
    private val server = startStubServer()
    /**
     * Read once per test instance; every expected date below is derived from it.
     */
    private val today = LocalDate.now()

    @After
    fun stop() = server.stop()

    /** A manager: 李娜 (school 101) in 厦门 (area type "1"), 刘洋 (school 201) in 杭州 (area type "2"). */
    private data class Manager(val id: String, val type: String, val city: String, val school: String, val classType: String)

    /**
     * Arguments in order: id, area type, city, school, classType.
     */
    private val managers = listOf(Manager("1002", "1", "3502", "101", "1"), Manager("2002", "2", "3301", "201", "3"))

    /**
     * The cache is written before buildActivity().setup(), because the screen is created and set
     * up straight away.
     */
    private fun open(m: Manager): ApplyTongjiActivity {
        // What BaseVMActivity.saveCoachInfo and the city choice cache for a logged-in coach.
        CacheUtils.setIsLogin(true)
        CacheUtils.userCode = m.id
        CacheUtils.schoolId = m.school
        CacheUtils.classType = m.classType
        CacheUtils.setStringValue(CacheUtils.CITYID, m.city)
        CacheUtils.setStringValue(CacheUtils.TYPE, m.type)
        return Robolectric.buildActivity(ApplyTongjiActivity::class.java).setup().get()
    }

    private fun ask(method: String, vararg p: Pair<String, String>): JsonObject {
        // Values are joined without URL encoding, which holds for the digits and dates passed
        // here.
        val q = p.joinToString("&") { "${it.first}=${it.second}" }
        val req = Request.Builder().url(Url.baseUrl + Url.getOpenSystemUrl(method).trimStart('/') + "?" + q).build()
        // use() closes the response. A missing body throws on body!!.
        return OkHttpClient().newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * The first half of each pair names the query method and the second names its range
     * parameters. Segment 1, for example, calls getEveryMonthStuCountBySchoolId with startMonth
     * and endMonth.
     */
    private val units = listOf("Day" to "Date", "Month" to "Month", "Year" to "Year")

    /** The server's rows for segment [seg] of [m] over [from]..[to], as "dateTime=count". */
    private fun serverRows(m: Manager, seg: Int, from: String, to: String, field: String, sort: String): List<String> {
        // seg must be 0, 1 or 2 to index units.
        val u = units[seg].second
        return ask("getEvery${units[seg].first}StuCountBySchoolId", "city" to m.city, "schoolId" to m.school,
            "fieldType" to field, "sortType" to sort, "start$u" to from, "end$u" to to)
            .getAsJsonArray("rows").map { it.asJsonObject.let { r -> "${r["dateTime"].asString}=${r["stuCount"].asInt}" } }
    }

    private fun rows(a: ApplyTongjiActivity): List<String> {
        val rv = a.findViewById<RecyclerView>(R.id.recycleView)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.timeValueTv).text}=${it.findViewById<TextView>(R.id.stuNumberTv).text}"
        }
    }

    private fun text(a: ApplyTongjiActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The start, end and isYbm extras of the TongjiStuListActivity that [a] opened last. */
    private fun opened(a: ApplyTongjiActivity): List<String?> {
        // The intent is removed as it is read, so each call checks only the latest unread start.
        val i = shadowOf(a).nextStartedActivity
        assertEquals(TongjiStuListActivity::class.java.name, i.component!!.className)
        return listOf(i.getStringExtra("startTime"), i.getStringExtra("endTime"), i.getStringExtra("isYbm"))
    }

    @Test
    fun managersSeeTheServersCountsInTheChosenOrderAndOpenEachRange() {
        val monthStart = today.withDayOfMonth(1).toString()
        // The year range covers January 1 to December 31 of the current year, with isYbm "0".
        val year = listOf("${today.year}-01-01", "${today.year}-12-31", "0")
        lateinit var a: ApplyTongjiActivity
        for (m in managers) {
            a = open(m)
            // Summary counts fetched from the server; n turns a field into the text a box is
            // expected to show.
            val s = ask("getStatisticsStuCountBySchoolId", "city" to m.city, "schoolId" to m.school)["data"].asJsonObject
            fun n(k: String) = s[k].asInt.toString()
            // Area type 1 also shows the "yday" box and lays its counts out in different views
            // from type 2.
            val boxes = if (m.type == "1") mapOf(
                R.id.todayYBMValueTv to n("yday"), R.id.todayBMValueTv to n("day"), R.id.preDayValueTv to "昨日  ${n("yesterday")}",
                R.id.totalMonthValueTv to n("month"), R.id.preMonthValueTv to "上月  ${n("lastMonth")}",
                R.id.totalYearValueTv to n("year"), R.id.preYearValueTv to "去年  ${n("lastYear")}")
            else mapOf(
                R.id.todayYMValueTv to n("day"), R.id.preDayValueTv to "昨日  ${n("yesterday")}",
                R.id.bybmBMValueTv to n("month"), R.id.preMonthValueTv to "上月  ${n("lastMonth")}",
                R.id.bnbmYearValueTv to n("year"), R.id.preYearValueTv to "去年  ${n("lastYear")}")
            waitUntil { boxes.all { (id, v) -> text(a, id) == v } }
            // For area type 1, ybmLi opens today with isYbm "1"; every other range in both maps
            // uses "0".
            val ranges = if (m.type == "1") mapOf(
                R.id.ybmLi to listOf("$today", "$today", "1"), R.id.ybmTodayLi to listOf("$today", "$today", "0"),
                R.id.ybmInMonthLi to listOf(monthStart, "$today", "0"), R.id.ybmYearLi to year)
            else mapOf(
                R.id.ybmLi to listOf("$today", "$today", "0"), R.id.bybmMonthLi to listOf(monthStart, "$today", "0"),
                R.id.bybmYearLi to year)
            // Each tap is checked immediately against the intent it started.
            ranges.forEach { (id, range) -> a.findViewById<View>(id).performClick(); assertEquals(range, opened(a)) }
        }

        // The segments and sort headers, as the second manager: each step is a tap, then the
        // segment shown and the sort field and direction the rows must come in.
        val m = managers[1]
        val seg = a.findViewById<ViewGroup>(R.id.segDateSl)
        // tap and segment return lambdas rather than clicking, so the steps can be listed first
        // and run in order.
        fun tap(id: Int) = { a.findViewById<View>(id).performClick(); Unit }
        fun segment(i: Int) = { seg.getChildAt(i).performClick(); Unit }
        // Index 0 (day) spans the first of this month to today. Index 1 (month) spans January to
        // this month as "yyyy-MM". Index 2 (year) spans four years back to this year, which is
        // five years in all.
        val periods = listOf(monthStart to "$today", "${today.year}-01" to YearMonth.from(today).toString(),
            "${today.year - 4}" to "${today.year}")
        // The first step does nothing and expects the default of field "1" with sort "2". Tapping
        // numberTv switches to field "2", sort "1", and that choice survives the change to segment
        // 1. Tapping timeTv switches to field "1", sort "1", which then carries over to segment 2.
        for ((act, i, field, sort) in listOf(Step({}, 0, "1", "2"), Step(tap(R.id.numberTv), 0, "2", "1"),
            Step(segment(1), 1, "2", "1"), Step(tap(R.id.timeTv), 1, "1", "1"), Step(segment(2), 2, "1", "1"))) {
            act()
            val want = serverRows(m, i, periods[i].first, periods[i].second, field, sort)
            // The whole list is compared in order, so the sort direction is checked as well as the
            // counts.
            waitUntil { rows(a) == want }
            assertEquals("${periods[i].first}~${periods[i].second}", text(a, R.id.timeCheckRTv))
        }
        // The first row of each segment opens the students of its year, month or day.
        for (i in 2 downTo 0) {
            segment(i)()
            val want = serverRows(m, i, periods[i].first, periods[i].second, "1", "1")
            waitUntil { rows(a) == want }
            // Depending on the segment, the first row's label is a year, a "yyyy-MM" month or a
            // day.
            val first = want[0].substringBefore('=')
            a.findViewById<RecyclerView>(R.id.recycleView).getChildAt(0).performClick()
            // A day opens just itself, a month opens its first to last day, and a year opens
            // January 1 to December 31. For example, "yyyy-02" opens from the 1st to the 28th or
            // 29th.
            val range = when (i) {
                0 -> listOf(first, first)
                1 -> YearMonth.parse(first).let { listOf(it.atDay(1).toString(), it.atEndOfMonth().toString()) }
                else -> listOf("$first-01-01", "$first-12-31")
            }
            assertEquals(range + "0", opened(a))
        }
    }

    /**
     * The for loop above destructures a Step by field order: act, seg, field, sort.
     */
    private data class Step(val act: () -> Unit, val seg: Int, val field: String, val sort: String)

    /** Opens the picker of the start or end label and turns its wheels to [date] ("yyyy[-MM[-dd]]"), then confirms. */
    private fun pick(a: ApplyTongjiActivity, label: Int, date: String) {
        a.findViewById<View>(label).performClick()
        val d = ShadowDialog.getLatestDialog()
        /**
         * zip stops at the shorter list, so "yyyy" turns only the year wheel and "yyyy-MM" turns
         * the year and month wheels.
         */
        val parts = date.split("-")
        listOf(R.id.date_picker_year, R.id.date_picker_month, R.id.date_picker_day).zip(parts).forEach { (id, v) ->
            val wheel = d.findViewById<ScrollPickerView>(id)
            // toInt drops leading zeros, so "03" is looked up as 3 in the wheel's adapter.
            wheel.setSelectedPosition((wheel.adapter as DatePickerAdapter).indexOf(v.toInt()))
        }
        d.findViewById<View>(R.id.btn_enter).performClick()
        /**
         * Runs the pending main-looper work, so the dialog's result is applied before the next
         * step.
         */
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openPicker(a: ApplyTongjiActivity) {
        a.findViewById<View>(R.id.timeCheckRTv).performClick()
        idle()
    }

    @Test
    fun aCustomRangeFromThePickerReloadsTheListWithThatRange() {
        val m = managers[0]
        val a = open(m)
        // The first load has to finish first; otherwise its rows could arrive after the custom
        // range's rows.
        waitUntil { rows(a).isNotEmpty() }
        openPicker(a)
        val from = today.minusDays(40).toString()
        val to = today.minusDays(3).toString()
        pick(a, R.id.startTimeTv, from)
        pick(a, R.id.endTimeTv, to)
        a.findViewById<View>(R.id.confirmBt).performClick()
        // The picked range stays on the day segment with the default field "1", sort "2".
        val want = serverRows(m, 0, from, to, "1", "2")
        waitUntil { rows(a) == want }
        assertEquals("$from~$to", text(a, R.id.timeCheckRTv))
    }

    @Test
    fun anEndBeforeTheStartIsClearedInEachMode() {
        val m = managers[1]
        // One case for each segment index, in day, month, year order. In every case the end is one
        // unit before the start.
        val cases = listOf("${today.year}-03-10" to "${today.year}-03-09", "${today.year}-03" to "${today.year}-02",
            "${today.year - 1}" to "${today.year - 2}")
        cases.forEachIndexed { i, (start, end) ->
            val a = open(m)
            a.findViewById<ViewGroup>(R.id.segDateSl).getChildAt(i).performClick()
            waitUntil { rows(a).isNotEmpty() }
            val shown = text(a, R.id.timeCheckRTv)
            openPicker(a)
            pick(a, R.id.startTimeTv, start)
            pick(a, R.id.endTimeTv, end)
            // An end earlier than the start is cleared as soon as it is picked.
            assertEquals("", text(a, R.id.endTimeTv))
            a.findViewById<View>(R.id.confirmBt).performClick()
            // Confirming without an end is refused with a toast asking for one, and the shown
            // range stays as it was.
            assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
            idle()
            assertEquals(shown, text(a, R.id.timeCheckRTv))
        }
    }
}

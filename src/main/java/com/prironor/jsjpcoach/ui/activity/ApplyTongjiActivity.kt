/*
 * Shows enrollment statistics for the cached school and city, with a summary fragment on top and a
 * list of per-day, per-month or per-year student counts below. The segment control sets
 * `mSelIndex`, which decides the date range, the query endpoint, the request key names and how a
 * tapped row becomes a start/end range for `TongjiStuListActivity`. The range lives in the
 * `startTime`/`endTime` fields. Those fields are filled by the segment handlers or by a
 * `SelectTimeEvent` from `TimeSelFragment`, and every reload reads them. ViewModel LiveData drives
 * the load layout status, the total and the adapter contents.
 */
package com.prironor.jsjpcoach.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.TongjiBean
import com.prironor.jsjpcoach.common.DoubleClickHelper
import com.prironor.jsjpcoach.databinding.ActivityApplyTongjiLayoutBinding
import com.prironor.jsjpcoach.event.SelectTimeEvent
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.adapter.TongjiAdapter
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.fragment.StatisticsFourFragment
import com.prironor.jsjpcoach.ui.fragment.StatisticsThreeFragment
import com.prironor.jsjpcoach.ui.fragment.TimeSelFragment
import com.prironor.jsjpcoach.ui.viewmodel.ApplyModel
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.DateTimeUtils
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.jsjpcoach.widget.LoadDataLayout
import com.prironor.jsjpcoach.widget.segment.SegmentLayout
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class ApplyTongjiActivity : BaseVmDbActivity<ApplyModel, ActivityApplyTongjiLayoutBinding>() {

    /**
     * frg 容器
     */
    private var frg: Fragment? = null

    /**
     * Assigned in `initView` before the click listener and the observers use it.
     */
    private lateinit var mAdapter: TongjiAdapter
    /**
     * Segment mode: 0 is days, 1 is months, 2 is years; it picks the endpoint, the parameter
     * names, the row click handling and the `str` labels.
     */
    private var mSelIndex = 0
    /**
     * Range bounds sent with every list request; their format follows the mode (day format, month
     * format or year format).
     */
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Filled only from `SelectTimeEvent` and handed back to `TimeSelFragment` when it is created.
     */
    private var startWholeTime: String = ""
    private var endWholeTime: String = ""

    /**
     * Set to 2 in day mode and 3 otherwise, or taken from the event's `tagIndex`, and passed to
     * `TimeSelFragment` unchanged.
     */
    private var mIndex = 2

    /**
     * "1" sorts by time using `descTimeType`; any other value (the click proxy sets "2") sorts by
     * count using `descNumberType`.
     */
    private var searchType = "1"
    override fun layoutId(): Int = R.layout.activity_apply_tongji_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.applyModel = mViewModel
        // Both sort flags start as descending, so the first request sends sortType "2".
        mViewModel.descTimeType.set(true)
        mViewModel.descNumberType.set(true)
        initTitle("全部报名统计")
        // A cached type of "1" gets `StatisticsFourFragment`; any other value, including a missing
        // one, gets `StatisticsThreeFragment`.
        val role = CacheUtils.getStringValue(CacheUtils.TYPE)
        supportFragmentManager.beginTransaction().apply {
            if (role == "1") {
                frg = StatisticsFourFragment.newInstance()
                replace(
                    R.id.bodyFl,
                    frg!!,
                    "StatisticsFourFragment"
                )
                // The commit runs synchronously, so the fragment is attached in `bodyFl` before
                // the summary request below is sent.
                commitNowAllowingStateLoss()
            } else {
                frg = StatisticsThreeFragment.newInstance()
                replace(
                    R.id.bodyFl,
                    frg!!,
                    "StatisticsThreeFragment"
                )
                commitNowAllowingStateLoss()
            }
        }
        // The summary request is sent once per `initView`, carrying only city and school id; its
        // result arrives through `applyData`.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["city"] = CacheUtils.getStringValue(CacheUtils.CITYID)
        params["schoolId"] = CacheUtils.schoolId
        mViewModel.getApplyStatistics(params)

        mDatabind.dataLoadLayout.setStatus(LoadDataLayout.LOADING)
        // The list starts on today's date for both bounds, matching day mode.
        startTime = DateTimeUtils.getCurrentDayStr()
        endTime = DateTimeUtils.getCurrentDayStr()

        // The retry callback reads the fields when it runs, so it reloads whatever range is
        // current at that moment.
        mDatabind.dataLoadLayout.init(true) {
            loadTongjiData(startTime, endTime)
        }
        mAdapter = TongjiAdapter()
        mDatabind.recycleView.init(
            LinearLayoutManager(activityWR.get(), RecyclerView.VERTICAL, false),
            mAdapter, true
        )
        mAdapter.setOnItemClickListener { adapter, _, position ->
            when (mSelIndex) {
                // Day rows: the row's `dateTime` becomes both bounds, so the detail list covers
                // exactly that day.
                0 -> {
                    val item = adapter.data[position] as TongjiBean
                    val dateTime = item.dateTime
                    startActivity(
                        Intent(this, TongjiStuListActivity::class.java).putExtras(
                            "startTime" to dateTime,
                            "endTime" to dateTime,
                            "isYbm" to "0"
                        )
                    )
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }
                1 -> {
                    val item = adapter.data[position] as TongjiBean
                    val dateTime: String = item.dateTime
                    // Month rows are expected as "year-month"; a row without a dash does nothing.
                    // The first two parts are parsed as ints, and `Calendar` months are
                    // zero-based, hence `month - 1`. For example, "2023-02" gives February 1 as
                    // the start and the end of February as the end.
                    if (dateTime.contains("-")) {
                        val dateStr = dateTime.split("-")
                        val year = dateStr[0].toInt()
                        val month = dateStr[1].toInt()
                        val calendar = Calendar.getInstance()
                        calendar[Calendar.YEAR] = year
                        calendar[Calendar.MONTH] = month - 1
                        calendar[Calendar.DAY_OF_MONTH] = 1

                        // `Calendar.getInstance()` keeps the current time of day, but only the
                        // date part is formatted.
                        val startTime = DateTimeUtils.dayFormat.format(calendar.time)
                        // rolling back from day 1 lands on the last day of the same month
                        calendar.roll(Calendar.DAY_OF_MONTH, false)
                        val endTime = DateTimeUtils.dayFormat.format(calendar.time)
                        startActivity(
                            Intent(this, TongjiStuListActivity::class.java).putExtras(
                                "startTime" to startTime,
                                "endTime" to endTime,
                                "isYbm" to "0"
                            )
                        )
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                    }

                }
                // Year rows hold a bare year; `toInt` throws NumberFormatException on anything
                // non-numeric. For year Y, the calendar is set to January 1 of Y, moved to January
                // 1 of Y+1, then stepped back one day to December 31 of Y.
                2 -> {
                    val item = adapter.data[position] as TongjiBean
                    val dateTime = item.dateTime
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.YEAR] = dateTime.toInt()
                    calendar[Calendar.MONTH] = 0
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    val startTime = DateTimeUtils.dayFormat.format(calendar.time)
                    calendar.roll(Calendar.YEAR, true)
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    val endTime = DateTimeUtils.dayFormat.format(calendar.time)
                    startActivity(
                        Intent(this, TongjiStuListActivity::class.java).putExtras(
                            "startTime" to startTime,
                            "endTime" to endTime,
                            "isYbm" to "0"
                        )
                    )
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }
            }
        }
        mDatabind.timeCheckRTv.text = DateTimeUtils.getCurrentDayStr(0)
        mDatabind.segDateSl.setOnSegmentChangedListener(object :
            SegmentLayout.OnSegmentChanged {
            override fun onSegmentSelected(index: Int) {
                // Each branch rewrites `startTime`/`endTime` in that mode's format before the
                // reload below uses them.
                mSelIndex = index
                if (mSelIndex == 0) {
                    getCurMonthData()
                } else if (mSelIndex == 1) {
                    getCurYearData()
                } else {
                    getLastFiveYearData()
                }


                mDatabind.timeCheckRTv.text = "$startTime~$endTime"
                loadTongjiData(startTime, endTime)
                // If the picker is already open, it gets the new mode's labels and `mIndex`, so
                // its tags follow the segment.
                val fragment =
                    supportFragmentManager.findFragmentByTag("timeSelFragment")
                fragment?.let {
                    if (mSelIndex == 0) {
                        mIndex = 2
                        (it as TimeSelFragment).setTags(mSelIndex, mIndex, str as ArrayList<String>)
                    } else {
                        mIndex = 3
                        (it as TimeSelFragment).setTags(mSelIndex, mIndex, str as ArrayList<String>)
                    }
                }
            }

            override fun onSegmentUnselected(index: Int) {
            }
        })
    }


    /**
     * Builds a request with the shared city, school, field type and sort type, then adds range
     * keys named for the mode (Date, Month or Year) and calls the matching ViewModel endpoint. The
     * result comes back through `tongjiData` or `tongjiException`.
     */
    private fun loadTongjiData(startTime: String, endTime: String) {
        val isDesc = if (searchType == "1") {
            mViewModel.descTimeType.get()
        } else {
            mViewModel.descNumberType.get()
        }

        // Descending maps to "2" and ascending to "1".
        val sortType = if (isDesc) "2" else "1"

        val params: MutableMap<String, String> = LinkedHashMap()
        if (mSelIndex == 0) {
            params["city"] = CacheUtils.getStringValue(CacheUtils.CITYID)
            params["fieldType"] = searchType
            params["sortType"] = sortType
            params["endDate"] = endTime
            params["startDate"] = startTime
            params["schoolId"] = CacheUtils.schoolId

            mViewModel.getEveryDayStuCountBySchoolId(params)
        } else if (mSelIndex == 1) {
            params["city"] = CacheUtils.getStringValue(CacheUtils.CITYID)
            params["fieldType"] = searchType
            params["sortType"] = sortType
            params["endMonth"] = endTime
            params["startMonth"] = startTime
            params["schoolId"] = CacheUtils.schoolId
            mViewModel.getEveryMonthStuCountBySchoolId(params)
        } else {
            params["city"] = CacheUtils.getStringValue(CacheUtils.CITYID)
            params["fieldType"] = searchType
            params["sortType"] = sortType
            params["endYear"] = endTime
            params["startYear"] = startTime
            params["schoolId"] = CacheUtils.schoolId
            mViewModel.getEveryYearStuCountBySchoolId(params)
        }
    }


    /**
     * Builds a new list of four range labels for the current mode on every read; for any other
     * index it returns an empty list.
     */
    val str: List<String>
        get() {
            val str: MutableList<String> = ArrayList()
            when (mSelIndex) {
                0 -> {
                    str.add("昨日")
                    str.add("今日")
                    str.add("本月")
                    str.add("上月")
                }
                1 -> {
                    str.add("本月")
                    str.add("上月")
                    str.add("近3月")
                    str.add("本年")
                }
                2 -> {
                    str.add("本年")
                    str.add("去年")
                    str.add("近3年")
                    str.add("近5年")
                }
            }
            return str
        }

    /**
     * Sets the range from the first of the current month to today, in day format. On the 17th, for
     * example, `date` is 17, so the calendar steps back 16 days to the 1st.
     */
    private fun getCurMonthData() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val endTime = DateTimeUtils.dayFormat.format(calendar.time)
        val date = calendar.get(Calendar.DATE)
        calendar.add(Calendar.DATE, -(date - 1))
        val startTime = DateTimeUtils.dayFormat.format(calendar.time)
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * Sets the range from January of this year to the current month, in month format. In March,
     * for example (MONTH = 2), on the 17th the calendar steps back 16 days to March 1, then back 2
     * months to January 1.
     */
    private fun getCurYearData() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val endTime = calendar.time
        val currentDay = calendar.get(Calendar.DATE)
        val currentMonth = calendar.get(Calendar.MONTH)
        calendar.add(Calendar.DATE, -(currentDay - 1))
        calendar.add(Calendar.MONTH, -currentMonth)
        val startTime = calendar.time
        this.endTime = DateTimeUtils.monthFormat.format(endTime)
        this.startTime = DateTimeUtils.monthFormat.format(startTime)
    }

    /**
     * Uses the same steps as `getCurYearData` to reach January 1, then goes back 4 more years. In
     * year format the range covers five calendar years, the current one included, so year Y gives
     * Y-4 to Y.
     */
    private fun getLastFiveYearData() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val endTime = calendar.time
        val currentDay = calendar.get(Calendar.DATE)
        val currentMonth = calendar.get(Calendar.MONTH)
        calendar.add(Calendar.DATE, -(currentDay - 1))
        calendar.add(Calendar.MONTH, -currentMonth)
        calendar.add(Calendar.YEAR, -4)
        val startTime = calendar.time
        this.endTime = DateTimeUtils.yearFormat.format(endTime)
        this.startTime = DateTimeUtils.yearFormat.format(startTime)
    }

    /**
     * Toggles the time picker in `fl_body`. If the picker is absent, it is created with the
     * current range and pushed on the back stack, and the arrow turns 180°. If the picker is
     * visible, it plays its exit animation and the arrow turns back. If the picker exists but is
     * hidden, it is shown again.
     */
    private fun showSelectTime(str: List<String>) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag("timeSelFragment").run {
            if (this == null) {
                fragmentTransaction.replace(
                    R.id.fl_body, TimeSelFragment.newInstance(
                    mSelIndex, mIndex, str.toList() as ArrayList<String>, startTime, startWholeTime, endTime,
                    endWholeTime
                ), "timeSelFragment"

                )
                fragmentTransaction.addToBackStack("timeSelFragment")

                ObjectAnimator.ofFloat(mDatabind.timeCheckIv, "rotation", 0f, 180f)
                    .apply {
                        duration = 200
                        start()
                    }
            } else {
                if (isVisible) {
                    if (this is TimeSelFragment) {
                        this.exitAnimation()
                    }
                    ObjectAnimator.ofFloat(mDatabind.timeCheckIv, "rotation", 0f)
                        .apply {
                            duration = 200
                            start()
                        }
                    // The removal waits 200 ms, the same length as the arrow animation, so the
                    // picker's exit animation can play first. The inclusive pop also clears the
                    // back stack entry named "timeSelFragment".
                    Handler().postDelayed({
                        fragmentTransaction.remove(this)
                        fragmentManager.popBackStack("timeSelFragment",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }, 200)
                } else {
                    fragmentTransaction.replace(R.id.fl_body, this, "timeSelFragment")
                    fragmentTransaction.addToBackStack("timeSelFragment")
                }
            }
            // The commit happens right away in every branch; in the visible case the removal is
            // done later by the delayed pop.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Same delayed close as the visible branch of `showSelectTime`, but it runs only when the
     * picker exists and is visible, and it does not turn the arrow, because the event handler
     * already does that.
     */
    private fun closeFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag("timeSelFragment").run {
            if (this != null && isVisible) {
                if (this is TimeSelFragment) {
                    this.exitAnimation()
                }
                Handler().postDelayed({
                    fragmentTransaction.remove(this)
                    fragmentManager.popBackStack("timeSelFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }, 200)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    override fun createObserver() {
        // Starts the segment control on the first segment, which matches the day-mode range set in
        // `initView`.
        mDatabind.segDateSl.setSelectedIndex(0, false)
        mViewModel.applyData.observe(this) { data ->
            frg?.let {
                when (it) {
                    is StatisticsFourFragment -> {
                        it.setData(data)
                    }
                    is StatisticsThreeFragment -> {
                        it.setData(data)
                    }
                }
            }
        }
        // An empty result shows the empty state but still goes to `setList`, so old rows are
        // cleared. The total shown is the sum of `stuCount` over the returned rows.
        mViewModel.tongjiData.observe(this) {
            if (it.size > 0) {
                mDatabind.dataLoadLayout.setStatus(LoadDataLayout.SUCCESS)
            } else {
                mDatabind.dataLoadLayout.setStatus(LoadDataLayout.EMPTY)
            }
            var sum = 0
            for (item in it) {
                sum += item.stuCount
            }
            mDatabind.totalNumTv.text = "$sum"
            mAdapter.setList(it)
        }

        // An error only switches the layout to its error state; its retry callback then reloads
        // the current range.
        mViewModel.tongjiException.observe(this) {
            mDatabind.dataLoadLayout.setStatus(LoadDataLayout.ERROR)
        }
        //也可以直接传入多个频道 tag
        val tags = arrayOf<String>()
        // The subscription stays open until ON_DESTROY. Because `tags` is empty, every
        // `SelectTimeEvent` is accepted whatever its tag.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (channelNews in broadcastChannel.openSubscription()) {
                val event = channelNews.event
                val tag = channelNews.tag
                if (event is SelectTimeEvent) {
                    if (tags.isEmpty() || tags.contains(tag)) {
                        ObjectAnimator.ofFloat(mDatabind.timeCheckIv, "rotation", 0f)
                            .apply {
                                duration = 200
                                start()
                            }
                        // The picker's chosen range and tag index replace the current ones, so
                        // later sort toggles and picker openings reuse them.
                        startTime = event.startTime
                        endTime = event.endTime
                        startWholeTime = event.startWhole
                        endWholeTime = event.endWhole
                        mIndex = event.tagIndex
                        mDatabind.timeCheckRTv.text = "$startTime~$endTime"
                        closeFragment()
                        mDatabind.dataLoadLayout.setStatus(LoadDataLayout.LOADING)
                        loadTongjiData(startTime, endTime)
                    }
                }

            }
        }
    }

    inner class ClickProxy {
        /**
         * `searchType` is set before the double-click check, so a click that gets ignored still
         * switches the sort field for later reloads. Otherwise each click flips the time direction
         * and reloads.
         */
        fun timeAscOrDesc(view: View) {
            searchType = "1"
            if (DoubleClickHelper.isDoubleClick(view)) return
            if (mViewModel.descTimeType.get()) {
                mViewModel.descTimeType.set(false)
            } else {
                mViewModel.descTimeType.set(true)
            }
            loadTongjiData(startTime, endTime)
        }

        /**
         * Works like `timeAscOrDesc`, but for the count sort flag, with field type "2".
         */
        fun numberAscOrDesc(view: View) {
            searchType = "2"
            if (DoubleClickHelper.isDoubleClick(view)) return
            if (mViewModel.descNumberType.get()) {
                mViewModel.descNumberType.set(false)
            } else {
                mViewModel.descNumberType.set(true)
            }
            loadTongjiData(startTime, endTime)
        }

        //显示选择时间
        fun showSelectTime() {
            showSelectTime(str)
        }
    }
}

/*
 * Shows application-count statistics from an ApplyBean and, for the tapped row, opens
 * TongjiStuListActivity with a start date, an end date and an isYbm flag. setData both fills the
 * text views and registers the four click listeners, so the rows do nothing until it has run, and
 * each later call replaces the listeners. The month row reads the startTime and endTime fields
 * that getCurMonthData fills just before the launch, while the other rows work out their dates at
 * click time. Every launch uses the same left-slide transition.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ApplyBean
import com.prironor.jsjpcoach.databinding.FrgStatisticFourLayoutBinding
import com.prironor.jsjpcoach.ui.activity.TongjiStuListActivity
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.utils.DateTimeUtils
import com.prironor.jsjpcoach.utils.putExtras
import java.util.Calendar
import java.util.Date

class StatisticsFourFragment : BaseVmDbFragment<BaseViewModel, FrgStatisticFourLayoutBinding>() {

    /**
     * Read by the month row after getCurMonthData sets it to the month's first day; the ybmLi row
     * also overwrites it with today.
     */
    private var startTime: String = ""
    /**
     * Written only by getCurMonthData, so it stays empty until the month row is tapped.
     */
    private var endTime: String = ""

    companion object {
        const val TAG = "StatisticsFourFragment"

        @JvmStatic
        fun newInstance(): StatisticsFourFragment {
            return StatisticsFourFragment()
        }
    }

    override fun layoutId(): Int = R.layout.frg_statistic_four_layout

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    /**
     * Counts show as plain numbers, and the previous-period values follow a fixed label and two
     * spaces.
     */
    fun setData(it: ApplyBean) {
        mDatabind.todayYBMValueTv.text = it.yday.toString()
        mDatabind.todayBMValueTv.text = it.day.toString()
        mDatabind.totalMonthValueTv.text = it.month.toString()
        mDatabind.preMonthValueTv.text = "上月" + "  " + it.lastMonth
        mDatabind.preDayValueTv.text = "昨日" + "  " + it.yesterday
        mDatabind.totalYearValueTv.text = it.year.toString()
        mDatabind.preYearValueTv.text = "去年" + "  " + it.lastYear

        // Today-only range with isYbm "1", unlike every other row here; it also stores today in
        // startTime.
        mDatabind.ybmLi.setOnClickListener {
            val dateCurStr = DateTimeUtils.getCurrentDayStr()
            startTime = dateCurStr
            val activity = requireActivity()
            activity.startActivity(
                Intent(activity, TongjiStuListActivity::class.java).putExtras(
                    "startTime" to startTime,
                    "endTime" to startTime,
                    "isYbm" to "1"
                )
            )
            activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
            )
        }

        mDatabind.ybmTodayLi.setOnClickListener {
            val dateCurStr = DateTimeUtils.getCurrentDayStr()
            val activity = requireActivity()
            activity.startActivity(
                Intent(activity, TongjiStuListActivity::class.java).putExtras(
                    "startTime" to dateCurStr,
                    "endTime" to dateCurStr,
                    "isYbm" to "0"
                )
            )
            activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
            )
        }

        // getCurMonthData must run first so the intent carries this month's first day and today
        // instead of stale field values.
        mDatabind.ybmInMonthLi.setOnClickListener {
            getCurMonthData()
            val activity = requireActivity()
            activity.startActivity(
                Intent(activity, TongjiStuListActivity::class.java).putExtras(
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "isYbm" to "0"
                )
            )
            activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
            )
        }

        // From January 1 of year Y, roll(YEAR, true) moves to January 1 of Y+1 without changing
        // the month or day, and stepping one day back gives December 31 of Y.
        mDatabind.ybmYearLi.setOnClickListener {
            val instance: Calendar = Calendar.getInstance()
            instance.setTime(Date())
            instance.set(Calendar.MONTH, Calendar.JANUARY)
            instance.set(Calendar.DAY_OF_MONTH, 1)
            val firstTime = instance.getTime()
            val firstStr: String = DateTimeUtils.dayFormat.format(firstTime)
            instance.roll(Calendar.YEAR, true)
            instance.add(Calendar.DAY_OF_MONTH, -1)
            val lastTime = instance.getTime()
            val lastStr: String = DateTimeUtils.dayFormat.format(lastTime)
            Log.e("devtag", "$firstStr, $lastStr")
            val activity = requireActivity()
            activity.startActivity(
                Intent(activity, TongjiStuListActivity::class.java).putExtras(
                    "startTime" to firstStr,
                    "endTime" to lastStr,
                    "isYbm" to "0"
                )
            )
            activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
            )
        }
    }

    /**
     * Formats today before moving the calendar, then subtracts (day of month - 1) days: on day 17
     * it subtracts 16 to reach day 1, and on day 1 it subtracts 0, so both ends match.
     */
    private fun getCurMonthData() {
        var calendar = Calendar.getInstance();
        calendar.time = Date()
        var curTime = calendar.time
        var dateCurStr = DateTimeUtils.dayFormat.format(curTime)

        //获取当前月第一天：
        val dayNowNum = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.add(Calendar.DAY_OF_MONTH, -(dayNowNum - 1))
        var firstTime = calendar.time
        var firstStr = DateTimeUtils.dayFormat.format(firstTime)

        startTime = firstStr;
        endTime = dateCurStr
    }

}

/*
 * Shows three application counts with their previous-period values and lets the today, this-month
 * and this-year rows open TongjiStuListActivity for the matching date range, always with isYbm
 * "0". The click listeners are registered in createObserver, independently of setData, so a row
 * works even before any data has arrived. The month row relies on getCurMonthData to fill the
 * startTime and endTime fields right before the launch, while the today and year rows compute
 * their dates at click time.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.ApplyBean
import com.prironor.jsjpcoach.databinding.FrgStatisticThreeLayoutBinding
import com.prironor.jsjpcoach.ui.activity.TongjiStuListActivity
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.utils.DateTimeUtils
import com.prironor.jsjpcoach.utils.putExtras
import java.util.Calendar
import java.util.Date

class StatisticsThreeFragment : BaseVmDbFragment<BaseViewModel, FrgStatisticThreeLayoutBinding>() {

    /**
     * Month-to-date range shared between getCurMonthData and the month row's listener; both fields
     * stay empty until that row is first tapped.
     */
    private var startTime: String = ""
    private var endTime: String = ""

    companion object {
        const val TAG = "StatisticsThreeFragment"

        @JvmStatic
        fun newInstance(): StatisticsThreeFragment {
            return StatisticsThreeFragment()
        }
    }

    override fun layoutId(): Int = R.layout.frg_statistic_three_layout

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        // Launches with a single-day range where start and end are both today's date string.
        mDatabind.ybmLi.setOnClickListener {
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

        // Order matters: getCurMonthData runs first so the intent reads this month's first day and
        // today.
        mDatabind.bybmMonthLi.setOnClickListener {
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

        // Year bounds: from January 1 of year Y, roll(YEAR, true) gives January 1 of Y+1, and
        // subtracting one day yields December 31 of Y.
        mDatabind.bybmYearLi.setOnClickListener {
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
     * Only fills text. Counts appear as plain numbers, and the yesterday, last-month and last-year
     * values follow a fixed label and two spaces.
     */
    fun setData(it: ApplyBean) {
        mDatabind.todayYMValueTv.text = it.day.toString()
        mDatabind.preDayValueTv.text = "昨日" + "  " + it.yesterday
        mDatabind.bybmBMValueTv.text = it.month.toString()
        mDatabind.preMonthValueTv.text = "上月" + "  " + it.lastMonth
        mDatabind.bnbmYearValueTv.text = it.year.toString()
        mDatabind.preYearValueTv.text = "去年" + "  " + it.lastYear
    }

    /**
     * Today is formatted before the calendar moves, then the calendar steps back (day of month -
     * 1) days to day 1. For example, day 17 minus 16 gives day 1, and on day 1 both ends are the
     * same date.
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

/*
 * Lets the user pick a reporting date range, either from preset buttons in a horizontal list or
 * from start and end time pickers, then posts the range as a SelectTimeEvent. mSelTag sets the
 * granularity (0 day, 1 month, 2 year) and mIndex picks a preset within it; changeTime() turns
 * that pair into start and end strings and writes them to the two text views. Each range is held
 * twice: a display string in the tag's own format, and a "whole" string in day format used for
 * comparisons and sent with the event. Picker results arrive in onClickListener(), and isStart
 * says which end they fill; confirm needs both display strings non-empty before sending.
 */
package com.prironor.jsjpcoach.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.sendEvent
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.FrgDateSelectLayoutBinding
import com.prironor.jsjpcoach.event.SelectTimeEvent
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.ui.adapter.TimeSelectAdapter
import com.prironor.jsjpcoach.ui.base.fragment.BaseVmDbFragment
import com.prironor.jsjpcoach.ui.base.itemdecoration.MediaGridInset
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.dialog.TimePickerDialog
import com.prironor.jsjpcoach.utils.DateTimeUtils
import java.util.Calendar
import java.util.Date

/**
 * Implements the adapter's preset-tap callback (change) and the picker's result callback
 * (onClickListener), so both kinds of input land back in this fragment.
 */
class TimeSelFragment : BaseVmDbFragment<BaseViewModel, FrgDateSelectLayoutBinding>(),
    TimeSelectAdapter.IClickChangeListener, TimePickerDialog.Builder.OnClickListener {

    /**
     * Built in initView; setTags touches it, so setTags must only be called after the view exists.
     */
    private lateinit var mAdapter: TimeSelectAdapter
    /**
     * Preset position within the current tag; -1 marks a custom range typed in through the
     * pickers, which initView then restores from arguments instead of recomputing.
     */
    private var mIndex = 0
    /**
     * Granularity selector read by getMode, changeTime and onClickListener: 0 formats with
     * dayFormat, 1 with monthFormat, 2 with yearFormat.
     */
    private var mSelTag = 0
    private var mTags: ArrayList<String> = arrayListOf()
    /**
     * Display values in the tag's format; confirm refuses to send while either is empty.
     */
    private var dateStartStr = ""
    private var dateEndStr = ""
    /**
     * Day-format bounds of the same range, e.g. a month pick becomes its first and last day, so
     * ranges can be compared day by day.
     */
    private var dateWholeStartStr = ""
    private var dateWholeEndStr = ""
    /**
     * Set by whichever text view opened the picker; decides whether onClickListener fills the
     * start or the end.
     */
    var isStart = true


    /**
     * Arguments come from newInstance; "list" is read with !!, which newInstance always supplies.
     * The date strings are not read here but in initView, and only for a custom range.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mTags = requireArguments().getStringArrayList("list")!!
            mSelTag = requireArguments().getInt("sel")
            mIndex = requireArguments().getInt("index")
        }
    }

    /**
     * Replaces the presets for a new tag and recomputes the range; it writes to mAdapter and
     * mDatabind, so it needs initView to have run.
     */
    fun setTags(selTag: Int, index: Int, tags: ArrayList<String>) {
        mSelTag = selTag
        mTags.clear()
        mTags.addAll(tags)
        mIndex = index
        mAdapter.mIndex = index
        changeTime()
        mAdapter.setList(mTags)
    }

    companion object {
        /**
         * Packs every value into the arguments bundle so it survives fragment recreation; the four
         * date strings matter only when index is -1.
         */
        fun newInstance(
            sel: Int,
            index: Int,
            strs: ArrayList<String>,
            dateStartStr: String,
            dateStartWholeStr: String,
            dateEndStr: String,
            dateEndWholeStr: String
        ): TimeSelFragment {
            val fragment = TimeSelFragment()
            val bundle = Bundle()
            bundle.putInt("sel", sel)
            bundle.putInt("index", index)
            bundle.putStringArrayList("list", strs)
            bundle.putString("dateStartStr", dateStartStr)
            bundle.putString("dateStartWholeStr", dateStartWholeStr)
            bundle.putString("dateEndStr", dateEndStr)
            bundle.putString("dateEndWholeStr", dateEndWholeStr)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId() = R.layout.frg_date_select_layout

    /**
     * Wires the list and the buttons, plays the slide-in, then either restores a saved custom
     * range or computes the preset one.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = TimeSelectAdapter(0)
        mDatabind.recyclerView.run {
            init(
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL, false
                ), mAdapter, true,true
            )
            // Routes preset taps back to change().
            mAdapter.mClick = this@TimeSelFragment
            val spanCount = 4
            addItemDecoration(
                MediaGridInset(
                    spanCount, requireContext().resources.getDimensionPixelSize(R.dimen.dp_10), false
                )
            )
        }
        // Adapter index and data mirror the fragment's state so the right preset shows as
        // selected.
        mAdapter.mIndex = mIndex
        mAdapter.data = mTags
        mDatabind.startTimeTv.setOnClickListener {
            // Opening a picker makes the range custom: the adapter index goes to -1, which is the
            // value confirm then sends.
            mAdapter.mIndex = -1
            isStart = true

            val mode = getMode()

            // The chosen value returns through onClickListener; getMode gives the picker mode for
            // the current tag.
            TimePickerDialog.Builder(requireContext())
                .setMode(mode)
                .setMListener(this)
                .setGravity(Gravity.BOTTOM)
                .showTime()
                .show()
        }
        // Same as the start picker, but with isStart false so the result fills the end.
        mDatabind.endTimeTv.setOnClickListener {
            mAdapter.mIndex = -1
            isStart = false


            val mode = getMode()

            TimePickerDialog.Builder(requireContext())
                .setMode(mode)
                .setMListener(this)
                .setGravity(Gravity.BOTTOM)
                .showTime()
                .show()

        }
        // Validates only that both display strings are filled; order is already enforced when the
        // picker values arrive.
        mDatabind.confirmBt.setOnClickListener {
            if (TextUtils.isEmpty(dateStartStr)) {
                toast("请选择开始时间")
            } else if (TextUtils.isEmpty(dateEndStr)) {
                toast("请选择结束时间")
            } else {
                // Sends the adapter's index rather than mIndex, so a picker edit is reported as -1
                // even though mIndex still holds the last preset.
                sendEvent(
                    SelectTimeEvent(
                        mAdapter.mIndex,
                        dateStartStr,
                        dateEndStr,
                        dateWholeStartStr,
                        dateWholeEndStr
                    )
                )
            }
        }
        mDatabind.resetBt.setOnClickListener {
            // Reset always goes back to preset 0 of the current tag; notifyDataSetChanged redraws
            // the list selection.
            mAdapter.mIndex = 0
            mIndex = 0
            changeTime()
            mAdapter.notifyDataSetChanged()
        }
        // Slides wholeView down from one full height above its place to its resting position in
        // 200 ms.
        val translateAnimation = TranslateAnimation(

            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        translateAnimation.duration = 200
        translateAnimation.fillAfter = true //设置为true，动画转化结束后被应用
        translateAnimation.interpolator = AccelerateInterpolator()
        mDatabind.wholeView.startAnimation(translateAnimation)

        // A custom range cannot be recomputed, so the stored strings are shown as they were passed
        // in.
        if (mIndex == -1) {
            dateStartStr = requireArguments().getString("dateStartStr", "")
            dateEndStr = requireArguments().getString("dateEndStr", "")
            dateWholeStartStr = requireArguments().getString("dateStartWholeStr", "")
            dateWholeEndStr = requireArguments().getString("dateEndWholeStr", "")
            mDatabind.startTimeTv.text = dateStartStr
            mDatabind.endTimeTv.text = dateEndStr
        } else {
            changeTime()
        }
    }

    /**
     * Nothing is loaded or observed; all state comes from the arguments, the presets and the
     * pickers.
     */
    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    // 按日/月/年选择对应的时间选择器模式
    private fun getMode(): Int {
        // Maps tag 0 to mode 3 and tag 1 to mode 2; any other tag, including 2, falls through to
        // mode 1.
        var mode = 1
        if (mSelTag == 0) {
            mode = 3
        } else if (mSelTag == 1) {
            mode = 2
        }
        return mode
    }

    /**
     * Computes the range for the (mSelTag, mIndex) pair from the current clock and writes both
     * string pairs and both text views; a pair with no branch leaves everything unchanged.
     */
    private fun changeTime() {
        val now: Calendar = Calendar.getInstance()
        val date = Date()
        now.time = date
        var time = now.time
        var dayStr = DateTimeUtils.dayFormat.format(time)
        // Captured before any add(), so later steps subtract today's day and month even after now
        // has moved.
        val dayOfMonth = now[Calendar.DAY_OF_MONTH]
        val month = now[Calendar.MONTH]

        if (mSelTag == 0) {
            if (mIndex == 0) {//昨天
                // Yesterday fills both ends, so the range is a single day.
                now.add(Calendar.DATE, -1)
                time = now.time

                dateStartStr = DateTimeUtils.dayFormat.format(time)
                dateEndStr = DateTimeUtils.dayFormat.format(time)

                mDatabind.startTimeTv.text = dateStartStr
                mDatabind.endTimeTv.text = dateEndStr

                dateWholeStartStr = dateStartStr
                dateWholeEndStr = dateEndStr
            } else if (mIndex == 1) {//今天
                dateStartStr = dayStr
                dateEndStr = dayStr

                mDatabind.startTimeTv.text = dateEndStr
                mDatabind.endTimeTv.text = dateEndStr

                dateWholeStartStr = dateStartStr
                dateWholeEndStr = dateEndStr
            } else if (mIndex == 2) {//本月
                // On the 15th, dayOfMonth - 1 is 14, and moving back 14 days lands on the 1st; the
                // end stays today.
                now.add(Calendar.DATE, -(dayOfMonth - 1))
                time = now.time
                dateStartStr = DateTimeUtils.dayFormat.format(time)
                dateEndStr = dayStr

                mDatabind.startTimeTv.text = dateStartStr
                mDatabind.endTimeTv.text = dateEndStr
                dateWholeStartStr = dateStartStr
                dateWholeEndStr = dateEndStr
            } else if (mIndex == 3) {//上月
                // On the 15th, going back 15 days lands on the last day of the previous month,
                // which becomes the end.
                now.add(Calendar.DATE, -dayOfMonth)
                time = now.time
                dateEndStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.endTimeTv.text = dateEndStr
                // now now sits on that month's last day, e.g. the 30th, so going back 29 more days
                // reaches its 1st.
                now.add(
                    Calendar.DATE,
                    -(now[Calendar.DAY_OF_MONTH] - 1)
                )
                time = now.time
                dateStartStr = DateTimeUtils.dayFormat.format(time)

                mDatabind.startTimeTv.text = dateStartStr
                dateWholeStartStr = dateStartStr
                dateWholeEndStr = dateEndStr
            }
        } else if (mSelTag == 1) {
            // For month granularity the display strings use monthFormat while the whole strings
            // keep the exact days; the end is today, not the month's last day.
            if (mIndex == 0) {//本月
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                time = now.time

                dateStartStr = DateTimeUtils.monthFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                // date is the untouched current time, so it still means today after now has been
                // moved.
                dateEndStr = DateTimeUtils.monthFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)

                mDatabind.startTimeTv.text = dateStartStr
                mDatabind.endTimeTv.text = dateEndStr
            } else if (mIndex == 1) {//上月
                // Same two-step walk as the day tag's last month, but with both formats stored for
                // each end.
                now.add(Calendar.DATE, -dayOfMonth)
                time = now.time
                dateEndStr = DateTimeUtils.monthFormat.format(time)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.endTimeTv.text = dateEndStr
                now.add(
                    Calendar.DATE,
                    -(now[Calendar.DAY_OF_MONTH] - 1)
                )
                time = now.time
                dateStartStr = DateTimeUtils.monthFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            } else if (mIndex == 2) {//近三个月
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                // From the 1st of this month, going back 2 months gives the 1st of the month two
                // months ago, so the range covers three calendar months including this one.
                now.add(Calendar.MONTH, -2)
                time = now.time
                dateEndStr = DateTimeUtils.monthFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)
                mDatabind.endTimeTv.text = dateEndStr
                dateStartStr = DateTimeUtils.monthFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            } else if (mIndex == 3) {//今年
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                // Calendar.MONTH is zero-based, so subtracting it from the 1st of the month lands
                // on January 1 of this year.
                now.add(Calendar.MONTH, -month)
                time = now.time
                dateEndStr = DateTimeUtils.monthFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)
                mDatabind.endTimeTv.text = dateEndStr
                dateStartStr = DateTimeUtils.monthFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            }
        } else if (mSelTag == 2) {
            // Year presets first go to January 1 of this year, then step back whole years; the end
            // is always today.
            if (mIndex == 0) {//今年
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                now.add(Calendar.MONTH, -month)
                time = now.time
                dateEndStr = DateTimeUtils.yearFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)
                mDatabind.endTimeTv.text = dateEndStr
                dateStartStr = DateTimeUtils.yearFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            } else if (mIndex == 1) {//近两年
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                now.add(Calendar.MONTH, -month)
                // One year back from January 1 spans two calendar years, this one included.
                now.add(Calendar.YEAR, -1)
                time = now.time
                dateEndStr = DateTimeUtils.yearFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)
                mDatabind.endTimeTv.text = dateEndStr
                dateStartStr = DateTimeUtils.yearFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            } else if (mIndex == 2) {//近三年
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                now.add(Calendar.MONTH, -month)
                // Two years back gives three calendar years.
                now.add(Calendar.YEAR, -2)
                time = now.time
                dateEndStr = DateTimeUtils.yearFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)
                mDatabind.endTimeTv.text = dateEndStr
                dateStartStr = DateTimeUtils.yearFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            } else if (mIndex == 3) {//近五年
                now.add(
                    Calendar.DATE,
                    -(dayOfMonth - 1)
                )
                now.add(Calendar.MONTH, -month)
                // Four years back gives five calendar years.
                now.add(Calendar.YEAR, -4)
                time = now.time
                dateEndStr = DateTimeUtils.yearFormat.format(date)
                dateWholeEndStr = DateTimeUtils.dayFormat.format(date)
                mDatabind.endTimeTv.text = dateEndStr
                dateStartStr = DateTimeUtils.yearFormat.format(time)
                dateWholeStartStr = DateTimeUtils.dayFormat.format(time)
                mDatabind.startTimeTv.text = dateStartStr
            }
        }
    }

    /**
     * Mirror of the entry slide: moves wholeView from its place to one height above, and fillAfter
     * keeps it there after it ends.
     */
    fun exitAnimation() {
        val translateAnimation = TranslateAnimation(

            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, -1f
        )
        translateAnimation.duration = 200
        translateAnimation.fillAfter = true //设置为true，动画转化结束后被应用
        translateAnimation.interpolator = AccelerateInterpolator()
        mDatabind.wholeView.startAnimation(translateAnimation)
    }

    /**
     * A preset tap recomputes the range for the new index; the adapter's own index is not changed
     * here.
     */
    override fun change(index: Int) {
        this.mIndex = index
        changeTime()
    }

    /**
     * Stores a picker result as the start or end; if the new value puts the end before the start,
     * the end is cleared, never the start. Any exception thrown inside is swallowed.
     */
    override fun onClickListener(selectTime: String) {
        if (isStart) {
            try {
                //校验是否正确
                if (mSelTag == 0) {
                    // The parse runs before anything is stored, so an unparseable value for the
                    // day tag throws into the catch and changes nothing.
                    val dateStart = DateTimeUtils.dayFormat.parse(selectTime)
                    mDatabind.startTimeTv.text = selectTime
                    dateStartStr = selectTime
                    dateWholeStartStr = selectTime
                    // Checked against the whole end string so the test is by day even when the
                    // tags differ; a start after the end clears the end and keeps the new start.
                    if (!TextUtils.isEmpty(dateWholeEndStr)) {
                        val dateEnd = DateTimeUtils.dayFormat.parse(dateWholeEndStr)
                        if (dateStart.after(dateEnd)) {//如果开始结束时间
                            dateEndStr = ""
                            mDatabind.endTimeTv.text = ""
                            dateWholeEndStr = ""
                        }
                    }
                } else if (mSelTag == 1) {
                    // Appending "-01" turns a month value into that month's first day, so
                    // dayFormat can parse it and the range starts on the 1st.
                    val dateStr = "$selectTime-01"
                    dateWholeStartStr = dateStr
                    mDatabind.startTimeTv.text = selectTime
                    dateStartStr = selectTime
                    if (!TextUtils.isEmpty(dateWholeEndStr)) {
                        val dateStart = DateTimeUtils.dayFormat.parse(dateStr)
                        val dateEnd = DateTimeUtils.dayFormat.parse(dateWholeEndStr)
                        if (dateStart.after(dateEnd)) {
                            dateEndStr = ""
                            dateWholeEndStr = ""
                            mDatabind.endTimeTv.text = ""
                        }
                    }
                } else if (mSelTag == 2) {
                    // A year value becomes January 1 of that year for the whole start string.
                    val dateStr = "$selectTime-01-01"
                    mDatabind.startTimeTv.text = selectTime
                    dateStartStr = selectTime
                    dateWholeStartStr = dateStr
                    if (!TextUtils.isEmpty(dateWholeEndStr)) {
                        val dateStart = DateTimeUtils.dayFormat.parse(dateStr)
                        val dateEnd = DateTimeUtils.dayFormat.parse(dateWholeEndStr)
                        if (dateStart.after(dateEnd)) {
                            dateEndStr = ""
                            mDatabind.endTimeTv.text = ""
                            dateWholeEndStr = ""
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {

            try {
                //校验是否正确
                if (mSelTag == 0) {
                    // A day pick is the end directly, kept only if it is not before the start;
                    // otherwise the end is cleared.
                    val dateEnd = DateTimeUtils.dayFormat.parse(selectTime)

                    if (!TextUtils.isEmpty(dateWholeStartStr)) {
                        val dateStart = DateTimeUtils.dayFormat.parse(dateWholeStartStr)

                        if (dateEnd.before(dateStart)) {//如果开始结束时间
                            dateEndStr = ""
                            mDatabind.endTimeTv.text = ""
                            dateWholeEndStr = ""
                        } else {
                            mDatabind.endTimeTv.text = selectTime
                            dateEndStr = selectTime
                            dateWholeEndStr = selectTime
                        }
                    } else {
                        mDatabind.endTimeTv.text = selectTime
                        dateEndStr = selectTime
                        dateWholeEndStr = selectTime
                    }
                } else if (mSelTag == 1) {
                    // The whole end is the month's last day: from the 1st, add one month and step
                    // back one day, e.g. the 1st of next month minus one day gives the 28th, 29th,
                    // 30th or 31st.
                    val dateStr = "$selectTime-01"
                    val dateEnd = DateTimeUtils.dayFormat.parse(dateStr)
                    val now: Calendar = Calendar.getInstance()
                    now.time = dateEnd
                    now.add(Calendar.MONTH, 1)
                    now.add(Calendar.DAY_OF_MONTH, -1)
                    val lastDay = now.time
                    val lastDayStr = DateTimeUtils.dayFormat.format(lastDay)
                    if (!TextUtils.isEmpty(dateWholeStartStr)) {
                        val dateStart = DateTimeUtils.dayFormat.parse(dateWholeStartStr)

                        // Compares the month's last day with the start, so picking the start's own
                        // month as the end is accepted.
                        if (lastDay.before(dateStart)) {
                            dateEndStr = ""
                            dateWholeEndStr = ""
                            mDatabind.endTimeTv.text = ""
                        } else {
                            mDatabind.endTimeTv.text = selectTime
                            dateEndStr = selectTime
                            dateWholeEndStr = lastDayStr
                        }
                    } else {
                        mDatabind.endTimeTv.text = selectTime
                        dateEndStr = selectTime
                        dateWholeEndStr = lastDayStr
                    }
                } else if (mSelTag == 2) {
                    // The year end is December 31: January 1 plus one year, minus one day.
                    val dateStr = "$selectTime-01-01"
                    val dateEnd = DateTimeUtils.dayFormat.parse(dateStr)
                    val now: Calendar = Calendar.getInstance()
                    now.time = dateEnd
                    now.add(Calendar.YEAR, 1)
                    now.add(Calendar.DAY_OF_MONTH, -1)
                    val lastDay = now.time
                    val lastDayStr = DateTimeUtils.dayFormat.format(lastDay)
                    if (!TextUtils.isEmpty(dateWholeStartStr)) {
                        val dateStart = DateTimeUtils.dayFormat.parse(dateWholeStartStr)

                        // Rejects only an end year whose last day is before the start; the same
                        // year as the start is accepted.
                        if (lastDay.before(dateStart)) {
                            dateEndStr = ""
                            dateWholeEndStr = ""
                            mDatabind.endTimeTv.text = ""
                        } else {
                            mDatabind.endTimeTv.text = selectTime
                            dateEndStr = selectTime
                            dateWholeEndStr = lastDayStr
                        }
                    } else {
                        mDatabind.endTimeTv.text = selectTime
                        dateEndStr = selectTime
                        dateWholeEndStr = lastDayStr
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun getMonthLastDay(year: Int, month: Int): Int {
        val cal: Calendar =
            Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month - 1
        cal[Calendar.DATE] = 1
        cal.roll(Calendar.DAY_OF_MONTH, -1) //在当月内回滚一天，得到当月最后一天
        return cal[Calendar.DAY_OF_MONTH]
    }

    private fun getYearLastDay(year: Int): Int {
        val cal: Calendar =
            Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = 0
        cal[Calendar.DATE] = 1
        cal.roll(Calendar.DAY_OF_MONTH, -1)
        return cal[Calendar.DAY_OF_MONTH]
    }
}

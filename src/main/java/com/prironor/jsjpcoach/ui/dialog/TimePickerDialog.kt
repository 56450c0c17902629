/*
 * Builds a date/time picker dialog with up to five scroll wheels (year, month, day, hour, minute),
 * and a mode number chooses which of them are shown. Callers chain setMode, then optionally
 * default and setMListener, and call showTime last, because showTime reads the mode and the
 * default to bind adapters, show wheels and set their starting positions. As the wheels report
 * changes, the selected fields are updated, and a year or month change also re-bounds the day
 * wheel to that month's length. The confirm button formats the stored fields for the current mode,
 * hands the string to the listener and dismisses, while the other button only dismisses.
 */
package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.flexbox.FlexboxLayout
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.widget.datetimepicker.DatePickerAdapter
import com.prironor.jsjpcoach.widget.datetimepicker.ScrollPickerView
import java.text.DecimalFormat
import java.util.Calendar

class TimePickerDialog  {

    /**
     * Implements the wheel callback itself, so every bound wheel reports to onItemSelected here;
     * the mSelected fields hold only what the wheels last reported and stay 0 until a report
     * arrives.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context),ScrollPickerView.OnItemSelectedListener {

        private var mSelectedYear = 0
        private var mSelectedMonth = 0
        private var mSelectedDay = 0
        private var mSelectedHour = 0
        private var mSelectedMinute = 0
        /**
         * 0 selects all five wheels, 1 year, 2 year-month, 3 year-month-day and 4 hour-minute; any
         * other value binds no wheel and makes returnTime yield an empty string.
         */
        private var mMode: Int = 0
        private var exitStatus = false
        /**
         * Read by fixed character positions in the init functions, so a replacement must keep this
         * layout up to the minutes: "2000-01-01 00:00:00" gives year 2000, month 1, day 1, hour 0,
         * minute 0.
         */
        private var mDefaultTime = "2000-01-01 00:00:00"
        /**
         * When false, showTime overwrites the positions taken from mDefaultTime with the current
         * clock time.
         */
        private var hasSetDefault = false
        /**
         * The year range is 1900 to 2200 and is shown four digits wide, while the other wheels
         * show two digits.
         */
        private var mYearAdapter = DatePickerAdapter(1900, 2200,DecimalFormat("0000"))
        private var mMonthAdapter = DatePickerAdapter(1, 12,DecimalFormat("00"))
        /**
         * The upper bound of 31 is lowered with setMaxValue to the real month length in resetTime
         * and onItemSelected.
         */
        private var mDayAdapter = DatePickerAdapter(1, 31,DecimalFormat("00"))
        private var mHourAdapter = DatePickerAdapter(0, 23,DecimalFormat("00"))
        private var mMinuteAdapter = DatePickerAdapter(0, 59,DecimalFormat("00"))
        private val date_picker_year: ScrollPickerView
        private val date_picker_month: ScrollPickerView
        private val date_picker_day: ScrollPickerView
        private val date_picker_hour: ScrollPickerView
        private val date_picker_minute: ScrollPickerView
        private val year_show: LinearLayout
        private val month_show: LinearLayout
        private val day_show: LinearLayout
        private val hour_show: LinearLayout
        private val minute_show: LinearLayout
        private val fl_datetimepicker: FlexboxLayout
        private val btn_back_now: AppCompatTextView
        private val btn_enter: AppCompatTextView

        var listener: OnClickListener? = null

        init{
            // The layout must be set before the findViewById lookups below, since they search its
            // views.
            setContentView(R.layout.dialog_time_select_layout)
            date_picker_year = findViewById(com.prironor.coach.R.id.date_picker_year)
            date_picker_month = findViewById(com.prironor.coach.R.id.date_picker_month)
            date_picker_day = findViewById(com.prironor.coach.R.id.date_picker_day)
            date_picker_hour = findViewById(com.prironor.coach.R.id.date_picker_hour)
            date_picker_minute = findViewById(com.prironor.coach.R.id.date_picker_minute)
            year_show = findViewById(com.prironor.coach.R.id.year_show)
            month_show = findViewById(com.prironor.coach.R.id.month_show)
            day_show = findViewById(com.prironor.coach.R.id.day_show)
            hour_show = findViewById(com.prironor.coach.R.id.hour_show)
            minute_show = findViewById(com.prironor.coach.R.id.minute_show)
            fl_datetimepicker = findViewById(com.prironor.coach.R.id.fl_datetimepicker)
            btn_back_now = findViewById(com.prironor.coach.R.id.btn_back_now)
            btn_enter = findViewById(com.prironor.coach.R.id.btn_enter)

            btn_back_now.setOnClickListener {
                getDialog()?.dismiss()
            }

            btn_enter.setOnClickListener {
                // The listener is called before the dismiss, and with no listener set the
                // selection is dropped.
                listener?.onClickListener(returnTime())
                getDialog()?.dismiss()
            }
        }

        /**
         * Only the wheels for mMode are bound and made visible, and modes with two or three wheels
         * widen the side padding so the narrower set stays centred.
         */
        fun showTime(): Builder {
            // 0: 年月日时分, 1: 年, 2: 年月, 3: 年月日, 4: 时分
            when (mMode) {
                0 -> {
                    initYear()
                    initMonth()
                    initDay()
                    initHour()
                    initMinute()
                }
                3 -> {
                    initYear()
                    initMonth()
                    initDay()
                    resetUI(3)
                }
                2 -> {
                    initYear()
                    initMonth()
                    resetUI(2)
                }
                1 -> initYear()
                4 -> {
                    initHour()
                    initMinute()
                    resetUI(2)
                }
            }
            if(!hasSetDefault) {
                // resetTime positions all five wheels, including those this mode left unbound.
                resetTime()
            }
            return this;
        }

        fun setMListener(listener:OnClickListener): Builder {
            this.listener = listener;
            return this;
        }

        interface OnClickListener{
            /**
             * 确认按钮回调,返回选中的时间
             */
            fun onClickListener(selectTime: String)
        }

        fun setMode(mode: Int): Builder {
            mMode = mode;
            return this;
        }

        /**
         * Parsing is deferred to showTime, so a malformed string fails there with an index or
         * number-format exception, not here.
         */
        fun default(defaultTime: String): Builder{
            mDefaultTime = defaultTime
            hasSetDefault = true
            return this;
        }

        private fun initYear() {
            year_show.visibility = View.VISIBLE
            date_picker_year.adapter = mYearAdapter
            date_picker_year.setOnItemSelectedListener(this)
            // Characters 0 to 3 are the year, and 5–6, 8–9, 11–12 and 14–15 are used the same way
            // for month, day, hour and minute.
            val substring = mDefaultTime.substring(0,4)
            setSelectValue(0, substring.toInt())
        }

        private fun initMonth() {
            month_show.visibility = View.VISIBLE
            date_picker_month.adapter = mMonthAdapter
            date_picker_month.setOnItemSelectedListener(this)
            val substring = mDefaultTime.substring(5,7)
            setSelectValue(1, substring.toInt())
        }

        private fun initDay() {
            day_show.visibility = View.VISIBLE
            date_picker_day.adapter = mDayAdapter
            date_picker_day.setOnItemSelectedListener(this)
            val substring = mDefaultTime.substring(8,10)
            setSelectValue(2, substring.toInt())
        }

        private fun initHour() {
            hour_show.visibility = View.VISIBLE
            date_picker_hour.adapter = mHourAdapter
            date_picker_hour.setOnItemSelectedListener(this)
            val substring = mDefaultTime.substring(11,13)
            setSelectValue(3, substring.toInt())
        }

        private fun initMinute() {
            minute_show.visibility = View.VISIBLE
            date_picker_minute.adapter = mMinuteAdapter
            date_picker_minute.setOnItemSelectedListener(this)
            val substring = mDefaultTime.substring(14,16)
            setSelectValue(4, substring.toInt())
        }

        /**
         * Built from the stored fields, not from the wheels, so for mode 3 with year 2000, month 1
         * and day 1 it returns "2000-01-01"; no mode includes seconds.
         */
        private fun returnTime(): String {
            var time = ""
            when (mMode) {
                0 ->
                    time = "$mSelectedYear-" +
                            "${formatTime(mSelectedMonth)}-" +
                            "${formatTime(mSelectedDay)} " +
                            "${formatTime(mSelectedHour)}:" +
                            "${formatTime(mSelectedMinute)}"
                1 ->
                    time = mSelectedYear.toString()
                3 ->
                    time = "$mSelectedYear-" +
                            "${formatTime(mSelectedMonth)}-" +
                            "${formatTime(mSelectedDay)}"
                4 ->
                    time = "${formatTime(mSelectedHour)}:" +
                            formatTime(mSelectedMinute)
                2 ->
                    time = "$mSelectedYear-" +
                                  formatTime(mSelectedMonth)
            }
            return time
        }

        /**
         * Type 0 to 4 picks the year, month, day, hour or minute wheel, and the adapter's indexOf
         * turns the value into a wheel position.
         */
        private fun setSelectValue(type: Int, value: Int) {
            when (type) {
                0 -> date_picker_year.setSelectedPosition(mYearAdapter.indexOf(value))
                1 -> date_picker_month.setSelectedPosition(mMonthAdapter.indexOf(value))
                2 -> date_picker_day.setSelectedPosition(mDayAdapter.indexOf(value))
                3 -> date_picker_hour.setSelectedPosition(mHourAdapter.indexOf(value))
                4 -> date_picker_minute.setSelectedPosition(mMinuteAdapter.indexOf(value))
            }
        }

        private fun resetUI(showCount: Int) {
            when (showCount) {
                // Padding is in raw pixels on both sides, and show counts other than 2 or 3 leave
                // it unchanged.
                2 -> fl_datetimepicker.setPadding(200, 0, 200, 0)
                3 -> fl_datetimepicker.setPadding(100, 0, 100, 0)
            }
        }

        private fun formatTime(value: Int): String {
            // Zero-pads to two digits, so 5 becomes "05".
            return DecimalFormat("00").format(value)
        }

        private fun resetTime() {
            //年,月,日,时,分
            val calendar: Calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)      //年
            // Calendar.MONTH counts from 0, so 1 is added to match the 1-to-12 month wheel.
            val month = calendar.get(Calendar.MONTH) + 1//月
            val day = calendar.get(Calendar.DAY_OF_MONTH) //日
            val hour = calendar.get(Calendar.HOUR_OF_DAY) //时
            val minute = calendar.get(Calendar.MINUTE)  //分

            // The day wheel is trimmed to this month's length before today's day is selected.
            val dayMax = this.getMonthLastDay(year, month)
            mDayAdapter.setMaxValue(dayMax)

            setSelectValue(0, year)
            setSelectValue(1, month)
            setSelectValue(2, day)
            setSelectValue(3, hour)
            setSelectValue(4, minute)
        }

        /**
         * Takes a month from 1 to 12, moves to day 1 of it, then rolls the date back by one. Roll
         * wraps within the month without changing it, so month 4 gives 30.
         */
        private fun getMonthLastDay(year:Int, month:Int):Int {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, (month.minus(1)))
            calendar.set(Calendar.DATE, 1)
            calendar.roll(Calendar.DATE, -1)
            return calendar.get(Calendar.DATE)
        }

        /**
         * Dispatches by view id, and the year and month branches use the other field's last value
         * to compute the new day bound, then re-assign the day adapter to its wheel.
         */
        override fun onItemSelected(view: View?, position: Int) {
            when (view?.id) {
                com.prironor.coach.R.id.date_picker_year -> {
                    mSelectedYear = mYearAdapter.getDate(position)
                    mDayAdapter.setMaxValue(getMonthLastDay(mSelectedYear, mSelectedMonth))
                    date_picker_day.adapter = mDayAdapter
                }
                com.prironor.coach.R.id.date_picker_month -> {
                    mSelectedMonth = mMonthAdapter.getDate(position)
                    mDayAdapter.setMaxValue(getMonthLastDay(mSelectedYear, mSelectedMonth))
                    date_picker_day.adapter = mDayAdapter
                }
                com.prironor.coach.R.id.date_picker_day -> mSelectedDay = mDayAdapter.getDate(position)
                com.prironor.coach.R.id.date_picker_hour -> mSelectedHour = mHourAdapter.getDate(position)
                com.prironor.coach.R.id.date_picker_minute -> mSelectedMinute = mMinuteAdapter.getDate(position)
            }
        }
    }
}

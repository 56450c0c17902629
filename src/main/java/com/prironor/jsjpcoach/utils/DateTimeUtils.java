/*
 * Static helpers that parse and format dates with SimpleDateFormat, move dates by days, find week,
 * month and year boundaries, and turn epoch milliseconds into Chinese display labels. Most methods
 * build a new formatter on each call, while getStandardDate, getAStandardDate, getCurrentDayTime,
 * getCurrentDayStr, getPreDayStr and formatDate reuse static formatters declared lower in the
 * class. getDateString relies on getCurrentDayTime (midnight of today) to sort a timestamp into
 * today, yesterday, this year or earlier, and then chooses a layout by one of the SHOW_TYPE
 * constants. On bad input the methods differ: some return null, some an empty string, some the
 * input unchanged, some the current time, and some let the exception reach the caller.
 * getCurrentDate and convertTime(Long) are instance methods, so they need an object.
 */
package com.prironor.jsjpcoach.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeUtils {

	/**一天的毫秒数*/
	private static final long ONEDAY = 86400000L;

	// 将字符串转为时间日期
	public static Date strToDate(String dateStr, String pattern) {

		try {
			// A null or empty pattern falls back to "yyyy-MM-dd". A pattern of blanks is kept and
			// used as it is.
			pattern = (pattern == null || "".equals(pattern)) ? "yyyy-MM-dd"
					: pattern;
			SimpleDateFormat FORMAT = new SimpleDateFormat(pattern);
			return FORMAT.parse(dateStr);
		} catch (Exception ex) {
			// Any failure, such as a null or unparsable dateStr or an invalid pattern, is printed,
			// and the method then returns null.
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike toDateTimeString, this has no null-date check and no default pattern, so it uses the
	 * pattern exactly as given.
	 */
	public static String dateToStr(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}


	/**
	 * 日期转换为字符串
	 * 
	 * @param date
	 * @return str
	 */
	public static String dateToStr(Date date) {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	/**
	 * Expects slash-separated input such as "2013/12/10". A parse failure reaches the caller as
	 * the declared exception.
	 */
	public static Date ConverToDate(String strDate) throws Exception {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		return df.parse(strDate);
	}

	/**
	 * 将传入的日期使用指定格式格式化成字符串。如果传入的日期对象为空则返回空字符串，如果格式化时发生异常则返回空字符串。
	 *
	 * @param date 待格式化的日期对象
	 * @param pattern 格式化模板
	 * @return
	 */
	public static String toDateTimeString(Date date, String pattern) {
		if (null == date) {
			return "";
		}

		try {
			// Emptiness is tested after trim, so a pattern of only spaces gets the default. A
			// pattern with text is used untrimmed. An invalid pattern throws inside the try, and
			// the method returns "".
			pattern = ((null == pattern) || ("".equals(pattern.trim())))? "yyyy-MM-dd" : pattern;
			SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

			return dateFormat.format(date);
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * 将传入的日期使用指定格式格式化成字符串。如果传入的日期对象为空则返回空字符串，如果格式化时发生异常则返回空字符串。
	 *
	 * @param date 待格式化的日期对象
	 * @param pattern 格式化模板
	 * @return
	 */
	public static String toTimeString(Date date, String pattern) {
		if (null == date) {
			return "";
		}

		try {
			// Same rules as toDateTimeString, except the default pattern is time-only, so 08:05:09
			// formats as "08:05:09".
			pattern = ((null == pattern) || ("".equals(pattern.trim())))? "HH:mm:ss" : pattern;
			SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

			return dateFormat.format(date);
		} catch (Exception ex) {
			return "";
		}
	}
	
	/**
	 * Gives the current moment with Chinese year, month and day markers and three spaces before
	 * the clock time.
	 */
	public String getCurrentDate() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy年MM月dd日   HH:mm:ss");
		java.util.Date time = new java.util.Date(System.currentTimeMillis());
		return format.format(time);
	}

	/**
	 * time is unboxed when the Date is built, so a null Long throws NullPointerException.
	 */
	public String convertTime(Long time) {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy年MM月dd日   HH:mm:ss");
		java.util.Date time1 = new java.util.Date(time);
		return format.format(time1);
	}

	public static String convertTime(String time) {
		// 输入格式如 2013-12-10 08:00:00，转换为 12月10日
		try {
			// Parses with the full date-time pattern, then reformats to month and day only;
			// "2013-12-10 08:00:00" becomes "12月10日".
			SimpleDateFormat smf = new SimpleDateFormat("MM月dd日");
			SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			java.util.Date lll = ff.parse(time);
			time = smf.format(new java.util.Date(lll.getTime()));
		} catch (Exception e) {

		}
		// If parsing failed, the empty catch leaves time untouched, so the input string is
		// returned unchanged.
		return time;
	}

	public static String _getFormalTime() {
		// Gives a 14-digit stamp with no separators, for example 20131210080000 for 2013-12-10
		// 08:00:00.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		java.util.Date time = new java.util.Date();
		return format.format(time);
	}
	/**
	 * Formats the current moment with the given pattern. getFormalTime and getFormaTimeByYMD are
	 * fixed-pattern shortcuts to it.
	 */
	private static String getFormat(String patten) {
		SimpleDateFormat format = new SimpleDateFormat(patten);
		Date time = new Date();
		return format.format(time);
	}
	public static String getFormalTime() {
		return DateTimeUtils.getFormat("yyyy-MM-dd HH:mm:ss");
	}
	public static String getFormaTimeByYMD() {
		return getFormat("yyyy-MM-dd");
	}
	/**
	 * Needs the full "yyyy-MM-dd HH:mm:ss" form. A parse failure is printed, and null is returned.
	 */
	public static Date setDateByString(String time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date=null;
		try {
			date = dateFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;

	}
	/**
	 * Date-only version of setDateByString. It gives midnight of the day, or null if the text
	 * cannot be parsed.
	 */
	public static Date setDateByString1(String time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date=null;
		try {
			date = dateFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;

	}
	public static String getNextDay(String sdate, String num) {
		try {
			SimpleDateFormat simpledateformat = new SimpleDateFormat(
					"yyyy-MM-dd");
			Date date;
			// A null sdate means today, with the current time of day. Otherwise the date starts at
			// midnight.
			if (sdate == null) {
				date = new Date();
			} else {
				date=setDateByString1(sdate);
			}
			// Works in whole seconds and adds num fixed 86400-second steps: ("2013-12-10", "3")
			// gives 2013-12-13. The product is computed in int, so it is exact only while the
			// absolute value of num is at most 24855.
			long myTime = date.getTime() / 1000 + Integer.parseInt(num)
					* 24 * 60 * 60;
			date.setTime(myTime * 1000);
			return simpledateformat.format(date);
		}
		catch (Exception e) {
			// Covers a non-numeric num, and also an unparsable sdate, where setDateByString1
			// returned null and getTime failed.
			return "";
		}
	}

	/**
	 * Input must carry a time, "yyyy-MM-dd HH:mm:ss", because setDateByString parses it. The
	 * output is date only: ("2013-12-10 08:00:00", 1) gives "2013-12-11".
	 */
	public static String getNextDayByDate(String date, int days) {
		try {
			SimpleDateFormat simpledateformat = new SimpleDateFormat(
					"yyyy-MM-dd");
			Date d= setDateByString(date);
			// days * 86400 is int arithmetic, like in getNextDay. An unparsable date gives a null
			// d, and that ends in the catch below with "".
			long myTime = d.getTime() / 1000 + days * 24 * 60 * 60;
			d.setTime(myTime * 1000);
			return  simpledateformat.format(d);

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	/**
	 * 根据_日期字符串_和_日期模板_获取Calendar对象
	 * @return
	 */
	public static Calendar getCalendar(String date, String pattern){

		Calendar calendar = Calendar.getInstance();
		// Pattern and date are both trimmed. Those trim calls, and the constructor, sit outside
		// the try, so a null argument or an invalid pattern is not caught here.
		SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern.trim());
		try {
			calendar.setTime(simpledateformat.parse(date.trim()));
		} catch (ParseException e) {
			// On a parse failure the calendar still holds the current time, so the caller receives
			// "now" and gets no error signal.
			e.printStackTrace();
		}

		return calendar;

	}

	public static Calendar getPreviousCalendar(String date, String pattern){

		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern.trim());
		try {
			calendar.setTime(simpledateformat.parse(date.trim()));
			// The add is inside the try, so on a parse failure the returned calendar is the
			// current time with no day taken off.
			calendar.add(Calendar.DATE, -1);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return calendar;

	}

	public static Calendar getNextCalendar(String date, String pattern){

		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern.trim());
		try {
			calendar.setTime(simpledateformat.parse(date.trim()));
			// As in getPreviousCalendar, a parse failure leaves the current time with no day
			// added.
			calendar.add(Calendar.DATE, 1);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return calendar;

	}
	/**
	 * 获得后一天的日期
	 * @return
	 */
	public static Calendar getCalendarAfterToday(){
		// Keeps the current time of day; only the date moves forward by one.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1);
		return calendar;
	}
	/**
	 * 将日期20131130格式转换成2013-11-30格式
	 * @param date
	 * @return
	 */
	public static String transformDate(String date){
		SimpleDateFormat f1=new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat f2=new SimpleDateFormat("yyyyMMdd");
		try {
			// Parses the compact form and reformats it with dashes. If parsing fails, the original
			// string is returned.
			return f1.format(f2.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return date;
		}

	}
	/**
	 * get date string format as 2013-10-10
	 * @param date String like 20131010
	 * @return String
	 */
	public static String getFormatDateString(String date){
		// Only the length is checked, after trimming, and the digits are not. Eight characters are
		// split 4-2-2, so "20131010" gives "2013-10-10". Any other length is returned untrimmed.
		if(date.trim().length() == 8){
			date = date.trim();
			date = date.substring(0,4) + "-" + date.substring(4,6) + "-" + date.substring(6,8);
		}
		return date;
	}
	/**
	 * get string of time
	 * @param time_c string with digit like 1122
	 * @return string time like 11:22
	 */
	public static String getStandardTimeString(String time_c){
		String sGetTime="";
		// Four characters give "hh:mm" ("1122" gives "11:22"), six give "hh:mm:ss" ("112233" gives
		// "11:22:33"), and anything else is returned trimmed.
		if (time_c.trim().length()==4){
			sGetTime=time_c.trim().substring(0,2)+":"+time_c.trim().substring(2,4);
		}else if (time_c.trim().length()==6){
			sGetTime=time_c.trim().substring(0,2)+":"+time_c.trim().substring(2,4)+":"+time_c.trim().substring(4,6);
		}else{
			sGetTime=time_c.trim();
		}
		return sGetTime;
	}
	/**
	 * 将带冒号的时间字符串转换为总分钟数
	 * @param time_c 格式为hh:mm（小时+分钟）,hh:mm:dd（小时+分钟+天）
	 * @return time minutes which combine the original time_c string
	 */
	public static long getDigitTime(String time_c){
		long time = 0l;
		// Colons are removed first, so "11:22" and "1122" are handled alike. Non-digit text throws
		// NumberFormatException from Long.valueOf.
		String sTime = time_c.trim().replace(":", "");
		if(sTime.length() == 4){
			String hh = sTime.substring(0, 2);
			String mm = sTime.substring(2, 4);
			// Four digits give 11 * 60 + 22 = 682 minutes for "11:22".
			time = Long.valueOf(hh) * 60 + Long.valueOf(mm);
		}else if(sTime.length() == 6){
			String hh = sTime.substring(0, 2);
			String mm = sTime.substring(2, 4);
			String dd = sTime.substring(4, 6);
			// The third pair counts days: "11:22:02" gives 2 * 1440 + 11 * 60 + 22 = 3562. Any
			// length other than 4 or 6 gives 0.
			time = Long.valueOf(dd) * 24 * 60 + Long.valueOf(hh) * 60 + Long.valueOf(mm);
		}else{
			time = 0l;
		}
		return time;
	}

	public static int daysBetween(Calendar calendar1, Calendar calendar2) {
		// Changes both caller-owned calendars by cutting them to midnight, so that only whole
		// dates are compared.
		calendar1.set(calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH) ,calendar1.get(Calendar.DAY_OF_MONTH),0,0,0);
		calendar1.set(Calendar.MILLISECOND,0);
		calendar2.set(calendar2.get(Calendar.YEAR),calendar2.get(Calendar.MONTH) ,calendar2.get(Calendar.DAY_OF_MONTH),0,0,0);
		calendar2.set(Calendar.MILLISECOND,0);

		long time1 = calendar1.getTimeInMillis();
		long time2 = calendar2.getTimeInMillis();
		// The result is positive when calendar2 is later; 2013-12-10 to 2013-12-13 gives 3.
		// Integer division drops any remainder.
		long between_days=(time2-time1)/ONEDAY;
		// Moves the long to int through its text, which throws NumberFormatException if it falls
		// outside int range.
		return Integer.parseInt(String.valueOf(between_days));
	}
	/**
	 * Shared formatters: getStandardDate gives "2013-11-30" and getAStandardDate gives "20131130"
	 * for the same calendar.
	 */
	private static final SimpleDateFormat dateFormatStandard = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat ADateFormatStandard =new SimpleDateFormat("yyyyMMdd");
	public static String getStandardDate(Calendar calendar){
		return dateFormatStandard.format(calendar.getTime());
	}
	public static String getAStandardDate(Calendar calendar){
		return ADateFormatStandard.format(calendar.getTime());
	}
	/**
	 *
	 * @param calendar
	 * @return 返回时间段的文字
	 */
	public static String getTheDayTime(Calendar calendar){
		String str="";
		// Hours 0 to 11 are morning, 12 is noon, 13 to 18 (up to 18:59) are afternoon, and 19 to
		// 23 are evening.
		if(calendar.get(Calendar.HOUR_OF_DAY)<12){
			str="早上";
		}else if(calendar.get(Calendar.HOUR_OF_DAY)==12){
			str="中午";
		}else if(calendar.get(Calendar.HOUR_OF_DAY)<=18){
			str="下午";
		}else{
			str="晚上";
		}
		return str;
	}
	/**
	 * 返回星期几
	 * @param calendar
	 * @return
	 */
	public static String getDateOfWeek(Calendar calendar){
		String str="";
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Any other value leaves the empty
		// string.
		switch(calendar.get(Calendar.DAY_OF_WEEK)){
			case 1:
				str="周日";
				break;
			case 2:
				str="周一";
				break;
			case 3:
				str="周二";
				break;
			case 4:
				str="周三";
				break;
			case 5:
				str="周四";
				break;
			case 6:
				str="周五";
				break;
			case 7:
				str="周六";
				break;
		}
		return str;
	}
	/**
	 * 计算时间差
	 * @param startstr 开始时间
	 * @param endstr 结束时间
	 * @return 返回时间差结果
	 */
	public static Long getDateCompare(String startstr,String endstr) throws Exception {
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date start = null, end = null;
		start = timeFormat.parse(startstr);
		end = timeFormat.parse(endstr);
		// Gives start minus end in milliseconds, so it is positive when start is later: 10:00:05
		// against 10:00:00 gives 5000. Parse errors reach the caller.
		return start.getTime()-end.getTime();
	}
	public static String getWeekOfDate(java.util.Date dt) {
		String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		String[] weekDays_t = {"0", "1", "2", "3", "4", "5", "6"};
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);

		// Taking 1 off DAY_OF_WEEK gives 0 for Sunday through 6 for Saturday, which matches the
		// weekDays order.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

		return weekDays[w];
	}
	public static String[] getCurDateAfterWeekDateDM(){
		String[] s=new String[7];
		// Index 0 is tomorrow and index 6 is seven days ahead. Today is not included.
		for(int i=1;i<=7;i++){
			s[i-1] = afterNDayDM(i);
		}
		return s;
	}
	public static String[] getCurDateAfterWeekDateYMD(){
		String[] s=new String[7];
		for(int i=1;i<=7;i++){
			s[i-1] = afterNDayYMD(i);
		}
		return s;
	}
	public static int getWeekOfDateIndex(java.util.Date dt) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);

		// Same 0 (Sunday) to 6 (Saturday) index that getWeekOfDate uses to pick a name.
		return cal.get(Calendar.DAY_OF_WEEK) - 1;
	}
	public static String afterNDayDM(int n) {
		Calendar c = Calendar.getInstance();
		Date d = new Date();
		c.setTime(d);
		// Calendar.add moves by calendar days and keeps the current time of day; the result is
		// formatted as day/month, for example "10/12".
		c.add(Calendar.DATE, n);
		Date d2 = c.getTime();
		SimpleDateFormat s = new SimpleDateFormat("dd/MM");
		return s.format(d2);
	}

	public static String afterNDayYMD(int n) {
		Calendar c = Calendar.getInstance();
		Date d = new Date();
		c.setTime(d);
		c.add(Calendar.DATE, n);
		Date d2 = c.getTime();
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
		return s.format(d2);
	}
	/**
	 * Like afterNDayYMD, but returns the Date, with the current time of day kept.
	 */
	public static Date afterNDayDate(int n) {
		Calendar c = Calendar.getInstance();
		Date d = new Date();
		c.setTime(d);
		c.add(Calendar.DATE, n);
		return c.getTime();
	}

	/**
	 * 获得指定日期所在周的周一（以周一为一周第一天）。
	 *
	 * @param date
	 *            Date型日期。
	 * @return date
	 */
	public static Date getFirstDayOfWeek(Date date) {

		Calendar c = new GregorianCalendar();

		// Set before setTime, so the week fields worked out for the date count Monday as the
		// start; a Sunday then belongs to the week that began six days earlier.
		c.setFirstDayOfWeek(Calendar.MONDAY);

		c.setTime(date);

		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Monday

		return c.getTime();

	}
	/**
	 * 获得指定日期所在周的周日（以周一为一周第一天）。
	 *
	 * @param date
	 *            Date型日期。
	 * @return date
	 */
	public static Date getLastDayOfWeek(Date date) {

		Calendar c = new GregorianCalendar();

		c.setFirstDayOfWeek(Calendar.MONDAY);

		c.setTime(date);

		// MONDAY is 2, so the value set is 8, one past SATURDAY (7); the lenient default calendar
		// resolves it as six days after that week's Monday.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Sunday

		return c.getTime();

	}

	/**
	 * 获得当天所在周的周日（以周日为一周第一天）。
	 *
	 * @return date
	 */
	public static Date getFirstDayOfWeek() {

		Calendar c = new GregorianCalendar();

		// Here weeks start on Sunday, so the result is the Sunday on or before today, at the
		// current time of day.
		c.setFirstDayOfWeek(Calendar.SUNDAY);

		c.setTime(new Date());

		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Sunday

		return c.getTime();

	}
	/**
	 * 获得当天所在周的周六（以周日为一周第一天）。
	 *
	 * @return date
	 */
	public static Date getLastDayOfWeek() {

		Calendar c = new GregorianCalendar();

		c.setFirstDayOfWeek(Calendar.SUNDAY);

		c.setTime(new Date());

		// SUNDAY is 1, so the value set is 7, the Saturday of the same Sunday-started week.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Saturday

		return c.getTime();

	}
	/**
	 * 获得当月的第一天
	 * @return date
	 */
	public static Date getFirstdayofMonth() {

		Calendar c = Calendar.getInstance();

		// Only the day field changes; the current time of day is kept.
		c.set(Calendar.DAY_OF_MONTH, 1);

		return c.getTime();

	}
	/**
	 * 当月的最后一天
	 * @return date
	 */
	public static Date getLastdayofMonth() {

		// Goes to the first of this month, forward one month, then back one day. For February
		// 2013: 02-01, then 03-01, then 02-28, so month length and leap years come from the
		// calendar.
		Calendar c = Calendar.getInstance();
		c.setTime(DateTimeUtils.getFirstdayofMonth());
		c.add(Calendar.MONTH, 1);
		c.setTime(c.getTime());
		c.add(Calendar.DAY_OF_MONTH, -1);
		return c.getTime();

	}
	/**
	 * 获得当年第一天
	 * @return date
	 */
	public static Date getFirstdayofYear() {

		Calendar c = Calendar.getInstance();

		c.set(Calendar.DAY_OF_YEAR, 1);

		return c.getTime();

	}
	/**
	 * 获得当年最后一天
	 * @return date
	 */
	public static Date getLastdayofYear() {

		Calendar c = Calendar.getInstance();
		// Same method for the year: Jan 1, then Jan 1 of the next year, then one day back to Dec
		// 31, with the time of day kept.
		c.setTime(DateTimeUtils.getFirstdayofYear());
		c.add(Calendar.YEAR, 1);
		c.setTime(c.getTime());
		c.add(Calendar.DAY_OF_MONTH, -1);
		return c.getTime();

	}
	public static String getCurTime() {
		SimpleDateFormat format = new SimpleDateFormat(DateTimeUtils.getFormalTime());
		return format.format(new java.util.Date());
	}
	public static String getToDay() {
		// Day before month, so 10 December gives "10/12".
		SimpleDateFormat format = new SimpleDateFormat("dd/MM");
		java.util.Date time = new java.util.Date();
		return format.format(time);
	}

	/**
	 * Formats now as yyyy-MM-dd with the shared dayFormat and parses it back, which gives the
	 * milliseconds of today's midnight in that formatter's zone. It returns 0 only if that parse
	 * fails.
	 */
	public static long getCurrentDayTime() {
		java.util.Date d=new java.util.Date(System.currentTimeMillis());
		SimpleDateFormat format = DateTimeUtils.dayFormat;
		String mDateString=format.format(d);
		try {
			Date date=format.parse(mDateString);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}
	public static String getCurrentDayStr(int showType) {

		java.util.Date d=new java.util.Date(System.currentTimeMillis());

		// 0 gives "2013-12-10", 1 gives "2013-12" and 2 gives "2013". 3, 4 and other values give
		// "".
		switch (showType) {
			case DateTimeUtils.SHOW_TYPE_SIMPLE:
				return DateTimeUtils.dayFormat.format(d);
			case DateTimeUtils.SHOW_TYPE_COMPLEX:
				return DateTimeUtils.monthFormat.format(d);
			case DateTimeUtils.SHOW_TYPE_ALL:
				return DateTimeUtils.yearFormat.format(d);
		}
		return "";
	}
	public static String getCurrentDayStr() {

		java.util.Date d=new java.util.Date(System.currentTimeMillis());
		return DateTimeUtils.dayFormat.format(d);
	}
	public static String getPreDayStr(int showType) {

		// Goes back exactly ONEDAY from now, then formats by showType with the same mapping as
		// getCurrentDayStr.
		java.util.Date d=new java.util.Date(System.currentTimeMillis()-ONEDAY);

		switch (showType) {
			case DateTimeUtils.SHOW_TYPE_SIMPLE:
				return DateTimeUtils.dayFormat.format(d);
			case DateTimeUtils.SHOW_TYPE_COMPLEX:
				return DateTimeUtils.monthFormat.format(d);
			case DateTimeUtils.SHOW_TYPE_ALL:
				return DateTimeUtils.yearFormat.format(d);
		}
		return "";
	}
	/**
	 * 将日期格式化
	 * @param year
	 * @param month
	 * @param day
	 * @return 2013-12-12
	 */
	public static String formatDate(int year, int month, int day){
		// The Date constructor counts years from 1900 and months from 0, so formatDate(2013, 11,
		// 12) gives "2013-12-12".
		Date date=new Date(year-1900,month,day);
		return DateTimeUtils.dayFormat.format(date);
	}
	/**
	 * 将日期转换为时间毫秒
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static long getDateMills(int year, int month, int day){

		Calendar calendar = Calendar.getInstance();
		// month is 0-based, and set leaves the hour, minute, second and millisecond fields at the
		// current time, so the result is not midnight.
		calendar.set(year, month, day);
		calendar.setTimeZone(TimeZone.getDefault());
		return calendar.getTimeInMillis();
	}
	/**上海时区*/
	public static final TimeZone tz = TimeZone.getTimeZone("GMT+8:00");

	/**年格式*/
	public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	/**月格式*/
	public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
	/**日格式*/
	public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Layout selectors for getDateString; getCurrentDayStr and getPreDayStr only act on the first
	 * three.
	 */
	public final static int SHOW_TYPE_SIMPLE=0;
	public final static int SHOW_TYPE_COMPLEX=1;
	public final static int SHOW_TYPE_ALL=2;
	public final static int SHOW_TYPE_CALL_LOG=3;
	public final static int SHOW_TYPE_CALL_DETAIL=4;

	/**
	 * 将对应的毫秒转化成提示信息
	 * @param mills
	 * @param showType 0: 简单，1：复杂；2：完整；3: 通话记录；4: 通话详情
	 * @return
	 */
	public static String getDateString(long mills,int showType){
		// The fields printed below are read in the fixed GMT+8 zone, while the today and yesterday
		// boundaries come from getCurrentDayTime in dayFormat's zone.
		Calendar currentCal= Calendar.getInstance(tz);
		Calendar timeCal=Calendar.getInstance(tz);
		timeCal.setTimeInMillis(mills);

		long currentTimeMillis=System.currentTimeMillis();

		currentCal=Calendar.getInstance();
		currentCal.setTimeZone(tz);
		currentCal.setTimeInMillis(currentTimeMillis);

		int cYear=currentCal.get(Calendar.YEAR);
		int tYear=timeCal.get(Calendar.YEAR);

		int tMonth=timeCal.get(Calendar.MONTH)+1;
		int tDate=timeCal.get(Calendar.DATE);
		int tHour=timeCal.get(Calendar.HOUR_OF_DAY);
		int tMinute=timeCal.get(Calendar.MINUTE);
		int tSecond=timeCal.get(Calendar.SECOND);

		String time="";

		// The two tests reduce to midnight < mills < now. With now at 15:00 and mills at 09:30
		// today, SIMPLE gives "09:30" and COMPLEX gives "今天  09:30".
		if(currentTimeMillis-mills<currentTimeMillis-DateTimeUtils.getCurrentDayTime()
				&&currentTimeMillis-mills>0){//当天
			if (showType==DateTimeUtils.SHOW_TYPE_SIMPLE) {
				// Numbers below 10 get a leading "0", so 9:05 prints as "09:05".
				time=(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute);
			}else if (showType==DateTimeUtils.SHOW_TYPE_COMPLEX) {
				time="今天  "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute);
			}else if (showType==DateTimeUtils.SHOW_TYPE_CALL_LOG) {
				time="今天  "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute);
			}else if(showType==DateTimeUtils.SHOW_TYPE_CALL_DETAIL){
				time="今天  ";
			}else{
				// SHOW_TYPE_ALL and any value not matched above also show seconds.
				time=(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute)+":"+(tSecond<10? ("0"+tSecond) : tSecond);
			}
		}else if(currentTimeMillis-mills<currentTimeMillis-DateTimeUtils.getCurrentDayTime()+ONEDAY
				&&currentTimeMillis-mills>0){//昨天

			if (showType==DateTimeUtils.SHOW_TYPE_SIMPLE) {
				time="昨天  ";
			}else if (showType==DateTimeUtils.SHOW_TYPE_COMPLEX) {
				time="昨天  "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute);
			}else if (showType==DateTimeUtils.SHOW_TYPE_CALL_LOG) {
				time="昨天  "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute);
			}else if(showType==DateTimeUtils.SHOW_TYPE_CALL_DETAIL){
				time="昨天  ";
			}else{
				time="昨天  "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute)+":"+(tSecond<10? ("0"+tSecond) : tSecond);
			}


		}else if(tYear==cYear){//今年
			// Older than yesterday but in the current GMT+8 year; tMonth is already 1-based.
			if (showType==DateTimeUtils.SHOW_TYPE_SIMPLE) {
				time=(tMonth<10? ("0"+tMonth) : tMonth)+"/"+(tDate<10? ("0"+tDate) : tDate);
			}else if (showType==DateTimeUtils.SHOW_TYPE_COMPLEX) {
				time=(tMonth<10? ("0"+tMonth) : tMonth)+"月"+(tDate<10? ("0"+tDate) : tDate)+"日";
			}else if (showType==DateTimeUtils.SHOW_TYPE_CALL_LOG) {
				time=(tMonth<10? ("0"+tMonth) : tMonth)+"/"+(tDate<10? ("0"+tDate) : tDate)+" "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute);
			}else if(showType==DateTimeUtils.SHOW_TYPE_CALL_DETAIL){
				time=tYear+"/"+(tMonth<10? ("0"+tMonth) : tMonth)+"/"+(tDate<10? ("0"+tDate) : tDate);
			}else{
				time=(tMonth<10? ("0"+tMonth) : tMonth)+"月"+(tDate<10? ("0"+tDate) : tDate)+"日"+" "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute)+":"+(tSecond<10? ("0"+tSecond) : tSecond);
			}
		}else{//很早以前

			// Earlier years, so every layout includes the year.
			if (showType==DateTimeUtils.SHOW_TYPE_SIMPLE) {
				time=tYear+"/"+(tMonth<10? ("0"+tMonth) : tMonth)+"/"+(tDate<10? ("0"+tDate) : tDate);
			}else if (showType==DateTimeUtils.SHOW_TYPE_COMPLEX) {
				time=tYear+"年"+(tMonth<10? ("0"+tMonth) : tMonth)+"月"+(tDate<10? ("0"+tDate) : tDate)+"日";
			}else if (showType==DateTimeUtils.SHOW_TYPE_CALL_LOG) {
				time=tYear+"/"+(tMonth<10? ("0"+tMonth) : tMonth)+"/"+(tDate<10? ("0"+tDate) : tDate)+"  ";
			}else if(showType==DateTimeUtils.SHOW_TYPE_CALL_DETAIL){
				time=tYear+"/"+(tMonth<10? ("0"+tMonth) : tMonth)+"/"+(tDate<10? ("0"+tDate) : tDate);
			}else{
				time=tYear+"年"+(tMonth<10? ("0"+tMonth) : tMonth)+"月"+(tDate<10? ("0"+tDate) : tDate)+"日"+" "+(tHour<10? ("0"+tHour) : tHour)+":"+(tMinute<10? ("0"+tMinute) : tMinute)+":"+(tSecond<10? ("0"+tSecond) : tSecond);
			}
		}

		return time;
	}
	/**
	 * 获得当前时间的毫秒
	 * @return
	 */
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}
	/**
	 * 将出发时间转换成毫秒
	 * @param activeTime yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static long getActiveTimelong(String activeTime) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Returns the parsed instant. If the text does not match "yyyy-MM-dd HH:mm:ss", the
			// current time is returned instead.
			return sdf.parse(activeTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return System.currentTimeMillis();
	}
	public static String getStrByTimeStamp(long stamp) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// DateFormat.format accepts a Number and reads it as epoch milliseconds, so the long is
		// formatted in the default time zone.
		return sdf.format(stamp);
	}
}

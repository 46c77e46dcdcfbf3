/*
 * Collects stateless helpers around a few shared stores: the app preferences, a separate
 * preference file for the purchase flag, and the "DueDate" text that nearly every pregnancy
 * calculation starts from. Due-date helpers run the stored text through toMillis and myDueDate and
 * reduce times to local midnights. They count days with daysBetween, then derive weeks, months,
 * trimesters and picker limits from the 280-day span. Injecting a context and prefs through the
 * setters is optional, because getContext and getAppPrefs fall back to the application delegate.
 * The remaining helpers format text, convert weights, schedule alarms and build dialogs, badges,
 * clickable spans and share intents.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.CheckLastRunTime;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.TimeAlarm;
import com.parse.ParseUser;

import org.joda.time.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: due-date maths, unit conversions, formatting, dialogs,
 * share intents and the purchase and trial state.
 * <p>
 * The "DueDate" preference holds an epoch time as decimal text. Writers store milliseconds, while
 * the fallbacks callers pass when it is missing are seconds; every due-date helper here accepts
 * both (values below 10^11 are taken as seconds).
 */
public final class PregnancyAppUtils {

    /** Days from the last menstrual period to the due date. */
    public static final int PREGNANCY_DAYS = 280;
    /** Days from conception to the due date. */
    public static final int CONCEPTION_DAYS = 266;
    /** The due date may lie this many days in the past (day 308 of the pregnancy). */
    public static final int DAYS_AFTER_DUE_DATE = 28;
    /** Length of the free trial in days. */
    public static final int TRIAL_DAYS = 14;
    /** Weeks (and week images) that are free without a purchase. */
    public static final int FREE_WEEKS = 14;

    /** Default display format of due dates; callers parse it back with the same pattern. */
    static final String DUE_DATE_FORMAT = "MMM dd, yyyy";
    /** Own preference file that keeps the purchase state apart from the app preferences. */
    static final String UTILS_PREFS = "PregnancyAppUtilsPrefs";
    /**
     * Key of the purchase flag in UTILS_PREFS; its value is the text "true", not a boolean.
     */
    static final String KEY_APP_PURCHASED = "isAppPurchased";
    /**
     * Key of the trial start, stored as a long in the app preferences rather than in UTILS_PREFS.
     */
    static final String KEY_TRIAL_START = "trail_period_start_date";
    /**
     * Split point of toMillis: epoch values below it are read as seconds and multiplied by 1000.
     */
    private static final long SECONDS_LIMIT = 100000000000L;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * A fixed request code means scheduling again replaces the same alarm and cancel finds it.
     */
    private static final int TRIAL_ALARM_REQUEST = 100;

    /**
     * Both are set only through the setters and read only through getContext and getAppPrefs,
     * which fall back when they are null.
     */
    private static Context mAppContext;
    private static PregnancyAppSharedPrefs mAppPrefs;

    private PregnancyAppUtils() {
    }

    public static void setmAppContext(Context context) {
        mAppContext = context;
    }

    public static void setmAppPrefs(PregnancyAppSharedPrefs prefs) {
        mAppPrefs = prefs;
    }

    static Context getContext() {
        if (mAppContext != null) {
            return mAppContext;
        }
        return PregnancyAppDelegate.getInstance();
    }

    static SharedPreferences getAppPrefs() {
        // The injected prefs are used only when they wrap a non-null SharedPreferences; otherwise
        // the singleton for getContext is used.
        if (mAppPrefs != null && mAppPrefs.getAppPrefs() != null) {
            return mAppPrefs.getAppPrefs();
        }
        return PregnancyAppSharedPrefs.getSingleInstance(getContext()).getAppPrefs();
    }

    private static SharedPreferences getUtilsPrefs() {
        // A private file separate from the app preferences; in this class only writeToPref and
        // isAppPurchased use it.
        return getContext().getSharedPreferences(UTILS_PREFS, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------------------------------------
    // Purchase and trial

    /**
     * Writes to this class's own preference file. "isAppPurchased" is written with "true" only
     * after a purchase, a restored purchase or a migrated earlier purchase.
     */
    public static void writeToPref(String key, String value) {
        // commit blocks until the value has been written.
        getUtilsPrefs().edit().putString(key, value).commit();
    }

    /** True only when a purchase has been recorded through writeToPref. */
    public static boolean isAppPurchased() {
        Context context = getContext();
        // Guards calls made before any context exists, since getUtilsPrefs needs one.
        if (context == null) {
            return false;
        }
        // Any value other than the exact text "true", including a missing one, counts as not
        // purchased.
        return "true".equals(getUtilsPrefs().getString(KEY_APP_PURCHASED, null));
    }

    /** Paid-content gate: the first FREE_WEEKS items (weeks or week images) are free. */
    public static boolean shouldShowContent(int index) {
        // Index 13 is the last free item: 13 < 14 returns true at once, while 14 and negative
        // indices depend on the purchase flag.
        return (index >= 0 && index < FREE_WEEKS) || isAppPurchased();
    }

    /**
     * Records the trial start on the first run only. Reset and logout keep the value, so it is
     * never written again once set.
     */
    public static void initTrialPeriod(Context context) {
        SharedPreferences prefs = PregnancyAppSharedPrefs.getSingleInstance(context).getAppPrefs();
        // 0 doubles as "not set", so only the first call stores the current time.
        if (prefs.getLong(KEY_TRIAL_START, 0) == 0) {
            prefs.edit().putLong(KEY_TRIAL_START, System.currentTimeMillis()).commit();
        }
    }

    /** Whole days since the trial started (0 on the first day or when no start is stored). */
    public static int getTrailDayCount() {
        long start = getAppPrefs().getLong(KEY_TRIAL_START, 0);
        if (start <= 0) {
            return 0;
        }
        // Both ends are cut to midnight, so a trial started late yesterday already counts 1 day
        // this morning; a clock set back before the start gives 0 rather than a negative count.
        int days = daysBetween(startOfDay(start), startOfDay(System.currentTimeMillis()));
        return days < 0 ? 0 : days;
    }

    /**
     * Schedules the daily CheckLastRunTime receiver, which posts the "days left" notice while the
     * trial runs. Nothing is scheduled once the app is purchased or the trial is over.
     */
    public static void scheduleTrialNotification(Context context) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CheckLastRunTime.class);
        // The PendingIntent is built before the checks, so the cancel below matches the scheduled
        // alarm by request code and intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, TRIAL_ALARM_REQUEST, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (mgr == null) {
            return;
        }
        // From day 14 on, or after a purchase, any earlier alarm is removed and no new one is set.
        if (isAppPurchased() || getTrailDayCount() >= TRIAL_DAYS) {
            mgr.cancel(pendingIntent);
            return;
        }
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 10);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        // The first run is at 10:00 today while that is still ahead, else at 10:00 tomorrow;
        // called at 11:15, the first broadcast is due the next morning.
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DATE, 1);
        }
        // RTC does not wake the device, and the inexact repeat lets the system shift the daily
        // delivery.
        mgr.setInexactRepeating(AlarmManager.RTC, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                pendingIntent);
    }

    // ---------------------------------------------------------------------------------------------
    // Due-date maths

    /** Epoch millis of a stored due date (millis or seconds as text); -1 when it is not a number. */
    static long toMillis(String value) {
        // Null, blank, non-numeric and non-positive text all give -1, which callers treat as no
        // due date.
        if (value == null) {
            return -1;
        }
        String text = value.trim();
        if (text.length() == 0) {
            return -1;
        }
        long time;
        try {
            time = Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                // Decimal or exponent text such as "1.5E12" is accepted and truncated to a whole
                // number.
                time = (long) Double.parseDouble(text);
            } catch (NumberFormatException e1) {
                return -1;
            }
        }
        if (time <= 0) {
            return -1;
        }
        if (time < SECONDS_LIMIT) {
            // For example, "86400" is below the limit and becomes 86400000 ms, while a 13-digit
            // millisecond value is returned unchanged.
            time = time * 1000;
        }
        return time;
    }

    /**
     * Local midnight of the given instant in the device time zone.
     */
    static long startOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        clearTime(cal);
        return cal.getTimeInMillis();
    }

    private static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /** Calendar days from one local midnight to another (daylight-saving safe). */
    static int daysBetween(long fromMidnight, long toMidnight) {
        // Rounding absorbs daylight-saving days: a 23-hour gap gives 0.96 and a 25-hour gap gives
        // 1.04, and both round to 1.
        return (int) Math.round((toMidnight - fromMidnight) / (double) DAY_MILLIS);
    }

    private static Calendar today() {
        Calendar cal = Calendar.getInstance();
        clearTime(cal);
        return cal;
    }

    private static Calendar addDays(Calendar cal, int days) {
        // Works on a clone, so the Calendar passed in is never changed.
        Calendar result = (Calendar) cal.clone();
        result.add(Calendar.DATE, days);
        return result;
    }

    /** Today + 280 days, used when no due date is known. */
    public static Calendar defaultDueDate() {
        return addDays(today(), PREGNANCY_DAYS);
    }

    /** Calendar of a stored "DueDate" value; a missing or invalid value gives the default due date. */
    public static Calendar myDueDate(String dueDate) {
        long millis = toMillis(dueDate);
        // -1 from toMillis means missing or invalid text, so the screens still get a date 280 days
        // ahead.
        if (millis < 0) {
            return defaultDueDate();
        }
        Calendar cal = Calendar.getInstance();
        // The stored time of day is kept; helpers that compare days pass the result through
        // startOfDay or clearTime.
        cal.setTimeInMillis(millis);
        return cal;
    }

    public static Calendar getCalValue(String dueDate) {
        return myDueDate(dueDate);
    }

    /** The stored "DueDate" preference text. */
    public static String getUserDueDate() {
        return getAppPrefs().getString("DueDate", "");
    }

    /** Days from today to the due date (negative once it has passed). */
    static int daysUntilDueDate(String dueDate) {
        // Both sides are midnights, so a due date later today counts 0 days and one 100 days ahead
        // counts 100.
        return daysBetween(today().getTimeInMillis(), startOfDay(myDueDate(dueDate).getTimeInMillis()));
    }

    /** Days of pregnancy elapsed: 280 minus the days left, never below 0. */
    public static int pastWeeksDays(String dueDate) {
        // With a due date 100 days ahead this is 280 - 100 = 180 days, which is 25 completed
        // weeks; a due date more than 280 days ahead gives 0.
        int days = PREGNANCY_DAYS - daysUntilDueDate(dueDate);
        return days < 0 ? 0 : days;
    }

    /** Completed weeks of pregnancy. */
    public static int pastWeeks(String dueDate) {
        return pastWeeksDays(dueDate) / 7;
    }

    /** Days left until the due date, never below 0. */
    public static int remainDays(String dueDate) {
        int days = daysUntilDueDate(dueDate);
        return days < 0 ? 0 : days;
    }

    /** Whole weeks left until the due date. */
    public static int remainWeeks(String dueDate) {
        return remainDays(dueDate) / 7;
    }

    /** Completed weeks of pregnancy on the given date. */
    public static int pastWeeksFromSelectedDate(String dueDate, DateTime date) {
        long day = startOfDay(date.getMillis());
        // Same count as pastWeeksDays, but measured from the given date instead of today: 180 days
        // into the pregnancy gives 180 / 7 = 25.
        int daysLeft = daysBetween(day, startOfDay(myDueDate(dueDate).getTimeInMillis()));
        int days = PREGNANCY_DAYS - daysLeft;
        return days < 0 ? 0 : days / 7;
    }

    /** Pregnancy month (1..9) for a day of the pregnancy. */
    public static int monthPastOnDay(int days) {
        if (days < 0) {
            days = 0;
        }
        // Months are a fixed 31 days: day 180 gives 180 / 31 + 1 = 6, and day 279 gives 10, which
        // is capped to 9.
        int month = days / 31 + 1;
        return month > 9 ? 9 : month;
    }

    /** Current pregnancy month (1..9). */
    public static int pastMonths(String dueDate) {
        return monthPastOnDay(pastWeeksDays(dueDate));
    }

    /** 1, 2 or 3 (weeks 1-13, 14-27, 28 on); 0 when no due date is given. */
    public static int trimesterNumber(String dueDate) {
        // Checked first so that missing text gives 0 instead of the result for the default due
        // date.
        if (toMillis(dueDate) < 0) {
            return 0;
        }
        int weeks = pastWeeks(dueDate);
        // Weeks 0 to 12 give 1 and weeks 13 to 26 give 2; with 25 completed weeks the result is 2.
        if (weeks < 13) {
            return 1;
        } else if (weeks < 27) {
            return 2;
        }
        return 3;
    }

    /** Localised trimester label (R.string.trimester1..3). */
    public static String trimester(String dueDate) {
        int number = trimesterNumber(dueDate);
        Context context = getContext();
        // Trimester 0 shares the first label, so a missing due date shows the trimester 1 text.
        if (number == 3) {
            return context.getString(R.string.trimester3);
        } else if (number == 2) {
            return context.getString(R.string.trimester2);
        }
        return context.getString(R.string.trimester1);
    }

    /** First day of pregnancy week "week" (0 = the week starting on the last period). */
    public static Calendar getWeekStartDate(int week, String dueDate) {
        Calendar cal = myDueDate(dueDate);
        clearTime(cal);
        // Counts back 280 days from the due date, then forward by whole weeks: week 10 starts 280
        // - 70 = 210 days before the due date.
        cal.add(Calendar.DATE, week * 7 - PREGNANCY_DAYS);
        return cal;
    }

    /** Earliest due date the picker offers: 28 days ago. */
    public static Calendar minDate() {
        // The period and conception limits below are these picker bounds moved back by 280 or 266
        // days.
        return addDays(today(), -DAYS_AFTER_DUE_DATE);
    }

    /** Latest due date the picker offers: 280 days ahead. */
    public static Calendar maxDate() {
        return addDays(today(), PREGNANCY_DAYS);
    }

    public static Calendar LMPMinDate() {
        // today - 28 - 280, which is 308 days ago.
        return addDays(minDate(), -PREGNANCY_DAYS);
    }

    public static Calendar LMPMaxDate() {
        return today();
    }

    public static Calendar DOCMinDate() {
        // today - 28 - 266, which is 294 days ago.
        return addDays(minDate(), -CONCEPTION_DAYS);
    }

    public static Calendar DOCMaxDate() {
        return today();
    }

    /** Due date of a last period given as display text. */
    public static Calendar LMPToDueDate(String lmp) {
        // Unparsable text makes getCalendarFromLocalDate return today, so the result then lies 280
        // days from today.
        return addDays(getCalendarFromLocalDate(lmp, null), PREGNANCY_DAYS);
    }

    /** Last period of a due date given as display text. */
    public static Calendar DueDateToLMP(String dueDate) {
        return addDays(getCalendarFromLocalDate(dueDate, null), -PREGNANCY_DAYS);
    }

    /** Due date of a conception date given as display text. */
    public static Calendar DOCToDueDate(String doc) {
        return addDays(getCalendarFromLocalDate(doc, null), CONCEPTION_DAYS);
    }

    /** Conception date of a due date given as display text. */
    public static Calendar DueDateToDOC(String dueDate) {
        return addDays(getCalendarFromLocalDate(dueDate, null), -CONCEPTION_DAYS);
    }

    /** Start of the weight window: the last period. */
    public static Calendar minDateForWeight(String dueDate) {
        // Together with maxDateForWeight this forms a 280-day window ending on the due date, with
        // both ends at midnight.
        Calendar cal = myDueDate(dueDate);
        clearTime(cal);
        cal.add(Calendar.DATE, -PREGNANCY_DAYS);
        return cal;
    }

    /** End of the weight window: the due date. */
    public static Calendar maxDateForWeight(String dueDate) {
        Calendar cal = myDueDate(dueDate);
        clearTime(cal);
        return cal;
    }

    /** True when the stored due date lies before minDate(). */
    public static boolean isDueDateBeforeMinDate() {
        long millis = toMillis(getUserDueDate());
        // A missing due date (-1) is never reported as too early.
        return millis >= 0 && startOfDay(millis) < minDate().getTimeInMillis();
    }

    /** Rewrites a "DueDate" stored in seconds as milliseconds, the form the writers use. */
    public static void adjustDueDate(Activity activity) {
        SharedPreferences prefs = PregnancyAppSharedPrefs.getSingleInstance(activity).getAppPrefs();
        String stored = prefs.getString("DueDate", "");
        long millis = toMillis(stored);
        // Rewrites only when the stored text differs from the normalised millisecond text: "86400"
        // becomes "86400000" and "1.5E12" becomes "1500000000000". Millisecond text, blank text
        // and invalid text stay unchanged.
        if (millis >= 0 && !stored.trim().equals(String.valueOf(millis))) {
            prefs.edit().putString("DueDate", String.valueOf(millis)).commit();
        }
    }

    /** Whole days between two dates in the "yyyy-MM-dd" form of the weight table. */
    public static int daysBetweenDates(String startDate, String endDate) {
        // Locale.US keeps parsing of the numeric pattern independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return daysBetween(startOfDay(format.parse(startDate).getTime()),
                    startOfDay(format.parse(endDate).getTime()));
        } catch (Exception e) {
            // Unparsable or null text gives 0 instead of an exception.
            return 0;
        }
    }

    /** Row of the size guide for a week: the guide holds one row per week 1..42. */
    public static int jumpToItem(int week) {
        // Week 0 and below go to row 0, and week 43 and above go to row 41, the last row.
        int index = week - 1;
        if (index < 0) {
            index = 0;
        }
        return index > 41 ? 41 : index;
    }

    // ---------------------------------------------------------------------------------------------
    // Formatting

    /** Formats a picked date (month 0-based); a null pattern gives the due-date display format. */
    public static String ConstructDate(int day, int month, int year, String pattern) {
        Calendar cal = Calendar.getInstance();
        // clear drops the current time, so patterns that include hours format midnight.
        cal.clear();
        // month is 0-based as in Calendar, so ConstructDate(5, 2, year, null) formats the 5th of
        // the third month.
        cal.set(year, month, day);
        return new SimpleDateFormat(pattern == null ? DUE_DATE_FORMAT : pattern, Locale.getDefault())
                .format(cal.getTime());
    }

    /** Parses date text; a null pattern means the due-date display format. Bad text gives today. */
    public static Calendar getCalendarFromLocalDate(String date, String pattern) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat(pattern == null ? DUE_DATE_FORMAT : pattern,
                    Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            // Bad or null text leaves cal at the current instant and only clears its time, so
            // callers get today's midnight.
            clearTime(cal);
        }
        return cal;
    }

    public static String getFormattedDueDate(Calendar cal) {
        return new SimpleDateFormat(DUE_DATE_FORMAT, Locale.getDefault()).format(cal.getTime());
    }

    /** Month above day, e.g. "Mar\n05". */
    public static String getFormattedDueDateWithoutYear(Calendar cal) {
        // Two separate formats joined by a newline, so the month and the day show on two lines.
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(cal.getTime()) + "\n"
                + new SimpleDateFormat("dd", Locale.getDefault()).format(cal.getTime());
    }

    /** Time of day in the device's 12/24-hour setting. */
    public static String ToSytemTimeFormat(long millis, Context context) {
        // Reads the device's 12/24-hour setting through the Context on every call.
        return DateFormat.getTimeFormat(context).format(millis);
    }

    /** "mm:ss", or "h:mm:ss" from one hour. */
    public static String calculateElapsedTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 s splits into 1 h, 2 min and 5 s, formatted as "01:02:05"; 125 s gives "02:05".
        long hours = seconds / 3600;
        long mins = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, mins, secs);
        }
        return String.format(Locale.US, "%02d:%02d", mins, secs);
    }

    /** Contraction duration or interval, e.g. "1:05 min" or "12:30 mins". */
    public static String calculateContractionTime(long seconds, Context context) {
        if (seconds < 0) {
            seconds = 0;
        }
        long mins = seconds / 60;
        // The singular label covers 0 and 1 minutes: 65 s gives "1:05" with R.string.min, and 750
        // s gives "12:30" with R.string.mins.
        String unit = context.getString(mins <= 1 ? R.string.min : R.string.mins);
        return String.format(Locale.US, "%d:%02d", mins, seconds % 60) + " " + unit;
    }

    /** now - start, in the unit of the arguments. */
    public static long checkTheElapsedTime(long start, long now) {
        return now - start;
    }

    /** Start time of a kick session (seconds or millis) in the current time zone. */
    public static String getSessionStartTimeWithTimeZoneChanges(long start) {
        // Same seconds-or-millis split as toMillis.
        long millis = start < SECONDS_LIMIT ? start * 1000 : start;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        return format.format(millis);
    }

    public static boolean isDayToday(long millis) {
        // Compares local midnights, so any time on the current calendar day matches.
        return startOfDay(millis) == today().getTimeInMillis();
    }

    public static String getDeviceTimezone() {
        return TimeZone.getDefault().getDisplayName();
    }

    /** Week text from the database with its HTML entities resolved. */
    public static String replaceString(String text) {
        if (text == null) {
            return "";
        }
        // Tags are dropped too and the result is trimmed; null becomes empty text.
        return Html.fromHtml(text).toString().trim();
    }

    public static void setTextViewValue(TextView textView, String value) {
        if (textView != null) {
            textView.setText(value);
        }
    }

    public static int dpToPx(int dp, Context context) {
        // 16 dp on a density of 2.0 gives 32 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * part1, then part2 with each "{...}" segment drawn in color (braces removed).
     */
    public static CharSequence spanBlurredScreenIAPText(String part1, String part2, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The space is added only when both parts have text.
        if (part1 != null && part1.length() > 0) {
            builder.append(part1);
            if (part2 != null && part2.length() > 0) {
                builder.append(" ");
            }
        }
        String text = part2 == null ? "" : part2;
        int pos = 0;
        while (pos < text.length()) {
            int open = text.indexOf('{', pos);
            int close = open < 0 ? -1 : text.indexOf('}', open);
            // An unmatched "{" ends the scan, and the rest is appended unchanged with its brace.
            if (open < 0 || close < 0) {
                builder.append(text.substring(pos));
                break;
            }
            builder.append(text.substring(pos, open));
            int start = builder.length();
            builder.append(text.substring(open + 1, close));
            // Every pair is coloured: "Get all {40} weeks {now}" shows "Get all 40 weeks now" with
            // "40" and "now" in color.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = close + 1;
        }
        return builder;
    }

    // ---------------------------------------------------------------------------------------------
    // Weight conversions (weights are stored in kg; text uses '.' as decimal separator)

    static final double LBS_PER_KG = 2.20462262;

    /** The leading number of a weight text; the forms pass it with its unit, e.g. "150.5 lbs". */
    private static double parseWeight(String text) {
        try {
            // Only the first space-separated token counts, and a comma decimal is accepted: "150.5
            // lbs" gives 150.5 and "70,5" gives 70.5; null or non-numeric text gives 0.
            return Double.parseDouble(text.trim().split(" ")[0].replace(',', '.'));
        } catch (Exception e) {
            return 0;
        }
    }

    private static String oneDecimal(double value) {
        // Locale.UK keeps '.' as the decimal separator whatever the device language.
        return String.format(Locale.UK, "%.1f", value);
    }

    public static String kgToLbs(String kg) {
        // 70 kg gives 70 × 2.20462262 = 154.32 lb, returned as "154.3".
        return oneDecimal(parseWeight(kg) * LBS_PER_KG);
    }

    public static String kgToLbsWithoutRound(String kg) {
        // Unrounded text for chained conversions, so rounding happens only once at the end.
        return String.valueOf(parseWeight(kg) * LBS_PER_KG);
    }

    public static String lbsToKg(String lbs) {
        return oneDecimal(parseWeight(lbs) / LBS_PER_KG);
    }

    public static String lbsToKgConversionWithoutRound(String lbs) {
        return String.valueOf(parseWeight(lbs) / LBS_PER_KG);
    }

    /** Pounds as "&lt;stones&gt; st &lt;pounds&gt;", e.g. "10 st 3" for 143 lb. */
    public static String lbsToStones(String lbs) {
        // Rounds to whole pounds first: 143.4 lb gives 143, which is 143 / 14 = 10 stones and 143
        // % 14 = 3 pounds.
        long total = Math.round(parseWeight(lbs));
        String st = getContext() == null ? "st" : getContext().getString(R.string.st);
        return (total / 14) + " " + st + " " + (total % 14);
    }

    public static String kgToStones(String kg) {
        // Goes through unrounded pounds, so converting kg to stones rounds only once.
        return lbsToStones(kgToLbsWithoutRound(kg));
    }

    public static String stonesToLbs(String stones, int lbs) {
        // 10 stones and 3 pounds gives 10 × 14 + 3 = 143, returned as "143.0".
        return oneDecimal(parseWeight(stones) * 14 + lbs);
    }

    /** "KG", "LB" or "ST" from the profile units. */
    public static String getWeightUnit(PregnancyAppDataManager dataManager) {
        return dataManager.getWeightUnits();
    }

    // ---------------------------------------------------------------------------------------------
    // Locale content

    /** "file:///android_asset/&lt;folder&gt;/" for the HTML pages, chosen like the static database. */
    public static String getFolderAccordingToDeviceLocale() {
        String locale = "en_US";
        try {
            // A stored "LOCALE" wins over the device locale; if reading the prefs throws, the
            // device locale is used.
            locale = getAppPrefs().getString("LOCALE", Locale.getDefault().toString());
        } catch (Exception e) {
            locale = Locale.getDefault().toString();
        }
        String folder;
        // en_GB must be tested before the prefix checks. "es_MX" gives ES, and any other English
        // or unknown locale falls to EN_US.
        if (locale.equals("en_GB"))
            folder = "EN_UK";
        else if (locale.startsWith("es"))
            folder = "ES";
        else if (locale.startsWith("fr"))
            folder = "FR";
        else if (locale.startsWith("de"))
            folder = "DE";
        else if (locale.startsWith("ru"))
            folder = "RU";
        else if (locale.startsWith("pt"))
            folder = "PT";
        else
            folder = "EN_US";
        return "file:///android_asset/" + folder + "/";
    }

    /**
     * Blog addresses, all on the host of R.string.daily_blog_feed_url: [0] the feed, [1] the per-day
     * base (callers append the day and "/"), [2] the general blog page.
     */
    public static ArrayList<String> getDailyBlogUrl() {
        String feed = getContext().getString(R.string.daily_blog_feed_url);
        Uri uri = Uri.parse(feed);
        // Only the scheme and authority of the feed address are kept, so the other addresses share
        // its host whatever path the feed has.
        String base = uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
        // With a German locale the pages sit under "de/" with a different tag prefix: day 12 then
        // yields "de/tag/tag-12/" after the host once callers append the day and a slash.
        boolean german = getAppPrefs().getString("LOCALE", "en_US").startsWith("de");
        ArrayList<String> urls = new ArrayList<String>(3);
        urls.add(feed);
        urls.add(german ? base + "de/tag/tag-" : base + "tag/day-");
        urls.add(german ? base + "de/blog/" : base + "blog/");
        return urls;
    }

    /** The German sponsor promotion runs for the German locale. */
    public static boolean isFemibionPromotionActive() {
        try {
            // Any exception while reading the prefs counts as inactive.
            return getAppPrefs().getString("LOCALE", "en_US").startsWith("de");
        } catch (Exception e) {
            return false;
        }
    }

    public static ArrayList<String> getCountryNamesList() {
        ArrayList<String> countries = new ArrayList<String>();
        for (Locale locale : Locale.getAvailableLocales()) {
            // Locales without a country have an empty display name and are skipped; a name shared
            // by several locales is added once.
            String name = locale.getDisplayCountry();
            if (name.trim().length() > 0 && !countries.contains(name)) {
                countries.add(name);
            }
        }
        // Natural String order, which sorts by character code, not by the language's collation.
        Collections.sort(countries);
        return countries;
    }

    /** Localised birth-plan category for its English database title. */
    public static String getLocalCategoryName(Context context, String englishTitle) {
        String[] english = context.getResources().getStringArray(R.array.birth_plan_categories_db);
        String[] local = context.getResources().getStringArray(R.array.birth_plan_categories);
        // The two arrays are parallel: the English title's index selects the localised label, and
        // an unknown title is returned unchanged.
        int index = Arrays.asList(english).indexOf(englishTitle);
        if (index >= 0 && index < local.length) {
            return local[index];
        }
        return englishTitle;
    }

    // ---------------------------------------------------------------------------------------------
    // User

    private static String capitalize(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        // Only the first character is upper-cased, so "mother" gives "Mother"; empty text gives
        // null, like a missing field.
        return value.substring(0, 1).toUpperCase(Locale.US) + value.substring(1);
    }

    /** Relation with the baby ("Mother", "Father", ...) from the Parse user, null when unset. */
    public static String updateUserRelation(ParseUser user) {
        return user == null ? null : capitalize(user.getString("relationship"));
    }

    /** Baby gender ("Boy", "Girl", "Twin", ...) from the Parse user, null when unset. */
    public static String updateBabyGenderAndRelation(ParseUser user) {
        return user == null ? null : capitalize(user.getString("babygender"));
    }

    public static String getCurrentUserName() {
        String name = getAppPrefs().getString("First Name", "");
        // With the default LoginType 4 the locally stored first name is used; any other type
        // prefers the Parse user's firstName when it is set.
        if (getAppPrefs().getInt("LoginType", 4) != 4) {
            ParseUser user = ParseUser.getCurrentUser();
            if (user != null && user.getString("firstName") != null) {
                name = user.getString("firstName");
            }
        }
        return name;
    }

    /** Account lines appended to support mails. */
    public static String getAccountInfo(Context context) {
        SharedPreferences prefs = PregnancyAppSharedPrefs.getSingleInstance(context).getAppPrefs();
        StringBuilder info = new StringBuilder();
        // Produces lines such as "Login Type: 4", "User: <objectId>", "Email: ..." and "Purchased:
        // No"; the user lines appear only when a Parse user is logged in.
        info.append("Login Type: ").append(prefs.getInt("LoginType", 4));
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            info.append("\nUser: ").append(user.getObjectId());
            if (user.getEmail() != null) {
                info.append("\nEmail: ").append(user.getEmail());
            }
        }
        info.append("\nPurchased: ").append(isAppPurchased() ? "Yes" : "No");
        return info.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Session preferences

    public static void removeContractionSessionRelatedKeys(SharedPreferences prefs) {
        // All contraction session keys are removed in one edit and one commit.
        prefs.edit().remove("isContractionStarted").remove("lastContractionStartTime")
                .remove("sessionContractionTime").remove("sessionContractionActualTime")
                .remove("ContarctionDialog").commit();
    }

    public static void removeKickCounterSessionRelatedKeys(SharedPreferences prefs) {
        prefs.edit().remove("is_kick_counter_started").remove("kickSessionStartTime")
                .remove("kickCounterTimerVal").remove("clockTimerVal").remove("scheduledTimerVal")
                .commit();
    }

    /** First-run defaults of the week ranges ("Show week" counts completed weeks). */
    public static void setStartEndArray() {
        SharedPreferences prefs = getAppPrefs();
        // Only missing keys get defaults, so an earlier choice is never overwritten.
        if (!prefs.contains("Show week")) {
            prefs.edit().putString("Show week", "Completed").commit();
        }
    }

    /** First-run default of the guide group shown first. */
    public static void setGuideGroup() {
        SharedPreferences prefs = getAppPrefs();
        if (!prefs.contains("guide_group")) {
            prefs.edit().putInt("guide_group", 0).commit();
        }
    }

    /** First-run default of the newborn flag (not born yet). */
    public static void setStartEndArrayNewBorn() {
        SharedPreferences prefs = getAppPrefs();
        if (!prefs.contains("isDueDate")) {
            prefs.edit().putString("isDueDate", "Yes").commit();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Local notifications

    /** Weekly reminders (weeks 6..42) for the stored due date, through TimeAlarm. */
    public static void enableLocalNotifications(Context context) {
        SharedPreferences prefs = PregnancyAppSharedPrefs.getSingleInstance(context).getAppPrefs();
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (mgr == null) {
            return;
        }
        Intent intent = new Intent(context, TimeAlarm.class);
        // Starts 14 days after the due date plus 10 hours, which is day 294, the start of week 42.
        // Each pass moves 7 days back, so week w fires on day 7 × w of the pregnancy.
        Calendar dueDate = myDueDate(prefs.getString("DueDate", ""));
        dueDate.add(Calendar.DATE, 14);
        dueDate.add(Calendar.HOUR, 10);
        Calendar now = Calendar.getInstance();
        // Stops after week 6 or at the first time that is not in the future, so only upcoming
        // reminders are set.
        for (int week = 42; week > 5 && dueDate.after(now); week--) {
            // The week number is the request code, giving each week its own alarm; running this
            // again replaces those alarms instead of adding copies.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), week,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mgr.set(AlarmManager.RTC_WAKEUP, dueDate.getTimeInMillis(), pendingIntent);
            dueDate.add(Calendar.DATE, -7);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Views and dialogs

    public static void closeKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /** The activity content frame (or the top-most FrameLayout) holding the view. */
    public static FrameLayout getTopFrameLayout(View anchor) {
        FrameLayout top = null;
        View view = anchor;
        // Walks up the parents keeping the highest FrameLayout seen, but returns at once at the
        // content frame.
        while (view != null) {
            if (view instanceof FrameLayout) {
                top = (FrameLayout) view;
                if (view.getId() == android.R.id.content) {
                    return top;
                }
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return top;
    }

    /** Red dot drawn over a view, optionally with a number. */
    static class BadgeDrawable extends Drawable {
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String number;

        BadgeDrawable(String number, float density) {
            this.number = number;
            circle.setColor(Color.RED);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(11 * density);
            text.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            // A circle as wide as the bounds, centred in them.
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 2f, circle);
            if (number != null) {
                // Subtracting half of ascent plus descent centres the text vertically on the
                // circle's middle.
                canvas.drawText(number, r.exactCenterX(), r.exactCenterY() - (text.descent() + text.ascent()) / 2, text);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Only the circle follows alpha and color filter; the number keeps its white paint.
            circle.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    private static void addBadge(Context context, final View view, String number, int sizeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        final int size = Math.round(sizeDp * density);
        final BadgeDrawable badge = new BadgeDrawable(number, density);
        // Clearing the overlay first means a second call replaces the badge instead of stacking
        // another.
        view.getOverlay().clear();
        view.getOverlay().add(badge);
        // A top-right square of size px: 14 dp at density 2 is 28 px, so a 100 px view gets (72,
        // 0, 100, 28), and a view narrower than size gets (0, 0, size, size).
        badge.setBounds(Math.max(0, view.getWidth() - size), 0, Math.max(size, view.getWidth()), size);
        // getWidth is 0 before the first layout, so this listener moves the badge once the real
        // width is known.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = right - left;
                badge.setBounds(Math.max(0, width - size), 0, Math.max(size, width), size);
            }
        });
        view.invalidate();
    }

    /** Dot on an icon (type 2 = small dot). */
    public static void showBadge(Context context, ImageView view, int type) {
        if (context != null && view != null) {
            // Type 2 gives a 10 dp dot; any other type gives 14 dp.
            addBadge(context, view, null, type == 2 ? 10 : 14);
        }
    }

    /** Numbered badge on a card or row. */
    public static void showBadgeWithNumber(Context context, View view, int type, int number) {
        if (context != null && view != null) {
            // Type 2 gives a 20 dp badge; any other type gives 24 dp.
            addBadge(context, view, String.valueOf(number), type == 2 ? 20 : 24);
        }
    }

    public static void showNetworkAlertDialog(Context context) {
        if (context == null) {
            return;
        }
        // The dialog is set up through getAlertDialog before show is called, and its only button
        // dismisses it.
        AlertDialogStub.getAlertDialog(context, context.getString(R.string.alert),
                context.getString(R.string.network_not_available), context.getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /** Medical disclaimer; OK records "is_disclaimer_shown" so it is shown once. */
    public static void displayDisclaimerDialog(String feature, final Activity activity) {
        AlertDialogStub.getAlertDialog(activity, feature,
                activity.getString(R.string.disclaimer_message), activity.getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set only in this click handler.
                        PregnancyAppSharedPrefs.getSingleInstance(activity).getAppPrefs().edit()
                                .putBoolean("is_disclaimer_shown", true).commit();
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * Explains a denied permission: texts[0] is the description, texts[1] the label of a button
     * that opens the app's system settings.
     */
    public static void displayCustomPermissionMessage(final Context context, String[] texts, String from) {
        if (context == null || texts == null || texts.length == 0) {
            return;
        }
        // Without a second text, the settings button label is null.
        String settings = texts.length > 1 ? texts[1] : null;
        AlertDialogStub.getAlertDialog(context, context.getString(R.string.alert), texts[0],
                settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                        // A "package:" Uri opens this app's details page; NEW_TASK allows starting
                        // it from a non-activity Context.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }, context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, true);
        AlertDialogStub.show();
    }

    /** Asks to update a due date that lies too far in the past. */
    public static void showDueDateDialog(Activity activity) {
        AlertDialogStub.getAlertDialog(activity, activity.getString(R.string.update_due_date_msg_title),
                activity.getString(R.string.update_due_date_msg), activity.getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });
        AlertDialogStub.show();
    }

    /**
     * True while a rate-us prompt was shown within the last week; otherwise records this showing
     * and returns false, so the caller shows it.
     */
    public static boolean isRateUsPopupShown(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            // A missing or finishing activity reports true, so the caller shows nothing.
            return true;
        }
        SharedPreferences prefs = PregnancyAppSharedPrefs.getSingleInstance(activity).getAppPrefs();
        long last = prefs.getLong("RateUsPopupShownTime", 0);
        long now = System.currentTimeMillis();
        // Checks for a showing within 7 × 24 h: one 3 days ago gives true, while one 8 days ago
        // records now and gives false.
        if (last > 0 && now - last < 7 * DAY_MILLIS) {
            return true;
        }
        prefs.edit().putLong("RateUsPopupShownTime", now).commit();
        return false;
    }

    /** Text whose "{...}" part (braces removed) opens the blog page of the day. */
    public static CharSequence addClickablePartForDay(final Activity activity, String text, final int dayNo) {
        return clickable(text, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // Opens the per-day blog page in an external viewer: day 12 gives the per-day
                    // base from getDailyBlogUrl followed by "12/".
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getDailyBlogUrl().get(1) + dayNo + "/")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Like addClickablePartForDay, but opens the page inside containerId of the parent fragment. */
    public static CharSequence addClickablePartForDayOtherApp(final Activity activity, final Fragment parent,
                                                              final int containerId, String text, final int dayNo) {
        return clickable(text, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks after the fragment is detached do nothing.
                if (parent == null || !parent.isAdded()) {
                    return;
                }
                ContentViewScreen content = new ContentViewScreen();
                Bundle bundle = new Bundle();
                bundle.putString("Url", getDailyBlogUrl().get(1) + dayNo + "/");
                bundle.putString("Heading", activity.getString(R.string.tabbar_Title_Daily));
                content.setArguments(bundle);
                // The page goes onto the child back stack, and commitAllowingStateLoss lets it
                // commit after state has been saved.
                parent.getChildFragmentManager().beginTransaction().replace(containerId, content)
                        .addToBackStack(null).commitAllowingStateLoss();
            }
        });
    }

    private static CharSequence clickable(String text, ClickableSpan span) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String value = text == null ? "" : text;
        // Only the first "{...}" pair becomes clickable; without a pair the text is returned
        // plain, braces included.
        int open = value.indexOf('{');
        int close = open < 0 ? -1 : value.indexOf('}', open);
        if (open < 0 || close < 0) {
            return builder.append(value);
        }
        builder.append(value.substring(0, open));
        int start = builder.length();
        builder.append(value.substring(open + 1, close));
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(value.substring(close + 1));
        return builder;
    }

    // ---------------------------------------------------------------------------------------------
    // Sharing

    static final String WHATSAPP_PACKAGE = "com.whatsapp";
    static final String TWITTER_PACKAGE = "com.twitter.android";

    /** Whether the share target is installed: 1 = WhatsApp, 2 = Twitter. */
    public static boolean checkAppPresentOrNot(Context context, int app) {
        // Any value other than 1 checks the second package.
        String packageName = app == 1 ? WHATSAPP_PACKAGE : TWITTER_PACKAGE;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void displayTellFriendPopUp(Activity activity) {
        // A finishing activity gets no dialog.
        if (activity != null && !activity.isFinishing()) {
            new ShareDialog(activity).show();
        }
    }

    private static String shareText(Context context) {
        // The share text ends with the store page for this app's own package name.
        return context.getString(R.string.drawer_share_message)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void startShare(Activity activity, Intent intent) {
        try {
            // When no app matches, the exception is logged and the share is dropped.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void shareEmail(Activity activity) {
        // ACTION_SENDTO with a "mailto:" Uri limits the choice to mail apps; "smsto:" in
        // shareMessaging does the same for messaging apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.drawer_share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, shareText(activity));
        startShare(activity, intent);
    }

    public static void shareMessaging(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareText(activity));
        startShare(activity, intent);
    }

    public static void shareTwitter(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage targets one app; when it is not installed, startShare catches the resulting
        // ActivityNotFoundException.
        intent.setPackage(TWITTER_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, shareText(activity));
        startShare(activity, intent);
    }

    public static void shareWhatsApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WHATSAPP_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, shareText(activity));
        startShare(activity, intent);
    }
}

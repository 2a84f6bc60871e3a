/*
 * Turns a date string into a Chinese age label by subtracting the year, month and day fields
 * separately, borrowing from the next larger unit when one goes negative, and printing only the
 * largest units present.
 */
package com.d.chongkk.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Age from a birthday.
 */
public class BirthdayToAgeUtil {

    private BirthdayToAgeUtil() {
    }

    /**
     * A yyyy-MM-dd birthday to an age such as "2岁3个月", "5个月" or "12天"; "" when the date
     * cannot be read or lies in the future.
     */
    public static String BirthdayToAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        Date date;
        try {
            // Locale.CHINA makes parsing independent of the device language; SimpleDateFormat is
            // lenient by default, so 2020-13-01 rolls over to 2021-01-01 instead of failing.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        } catch (ParseException e) {
            return "";
        }
        // The parsed date is midnight in the default time zone while now carries the time of day,
        // so a birthday of today is not after now and gives 0天.
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        if (birth.after(now)) {
            return "";
        }
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        // Borrowing a month: born 2023-01-31 and now 2023-03-05 give months 2 and days -26; months
        // drop to 1 and February's 28 days are added, so days become 2 and the result shows 1个月.
        if (days < 0) {
            months--;
            Calendar prev = (Calendar) now.clone();
            prev.add(Calendar.MONTH, -1);
            days += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // Borrowing a year when the current month is before the birth month: 2 years and -3 months
        // become 1 year and 9 months, shown as 1岁9个月.
        if (months < 0) {
            years--;
            months += 12;
        }
        // Once years or months are shown, the days are dropped; whole years with 0 months print
        // as, for example, 3岁.
        if (years > 0) {
            return months > 0 ? years + "岁" + months + "个月" : years + "岁";
        }
        if (months > 0) {
            return months + "个月";
        }
        return days + "天";
    }
}

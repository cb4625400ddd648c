// Stand-in for the Persian date library: the Jalali (Solar Hijri) date of a Gregorian date.
package anywheresoftware.b4a.student;

import java.util.Calendar;

public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    // year, month and day are a Gregorian date; all three 0 means today. Returns year sep month sep
    // day of the Jalali date, without leading zeros (e.g. 1403/1/1).
    public String getDate(int year, int month, int day, String sep) {
        if (year == 0 && month == 0 && day == 0) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH) + 1;
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        int[] jalali = toJalali(year, month, day);
        return jalali[0] + sep + jalali[1] + sep + jalali[2];
    }

    // Counts the days from a fixed epoch and splits them into 33-year cycles, 4-year groups and the
    // Jalali months (six of 31 days, then 30).
    static int[] toJalali(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd
                + DAYS_BEFORE_MONTH[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return new int[] {jy, jm, jd};
    }
}

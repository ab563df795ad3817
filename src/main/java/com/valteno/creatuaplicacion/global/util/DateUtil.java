/*
 * Converts between epoch milliseconds and text, creating a new SimpleDateFormat on each call in
 * the default time zone and locale. Parsers return 0 when the input cannot be read.
 * formatDateForChat turns the age of a timestamp, relative to a reference time, into a Spanish
 * label and uses daysBetween to detect a calendar-day change within the last 24 hours;
 * formatDateForNews wraps that label in a string resource. The remaining methods give
 * fixed-pattern pieces and Spanish month and weekday names.
 */
package com.valteno.creatuaplicacion.global.util;

import android.content.Context;

import com.valteno.creatuaplicacion.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm";
    /**
     * 86,400,000 ms; TWO_DAYS is 172,800,000, which is still within int range, so the int
     * multiplication does not overflow.
     */
    private static final long ONE_DAY = 86400 * 1000;
    private static final long TWO_DAYS = 86400 * 1000 * 2;

    /**
     * Expects day first, as "dd/MM/yyyy HH:mm"; a ParseException gives 0, and any other exception
     * is printed and also gives 0.
     */
    public static long parseDate(String stringDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date date = sdf.parse(stringDate);
            return date.getTime();
        }
        catch (ParseException e) {
            return 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long parseDateSimple(String stringDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date = sdf.parse(stringDate);
            return date.getTime();
        }
        catch (ParseException e) {
            return 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    public static String formatDate(long milliseconds) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(milliseconds);
    }

    public static String formatDateSimple(long milliseconds) {
        return new SimpleDateFormat("dd/MM/yyyy").format(milliseconds);
    }

    /**
     * Requests use dashes ("dd-MM-yyyy") and web requests use slashes; otherwise the two formats
     * match.
     */
    public static String formatDateForRequests(long milliseconds) {
        return new SimpleDateFormat("dd-MM-yyyy").format(milliseconds);
    }

    public static String formatDateForWebRequests(long milliseconds) {
        return new SimpleDateFormat("dd/MM/yyyy").format(milliseconds);
    }

    /**
     * Year first with seconds, so names sort by time and differ only between distinct seconds.
     */
    public static String generateNameBasedOnDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
    }

    public static String formatDateDayAndMonth(long milliseconds) {
        return new SimpleDateFormat("dd/MM").format(milliseconds);
    }

    public static String formatDateHourAndMinute(long milliseconds) {
        return new SimpleDateFormat("HH:mm").format(milliseconds);
    }

    public static String formatDateForChat(long milliseconds) {
        return formatDateForChat(System.currentTimeMillis(), milliseconds);
    }

    public static String formatDateForNews(Context context, long currentTimestampMillis, long milliseconds) {
        return context.getString(
                R.string.published_at_param,
                DateUtil.formatDateForChat(currentTimestampMillis, milliseconds)
        );
    }

    /**
     * Chooses by age, diff = reference minus timestamp: over two days gives "el <date> a las
     * <time>", over one day gives "Ayer a las <time>", and equal or future times give just the
     * hour.
     */
    public static String formatDateForChat(long currentTimestampMillis, long milliseconds) {
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm");
        long diff = currentTimestampMillis - milliseconds;
        if ( diff > TWO_DAYS) {
            return String.format("el %s a las %s"
                    , formatDateSimple(milliseconds)
                    , sdfHour.format(milliseconds)
            );
        }
        else if ( diff > ONE_DAY && diff <= TWO_DAYS) {
            return String.format("Ayer a las %s", sdfHour.format(milliseconds));
        }
        else if (diff > 0 && diff <= ONE_DAY) {
            // An age under 24 hours can still cross midnight: 23:00 seen at 02:00 is 3 hours old
            // but on the previous calendar day, so daysBetween returns 1 and the label is "Ayer".
            if (daysBetween(currentTimestampMillis, milliseconds) >= 1) {
                return String.format("Ayer a las %s", sdfHour.format(milliseconds));
            }
            else {
                return sdfHour.format(milliseconds);
            }
        }
        else if (diff <= 0) {
            return sdfHour.format(milliseconds);
        }
        else {
            return sdfHour.format(milliseconds);
        }
    }

    public static int daysBetween(long d1, long d2){
        // clear followed by setTimeInMillis sets every field from the millisecond value in the
        // default zone.
        Calendar date1 = Calendar.getInstance();
        date1.clear();
        date1.setTimeInMillis(d1);
        Calendar date2= Calendar.getInstance();
        date2.clear();
        date2.setTimeInMillis(d2);
        return daysBetween(date1, date2);
    }

    public static int daysBetween(Calendar date1,Calendar date2) {
        // Clones so that add() below never changes the caller's calendars.
        Calendar dateEnd = (Calendar)date2.clone();
        Calendar dateStart = (Calendar)date1.clone();
        if (dateEnd.get(Calendar.YEAR) == dateStart.get(Calendar.YEAR)) {
            // Within one year the result is the absolute day-of-year gap; across years the
            // earlier-year date becomes the start, so the result is non-negative.
            return Math.abs(dateEnd.get(Calendar.DAY_OF_YEAR) - dateStart.get(Calendar.DAY_OF_YEAR));
        }
        if (dateStart.get(Calendar.YEAR) > dateEnd.get(Calendar.YEAR)) {
            Calendar temp = dateEnd;
            dateEnd = dateStart;
            dateStart = temp;
        }
        // Counts from the start's year: minus its day of year, plus each whole year's length until
        // the years match, plus the end's day of year. For example, from the last day of a 365-day
        // year to the first day of the next: -365 + 365 + 1 = 1.
        int extraDays = 0;
        extraDays -= dateStart.get(Calendar.DAY_OF_YEAR);
        while (dateStart.get(Calendar.YEAR) != dateEnd.get(Calendar.YEAR)) {
            extraDays += dateStart.getActualMaximum(Calendar.DAY_OF_YEAR);
            dateStart.add(Calendar.YEAR, 1);
        }
        extraDays += dateEnd.get(Calendar.DAY_OF_YEAR);
        return extraDays;
    }

    public static String getDayOfMonth(long milliseconds) {
        return new SimpleDateFormat("dd").format(milliseconds);
    }

    public static String getSpanishMonth(long milliseconds)
    {
        try
        {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(milliseconds);
            // Calendar.MONTH is zero-based, so 0 is January.
            switch (mCalendar.get(Calendar.MONTH)) {
                case 0: return "Enero";
                case 1: return "Febrero";
                case 2: return "Marzo";
                case 3: return "Abril";
                case 4: return "Mayo";
                case 5: return "Junio";
                case 6: return "Julio";
                case 7: return "Agosto";
                case 8: return "Septiembre";
                case 9: return "Octubre";
                case 10: return "Noviembre";
                case 11: return "Diciembre";
            }
        }
        catch( NumberFormatException ex )
        {
            return "";
        }
        return "";
    }

    public static String getSpanishDayOfWeek(long milliseconds)
    {
        try
        {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(milliseconds);
            switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY: return "Domingo";
                case Calendar.MONDAY: return "Lunes";
                case Calendar.TUESDAY: return "Martes";
                case Calendar.WEDNESDAY: return "Miércoles";
                case Calendar.THURSDAY: return "Jueves";
                case Calendar.FRIDAY: return "Viernes";
                case Calendar.SATURDAY: return "Sábado";
            }
        }
        catch( NumberFormatException ex )
        {
            return "";
        }
        return "";
    }

}

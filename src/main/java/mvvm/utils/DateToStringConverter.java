/*
 * Provides data binding conversions that turn a Date into display text. One gives a numeric date
 * with year and time, formatted with the application context. The other gives text relative to the
 * current moment. A null date converts to null.
 */
package mvvm.utils;

import android.databinding.BindingConversion;
import android.text.format.DateUtils;

import com.gardefen.smile.SmileApplication;

import java.util.Date;

public class DateToStringConverter {

    @BindingConversion
    public static String convert(Date value) {
        if (value == null)
            return null;
        return DateUtils.formatDateTime(SmileApplication.getInstance(), value.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    @BindingConversion
    public static String convertRelative(Date value) {
        if (value == null)
            return null;
        // Relative to now, at a minimum resolution of one second.
        return DateUtils.getRelativeTimeSpanString(value.getTime(), new Date().getTime(), DateUtils.SECOND_IN_MILLIS).toString();
    }
}

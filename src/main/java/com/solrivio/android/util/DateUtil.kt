/*
 * Date helpers in which getDateFormat and dateFormatChart return formatters fixed to English and
 * GMT, while the other methods pass patterns to the Date.format extension.
 */
package com.solrivio.android.util

import com.solrivio.android.util.extensions.format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * A new instance per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    fun getDateFormat(): SimpleDateFormat {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat
    }

    fun formatDateAbrevLikeWeb(date: Date): String {
        return date.format("MMM d")
    }

    fun formatDateMarkView(date: Date): String {
        return date.format("MMMM d, yyyy")
    }

    fun formatDate(date: Date): String {
        return date.format("MMM d 'at' hh:mm aaa")
    }

    fun dateFormatChart(): SimpleDateFormat {
        val dateFormat = SimpleDateFormat("MM/dd", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat
    }

    fun getDateServer(date: Date?): String? {
        // A null date gives null instead of throwing, and the epoch gives
        // "1970-01-01T00:00:00.000Z".
        if (date == null) return null
        return getDateFormat().format(date)
    }
}

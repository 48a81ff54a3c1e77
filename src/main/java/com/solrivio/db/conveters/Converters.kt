/*
 * Room type converters that store dates as epoch milliseconds and store a message list as a single
 * JSON text column, which Gson writes and parses.
 */
package com.solrivio.db.conveters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrivio.db.model.MessagesCache
import java.util.ArrayList
import java.util.Date
import org.joda.time.DateTime

object Converters {

    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    @JvmStatic
    fun fromTimestampJoda(value: Long?): DateTime? {
        return if (value == null) null else DateTime(value)
    }

    @TypeConverter
    @JvmStatic
    fun dateToTimestampJoda(date: DateTime?): Long? {
        return date?.millis
    }

    @TypeConverter
    @JvmStatic
    fun stringToMessagesCacheList(data: String?): ArrayList<MessagesCache> {
        // A null or empty column returns a new empty list and never reaches Gson.
        if (data.isNullOrEmpty()) {
            return arrayListOf()
        }

        // The anonymous TypeToken keeps the generic element type, so Gson builds MessagesCache
        // objects instead of plain maps.
        val listType = object : TypeToken<List<MessagesCache>>() {}.type

        return Gson().fromJson(data, listType)
    }

    @TypeConverter
    @JvmStatic
    fun messagesCacheListToString(messages: ArrayList<MessagesCache>): String {
        return Gson().toJson(messages)
    }
}

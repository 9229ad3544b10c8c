/*
 * Reads and writes a Calendar as a date string, passing a JSON null through as null in both
 * directions.
 */
package com.pelbenia.network.utils.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Dates travel as "yyyy-MM-dd" in UTC, the format the KYC calls use.
 */
class CalendarJsonAdapter : JsonAdapter<Calendar>() {

    /**
     * A new SimpleDateFormat is made per call, so no instance of that non-thread-safe class is
     * shared between threads that use the adapter.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun fromJson(reader: JsonReader): Calendar? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val date = format().parse(reader.nextString())
        // The result is midnight UTC of the parsed day; on writing, only the UTC date survives, so
        // any time of day is lost.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date!! }
    }

    override fun toJson(writer: JsonWriter, value: Calendar?) {
        writer.value(value?.let { format().format(it.time) })
    }
}

package com.pelbenia.network.utils.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Amounts arrive as JSON numbers or strings; both are read as text so no digit is lost to a double.
 */
object BigDecimalAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else BigDecimal(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value)
    }
}

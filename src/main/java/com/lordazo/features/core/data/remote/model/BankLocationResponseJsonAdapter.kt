/*
 * Converts BankLocationResponse to and from a two-key JSON object. fromJson collects "country" and
 * "bic" through one shared nullable string adapter and skips any other key. toJson writes both
 * keys in that order.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class BankLocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankLocationResponse>() {
    /**
     * Index 0 is "country" and index 1 is "bic", which must match the when branches below.
     */
    private val options: Options = Options.of("country", "bic")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "country")

    override fun toString(): String = ("GeneratedJsonAdapter(BankLocationResponse)")

    override fun fromJson(reader: JsonReader): BankLocationResponse {
        reader.beginObject()
        var country: String? = null
        var bic: String? = null
        while (reader.hasNext()) {
            // Unmatched keys give -1, and their name and value are both skipped so that the reader
            // stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> bic = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BankLocationResponse(
            country = country,
            bic = bic,
        )
    }

    /**
     * Passing null throws; a null country or bic is instead handed to the string adapter as a null
     * value.
     */
    override fun toJson(writer: JsonWriter, value: BankLocationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("bic")
        nullableStringAdapter.toJson(writer, value.bic)
        writer.endObject()
    }
}

/*
 * Moshi JsonAdapter for ClientTemplateListResponse. It reads the "clientId" and "clientName" keys
 * into id and name and skips any other key. It writes both fields back under the same names, using
 * one nullable String adapter resolved from the given Moshi instance.
 */
package com.lordazo.features.teltalor.data.remote.model

import java.io.IOException
import java.lang.reflect.Type

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ClientTemplateListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClientTemplateListResponse?>() {
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The position of each key is the index matched in fromJson: 0 for clientId and 1 for
        // clientName.
        options = JsonReader.Options.of("clientId", "clientName")

        // One String adapter serves both fields because both are nullable strings.
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java as Type, emptySet(), "id"
        )
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(" + "ClientTemplateListResponse" + ")")
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ClientTemplateListResponse? {
        reader.beginObject()

        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and the -1 branch then discards that
            // key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }

        // endObject requires that every key was consumed, which the skip branch ensures for
        // unknown keys.
        reader.endObject()

        return ClientTemplateListResponse(id, name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ClientTemplateListResponse?) {
        // A null response is rejected with an exception; callers must use nullSafe() to write
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

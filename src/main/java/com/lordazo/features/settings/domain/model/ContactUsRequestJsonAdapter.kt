/*
 * Maps ContactUsRequest to and from a JSON object with seven keys. Six string fields share one
 * string adapter. The attachment field goes through an AttachmentRequest adapter taken from the
 * same Moshi instance, so that adapter decides the format of the nested value. fromJson gathers
 * values into locals as it walks the keys and builds the request once the object closes. toJson
 * writes the keys in the same order as the options table.
 */
package com.lordazo.features.settings.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactUsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactUsRequest>() {
    /**
     * The position of each name is the number selectName returns, from feedbackType at 0 through
     * attachment at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedbackType", "details",
        "rating", "email", "phoneNumber", "name", "attachment")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "feedbackType")

    /**
     * Looked up once at construction and reused for every read and write of the attachment.
     */
    private val nullableAttachmentRequestAdapter: JsonAdapter<AttachmentRequest?> =
        moshi.adapter(AttachmentRequest::class.java, emptySet(), "attachment")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ContactUsRequest {
        reader.beginObject()
        var feedbackType: String? = null
        var details: String? = null
        var rating: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var name: String? = null
        var attachment: AttachmentRequest? = null
        // Unlisted keys are skipped, a repeated key keeps its last value, and a missing key leaves
        // its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedbackType = nullableStringAdapter.fromJson(reader)
                1 -> details = nullableStringAdapter.fromJson(reader)
                2 -> rating = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> attachment = nullableAttachmentRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactUsRequest(
            feedbackType = feedbackType,
            details = details,
            rating = rating,
            email = email,
            phoneNumber = phoneNumber,
            name = name,
            attachment = attachment
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactUsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields show up in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("feedbackType")
        nullableStringAdapter.toJson(writer, value_.feedbackType)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("rating")
        nullableStringAdapter.toJson(writer, value_.rating)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("attachment")
        nullableAttachmentRequestAdapter.toJson(writer, value_.attachment)
        writer.endObject()
    }

    /**
     * The capacity of 38 is 21 + 16 + 1, the exact length of the label text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContactUsRequest").append(')')
    }
}

/*
 * Converts NotificationRequest to and from JSON with Moshi. fromJson reads the "_id" and "status"
 * keys into locals and records in a bit mask which keys arrived. It then builds the object
 * directly or through the defaults constructor. toJson writes both names, handing each value to
 * the string adapter.
 */
package com.lordazo.features.notifications.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Each name's position in options sets both its when branch index and its mask bit.
 */
class NotificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationRequest>() {

    @Volatile
    private var constructorRef: Constructor<NotificationRequest>? = null

    /**
     * Order matters: selectName returns 0 for "_id" and 1 for "status", which the when branches
     * and mask bits rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "status")

    /**
     * One String adapter serves both properties and accepts JSON null, so either key may carry
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NotificationRequest {
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        var id: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1; for example, -1 becomes -3 when status is the only key read.
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName(); reader.skipValue(); }
            }
        }
        reader.endObject()
        // Both low bits cleared: every property was present.
        if (mask == -4) {
            return NotificationRequest(
                        id = id,
                        status = status,
                    )
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<NotificationRequest> = this.constructorRef
            ?: NotificationRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"status":"Read"} leaves mask at -3, and its still-set bit 0 makes the
        // constructor use id's default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            status,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationRequest?
    ) {
        // The adapter does not write null itself; callers that need null output wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(NotificationRequest)") }
}

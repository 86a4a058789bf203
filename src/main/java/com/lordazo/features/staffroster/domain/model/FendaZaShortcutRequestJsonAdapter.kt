/*
 * Converts FendaZaShortcutRequest to and from a JSON object with two string fields, both read and
 * written through one String adapter. Reading matches names against a prebuilt options table,
 * skips unknown fields, and builds the request only once the object closes, so absent fields stay
 * null.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [FendaZaShortcutRequest].
 *
 * Wire format:
 * ```
 * {"associateId":"...","confirmedShiftId":"..."}
 * ```
 */
class FendaZaShortcutRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<FendaZaShortcutRequest>() {

        /**
         * Index order here drives the when branches in fromJson: 0 is associateId, 1 is
         * confirmedShiftId.
         */
        private val options = JsonReader.Options.of("associateId", "confirmedShiftId")
        /**
         * Shared by both fields, so they decode and encode the same way.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "associateId")

        override fun fromJson(reader: JsonReader): FendaZaShortcutRequest {
                var associateId: String? = null
                var confirmedShiftId: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        // selectName returns -1 for any name not in options.
                        when (reader.selectName(options)) {
                                0 -> associateId = nullableStringAdapter.fromJson(reader)
                                1 -> confirmedShiftId = nullableStringAdapter.fromJson(reader)
                                -1 -> {
                                        // Both the name and its value must be skipped to keep the
                                        // reader aligned, so {"x":1,"associateId":"a"} still
                                        // yields associateId "a".
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // A repeated key keeps its last value.
                return FendaZaShortcutRequest(
                        associateId = associateId,
                        confirmedShiftId = confirmedShiftId,
                )
        }

        override fun toJson(writer: JsonWriter, value: FendaZaShortcutRequest?) {
                // A null request is rejected, not written as JSON null.
                if (value == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                // Names are written in fixed order; whether a null value appears depends on the
                // writer's null handling.
                writer.name("associateId")
                nullableStringAdapter.toJson(writer, value.associateId)
                writer.name("confirmedShiftId")
                nullableStringAdapter.toJson(writer, value.confirmedShiftId)
                writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(FendaZaShortcutRequest)"
}

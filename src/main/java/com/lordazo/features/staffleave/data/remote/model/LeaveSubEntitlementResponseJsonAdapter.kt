/*
 * Converts a LeaveSubEntitlementResponse to and from a JSON object with Moshi's streaming reader
 * and writer. Reading walks the object's keys once and matches each against a fixed key table. It
 * fills eight nullable locals through one shared string adapter, then builds the response from
 * them. Writing emits the same eight keys in the same order. The JSON key leaveSubType maps to the
 * property type, while every other key matches its property name.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveSubEntitlementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaveSubEntitlementResponse>() {

    /**
     * Key table for selectName: each key's position is its branch number in fromJson, so
     * reordering or inserting a key here must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leaveSubType",
        "entitledAmount",
        "balance",
        "expiryDate",
        "earned",
        "startDate",
        "endDate",
        "remarks"
    )

    /**
     * One adapter serves all eight fields because each is a nullable string; the trailing name is
     * only the field name Moshi reports in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): LeaveSubEntitlementResponse {
        reader.beginObject()
        // A key absent from the input leaves its local null, so a missing field and an explicit
        // JSON null give the same result; a key repeated in the input keeps its last value.
        var type: String? = null
        var entitledAmount: String? = null
        var balance: String? = null
        var expiryDate: String? = null
        var earned: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var remarks: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> entitledAmount = nullableStringAdapter.fromJson(reader)
                2 -> balance = nullableStringAdapter.fromJson(reader)
                3 -> expiryDate = nullableStringAdapter.fromJson(reader)
                4 -> earned = nullableStringAdapter.fromJson(reader)
                5 -> startDate = nullableStringAdapter.fromJson(reader)
                6 -> endDate = nullableStringAdapter.fromJson(reader)
                7 -> remarks = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unrecognised key that is still unread, so the
                    // name and then its whole value, nested objects included, are skipped and
                    // parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LeaveSubEntitlementResponse(
            type = type,
            entitledAmount = entitledAmount,
            balance = balance,
            expiryDate = expiryDate,
            earned = earned,
            startDate = startDate,
            endDate = endDate,
            remarks = remarks
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveSubEntitlementResponse?) {
        // The whole object is never written as JSON null here; null fields inside it are still
        // handed to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaveSubType")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("entitledAmount")
        nullableStringAdapter.toJson(writer, value_.entitledAmount)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value_.balance)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("earned")
        nullableStringAdapter.toJson(writer, value_.earned)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, such as in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LeaveSubEntitlementResponse)"
    }
}

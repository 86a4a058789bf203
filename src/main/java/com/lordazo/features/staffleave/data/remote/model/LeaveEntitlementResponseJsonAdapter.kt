/*
 * Converts leave entitlement JSON objects to LeaveEntitlementResponse values and back, using
 * Moshi's streaming reader and writer. The constructor builds two delegate adapters once from the
 * given Moshi instance: one for the nested sub-entitlement list and one shared by all fourteen
 * string fields. fromJson matches each key against the options table by index and keeps each value
 * in a local, then builds the response at the end. toJson writes the same keys in the same order.
 * The JSON keys "leaveSub" and "leaveType" map to the properties subLeaveEntitlement and type.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeaveEntitlementResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveEntitlementResponse>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson switch on. Inserting or reordering a name without renumbering those
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leaveSub", "leaveType", "entitledAmount", "balance", "pendingNotApproved",
    "approvedNotTaken", "taken", "adjustment", "broughtForward", "expiryDate",
    "earned", "startDate", "endDate", "remarks", "leaveEntitlementTabId"
    )
    /**
     * Reads and writes the "leaveSub" array by handing each element to whatever adapter Moshi has
     * for LeaveSubEntitlementResponse; a JSON null yields a null list rather than an empty one.
     */
    private val nullableListOfLeaveSubEntitlementResponseAdapter: JsonAdapter<List<LeaveSubEntitlementResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LeaveSubEntitlementResponse::class.java
            ),
            emptySet(),
            "subLeaveEntitlement"
        )

    /**
     * One instance serves every string field in both directions, because none of them carries a
     * qualifier annotation.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * The capacity of 46 is the exact length of the label: 20 characters for
     * "GeneratedJsonAdapter", 24 for "LeaveEntitlementResponse" and 2 for the parentheses.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("LeaveEntitlementResponse").append(')')
    }

    /**
     * The reader must be positioned at the start of an object, or beginObject fails. If a key is
     * absent its field stays null. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): LeaveEntitlementResponse {
        reader.beginObject()
        var subLeaveEntitlement: List<LeaveSubEntitlementResponse>? = null
        var type: String? = null
        var entitledAmount: String? = null
        var balance: String? = null
        var pendingNotApproved: String? = null
        var approvedNotTaken: String? = null
        var taken: String? = null
        var adjustment: String? = null
        var broughtForward: String? = null
        var expiryDate: String? = null
        var earned: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var remarks: String? = null
        var leaveEntitlementTabId: String? = null
        // Keys may arrive in any order, because each one is looked up by name rather than by
        // position.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subLeaveEntitlement =
                    nullableListOfLeaveSubEntitlementResponseAdapter.fromJson(reader)

                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> entitledAmount = nullableStringAdapter.fromJson(reader)
                3 -> balance = nullableStringAdapter.fromJson(reader)
                4 -> pendingNotApproved = nullableStringAdapter.fromJson(reader)
                5 -> approvedNotTaken = nullableStringAdapter.fromJson(reader)
                6 -> taken = nullableStringAdapter.fromJson(reader)
                7 -> adjustment = nullableStringAdapter.fromJson(reader)
                8 -> broughtForward = nullableStringAdapter.fromJson(reader)
                9 -> expiryDate = nullableStringAdapter.fromJson(reader)
                10 -> earned = nullableStringAdapter.fromJson(reader)
                11 -> startDate = nullableStringAdapter.fromJson(reader)
                12 -> endDate = nullableStringAdapter.fromJson(reader)
                13 -> remarks = nullableStringAdapter.fromJson(reader)
                14 -> leaveEntitlementTabId = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader, such as a list adapter, resumes
        // at the next token.
        reader.endObject()
        return LeaveEntitlementResponse(
            subLeaveEntitlement = subLeaveEntitlement,
            type = type,
            entitledAmount = entitledAmount,
            balance = balance,
            pendingNotApproved = pendingNotApproved,
            approvedNotTaken = approvedNotTaken,
            taken = taken,
            adjustment = adjustment,
            broughtForward = broughtForward,
            expiryDate = expiryDate,
            earned = earned,
            startDate = startDate,
            endDate = endDate,
            remarks = remarks,
            leaveEntitlementTabId = leaveEntitlementTabId
        )
    }

    /**
     * A null response is rejected rather than written as JSON null. Callers that may pass null
     * have to wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveEntitlementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, including null fields; whether a null name-value
        // pair actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("leaveSub")
        nullableListOfLeaveSubEntitlementResponseAdapter.toJson(writer, value_.subLeaveEntitlement)
        writer.name("leaveType")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("entitledAmount")
        nullableStringAdapter.toJson(writer, value_.entitledAmount)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value_.balance)
        writer.name("pendingNotApproved")
        nullableStringAdapter.toJson(writer, value_.pendingNotApproved)
        writer.name("approvedNotTaken")
        nullableStringAdapter.toJson(writer, value_.approvedNotTaken)
        writer.name("taken")
        nullableStringAdapter.toJson(writer, value_.taken)
        writer.name("adjustment")
        nullableStringAdapter.toJson(writer, value_.adjustment)
        writer.name("broughtForward")
        nullableStringAdapter.toJson(writer, value_.broughtForward)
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
        writer.name("leaveEntitlementTabId")
        nullableStringAdapter.toJson(writer, value_.leaveEntitlementTabId)
        writer.endObject()
    }
}

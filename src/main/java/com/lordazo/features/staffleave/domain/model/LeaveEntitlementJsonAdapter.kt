/*
 * Reads and writes LeaveEntitlement as a flat JSON object for Moshi, mapping each of the fifteen
 * property names to the matching constructor argument. fromJson matches each key against a
 * prebuilt options table. It passes the leaveSub list to an adapter for SubLeaveEntitlement lists
 * and every other field to one shared String adapter. It builds the object only after confirming
 * that every field arrived and was non-null. toJson writes all fields in a fixed order through the
 * same two adapters, both of which are obtained from the Moshi instance once, at construction.
 */
package com.lordazo.features.staffleave.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LeaveEntitlementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaveEntitlement>() {
    /**
     * The order here must match the branch numbers in fromJson, because selectName returns the
     * position of the matched name; for example, "balance" yields 3 and "leaveEntitlementTabId"
     * yields 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leaveSub",
        "leaveType",
        "entitledAmount",
        "balance",
        "pendingNotApproved",
        "approvedNotTaken",
        "taken",
        "adjustment",
        "broughtForward",
        "expiryDate",
        "earned",
        "startDate",
        "endDate",
        "remarks",
        "leaveEntitlementTabId"
    )

    /**
     * Resolved from moshi for List<SubLeaveEntitlement>, so element parsing follows whatever
     * adapter moshi supplies for SubLeaveEntitlement. The "leaveSub" argument only labels errors
     * raised during the lookup.
     */
    private val listOfSubLeaveEntitlementAdapter: JsonAdapter<List<SubLeaveEntitlement>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubLeaveEntitlement::class.java
            ),
            emptySet(),
            "leaveSub"
        )

    /**
     * One String adapter serves all fourteen string properties. The "leaveType" argument only
     * labels lookup errors and does not limit the adapter to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "leaveType"
    )

    /**
     * Keys may arrive in any order. All fifteen are required, and none may be an explicit JSON
     * null.
     */
    override fun fromJson(reader: JsonReader): LeaveEntitlement {
        // Each local starts as null, so a null after the loop means its key never appeared in the
        // object.
        var leaveSub: List<SubLeaveEntitlement>? = null
        var leaveType: String? = null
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

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching option, or -1 for a name not in options.
            // If a key appears twice, the later value wins because each branch simply overwrites
            // its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected at once with unexpectedNull. This is a
                    // different error from the missingProperty one raised after the loop for an
                    // absent key.
                    leaveSub = listOfSubLeaveEntitlementAdapter.fromJson(reader)
                    if (leaveSub == null) {
                        throw unexpectedNull("leaveSub", "leaveSub", reader)
                    }
                }

                1 -> {
                    // Every string branch from here on follows the same pattern: read the value
                    // through stringAdapter, then reject a JSON null immediately.
                    leaveType = stringAdapter.fromJson(reader)
                    if (leaveType == null) {
                        throw unexpectedNull("leaveType", "leaveType", reader)
                    }
                }

                2 -> {
                    entitledAmount = stringAdapter.fromJson(reader)
                    if (entitledAmount == null) {
                        throw unexpectedNull("entitledAmount", "entitledAmount", reader)
                    }
                }

                3 -> {
                    balance = stringAdapter.fromJson(reader)
                    if (balance == null) {
                        throw unexpectedNull("balance", "balance", reader)
                    }
                }

                4 -> {
                    pendingNotApproved = stringAdapter.fromJson(reader)
                    if (pendingNotApproved == null) {
                        throw unexpectedNull(
                            "pendingNotApproved",
                            "pendingNotApproved",
                            reader
                        )
                    }
                }

                5 -> {
                    approvedNotTaken = stringAdapter.fromJson(reader)
                    if (approvedNotTaken == null) {
                        throw unexpectedNull(
                            "approvedNotTaken",
                            "approvedNotTaken",
                            reader
                        )
                    }
                }

                6 -> {
                    taken = stringAdapter.fromJson(reader)
                    if (taken == null) {
                        throw unexpectedNull("taken", "taken", reader)
                    }
                }

                7 -> {
                    adjustment = stringAdapter.fromJson(reader)
                    if (adjustment == null) {
                        throw unexpectedNull("adjustment", "adjustment", reader)
                    }
                }

                8 -> {
                    broughtForward = stringAdapter.fromJson(reader)
                    if (broughtForward == null) {
                        throw unexpectedNull("broughtForward", "broughtForward", reader)
                    }
                }

                9 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    if (expiryDate == null) {
                        throw unexpectedNull("expiryDate", "expiryDate", reader)
                    }
                }

                10 -> {
                    earned = stringAdapter.fromJson(reader)
                    if (earned == null) {
                        throw unexpectedNull("earned", "earned", reader)
                    }
                }

                11 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw unexpectedNull("startDate", "startDate", reader)
                    }
                }

                12 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw unexpectedNull("endDate", "endDate", reader)
                    }
                }

                13 -> {
                    remarks = stringAdapter.fromJson(reader)
                    if (remarks == null) {
                        throw unexpectedNull("remarks", "remarks", reader)
                    }
                }

                14 -> {
                    leaveEntitlementTabId = stringAdapter.fromJson(reader)
                    if (leaveEntitlementTabId == null) {
                        throw unexpectedNull(
                            "leaveEntitlementTabId",
                            "leaveEntitlementTabId",
                            reader
                        )
                    }
                }
            }
        }
        // Consumes the closing brace. The checks that follow run in declaration order.
        reader.endObject()
        // A key that never appeared triggers missingProperty. Only the first absent field in
        // declaration order is reported; for example, input lacking both "taken" and "remarks"
        // reports "taken".
        if (leaveSub == null) {
            throw missingProperty("leaveSub", "leaveSub", reader)
        }
        if (leaveType == null) {
            throw missingProperty("leaveType", "leaveType", reader)
        }
        if (entitledAmount == null) {
            throw missingProperty("entitledAmount", "entitledAmount", reader)
        }
        if (balance == null) {
            throw missingProperty("balance", "balance", reader)
        }
        if (pendingNotApproved == null) {
            throw missingProperty("pendingNotApproved", "pendingNotApproved", reader)
        }
        if (approvedNotTaken == null) {
            throw missingProperty("approvedNotTaken", "approvedNotTaken", reader)
        }
        if (taken == null) {
            throw missingProperty("taken", "taken", reader)
        }
        if (adjustment == null) {
            throw missingProperty("adjustment", "adjustment", reader)
        }
        if (broughtForward == null) {
            throw missingProperty("broughtForward", "broughtForward", reader)
        }
        if (expiryDate == null) {
            throw missingProperty("expiryDate", "expiryDate", reader)
        }
        if (earned == null) {
            throw missingProperty("earned", "earned", reader)
        }
        if (startDate == null) {
            throw missingProperty("startDate", "startDate", reader)
        }
        if (endDate == null) {
            throw missingProperty("endDate", "endDate", reader)
        }
        if (remarks == null) {
            throw missingProperty("remarks", "remarks", reader)
        }
        if (leaveEntitlementTabId == null) {
            throw missingProperty(
                "leaveEntitlementTabId",
                "leaveEntitlementTabId",
                reader
            )
        }
        // By this point the checks above have smart-cast every local to non-null, which matches
        // the constructor's non-null parameters.
        return LeaveEntitlement(
            leaveSub = leaveSub,
            leaveType = leaveType,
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
     * Writes every property, including leaveSub as a nested array. The mutable fields
     * entitledAmount, balance and earned are written with whatever values they hold when this is
     * called.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveEntitlement?) {
        if (value_ == null) {
            // A null value is refused here. Nullable output is meant to go through nullSafe(),
            // which handles null before this adapter is reached.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Field names are written in the same order and spelling that fromJson expects, so output
        // from this method can be read back by fromJson.
        writer.beginObject()
        writer.name("leaveSub")
        listOfSubLeaveEntitlementAdapter.toJson(writer, value_.leaveSub)
        writer.name("leaveType")
        stringAdapter.toJson(writer, value_.leaveType)
        writer.name("entitledAmount")
        stringAdapter.toJson(writer, value_.entitledAmount)
        writer.name("balance")
        stringAdapter.toJson(writer, value_.balance)
        writer.name("pendingNotApproved")
        stringAdapter.toJson(writer, value_.pendingNotApproved)
        writer.name("approvedNotTaken")
        stringAdapter.toJson(writer, value_.approvedNotTaken)
        writer.name("taken")
        stringAdapter.toJson(writer, value_.taken)
        writer.name("adjustment")
        stringAdapter.toJson(writer, value_.adjustment)
        writer.name("broughtForward")
        stringAdapter.toJson(writer, value_.broughtForward)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("earned")
        stringAdapter.toJson(writer, value_.earned)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("remarks")
        stringAdapter.toJson(writer, value_.remarks)
        writer.name("leaveEntitlementTabId")
        stringAdapter.toJson(writer, value_.leaveEntitlementTabId)
        writer.endObject()
    }

    /**
     * Returns a fixed label; the capacity of 38 equals the length of the appended text.
     */
    override fun toString(): String {
        return buildString(capacity = 38) {
            append("GeneratedJsonAdapter(LeaveEntitlement)")
        }
    }
}

/*
 * Converts between JSON claim objects and ClaimResponse by mapping fifty keys by hand. fromJson
 * walks the object once and matches each key against the options table. It then uses the key's
 * index to pick one of a set of per-type adapters, which are fetched once from the Moshi instance
 * at construction. toJson writes the same keys back in table order through those same adapters.
 * Several JSON keys differ from the property they fill, such as associateJobOrderName feeding role
 * and claimType feeding type. Every property is nullable, so an absent key leaves null and no key
 * is required.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** ADAPTER FOR CLAIM RESPONSE */
class ClaimResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimResponse>() {

    /**
     * Key table for selectName: each key's position is the index that the when in fromJson
     * branches on. Inserting, removing or reordering a key here shifts every later branch onto the
     * wrong property unless the numbers there change too. For example, _id is 0, isDraft is 9 and
     * createdTime is 49.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "assignmentId",
        "associateJobOrderName",
        "clientLogoUrl",
        "profilePicUrl",
        "clientName",
        "associateName",
        "receiptAmount",
        "status",
        "isDraft",
        "claimType",
        "claimSubtype",
        "submittedTime",
        "rejectionRemarks",
        "currency",
        "receiptDate",
        "conversionRate",
        "currencyAmount",
        "costCenter",
        "costCenterName",
        "description",
        "receiptUrls",
        "approved",
        "rejected",
        "processed",
        "canAddPayNoBill",
        "payNoBill",
        "timezone",
        "assignmentCurrency",
        "pendingApprovalManagerName",
        "gst",
        "gstAmount",
        "showGst",
        "finalReceiptAmount",
        "coPaymentValue",
        "coPaymentUnit",
        "docUrls",
        "statutoryCountry",
        "approvedDetails",
        "copaymentAmount",
        "addressFrom",
        "latitudeFrom",
        "longitudeFrom",
        "addressTo",
        "latitudeTo",
        "longitudeTo",
        "totalDistance",
        "perKmDistanceAmount",
        "noReceiptRemarks",
        "createdTime"
    )

    /**
     * Shared by every string-valued key for both reading and writing; one instance is fetched from
     * Moshi here and reused on each call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean rather than the primitive, so a JSON null reads
     * back as null instead of being rejected; the Double adapter below does the same for numbers.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")

    /**
     * Reads every numeric key as a nullable Double, from conversionRate through the coordinates,
     * totalDistance and perKmDistanceAmount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "conversionRate")

    /**
     * The List type is built with Types.newParameterizedType so Moshi can resolve an adapter for
     * the ClaimDescriptionResponse elements; each list adapter below follows the same pattern for
     * its element type.
     */
    private val nullableListOfClaimDescriptionResponseAdapter:
            JsonAdapter<List<ClaimDescriptionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimDescriptionResponse::class.java
            ),
            emptySet(),
            "descriptions"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "receiptUrls"
        )

    /**
     * Fills approvedStatus from the JSON key approved; the rejected and processed adapters below
     * pair up the same way with rejectedStatus and processedStatus.
     */
    private val nullableListOfClaimApprovedResponseAdapter:
            JsonAdapter<List<ClaimApprovedResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimApprovedResponse::class.java
            ),
            emptySet(),
            "approvedStatus"
        )

    private val nullableListOfClaimRejectedResponseAdapter:
            JsonAdapter<List<ClaimRejectedResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimRejectedResponse::class.java
            ),
            emptySet(),
            "rejectedStatus"
        )

    private val nullableListOfClaimProcessedResponseAdapter:
            JsonAdapter<List<ClaimProcessedResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimProcessedResponse::class.java
            ),
            emptySet(),
            "processedStatus"
        )

    /**
     * A single nested object rather than a list, used only for the payNoBill key.
     */
    private val nullableClaimPayNoBillResponseAdapter:
            JsonAdapter<ClaimPayNoBillResponse?> =
        moshi.adapter(
            ClaimPayNoBillResponse::class.java,
            emptySet(),
            "payNoBill"
        )

    private val nullableListOfClaimDocUrlResponseAdapter:
            JsonAdapter<List<ClaimDocUrlResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimDocUrlResponse::class.java
            ),
            emptySet(),
            "docUrls"
        )

    /**
     * Fills approverDetails from the JSON key approvedDetails, whose spelling differs from the
     * property name.
     */
    private val nullableListOfApproverLevelResponseAdapter:
            JsonAdapter<List<ApproverLevelResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApproverLevelResponse::class.java
            ),
            emptySet(),
            "approverDetails"
        )

    /**
     * Capacity 35 equals the length of the label, 20 + 1 + 13 + 1 characters, so the builder never
     * has to grow.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(ClaimResponse)") }

    /**
     * Reads one JSON object into a ClaimResponse; the reader must sit at the start of an object,
     * or beginObject fails. Keys may come in any order, a repeated key overwrites the earlier
     * value, and an empty object yields a ClaimResponse with every property null. Example:
     * {"_id":"a1","claimType":"TRAVEL","foo":1} gives id a1 and type TRAVEL. foo matches no option
     * and is skipped, and all other properties stay null.
     */
    override fun fromJson(reader: JsonReader): ClaimResponse {

        reader.beginObject()

        // One local per property, all starting at null; each keeps null unless its key appears,
        // and all of them go to the constructor only after the whole object has been read.
        var id: String? = null
        var assignmentId: String? = null
        var role: String? = null
        var clientLogoUrl: String? = null
        var profilePicUrl: String? = null
        var clientName: String? = null
        var associateName: String? = null
        var receiptAmount: String? = null
        var status: String? = null
        var isDraft: Boolean? = null
        var type: String? = null
        var subType: String? = null
        var submitTime: String? = null
        var rejectionRemarks: String? = null
        var currency: String? = null
        var receiptDate: String? = null
        var conversionRate: Double? = null
        var currencyAmount: String? = null
        var costCenter: String? = null
        var costCenterName: String? = null

        var descriptions: List<ClaimDescriptionResponse>? = null
        var receiptUrls: List<String>? = null
        var approvedStatus: List<ClaimApprovedResponse>? = null
        var rejectedStatus: List<ClaimRejectedResponse>? = null
        var processedStatus: List<ClaimProcessedResponse>? = null

        var canAddPayNoBill: Boolean? = null
        var payNoBill: ClaimPayNoBillResponse? = null
        var timezone: String? = null
        var assignmentCurrency: String? = null
        var pendingApprovalManagerName: String? = null
        var gst: String? = null
        var gstAmount: Double? = null
        var showGst: Boolean? = null
        var finalReceiptAmount: Double? = null
        var coPaymentValue: Double? = null
        var coPaymentUnit: String? = null

        var docUrls: List<ClaimDocUrlResponse>? = null

        var statutoryCountry: String? = null
        var approverDetails: List<ApproverLevelResponse>? = null
        var copaymentAmount: Double? = null
        var addressFrom: String? = null
        var latitudeFrom: Double? = null
        var longitudeFrom: Double? = null
        var addressTo: String? = null
        var latitudeTo: Double? = null
        var longitudeTo: Double? = null
        var totalDistance: Double? = null
        var perKmDistanceAmount: Double? = null
        var noReceiptRemarks: String? = null
        var createdTime: String? = null

        // Loops over this object's name/value pairs until the reader reports no more entries at
        // this nesting level.
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for a key not
            // listed there.
            when (reader.selectName(options)) {

                -1 -> {
                    // After -1 the name has not been consumed yet, so it must be skipped before
                    // its value. skipValue also discards a whole nested object or array, which
                    // keeps the reader lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch hands the reader to the typed adapter, which consumes exactly one
                // value; a JSON null gives null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> assignmentId = nullableStringAdapter.fromJson(reader)
                // The associateJobOrderName key fills role.
                2 -> role = nullableStringAdapter.fromJson(reader)
                3 -> clientLogoUrl = nullableStringAdapter.fromJson(reader)

                4 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                5 -> clientName = nullableStringAdapter.fromJson(reader)
                6 -> associateName = nullableStringAdapter.fromJson(reader)
                7 -> receiptAmount = nullableStringAdapter.fromJson(reader)
                8 -> status = nullableStringAdapter.fromJson(reader)
                9 -> isDraft = nullableBooleanAdapter.fromJson(reader)
                // claimType fills type, claimSubtype fills subType, and submittedTime fills
                // submitTime.
                10 -> type = nullableStringAdapter.fromJson(reader)
                11 -> subType = nullableStringAdapter.fromJson(reader)
                12 -> submitTime = nullableStringAdapter.fromJson(reader)
                13 -> rejectionRemarks = nullableStringAdapter.fromJson(reader)
                14 -> currency = nullableStringAdapter.fromJson(reader)
                15 -> receiptDate = nullableStringAdapter.fromJson(reader)
                16 -> conversionRate = nullableDoubleAdapter.fromJson(reader)
                17 -> currencyAmount = nullableStringAdapter.fromJson(reader)
                18 -> costCenter = nullableStringAdapter.fromJson(reader)
                19 -> costCenterName = nullableStringAdapter.fromJson(reader)

                // The singular key description holds a list and fills descriptions; approved,
                // rejected and processed fill the three status lists.
                20 -> descriptions = nullableListOfClaimDescriptionResponseAdapter.fromJson(reader)
                21 -> receiptUrls = nullableListOfStringAdapter.fromJson(reader)
                22 -> approvedStatus = nullableListOfClaimApprovedResponseAdapter.fromJson(reader)
                23 -> rejectedStatus = nullableListOfClaimRejectedResponseAdapter.fromJson(reader)
                24 -> processedStatus = nullableListOfClaimProcessedResponseAdapter.fromJson(reader)
                25 -> canAddPayNoBill = nullableBooleanAdapter.fromJson(reader)
                26 -> payNoBill = nullableClaimPayNoBillResponseAdapter.fromJson(reader)
                27 -> timezone = nullableStringAdapter.fromJson(reader)
                28 -> assignmentCurrency = nullableStringAdapter.fromJson(reader)
                29 -> pendingApprovalManagerName = nullableStringAdapter.fromJson(reader)
                30 -> gst = nullableStringAdapter.fromJson(reader)
                31 -> gstAmount = nullableDoubleAdapter.fromJson(reader)
                32 -> showGst = nullableBooleanAdapter.fromJson(reader)
                33 -> finalReceiptAmount = nullableDoubleAdapter.fromJson(reader)
                34 -> coPaymentValue = nullableDoubleAdapter.fromJson(reader)
                35 -> coPaymentUnit = nullableStringAdapter.fromJson(reader)

                36 -> docUrls = nullableListOfClaimDocUrlResponseAdapter.fromJson(reader)
                37 -> statutoryCountry = nullableStringAdapter.fromJson(reader)
                // The approvedDetails key fills approverDetails.
                38 -> approverDetails = nullableListOfApproverLevelResponseAdapter.fromJson(reader)
                39 -> copaymentAmount = nullableDoubleAdapter.fromJson(reader)
                40 -> addressFrom = nullableStringAdapter.fromJson(reader)
                41 -> latitudeFrom = nullableDoubleAdapter.fromJson(reader)
                42 -> longitudeFrom = nullableDoubleAdapter.fromJson(reader)
                43 -> addressTo = nullableStringAdapter.fromJson(reader)
                44 -> latitudeTo = nullableDoubleAdapter.fromJson(reader)
                45 -> longitudeTo = nullableDoubleAdapter.fromJson(reader)
                46 -> totalDistance = nullableDoubleAdapter.fromJson(reader)
                47 -> perKmDistanceAmount = nullableDoubleAdapter.fromJson(reader)
                48 -> noReceiptRemarks = nullableStringAdapter.fromJson(reader)
                49 -> createdTime = nullableStringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace so the reader sits after this object, ready for whatever
        // follows in an enclosing array or object.
        reader.endObject()

        // Values go straight into the constructor; no defaults, trimming or validation are applied
        // here.
        return ClaimResponse(
            id = id,
            assignmentId = assignmentId,
            role = role,
            clientLogoUrl = clientLogoUrl,

            profilePicUrl = profilePicUrl,
            clientName = clientName,
            associateName = associateName,
            receiptAmount = receiptAmount,
            status = status,
            isDraft = isDraft,
            type = type,

            subType = subType,
            submitTime = submitTime,
            rejectionRemarks = rejectionRemarks,
            currency = currency,
            receiptDate = receiptDate,
            conversionRate = conversionRate,
            currencyAmount = currencyAmount,
            costCenter = costCenter,
            costCenterName = costCenterName,
            descriptions = descriptions,
            receiptUrls = receiptUrls,
            approvedStatus = approvedStatus,
            rejectedStatus = rejectedStatus,
            processedStatus = processedStatus,
            canAddPayNoBill = canAddPayNoBill,
            payNoBill = payNoBill,
            timezone = timezone,
            assignmentCurrency = assignmentCurrency,
            pendingApprovalManagerName = pendingApprovalManagerName,
            gst = gst,
            gstAmount = gstAmount,
            showGst = showGst,
            finalReceiptAmount = finalReceiptAmount,
            coPaymentValue = coPaymentValue,
            coPaymentUnit = coPaymentUnit,
            docUrls = docUrls,
            statutoryCountry = statutoryCountry,
            approverDetails = approverDetails,
            copaymentAmount = copaymentAmount,
            addressFrom = addressFrom,
            latitudeFrom = latitudeFrom,
            longitudeFrom = longitudeFrom,
            addressTo = addressTo,
            latitudeTo = latitudeTo,
            longitudeTo = longitudeTo,
            totalDistance = totalDistance,
            perKmDistanceAmount = perKmDistanceAmount,
            noReceiptRemarks = noReceiptRemarks,
            createdTime = createdTime
        )
    }

    /**
     * Writes value_ as one JSON object with the same fifty keys that fromJson reads, in table
     * order, so the output reads back to the same property values. A null value_ is refused with
     * NullPointerException; top-level nulls are meant to go through the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: ClaimResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each name is followed by exactly one value call. For a null property the adapter writes
        // null, and whether that name/null pair appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)

        // role is written under associateJobOrderName, mirroring the read side.
        writer.name("associateJobOrderName")
        nullableStringAdapter.toJson(writer, value_.role)

        writer.name("clientLogoUrl")
        nullableStringAdapter.toJson(writer, value_.clientLogoUrl)

        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)

        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)

        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)

        writer.name("receiptAmount")
        nullableStringAdapter.toJson(writer, value_.receiptAmount)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)

        writer.name("claimType")
        // type and subType go out as claimType and claimSubtype, and submitTime as submittedTime.
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("claimSubtype")
        nullableStringAdapter.toJson(writer, value_.subType)

        writer.name("submittedTime")
        nullableStringAdapter.toJson(writer, value_.submitTime)

        writer.name("rejectionRemarks")
        nullableStringAdapter.toJson(writer, value_.rejectionRemarks)

        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)

        writer.name("receiptDate")
        nullableStringAdapter.toJson(writer, value_.receiptDate)

        writer.name("conversionRate")
        nullableDoubleAdapter.toJson(writer, value_.conversionRate)

        writer.name("currencyAmount")
        nullableStringAdapter.toJson(writer, value_.currencyAmount)

        writer.name("costCenter")
        nullableStringAdapter.toJson(writer, value_.costCenter)

        writer.name("costCenterName")
        nullableStringAdapter.toJson(writer, value_.costCenterName)

        // Names here must match the options table for a round trip: descriptions is written as
        // description, and the three status lists below as approved, rejected and processed.
        writer.name("description")
        nullableListOfClaimDescriptionResponseAdapter.toJson(
            writer,
            value_.descriptions
        )

        writer.name("receiptUrls")
        nullableListOfStringAdapter.toJson(writer, value_.receiptUrls)

        writer.name("approved")
        nullableListOfClaimApprovedResponseAdapter.toJson(writer, value_.approvedStatus)

        writer.name("rejected")
        nullableListOfClaimRejectedResponseAdapter.toJson(writer, value_.rejectedStatus)

        writer.name("processed")
        nullableListOfClaimProcessedResponseAdapter.toJson(writer, value_.processedStatus)

        writer.name("canAddPayNoBill")
        nullableBooleanAdapter.toJson(writer, value_.canAddPayNoBill)

        writer.name("payNoBill")
        nullableClaimPayNoBillResponseAdapter.toJson(writer, value_.payNoBill)

        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)

        writer.name("assignmentCurrency")
        nullableStringAdapter.toJson(writer, value_.assignmentCurrency)

        writer.name("pendingApprovalManagerName")
        nullableStringAdapter.toJson(writer, value_.pendingApprovalManagerName)

        writer.name("gst")
        nullableStringAdapter.toJson(writer, value_.gst)

        writer.name("gstAmount")
        nullableDoubleAdapter.toJson(writer, value_.gstAmount)

        writer.name("showGst")
        nullableBooleanAdapter.toJson(writer, value_.showGst)

        writer.name("finalReceiptAmount")
        nullableDoubleAdapter.toJson(writer, value_.finalReceiptAmount)

        writer.name("coPaymentValue")
        nullableDoubleAdapter.toJson(writer, value_.coPaymentValue)

        writer.name("coPaymentUnit")
        nullableStringAdapter.toJson(writer, value_.coPaymentUnit)

        writer.name("docUrls")
        nullableListOfClaimDocUrlResponseAdapter.toJson(writer, value_.docUrls)

        writer.name("statutoryCountry")
        nullableStringAdapter.toJson(writer, value_.statutoryCountry)

        // approverDetails is written under approvedDetails, the same key fromJson reads it from.
        writer.name("approvedDetails")
        nullableListOfApproverLevelResponseAdapter.toJson(writer, value_.approverDetails)

        writer.name("copaymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.copaymentAmount)

        writer.name("addressFrom")
        nullableStringAdapter.toJson(writer, value_.addressFrom)

        writer.name("latitudeFrom")
        nullableDoubleAdapter.toJson(writer, value_.latitudeFrom)

        writer.name("longitudeFrom")
        nullableDoubleAdapter.toJson(writer, value_.longitudeFrom)

        writer.name("addressTo")
        nullableStringAdapter.toJson(writer, value_.addressTo)

        writer.name("latitudeTo")
        nullableDoubleAdapter.toJson(writer, value_.latitudeTo)

        writer.name("longitudeTo")
        nullableDoubleAdapter.toJson(writer, value_.longitudeTo)

        writer.name("totalDistance")
        nullableDoubleAdapter.toJson(writer, value_.totalDistance)

        writer.name("perKmDistanceAmount")
        nullableDoubleAdapter.toJson(writer, value_.perKmDistanceAmount)

        writer.name("noReceiptRemarks")
        nullableStringAdapter.toJson(writer, value_.noReceiptRemarks)

        writer.name("createdTime")
        nullableStringAdapter.toJson(writer, value_.createdTime)

        // Closes the object opened by beginObject; without it the writer's nesting would stay
        // open.
        writer.endObject()
    }
}

/*
 * Converts ClaimRequest.ClaimDetailRequest to and from JSON objects with Moshi, with one JSON name
 * per constructor parameter. fromJson matches each name against options and reads its value with
 * one of six shared nullable adapters. It then clears a bit in mask0 or mask1 to record that the
 * name was seen. Once the object closes, the masks decide between the primary constructor and a
 * reflectively found, cached constructor that applies parameter defaults for unseen names. toJson
 * writes all 34 names back in one fixed order. Unknown names are skipped, and no property is
 * required.
 */
package com.lordazo.features.jaldelio.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All nested adapters are looked up from the Moshi instance when this adapter is constructed, so a
 * type with no available adapter fails here rather than at the first read.
 */
class ClaimRequest_ClaimDetailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimRequest.ClaimDetailRequest>() {
    @Volatile
    private var constructorRef: Constructor<ClaimRequest.ClaimDetailRequest>? = null

    /**
     * selectName returns the position of a matched name in this list, so this order is the
     * contract with the when branches in fromJson and with the bit each branch clears. For
     * example, index 0 is isDraft, 31 is longitudeTo and 33 is perKmDistanceAmount. Adding a name
     * means adding a branch and a constructor argument at the same position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isDraft", "receipts", "claimId", "claimType", "claimSubtype", "receiptDate", "receiptId", "receiptAmount", "currencyAmount", "currency", "conversionRate", "conversionMode", "noReceiptRemarks", "deletedReceipts", "description", "costCenter", "costCenterName", "finalReceiptAmount", "coPaymentValue", "coPaymentUnit", "docs", "deletedDocs", "gst", "showGst", "gstAmount", "copaymentAmount", "addressFrom", "latitudeFrom", "longitudeFrom", "addressTo", "latitudeTo", "longitudeTo", "totalDistance", "perKmDistanceAmount")

    /**
     * Boxed Boolean type, so a JSON null reads as null; this one instance serves both isDraft and
     * showGst.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")

    /**
     * Shared by receipts and docs; each element goes through whatever adapter the Moshi instance
     * supplies for AttachmentRequest.
     */
    private val nullableListOfAttachmentRequestAdapter: JsonAdapter<List<AttachmentRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentRequest::class.java), emptySet(), "receipts")

    /**
     * Serves every String property, 21 of the 34, from claimId through addressTo. Amounts, rates
     * and dates therefore stay as text, with no numeric or date parsing in this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "claimId")
    /**
     * Shared by deletedReceipts and deletedDocs.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "deletedReceipts")

    private val nullableListOfDescriptionRequestAdapter: JsonAdapter<List<DescriptionRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DescriptionRequest::class.java), emptySet(), "description")

    /**
     * Used for the six Double properties: both coordinate pairs, totalDistance and
     * perKmDistanceAmount. The boxed type lets a JSON null through as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitudeFrom")

    override fun toString(): String = "GeneratedJsonAdapter(ClaimRequest.ClaimDetailRequest)"

    /**
     * Reads one JSON object. The reader must be positioned at its opening brace and is left just
     * past its closing brace.
     */
    override fun fromJson(reader: JsonReader): ClaimRequest.ClaimDetailRequest {
        reader.beginObject()

        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // mask0 tracks properties 0 to 31 and mask1 tracks properties 32 and 33. Both start as -1
        // with every bit set, meaning nothing has been seen yet.
        var mask1 = -1
        // A local stays null for a name that never appears; the mask, not the null, tells an
        // absent name from an explicit JSON null when the object is built.
        var isDraft: Boolean? = null
        var receipts: List<AttachmentRequest>? = null
        var claimId: String? = null
        var claimType: String? = null
        var claimSubtype: String? = null
        var receiptDate: String? = null
        var receiptId: String? = null
        var receiptAmount: String? = null
        var currencyAmount: String? = null
        var currency: String? = null
        var conversionRate: String? = null
        var conversionMode: String? = null
        var noReceiptRemarks: String? = null
        var deletedReceipts: List<String>? = null
        var description: List<DescriptionRequest>? = null
        var costCenter: String? = null
        var costCenterName: String? = null
        var finalReceiptAmount: String? = null
        var coPaymentValue: String? = null
        var coPaymentUnit: String? = null
        var docs: List<AttachmentRequest>? = null
        var deletedDocs: List<String>? = null
        var gst: String? = null
        var showGst: Boolean? = null
        var gstAmount: String? = null
        var copaymentAmount: String? = null
        var addressFrom: String? = null
        var latitudeFrom: Double? = null
        var longitudeFrom: Double? = null
        var addressTo: String? = null
        var latitudeTo: Double? = null
        var longitudeTo: Double? = null
        var totalDistance: Double? = null
        var perKmDistanceAmount: Double? = null

        // Names may arrive in any order and may repeat. A repeated name overwrites the earlier
        // value, and clearing an already cleared bit changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its whole value, including any
                    // nested object or array, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still counts as present: the bit is cleared, so the
                    // property gets null rather than any default the class declares.
                    isDraft = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    receipts = nullableListOfAttachmentRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    claimId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    claimType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    claimSubtype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    receiptDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    receiptId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    receiptAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    currencyAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    conversionRate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    conversionMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    noReceiptRemarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    deletedReceipts = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    description = nullableListOfDescriptionRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    costCenter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    costCenterName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    finalReceiptAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    coPaymentValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    coPaymentUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    docs = nullableListOfAttachmentRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    deletedDocs = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    gst = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    showGst = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    gstAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    copaymentAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    addressFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    latitudeFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    longitudeFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    addressTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    latitudeTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    longitudeTo = nullableDoubleAdapter.fromJson(reader)
                    // 1 shl 31 is the sign bit, so its inverse is Int.MAX_VALUE (0x7fffffff);
                    // mask0 reaches 0 only after all 32 of these branches have run.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    totalDistance = nullableDoubleAdapter.fromJson(reader)
                    // From index 32 on, mask1 is used, restarting at bit 0, because one Int holds
                    // only 32 flags. totalDistance is bit 0 and perKmDistanceAmount is bit 1.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    perKmDistanceAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()
        // Every property was present: the primary constructor can be used directly.
        if (mask0 == 0x0 && mask1 == 0xfffffffc.toInt()) {
            // Only bits 0 and 1 of mask1 are ever cleared, so with both seen it equals 0xfffffffc
            // (-4) rather than 0. Together with mask0 == 0, that means all 34 names appeared and
            // no reflection is needed.
            return ClaimRequest.ClaimDetailRequest(
                isDraft, receipts, claimId, claimType, claimSubtype, receiptDate, receiptId, receiptAmount, currencyAmount, currency, conversionRate, conversionMode, noReceiptRemarks, deletedReceipts, description, costCenter, costCenterName, finalReceiptAmount, coPaymentValue, coPaymentUnit, docs, deletedDocs, gst, showGst, gstAmount, copaymentAmount, addressFrom, latitudeFrom, longitudeFrom, addressTo, latitudeTo, longitudeTo, totalDistance, perKmDistanceAmount
            )
        }
        // Otherwise the synthetic constructor fills in the defaults of the missing properties.
        val localConstructor: Constructor<ClaimRequest.ClaimDetailRequest> = this.constructorRef
            ?: ClaimRequest.ClaimDetailRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup above asks for the 34 parameter types in primary-constructor order, then one
        // Int mask per 32 parameters, then the marker type; it throws NoSuchMethodException if
        // that list no longer matches the class. A set bit makes the constructor use that
        // parameter's default, and the marker slot gets null. For example, JSON with only claimId
        // and totalDistance gives mask0 = 0xfffffffb and mask1 = 0xfffffffe, so only those two
        // arguments are taken from the locals.
        return localConstructor.newInstance(
            isDraft, receipts, claimId, claimType, claimSubtype, receiptDate, receiptId, receiptAmount, currencyAmount, currency, conversionRate, conversionMode, noReceiptRemarks, deletedReceipts, description, costCenter, costCenterName, finalReceiptAmount, coPaymentValue, coPaymentUnit, docs, deletedDocs, gst, showGst, gstAmount, copaymentAmount, addressFrom, latitudeFrom, longitudeFrom, addressTo, latitudeTo, longitudeTo, totalDistance, perKmDistanceAmount, mask0, mask1, null
        )
    }

    /**
     * Writes one object. A null value throws NullPointerException, so nullable fields of this type
     * need the nullSafe() wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: ClaimRequest.ClaimDetailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All 34 names are written every time, in options order. A null property is handed to the
        // writer as a JSON null, and whether its name survives depends on the writer's
        // serializeNulls setting.
        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)
        writer.name("receipts")
        nullableListOfAttachmentRequestAdapter.toJson(writer, value_.receipts)
        writer.name("claimId")
        nullableStringAdapter.toJson(writer, value_.claimId)
        writer.name("claimType")
        nullableStringAdapter.toJson(writer, value_.claimType)
        writer.name("claimSubtype")
        nullableStringAdapter.toJson(writer, value_.claimSubtype)
        writer.name("receiptDate")
        nullableStringAdapter.toJson(writer, value_.receiptDate)
        writer.name("receiptId")
        nullableStringAdapter.toJson(writer, value_.receiptId)
        writer.name("receiptAmount")
        nullableStringAdapter.toJson(writer, value_.receiptAmount)
        writer.name("currencyAmount")
        nullableStringAdapter.toJson(writer, value_.currencyAmount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("conversionRate")
        nullableStringAdapter.toJson(writer, value_.conversionRate)
        writer.name("conversionMode")
        nullableStringAdapter.toJson(writer, value_.conversionMode)
        writer.name("noReceiptRemarks")
        nullableStringAdapter.toJson(writer, value_.noReceiptRemarks)
        writer.name("deletedReceipts")
        nullableListOfStringAdapter.toJson(writer, value_.deletedReceipts)
        writer.name("description")
        nullableListOfDescriptionRequestAdapter.toJson(writer, value_.description)
        writer.name("costCenter")
        nullableStringAdapter.toJson(writer, value_.costCenter)
        writer.name("costCenterName")
        nullableStringAdapter.toJson(writer, value_.costCenterName)
        writer.name("finalReceiptAmount")
        nullableStringAdapter.toJson(writer, value_.finalReceiptAmount)
        writer.name("coPaymentValue")
        nullableStringAdapter.toJson(writer, value_.coPaymentValue)
        writer.name("coPaymentUnit")
        nullableStringAdapter.toJson(writer, value_.coPaymentUnit)
        writer.name("docs")
        nullableListOfAttachmentRequestAdapter.toJson(writer, value_.docs)
        writer.name("deletedDocs")
        nullableListOfStringAdapter.toJson(writer, value_.deletedDocs)
        writer.name("gst")
        nullableStringAdapter.toJson(writer, value_.gst)
        writer.name("showGst")
        nullableBooleanAdapter.toJson(writer, value_.showGst)
        writer.name("gstAmount")
        nullableStringAdapter.toJson(writer, value_.gstAmount)
        writer.name("copaymentAmount")
        nullableStringAdapter.toJson(writer, value_.copaymentAmount)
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
        writer.endObject()
    }
}

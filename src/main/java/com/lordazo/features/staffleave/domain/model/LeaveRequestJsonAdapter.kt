/*
 * Converts LeaveRequest to and from a JSON object with Moshi. Reading walks the object once,
 * matching each name against a fixed list and passing its value to one of five delegate adapters
 * chosen by the property's type, while a bit mask records which names appeared. When all eighteen
 * appeared, the data class constructor is called directly; otherwise a reflective constructor,
 * looked up once and cached in a field, fills the absent ones with their defaults. Writing emits
 * every property in the same fixed order through the same delegates.
 */
package com.lordazo.features.staffleave.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the delegate adapters below are created; no reference to
 * it is kept.
 */
class LeaveRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveRequest>() {

    /**
     * The position of each name here is both its branch number in fromJson and its bit in the
     * mask, so the list, the when branches and the bit constants can only be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignmentId",
        "costCenter",
        "isDraft",
        "leaveType",
        "leaveSubtype",
        "startDate",
        "endDate",
        "eddDate",
        "startAmPm",
        "endAmPm",
        "remarks",
        "docs",
        "deletedDocs",
        "description",
        "leaveId",
        "cancellationRemarks",
        "isMaternityLeave",
        "isContinousMaternity")


    /**
     * One adapter is shared by all twelve String properties; the name argument is only used by
     * Moshi to label errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assignmentId")


    /**
     * The boxed Boolean type is requested so that isDraft, isMaternityLeave and
     * isContinousMaternity can hold null; a primitive boolean adapter could not return null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")


    /**
     * The parameterized List type makes Moshi build a list adapter around an AttachmentRequest
     * element adapter, used only for docs.
     */
    private val nullableListOfAttachmentRequestAdapter: JsonAdapter<List<AttachmentRequest>?> =
        moshi.adapter(newParameterizedType(List::class.java, AttachmentRequest::class.java),
            emptySet(),
            "docs")


    /**
     * Element type String, used only for deletedDocs.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "deletedDocs")


    /**
     * Element type DescriptionRequest, used only for description.
     */
    private val nullableListOfDescriptionRequestAdapter: JsonAdapter<List<DescriptionRequest>?> =
        moshi.adapter(newParameterizedType(List::class.java, DescriptionRequest::class.java),
            emptySet(),
            "description")


    @Volatile
    private var constructorRef: Constructor<LeaveRequest>? = null


    /**
     * Each property's value is gathered into a local first, because the path used to build the
     * object depends on which names turned up.
     */
    override fun fromJson(reader: JsonReader): LeaveRequest? {
        var assignmentId: String? = null
        var costCenter: String? = null
        var isDraft: Boolean? = null
        var leaveType: String? = null
        var leaveSubtype: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var eddDate: String? = null
        var startAmPm: String? = null
        var endAmPm: String? = null
        var remarks: String? = null
        var docs: List<AttachmentRequest>? = null
        var deletedDocs: List<String>? = null
        var description: List<DescriptionRequest>? = null
        var leaveId: String? = null
        var cancellationRemarks: String? = null
        var isMaternityLeave: Boolean? = null
        var isContinousMaternity: Boolean? = null
        // Starts with all 32 bits set; each name read clears its own bit. Example: an object with
        // only assignmentId and isDraft ends as -1 & ~0x1 & ~0x4, which is 0xFFFFFFFA.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name has to be skipped before its value, since the reader is still
                    // positioned on the name.
                    reader.skipValue()
                }


                0 -> {
                    assignmentId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null and
                    // a missing key both leave the property null but can lead to different
                    // constructor paths. A repeated key overwrites the earlier value.
                    mask = mask and 0x1.inv()
                }


                1 -> {
                    costCenter = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }


                2 -> {
                    isDraft = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }


                3 -> {
                    leaveType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }


                4 -> {
                    leaveSubtype = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }


                5 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }


                6 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }


                7 -> {
                    eddDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }


                8 -> {
                    startAmPm = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }


                9 -> {
                    endAmPm = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }


                10 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }


                11 -> {
                    docs = nullableListOfAttachmentRequestAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }


                12 -> {
                    deletedDocs = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }


                13 -> {
                    description = nullableListOfDescriptionRequestAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }


                14 -> {
                    leaveId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }


                15 -> {
                    cancellationRemarks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }


                16 -> {
                    isMaternityLeave = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }


                17 -> {
                    isContinousMaternity = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
            }
        }
        reader.endObject()
        // Only when bits 0 through 17 are all cleared, meaning every one of the eighteen names
        // appeared, does the mask equal 0xfffc0000; the higher bits are never touched and stay
        // set.
        if (mask == 0xfffc0000.toInt()) {
            return LeaveRequest(
                assignmentId = assignmentId,
                costCenter = costCenter,
                isDraft = isDraft,
                leaveType = leaveType,
                leaveSubtype = leaveSubtype,
                startDate = startDate,
                endDate = endDate,
                eddDate = eddDate,
                startAmPm = startAmPm,
                endAmPm = endAmPm,
                remarks = remarks,
                docs = docs,
                deletedDocs = deletedDocs,
                description = description,
                leaveId = leaveId,
                cancellationRemarks = cancellationRemarks,
                isMaternityLeave = isMaternityLeave,
                isContinousMaternity = isContinousMaternity
            )
        } else {
            // Asks for the Kotlin constructor that takes the eighteen properties, an Int mask of
            // arguments to replace with their defaults, and a DefaultConstructorMarker, in exactly
            // the declaration order of LeaveRequest.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LeaveRequest> = this.constructorRef ?: LeaveRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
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
                List::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup result is stored so that later partial reads skip reflection.
                this.constructorRef = it
            }
            // A set bit in the mask makes the constructor use that parameter's default instead of
            // the passed value; here every default is null, so the object matches the parsed
            // values. The trailing null fills the marker parameter.
            return localConstructor.newInstance(assignmentId,
                costCenter,
                isDraft,
                leaveType,
                leaveSubtype,
                startDate,
                endDate,
                eddDate,
                startAmPm,
                endAmPm,
                remarks,
                docs,
                deletedDocs,
                description,
                leaveId,
                cancellationRemarks,
                isMaternityLeave,
                isContinousMaternity,
                mask,
                null)
        }
    }


    /**
     * Writes all eighteen names in the same order as options, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveRequest?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null, so callers that need that
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentId")
        // When a value is null, whether the name is written with null or left out depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.assignmentId)


        writer.name("costCenter")
        nullableStringAdapter.toJson(writer, value_.costCenter)


        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)


        writer.name("leaveType")
        nullableStringAdapter.toJson(writer, value_.leaveType)


        writer.name("leaveSubtype")
        nullableStringAdapter.toJson(writer, value_.leaveSubtype)


        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)


        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)


        writer.name("eddDate")
        nullableStringAdapter.toJson(writer, value_.eddDate)


        writer.name("startAmPm")
        nullableStringAdapter.toJson(writer, value_.startAmPm)


        writer.name("endAmPm")
        nullableStringAdapter.toJson(writer, value_.endAmPm)


        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)


        writer.name("docs")
        nullableListOfAttachmentRequestAdapter.toJson(writer, value_.docs)


        writer.name("deletedDocs")
        nullableListOfStringAdapter.toJson(writer, value_.deletedDocs)


        writer.name("description")
        nullableListOfDescriptionRequestAdapter.toJson(writer, value_.description)


        writer.name("leaveId")
        nullableStringAdapter.toJson(writer, value_.leaveId)


        writer.name("cancellationRemarks")
        nullableStringAdapter.toJson(writer, value_.cancellationRemarks)


        writer.name("isMaternityLeave")
        nullableBooleanAdapter.toJson(writer, value_.isMaternityLeave)


        writer.name("isContinousMaternity")
        nullableBooleanAdapter.toJson(writer, value_.isContinousMaternity)


        writer.endObject()
    }


    /**
     * The capacity of 34 is the exact length of the result: 21 characters for the prefix and its
     * parenthesis, 12 for LeaveRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LeaveRequest").append(')')
    }
}

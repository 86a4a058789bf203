/*
 * Converts LeaveDurationRequest to and from JSON objects with Moshi, matching the ten property
 * names exactly. fromJson reads each name through a precomputed options table and keeps its value
 * in a local variable. It also records in a bitmask which names appeared, then builds the object.
 * toJson writes all ten properties in a fixed order. The two value adapters are obtained once from
 * the Moshi instance passed in and are shared by both directions, and the only other state is a
 * lazily cached reflective constructor used when some properties are absent.
 */
package com.lordazo.features.staffleave.domain.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LeaveDurationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveDurationRequest>() {
    /**
     * Filled on the first read that lacks some fields and reused afterwards; volatile so other
     * threads see the cached constructor, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LeaveDurationRequest>? = null

    /**
     * The order here fixes the indexes returned by selectName, 0 for assignmentId through 9 for
     * isContinousMaternity, so any reordering must be matched in the when branches and in the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assignmentId", "startDate", "endDate", "startAmPm", "endAmPm",
        "leaveType", "leaveSubtype", "editingLeaveId", "isMaternityLeave",
        "isContinousMaternity"
    )
    /**
     * One adapter serves all eight string properties; the name argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assignmentId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMaternityLeave")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(LeaveDurationRequest)")
    }

    override fun fromJson(reader: JsonReader): LeaveDurationRequest {
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        var assignmentId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var startAmPm: String? = null
        var endAmPm: String? = null
        var leaveType: String? = null
        var leaveSubtype: String? = null
        var editingLeaveId: String? = null
        var isMaternityLeave: Boolean? = null
        var isContinousMaternity: Boolean? = null
        // Names may arrive in any order; a repeated name simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the options table are skipped together with their value instead
                    // of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so a present null counts as
                    // supplied.
                    assignmentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    startAmPm = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    endAmPm = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    leaveType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    leaveSubtype = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    editingLeaveId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    isMaternityLeave = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isContinousMaternity = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, meaning all ten names were seen and the plain
        // constructor can be used. Example: a body holding only startDate and endDate leaves mask
        // at -1 and ~2 and ~4, which is -7, so the defaults path runs instead.
        if (mask == -1024) {
            return LeaveDurationRequest(
                assignmentId, startDate, endDate, startAmPm, endAmPm,
                leaveType, leaveSubtype, editingLeaveId, isMaternityLeave, isContinousMaternity
            )
        }
        // Fall back to the defaults constructor for fields missing from the JSON
        val localConstructor = this.constructorRef
            ?: LeaveDurationRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Kotlin's defaults constructor takes the values, the mask and a marker, and each set bit
        // makes that parameter take its declared default, which is null for every field here, so
        // missing fields end up null either way.
        return localConstructor.newInstance(
            assignmentId, startDate, endDate, startAmPm, endAmPm,
            leaveType, leaveSubtype, editingLeaveId, isMaternityLeave, isContinousMaternity,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveDurationRequest?) {
        // Throws rather than writing null; callers that need a null object must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones; whether a null one appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("startAmPm")
        nullableStringAdapter.toJson(writer, value_.startAmPm)
        writer.name("endAmPm")
        nullableStringAdapter.toJson(writer, value_.endAmPm)
        writer.name("leaveType")
        nullableStringAdapter.toJson(writer, value_.leaveType)
        writer.name("leaveSubtype")
        nullableStringAdapter.toJson(writer, value_.leaveSubtype)
        writer.name("editingLeaveId")
        nullableStringAdapter.toJson(writer, value_.editingLeaveId)
        writer.name("isMaternityLeave")
        nullableBooleanAdapter.toJson(writer, value_.isMaternityLeave)
        writer.name("isContinousMaternity")
        nullableBooleanAdapter.toJson(writer, value_.isContinousMaternity)
        writer.endObject()
    }
}

/*
 * Converts LeaveMaternityEndDateRequest to and from a JSON object with five known keys. fromJson
 * matches each key by index against options and decodes its value with one of three nullable
 * adapters, which are built once from the Moshi instance. It records in a bit mask which keys were
 * seen, and that mask picks either the primary constructor or the cached default-argument
 * constructor. toJson writes the same five keys in a fixed order and rejects a null value.
 */
package com.lordazo.features.staffleave.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LeaveMaternityEndDateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveMaternityEndDateRequest>() {

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("LeaveMaternityEndDateRequest")
        append(')')
    }

    /**
     * The order of these keys fixes the indices that selectName returns, so any reordering must
     * match the when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "assignmentId",
            "startDate",
            "entitledAmount",
            "isMaternityLeave",
            "isContinousMaternity",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "assignmentId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "entitledAmount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMaternityLeave")

    /**
     * Looked up on the first object that is missing a key. It is volatile so other threads see the
     * stored reference, and if two threads race they only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LeaveMaternityEndDateRequest>? = null

    public override fun fromJson(reader: JsonReader): LeaveMaternityEndDateRequest {
        var assignmentId: String? = null
        var startDate: String? = null
        var entitledAmount: Int? = null
        var isMaternityLeave: Boolean? = null
        var isContinousMaternity: Boolean? = null
        // All bits start set, and each key read clears its own bit, from bit 0 for assignmentId to
        // bit 4 for isContinousMaternity. A bit that is still set marks a parameter left to its
        // default. An explicit JSON null also clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    assignmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    entitledAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    isMaternityLeave = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isContinousMaternity = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, which means every key appeared and the plain
        // constructor is enough.
        if (mask0 == -32) {
            return LeaveMaternityEndDateRequest(
                    assignmentId = assignmentId,
                    startDate = startDate,
                    entitledAmount = entitledAmount,
                    isMaternityLeave = isMaternityLeave,
                    isContinousMaternity = isContinousMaternity
            )
        } else {
            // For example, if only assignmentId and startDate are present, mask0 is -4 and bits 2
            // to 4 stay set, so Kotlin's default-argument constructor fills the other three
            // fields. Its last two parameters are the int mask and a marker passed as null.
            val localConstructor = this.constructorRef
            return if (localConstructor == null) {
                val newConstructor = LeaveMaternityEndDateRequest::class.java.getDeclaredConstructor(
                        java.lang.String::class.java, java.lang.String::class.java, java.lang.Integer::class.javaObjectType, java.lang.Boolean::class.javaObjectType, java.lang.Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(assignmentId, startDate, entitledAmount, isMaternityLeave, isContinousMaternity, mask0, null)
        }
    }

    /**
     * All five keys are always written. Null fields go to the nullable adapters, and whether the
     * key then appears depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: LeaveMaternityEndDateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("entitledAmount")
        nullableIntAdapter.toJson(writer, value_.entitledAmount)
        writer.name("isMaternityLeave")
        nullableBooleanAdapter.toJson(writer, value_.isMaternityLeave)
        writer.name("isContinousMaternity")
        nullableBooleanAdapter.toJson(writer, value_.isContinousMaternity)
        writer.endObject()
    }
}

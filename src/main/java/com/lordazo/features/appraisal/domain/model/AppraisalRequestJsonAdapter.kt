/*
 * Converts AppraisalRequest to and from JSON objects with Moshi. fromJson reads names in any order
 * and routes each known name through the option table to one of three nested adapters. It records
 * in a bitmask which properties appeared and skips unknown names. When all ten properties appear
 * it calls the plain constructor; otherwise a reflectively found defaults constructor fills in the
 * missing ones. toJson writes the ten names in a fixed order.
 */
package com.lordazo.features.appraisal.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AppraisalRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppraisalRequest>() {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay
     * aligned with the when branches 0 to 9 and with the names toJson writes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "appraisalId",
        "appraisalStage", "assignmentIds", "clientId", "inputType", "submitType", "status",
        "action", "rejectionRemarks")

    /**
     * The map type is built as java.util.Map of String to Object. The nested adapter is resolved
     * once here, when the adapter is built, and reused on every call.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java), emptySet(), "answers")

    /**
     * One adapter is shared by all eight String properties, since they need identical handling.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "appraisalId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "assignmentIds")

    @Volatile
    private var constructorRef: Constructor<AppraisalRequest>? = null

    override fun fromJson(reader: JsonReader): AppraisalRequest {
        var answers: Map<String, Any>? = null
        var appraisalId: String? = null
        var appraisalStage: String? = null
        var assignmentIds: List<String>? = null
        var clientId: String? = null
        var inputType: String? = null
        var submitType: String? = null
        var status: String? = null
        var action: String? = null
        var rejectionRemarks: String? = null
        // Each bit still set marks a property that was absent and takes its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the prepared options and returns its index,
            // or -1 when the name is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is read as null and still clears the bit. A repeated
                    // name overwrites the earlier value.
                    answers = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    appraisalId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    appraisalStage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    assignmentIds = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    clientId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    inputType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    submitType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    action = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    rejectionRemarks = this.nullableStringAdapter.fromJson(reader)
                    // Bit 512 is the tenth and last bit, so bits 0 to 9 map to the ten properties
                    // in constructor order.
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, so it means every property was present. For
        // example, if only answers and status appear, the mask is -1 and ~1 and ~128 = -130, and
        // the defaults path is taken.
        if (mask == -1024) {
            @Suppress("UNCHECKED_CAST")
            return AppraisalRequest(answers, appraisalId, appraisalStage, assignmentIds, clientId,
                inputType, submitType, status, action, rejectionRemarks,)
        } else {
            // getDeclaredConstructor needs the exact parameter list. That list is the ten
            // properties in order, with Map and List as their Java interfaces, followed by the int
            // mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<AppraisalRequest> = this.constructorRef
                ?: AppraisalRequest::class.java.getDeclaredConstructor(MutableMap::class.java,
                String::class.java, String::class.java, MutableList::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }

            // Each bit still set in the mask tells Kotlin's defaults constructor to replace that
            // argument with its declared default. The trailing null fills the marker slot.
            return localConstructor.newInstance(answers, appraisalId, appraisalStage, assignmentIds,
                clientId, inputType, submitType, status, action, rejectionRemarks, mask, null,)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppraisalRequest?) {
        // A null object can't be written here, so callers wrap the adapter with nullSafe to handle
        // null.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.",)

        // Names are written in the same order as options, and each value, null included, goes
        // through its nullable adapter.
        writer.beginObject()
        writer.name("answers")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)

        writer.name("appraisalId")
        this.nullableStringAdapter.toJson(writer, value_.appraisalId)

        writer.name("appraisalStage")
        this.nullableStringAdapter.toJson(writer, value_.appraisalStage)

        writer.name("assignmentIds")
        this.nullableListOfStringAdapter.toJson(writer, value_.assignmentIds)

        writer.name("clientId")
        this.nullableStringAdapter.toJson(writer, value_.clientId)

        writer.name("inputType")
        this.nullableStringAdapter.toJson(writer, value_.inputType)

        writer.name("submitType")
        this.nullableStringAdapter.toJson(writer, value_.submitType)

        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)

        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)

        writer.name("rejectionRemarks")
        this.nullableStringAdapter.toJson(writer, value_.rejectionRemarks)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "AppraisalRequest" + ')')
    }

}

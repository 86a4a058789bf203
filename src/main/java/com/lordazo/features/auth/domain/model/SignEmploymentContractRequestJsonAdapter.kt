/*
 * Converts SignEmploymentContractRequest to and from a JSON object keyed attachment,
 * employmentContractId, oldAttachmentId and createAssignment. Reading matches each key against the
 * options table and hands its value to a delegate adapter taken from the Moshi instance. It also
 * records which keys were seen in a bit mask. The mask then chooses between the plain constructor
 * and a cached reflective default-argument constructor. Writing sends the four properties through
 * the same delegates in a fixed order.
 */
package com.lordazo.features.auth.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignEmploymentContractRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignEmploymentContractRequest>() {
    /**
     * Option indexes 0 to 3 follow this key order, and both the when branches in fromJson and the
     * mask bits 0x01 to 0x08 rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachment",
        "employmentContractId", "oldAttachmentId", "createAssignment")

    private val nullableAttachmentRequestAdapter: JsonAdapter<AttachmentRequest?> =
        moshi.adapter<AttachmentRequest?>(AttachmentRequest::class.java, emptySet(),
            "attachment")

    /**
     * One String adapter is reused for both employmentContractId and oldAttachmentId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "employmentContractId")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can be
     * read into createAssignment.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "createAssignment")

    /**
     * Capacity 51 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 29 for
     * the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("SignEmploymentContractRequest").append(')')
        }

    @Volatile
    private var constructorRef: Constructor<SignEmploymentContractRequest>? = null

    public override fun fromJson(reader: JsonReader): SignEmploymentContractRequest {
        var attachment: AttachmentRequest? = null
        var employmentContractId: String? = null
        var oldAttachmentId: String? = null
        var createAssignment: Boolean? = null
        // Starts with every bit set, and each property read clears its own bit, so bits still set
        // mark parameters to fill with defaults. A key given as JSON null still clears its bit and
        // passes null, and a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside the options table are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attachment = this.nullableAttachmentRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (0x01.inv())
                }
                1 -> {
                    employmentContractId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x02.inv())
                }
                2 -> {
                    oldAttachmentId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x04.inv())
                }
                3 -> {
                    createAssignment = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08.inv())
                }
            }
        }
        reader.endObject()
        // All four properties were present, so the primary constructor can be used directly
        return if (mask0 == (0x0f.inv())) {
            SignEmploymentContractRequest(
                attachment = attachment,
                employmentContractId = employmentContractId,
                oldAttachmentId = oldAttachmentId,
                createAssignment = createAssignment,
            )
        } else {
            // Example: a body with only employmentContractId gives mask0 = ~0x02, leaving bits 0,
            // 2 and 3 set, so attachment, oldAttachmentId and createAssignment get their null
            // defaults. The trailing Int and marker parameters match the synthetic constructor
            // Kotlin generates for default arguments.
            val localConstructor: Constructor<SignEmploymentContractRequest> = this.constructorRef ?:
            com.lordazo.features.auth.domain.model.SignEmploymentContractRequest::class.java.getDeclaredConstructor(
                    AttachmentRequest::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 fills the Int slot and null fills the marker slot.
            localConstructor.newInstance(attachment, employmentContractId, oldAttachmentId
                , createAssignment, mask0, null)
        }
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SignEmploymentContractRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null properties appear in the output depends on the writer's serializeNulls
        // setting.
        writer.name("attachment")
        this.nullableAttachmentRequestAdapter.toJson(writer, value_.attachment)
        writer.name("employmentContractId")
        this.nullableStringAdapter.toJson(writer, value_.employmentContractId)
        writer.name("oldAttachmentId")
        this.nullableStringAdapter.toJson(writer, value_.oldAttachmentId)
        writer.name("createAssignment")
        this.nullableBooleanAdapter.toJson(writer, value_.createAssignment)
        writer.endObject()
    }
}

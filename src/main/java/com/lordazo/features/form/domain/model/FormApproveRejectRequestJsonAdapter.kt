/*
 * Converts FormApproveRejectRequest to and from JSON with Moshi, using the keys formId, action and
 * rejectionRemarks. While reading, it records in a bit mask which keys appeared, then picks either
 * the plain constructor or the one that fills in defaults. Writing emits all three keys in a fixed
 * order. The reflective constructor is looked up the first time it is needed and kept in
 * constructorRef for later reads.
 */
package com.lordazo.features.form.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class FormApproveRejectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FormApproveRejectRequest>() {
    private val options: Options = Options.of("formId", "action", "rejectionRemarks")
    /**
     * A single nullable String adapter serves all three properties because they share that type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formId")

    @Volatile
    private var constructorRef: Constructor<FormApproveRejectRequest>? = null

    override fun fromJson(reader: JsonReader): FormApproveRejectRequest {
        var formId: String? = null
        var action: String? = null
        var rejectionRemarks: String? = null
        // The mask starts with all bits set. Bits 0, 1 and 2 are cleared when formId, action or
        // rejectionRemarks is read, even when its JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    formId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rejectionRemarks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, which means every key was present. If only
        // formId arrives, the mask is -2, so action and rejectionRemarks take their defaults.
        if (mask == -8) {
            // All fields present, use simple constructor
            return FormApproveRejectRequest(formId, action, rejectionRemarks)
        } else {
            // Some fields missing, use constructor with defaults
            val localConstructor: Constructor<FormApproveRejectRequest> = this.constructorRef
                ?: FormApproveRejectRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells Kotlin's default-argument constructor which parameters to replace
            // with defaults, and the trailing null fills its marker parameter.
            return localConstructor.newInstance(formId, action, rejectionRemarks, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FormApproveRejectRequest?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formId")
        nullableStringAdapter.toJson(writer, value_.formId)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("rejectionRemarks")
        nullableStringAdapter.toJson(writer, value_.rejectionRemarks)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FormApproveRejectRequest)"
    }
}

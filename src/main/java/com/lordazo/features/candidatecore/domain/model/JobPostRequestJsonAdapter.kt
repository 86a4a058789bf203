/*
 * Converts JobPostRequest to and from a JSON object with the keys jobPostingId and action. Both
 * fields are nullable, so fromJson accepts missing keys and explicit nulls alike. A bit mask
 * records which keys appeared, so that absent ones fall back to the class defaults through a
 * constructor found by reflection and cached in constructorRef. toJson writes both keys in a fixed
 * order.
 */
package com.lordazo.features.candidatecore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobPostRequest>() {
    /**
     * The position of each name is the index selectName returns for it, and the branches in
     * fromJson match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jobPostingId", "action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "jobPostingId")

    @Volatile
    private var constructorRef: Constructor<JobPostRequest>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JobPostRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JobPostRequest {
        var jobPostingId: String? = null
        var action: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jobPostingId = this.nullableStringAdapter.fromJson(reader)
                    // Bit 1 marks the first parameter. The bit is cleared even when the value read
                    // is null, because an explicit null still overrides the default.
                    mask = mask and (1.inv())
                }
                1 -> {
                    action = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, meaning both keys appeared, so the primary
        // constructor runs. With only action present, the mask is -3 and jobPostingId gets its
        // default of null on the other path.
        if (mask == (-4)) {
            return JobPostRequest(jobPostingId, action)
        } else {
            var constructorRef: Constructor<JobPostRequest>? = this.constructorRef
            if (constructorRef == null) {
                constructorRef = JobPostRequest::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The mask tells the constructor which parameters take defaults, and the trailing null
            // fills its marker parameter.
            return constructorRef.newInstance(jobPostingId, action, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobPostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("jobPostingId")
            nullableStringAdapter.toJson(writer, value_.jobPostingId)
            writer.name("action")
            nullableStringAdapter.toJson(writer, value_.action)
            writer.endObject()
        }
    }
}

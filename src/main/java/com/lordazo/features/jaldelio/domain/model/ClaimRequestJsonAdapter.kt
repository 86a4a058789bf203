/*
 * Converts ClaimRequest to and from a JSON object with Moshi. fromJson reads four keys through
 * shared String, Boolean and list adapters and marks each key it sees in a bit mask. If all four
 * appeared it calls the plain constructor; otherwise it hands the mask to a reflected defaults
 * constructor, cached in constructorRef. toJson writes the four properties in a fixed order.
 */
package com.lordazo.features.jaldelio.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ClaimRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimRequest>() {

    /**
     * Volatile cache of the reflective constructor; a concurrent first use only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClaimRequest>? = null

    /**
     * Name order sets the index selectName returns, which fromJson maps to a branch and a mask
     * bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("assignmentId", "isDraft", "claims", "assignmentIdOnBehalf")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assignmentId")

    /**
     * Boxed Boolean, so a JSON null for isDraft becomes null rather than an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")

    /**
     * The parameterized List type makes each array element decode and encode through the adapter
     * Moshi supplies for ClaimRequest.ClaimDetailRequest.
     */
    private val nullableListOfClaimDetailRequestAdapter: JsonAdapter<List<ClaimRequest.ClaimDetailRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClaimRequest.ClaimDetailRequest::class.java),
            emptySet(),
            "claims"
        )

    override fun fromJson(reader: JsonReader): ClaimRequest {
        reader.beginObject()
        var assignmentId: String? = null
        var isDraft: Boolean? = null
        var claims: List<ClaimRequest.ClaimDetailRequest>? = null
        var assignmentIdOnBehalf: String? = null
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        while (reader.hasNext()) {
            // Known keys give 0 to 3 and anything else gives -1; a duplicate key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    assignmentId = nullableStringAdapter.fromJson(reader)
                    // A key present with a null value still clears its bit, so null is kept
                    // instead of the default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    isDraft = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    claims = nullableListOfClaimDetailRequestAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    assignmentIdOnBehalf = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys and their full values are skipped.
                    reader.skipName(); reader.skipValue(); }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. Example: JSON with only claims leaves the mask at
        // -1 with bit 2 cleared, which is -5, so the defaults constructor fills assignmentId,
        // isDraft and assignmentIdOnBehalf.
        if (mask == -16) {
            return ClaimRequest(
                        assignmentId,
                        isDraft,
                        claims,
                        assignmentIdOnBehalf,
                    )
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<ClaimRequest> = this.constructorRef
            ?: ClaimRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The null argument fills the marker slot; set bits in the mask choose which arguments the
        // constructor replaces with defaults.
        return localConstructor.newInstance(
            assignmentId,
            isDraft,
            claims,
            assignmentIdOnBehalf,
            mask,
            null
        )
    }

    /**
     * Nulls go through the value adapters, so the writer's serializeNulls setting decides whether
     * their keys appear.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ClaimRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)
        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)
        writer.name("claims")
        nullableListOfClaimDetailRequestAdapter.toJson(writer, value_.claims)
        writer.name("assignmentIdOnBehalf")
        nullableStringAdapter.toJson(writer, value_.assignmentIdOnBehalf)
        writer.endObject()
    }

    /**
     * Fixed debug label; 34 matches its length.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(ClaimRequest)") }
}

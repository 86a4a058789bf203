/*
 * Reads and writes `AssociateResponse` JSON by hand with Moshi, in the same shape that
 * `@JsonClass` code generation produces. `fromJson` walks the object keys once and matches each
 * one against `options`, then builds the response from the values it collected. `toJson` writes
 * the same five keys back out, in the same order.
 */
package com.lordazo.features.quararix.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssociateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AssociateResponse>() {
    /**
     * `selectName` returns a key's position in this list, so the `when` branches in `fromJson`
     * rely on this order (`_id` is 0 and `profilePicUrl` is 4).
     */
    private val options = JsonReader.Options.of(
        "_id",
        "associateName",
        "jobOrderName",
        "shiftPatternIds",
        "profilePicUrl",
    )

    /**
     * A single nullable String adapter decodes all four string keys, since they share the same
     * type.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "shiftPatternIds",
    )

    /**
     * The capacity 39 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(AssociateResponse)") }

    /**
     * A key that is absent keeps its null, so `toAssociate` later fills in an empty string or a
     * random id. When a key appears twice, the value read last wins.
     */
    override fun fromJson(reader: JsonReader): AssociateResponse {
        var id: String? = null
        var name: String? = null
        var role: String? = null
        var shiftPatternIds: List<String>? = null
        var profilePicUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> role = nullableStringAdapter.fromJson(reader)
                3 -> shiftPatternIds = nullableListOfStringAdapter.fromJson(reader)
                4 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssociateResponse(id, name, role, shiftPatternIds, profilePicUrl)
    }

    /**
     * Every field is written under its JSON name, and a null field is dropped unless the writer
     * has `serializeNulls` turned on.
     */
    override fun toJson(writer: JsonWriter, value: AssociateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("shiftPatternIds")
        nullableListOfStringAdapter.toJson(writer, value.shiftPatternIds)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value.profilePicture)
        writer.endObject()
    }
}

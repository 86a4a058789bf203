/*
 * Converts MyAssociateResponse to and from a JSON object with six nullable keys. fromJson walks
 * the object key by key, matches each key against the options table, hands its value to one of two
 * delegate adapters, and builds the response only after the object closes. toJson writes the same
 * six keys in a fixed order through the same delegates. The class keeps only the options table and
 * the two delegates, built once from the Moshi passed in, so nothing carries over from one call to
 * the next.
 */
package com.lordazo.features.teltalor.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [MyAssociateResponse].
 */
class MyAssociateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyAssociateResponse>() {

    /**
     * The position of each key here is the index that selectName returns, so the 0 to 5 branches
     * in fromJson must stay in step with this order; moving a key means renumbering its branch.
     */
    private val options = JsonReader.Options.of(
        "email",
        "assignments",
        "associateName",
        "associateId",
        "profilePicUrl",
        "birthday"
    )

    /**
     * One String adapter serves all five string fields, and none of them has its own.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * The element type comes from Types.newParameterizedType because a plain List class would lose
     * AssignmentResponse, which Moshi needs to choose the element adapter.
     */
    private val nullableListOfAssignmentResponseAdapter: JsonAdapter<List<AssignmentResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AssignmentResponse::class.java),
        emptySet(),
        "assignments"
    )

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(MyAssociateResponse)") }

    override fun toJson(writer: JsonWriter, value_: MyAssociateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("assignments")
        nullableListOfAssignmentResponseAdapter.toJson(writer, value_.assignments)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        // The JSON key profilePicUrl is filled from the profilePicture property, so the name on
        // the wire differs from the Kotlin name.
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicture)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.endObject()
    }

    /**
     * Keys may arrive in any order. A key missing from the object leaves its field null, and a
     * repeated key keeps its last value because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): MyAssociateResponse {
        var email: String? = null
        var assignments: List<AssignmentResponse>? = null
        var associateName: String? = null
        var associateId: String? = null
        var profilePicUrl: String? = null
        var birthday: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; an
            // unexpected "phone" key, for example, falls to the -1 branch and is dropped together
            // with its value.
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> assignments = nullableListOfAssignmentResponseAdapter.fromJson(reader)
                2 -> associateName = nullableStringAdapter.fromJson(reader)
                3 -> associateId = nullableStringAdapter.fromJson(reader)
                4 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                5 -> birthday = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value read under profilePicUrl goes into profilePicture, matching the rename in
        // toJson.
        return MyAssociateResponse(
            email = email,
            assignments = assignments,
            associateName = associateName,
            associateId = associateId,
            profilePicture = profilePicUrl,
            birthday = birthday
        )
    }
}

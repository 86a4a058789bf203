/*
 * Reads and writes PeerResponse as a JSON object with seven string keys. fromJson walks the object
 * once, matches each key against options by position and hands the value to the shared nullable
 * string adapter. toJson writes the same seven keys in the same order. The when branches in
 * fromJson work only while their indexes line up with the order of options.
 */
package com.lordazo.features.managercore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
class PeerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeerResponse>() {
    /**
     * Order matters here: selectName returns the position in this list, so "_id" is 0 and
     * "profilePicUrl" is 6. Reordering the list without changing the branches below puts values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "parent",
            "name",
            "assignmentName",
            "period",
            "type",
            "profilePicUrl",
        )

    /**
     * One adapter serves all seven fields, because each is a string that may be null in the JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("PeerResponse").append(')') }

    public override fun fromJson(reader: JsonReader): PeerResponse {
        var id: String? = null
        var parent: String? = null
        var name: String? = null
        var assignmentName: String? = null
        var period: String? = null
        var type: String? = null
        var profilePicUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a key that never appears
            // leaves its variable null.
            when (reader.selectName(options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    parent = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    assignmentName = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    period = this.nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    profilePicUrl = this.nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name, so the loop
                    // does not read the unknown key's value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PeerResponse(
            id = id,
            parent = parent,
            name = name,
            assignmentName = assignmentName,
            period = period,
            type = type,
            profilePicUrl = profilePicUrl,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: PeerResponse?,
    ) {
        // A null root value throws here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and whether those null entries appear
        // in the output depends on the writer's serializeNulls setting. Keys that were skipped on
        // reading are not reproduced.
        writer.beginObject()
        writer.name("_id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("parent")
        this.nullableStringAdapter.toJson(writer, value_.parent)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("assignmentName")
        this.nullableStringAdapter.toJson(writer, value_.assignmentName)
        writer.name("period")
        this.nullableStringAdapter.toJson(writer, value_.period)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("profilePicUrl")
        this.nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.endObject()
    }
}

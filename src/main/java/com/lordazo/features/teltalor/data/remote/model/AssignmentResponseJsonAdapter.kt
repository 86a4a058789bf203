/*
 * Moshi JsonAdapter for AssignmentResponse. The constructor resolves the key table and the
 * delegate adapters from the given Moshi instance once. fromJson walks the object's keys, stores
 * each value in a local by its key's index and then builds the response. toJson writes the seven
 * fields back under their JSON names, so a read followed by a write keeps the same key names.
 */
package com.lordazo.features.teltalor.data.remote.model

import java.io.IOException
import java.lang.reflect.Type

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AssignmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentResponse?>() {
    /**
     * The key order here fixes the indices matched in fromJson (0 is clientName through 6 is
     * workAnniversary), so reordering one without the other sends values into the wrong fields.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableDoubleAdapter: JsonAdapter<Double?>

    init {
        options = JsonReader.Options.of(
            "clientName",
            "approvingManagers",
            "contractDate",
            "jobOrderName",
            "totalRatings",
            "averageRating",
            "workAnniversary"
        )

        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java as Type, emptySet(), "client"
        )

        // The element type is given as a parameterized java.util.List of String so that Moshi
        // picks its collection adapter.
        nullableListOfStringAdapter = moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                MutableList::class.java as Type, String::class.java as Type
            ), emptySet(), "approvingManagers"
        )

        // javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the
        // primitive int adapter would reject it.
        nullableIntAdapter = moshi.adapter<Int?>(
            Int::class.javaObjectType as Type, emptySet(), "totalRatings"
        )

        nullableDoubleAdapter = moshi.adapter<Double?>(
            Double::class.javaObjectType as Type, emptySet(), "averageRating"
        )
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(" + "AssignmentResponse" + ")")
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AssignmentResponse? {
        // The input must be a JSON object; a top-level JSON null fails here, so callers that need
        // null handling wrap this adapter with nullSafe.
        reader.beginObject()

        // Every local starts as null, so a key absent from the JSON leaves that property null in
        // the result.
        var client: String? = null
        var approvingManagers: List<String>? = null
        var contractDate: String? = null
        var role: String? = null
        var totalRatings: Int? = null
        var averageRating: Double? = null
        var workAnniversary: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value, e.g. {"id":5,"clientName":"A"}
                    // yields client "A" and ignores id.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value overwrites the earlier one.
                0 -> client = nullableStringAdapter.fromJson(reader)
                1 -> approvingManagers = nullableListOfStringAdapter.fromJson(reader)
                2 -> contractDate = nullableStringAdapter.fromJson(reader)
                3 -> role = nullableStringAdapter.fromJson(reader)
                4 -> totalRatings = nullableIntAdapter.fromJson(reader)
                5 -> averageRating = nullableDoubleAdapter.fromJson(reader)
                6 -> workAnniversary = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return AssignmentResponse(
            client,
            approvingManagers,
            contractDate,
            role,
            totalRatings,
            averageRating,
            workAnniversary
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AssignmentResponse?) {
        // Writing a null response is refused here rather than emitting a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields go to the delegates, so whether they appear as JSON null or are dropped
        // depends on the writer's serializeNulls setting.
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.client)
        writer.name("approvingManagers")
        nullableListOfStringAdapter.toJson(writer, value_.approvingManagers)
        writer.name("contractDate")
        nullableStringAdapter.toJson(writer, value_.contractDate)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("totalRatings")
        nullableIntAdapter.toJson(writer, value_.totalRatings)
        writer.name("averageRating")
        nullableDoubleAdapter.toJson(writer, value_.averageRating)
        writer.name("workAnniversary")
        nullableStringAdapter.toJson(writer, value_.workAnniversary)
        writer.endObject()
    }
}

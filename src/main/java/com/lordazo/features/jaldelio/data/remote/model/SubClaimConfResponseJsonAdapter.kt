/*
 * Reads and writes SubClaimConfResponse by hand with Moshi's streaming JsonReader and JsonWriter.
 * The constructor gets one delegate adapter per field type from the given Moshi; the two String
 * fields share one, and so do the two Boolean fields. fromJson matches each key against a fixed
 * Options table, holds values in locals and builds the object once the loop ends. toJson writes
 * all seven keys in the same order as that table.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubClaimConfResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubClaimConfResponse>() {

    /**
     * Each name's index here is its branch number in fromJson's when, so reordering or inserting a
     * name must be mirrored there. selectName returns -1 for any key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "claimSubtype",
        "descriptionBox",
        "supportDocument",
        "isReceiptCompulsory",
        "generalAdminNotes",
        "gst",
        "mileageClaim"
    )

    /**
     * Serves both claimSubtype and gst. The last argument is only the property name Moshi reports
     * in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * newParameterizedType builds List<ClaimDescriptionBoxResponse>, so each element decodes
     * through the adapter Moshi holds for that class.
     */
    private val nullableListOfClaimDescriptionBoxResponseAdapter: JsonAdapter<List<ClaimDescriptionBoxResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimDescriptionBoxResponse::class.java
            ),
            emptySet(),
            "descriptionBoxes"
        )

    private val nullableListOfClaimSupportDocumentResponseAdapter: JsonAdapter<List<ClaimSupportDocumentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClaimSupportDocumentResponse::class.java
            ),
            emptySet(),
            "supportDocument"
        )

    /**
     * javaObjectType asks for java.lang.Boolean rather than primitive boolean, so a JSON null
     * decodes to null instead of failing. It is also reused for mileageClaim.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isReceiptCompulsory"
    )

    private val nullableClaimGeneralAdminNotesResponseAdapter: JsonAdapter<ClaimGeneralAdminNotesResponse?> =
        moshi.adapter(
            ClaimGeneralAdminNotesResponse::class.java,
            emptySet(),
            "generalAdminNotes"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(SubClaimConfResponse)"

    /**
     * Each local starts at null, so a key absent from the object leaves its property null. A
     * repeated key keeps its last value, because each branch overwrites.
     */
    override fun fromJson(reader: JsonReader): SubClaimConfResponse {
        var type: String? = null
        var descriptionBoxes: List<ClaimDescriptionBoxResponse>? = null
        var supportDocument: List<ClaimSupportDocumentResponse>? = null
        var isReceiptCompulsory: Boolean? = null
        var generalAdminNotes: ClaimGeneralAdminNotesResponse? = null
        var gst: String? = null
        var mileageClaim: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and then skipValue discard an unknown key and its value together.
                    // Without skipValue, the next selectName would read that value as a name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    descriptionBoxes =
                        nullableListOfClaimDescriptionBoxResponseAdapter.fromJson(reader)
                }

                2 -> {
                    supportDocument =
                        nullableListOfClaimSupportDocumentResponseAdapter.fromJson(reader)
                }

                3 -> {
                    isReceiptCompulsory = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    generalAdminNotes =
                        nullableClaimGeneralAdminNotesResponseAdapter.fromJson(reader)
                }

                5 -> {
                    gst = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    mileageClaim = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // No field is required or checked here; nulls pass through and get defaults only later in
        // toSubClaimConf.
        return SubClaimConfResponse(
            type = type,
            descriptionBoxes = descriptionBoxes,
            supportDocument = supportDocument,
            isReceiptCompulsory = isReceiptCompulsory,
            generalAdminNotes = generalAdminNotes,
            gst = gst,
            mileageClaim = mileageClaim
        )
    }

    /**
     * A null top-level value throws; wrapping this adapter with nullSafe writes JSON null instead.
     * Null properties go through the writer's own null handling, so whether their keys appear
     * depends on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SubClaimConfResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // These key names must match the options table and the @Json names, or written output will
        // not read back into the same fields.
        writer.name("claimSubtype")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("descriptionBox")
        nullableListOfClaimDescriptionBoxResponseAdapter.toJson(
            writer,
            value_.descriptionBoxes
        )

        writer.name("supportDocument")
        nullableListOfClaimSupportDocumentResponseAdapter.toJson(
            writer,
            value_.supportDocument
        )

        writer.name("isReceiptCompulsory")
        nullableBooleanAdapter.toJson(writer, value_.isReceiptCompulsory)

        writer.name("generalAdminNotes")
        nullableClaimGeneralAdminNotesResponseAdapter.toJson(
            writer,
            value_.generalAdminNotes
        )

        writer.name("gst")
        nullableStringAdapter.toJson(writer, value_.gst)

        writer.name("mileageClaim")
        nullableBooleanAdapter.toJson(writer, value_.mileageClaim)

        writer.endObject()
    }
}

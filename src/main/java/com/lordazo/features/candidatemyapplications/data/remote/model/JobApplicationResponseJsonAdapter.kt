/*
 * Reads and writes JobApplicationResponse as a JSON object field by field, without reflection. The
 * constructor asks Moshi once for one adapter per field type. fromJson then walks the object's
 * keys, matches each one against the options table by position and hands its value to the matching
 * adapter. toJson writes the twelve keys in a fixed order through the same adapters. Every field
 * is optional in both directions, and unknown keys are skipped when reading.
 */
package com.lordazo.features.candidatemyapplications.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class JobApplicationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JobApplicationResponse>() {
    /**
     * Each key's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order, and adding or reordering a key means renumbering
     * those branches.
     */
    private val options: Options = Options.of(
        "jobTitle",
        "appliedOn",
        "status",
        "showCompanyNameAndLogo",
        "alternativeCompanyLogo",
        "clientLogo",
        "brandProfileName",
        "alternativeCompanyName",
        "sections",
        "answers",
        "declaration",
        "attachments",
    )

    /**
     * One adapter per distinct field type is shared by every field of that type; for example, the
     * string adapter serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableListOfSectionResponseAdapter: JsonAdapter<List<CandidateApplicationManagementResponse.SectionResponse>?>
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?>
    private val nullableListOfDeclarationResponseAdapter: JsonAdapter<List<CandidateProfileResponse.DeclarationResponse>?>
    private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<AttachmentResponse>?>

    init {
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "jobTitle")
        // javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of
        // failing as a primitive; the last argument is the field name Moshi reports in its error
        // messages.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showCompanyNameAndLogo")
        nullableListOfSectionResponseAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, CandidateApplicationManagementResponse.SectionResponse::class.java), emptySet(), "sections")
        // Values typed Any come from Moshi's standard object adapter, so nested JSON becomes maps
        // and lists and numbers arrive as Double.
        nullableMapOfStringAnyAdapter = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "answers")
        nullableListOfDeclarationResponseAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, CandidateProfileResponse.DeclarationResponse::class.java), emptySet(), "declaration")
        nullableListOfAttachmentResponseAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentResponse::class.java), emptySet(), "attachments")
    }

    /**
     * The capacity 44 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(JobApplicationResponse)") }

    /**
     * Each local starts null, so a key absent from the JSON stays null, and if a key appears twice
     * the later value wins. beginObject throws when the input is not a JSON object.
     */
    override fun fromJson(reader: JsonReader): JobApplicationResponse {
        reader.beginObject()
        var jobTitle: String? = null
        var appliedOn: String? = null
        var status: String? = null
        var showCompanyNameAndLogo: Boolean? = null
        var alternativeCompanyLogo: String? = null
        var clientLogo: String? = null
        var brandProfileName: String? = null
        var alternativeCompanyName: String? = null
        var sections: List<CandidateApplicationManagementResponse.SectionResponse>? = null
        var answers: Map<String, Any>? = null
        var declaration: List<CandidateProfileResponse.DeclarationResponse>? = null
        var attachments: List<AttachmentResponse>? = null

        while (reader.hasNext()) {
            // selectName yields the key's index in options, for example 2 for "status", or -1 for
            // a key that is not listed.
            when (reader.selectName(options)) {
                0 -> jobTitle = nullableStringAdapter.fromJson(reader)
                1 -> appliedOn = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> showCompanyNameAndLogo = nullableBooleanAdapter.fromJson(reader)
                4 -> alternativeCompanyLogo = nullableStringAdapter.fromJson(reader)
                5 -> clientLogo = nullableStringAdapter.fromJson(reader)
                6 -> brandProfileName = nullableStringAdapter.fromJson(reader)
                7 -> alternativeCompanyName = nullableStringAdapter.fromJson(reader)
                8 -> sections = nullableListOfSectionResponseAdapter.fromJson(reader)
                9 -> answers = nullableMapOfStringAnyAdapter.fromJson(reader)
                10 -> declaration = nullableListOfDeclarationResponseAdapter.fromJson(reader)
                11 -> attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed to leave the reader positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No field is required, so an empty object {} builds a response with every property null.
        return JobApplicationResponse(
            jobTitle = jobTitle,
            appliedOn = appliedOn,
            status = status,
            showCompanyNameAndLogo = showCompanyNameAndLogo,
            alternativeCompanyLogo = alternativeCompanyLogo,
            clientLogo = clientLogo,
            brandProfileName = brandProfileName,
            alternativeCompanyName = alternativeCompanyName,
            sections = sections,
            answers = answers,
            declaration = declaration,
            attachments = attachments,
        )
    }

    /**
     * Keys are written in the same order as options, and whether a null property keeps its key
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: JobApplicationResponse?) {
        if (value_ == null) {
            // Only a null top-level value is rejected here; null field values pass through the
            // nullable adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("appliedOn")
        nullableStringAdapter.toJson(writer, value_.appliedOn)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("showCompanyNameAndLogo")
        nullableBooleanAdapter.toJson(writer, value_.showCompanyNameAndLogo)
        writer.name("alternativeCompanyLogo")
        nullableStringAdapter.toJson(writer, value_.alternativeCompanyLogo)
        writer.name("clientLogo")
        nullableStringAdapter.toJson(writer, value_.clientLogo)
        writer.name("brandProfileName")
        nullableStringAdapter.toJson(writer, value_.brandProfileName)
        writer.name("alternativeCompanyName")
        nullableStringAdapter.toJson(writer, value_.alternativeCompanyName)
        writer.name("sections")
        nullableListOfSectionResponseAdapter.toJson(writer, value_.sections)
        writer.name("answers")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)
        writer.name("declaration")
        nullableListOfDeclarationResponseAdapter.toJson(writer, value_.declaration)
        writer.name("attachments")
        nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}

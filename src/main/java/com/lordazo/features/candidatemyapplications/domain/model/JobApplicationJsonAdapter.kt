/*
 * Converts JobApplication to and from a JSON object by hand, using Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per distinct field type from the given
 * Moshi instance. fromJson matches each key against a fixed Options table, decodes its value with
 * the matching delegate into a nullable local, and builds the object only after the closing brace.
 * toJson writes the twelve keys in the same order. The key table, the when branches, the locals,
 * the constructor call and the toJson block must all change together when a field is added or
 * renamed.
 */
package com.lordazo.features.candidatemyapplications.domain.model

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JobApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<JobApplication>() {

    /**
     * Each name's index here is its branch number in fromJson: jobTitle is 0 and attachments is
     * 11. Reordering this list without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jobTitle", "appliedOn", "status", "showCompanyNameAndLogo",
        "alternativeCompanyLogo", "clientLogo", "brandProfileName",
        "alternativeCompanyName", "sections", "answers", "declaration",
        "attachments"
    )

    /**
     * This one String adapter is shared by all seven string fields, not just jobTitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "jobTitle"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "showCompanyNameAndLogo"
    )

    private val listOfSectionAdapter: JsonAdapter<List<CandidateApplicationManagement.Section>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CandidateApplicationManagement.Section::class.java),
        emptySet(), "sections"
    )

    /**
     * Values are typed Any, so each answer is kept as whatever Moshi's untyped adapter produces
     * for it; for example, a JSON number becomes a Double.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "answers"
    )

    private val listOfDeclarationAdapter: JsonAdapter<List<CandidateProfile.Declaration>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CandidateProfile.Declaration::class.java),
        emptySet(), "declaration"
    )

    private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Attachment::class.java),
        emptySet(), "attachments"
    )

    /**
     * The text is 21 + 14 + 1 = 36 characters, so the initial capacity of 36 fits it exactly.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("JobApplication")
        append(')')
    }

    /**
     * Fails with an exception rather than returning a partial object. A key present with JSON null
     * throws at once through unexpectedNull, while a key absent from the object throws through
     * missingProperty after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): JobApplication {
        reader.beginObject()
        var jobTitle: String? = null
        var appliedOn: String? = null
        var status: String? = null
        var showCompanyNameAndLogo: Boolean? = null
        var alternativeCompanyLogo: String? = null
        var clientLogo: String? = null
        var brandProfileName: String? = null
        var alternativeCompanyName: String? = null
        var sections: List<CandidateApplicationManagement.Section>? = null
        var answers: Map<String, Any?>? = null
        var declaration: List<CandidateProfile.Declaration>? = null
        var attachments: List<Attachment>? = null

        // If a key appears twice, the later value overwrites the earlier one, since each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key matches none of the twelve.
            when (reader.selectName(options)) {
                0 -> jobTitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("jobTitle", "jobTitle", reader)
                1 -> appliedOn = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("appliedOn", "appliedOn", reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                3 -> showCompanyNameAndLogo = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showCompanyNameAndLogo", "showCompanyNameAndLogo", reader)
                4 -> alternativeCompanyLogo = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("alternativeCompanyLogo", "alternativeCompanyLogo", reader)
                5 -> clientLogo = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("clientLogo", "clientLogo", reader)
                6 -> brandProfileName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("brandProfileName", "brandProfileName", reader)
                7 -> alternativeCompanyName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("alternativeCompanyName", "alternativeCompanyName", reader)
                8 -> sections = listOfSectionAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sections", "sections", reader)
                9 -> answers = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw unexpectedNull("answers", "answers", reader)
                10 -> declaration = listOfDeclarationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("declaration", "declaration", reader)
                11 -> attachments = listOfAttachmentAdapter.fromJson(reader)
                    ?: throw unexpectedNull("attachments", "attachments", reader)
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays and objects included, so the
                    // loop continues at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading a list of applications resumes at the
        // next element.
        reader.endObject()

        // Every property is required. For example, an object lacking attachments reaches this
        // point with attachments still null and fails, even if the other eleven keys were valid.
        return JobApplication(
            jobTitle = jobTitle ?: throw missingProperty("jobTitle", "jobTitle", reader),
            appliedOn = appliedOn ?: throw missingProperty("appliedOn", "appliedOn", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            showCompanyNameAndLogo = showCompanyNameAndLogo
                ?: throw missingProperty("showCompanyNameAndLogo", "showCompanyNameAndLogo", reader),
            alternativeCompanyLogo = alternativeCompanyLogo
                ?: throw missingProperty("alternativeCompanyLogo", "alternativeCompanyLogo", reader),
            clientLogo = clientLogo ?: throw missingProperty("clientLogo", "clientLogo", reader),
            brandProfileName = brandProfileName ?: throw missingProperty("brandProfileName", "brandProfileName", reader),
            alternativeCompanyName = alternativeCompanyName
                ?: throw missingProperty("alternativeCompanyName", "alternativeCompanyName", reader),
            sections = sections ?: throw missingProperty("sections", "sections", reader),
            answers = answers ?: throw missingProperty("answers", "answers", reader),
            declaration = declaration ?: throw missingProperty("declaration", "declaration", reader),
            attachments = attachments ?: throw missingProperty("attachments", "attachments", reader)
        )
    }

    /**
     * Writes all twelve keys in the order of options. None is omitted, since no property is
     * nullable, so the output carries every key that fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: JobApplication?) {
        // A null top-level value is rejected. The message points callers to nullSafe(), which
        // wraps this adapter so it writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobTitle"); stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("appliedOn"); stringAdapter.toJson(writer, value_.appliedOn)
        writer.name("status"); stringAdapter.toJson(writer, value_.status)
        writer.name("showCompanyNameAndLogo"); booleanAdapter.toJson(writer, value_.showCompanyNameAndLogo)
        writer.name("alternativeCompanyLogo"); stringAdapter.toJson(writer, value_.alternativeCompanyLogo)
        writer.name("clientLogo"); stringAdapter.toJson(writer, value_.clientLogo)
        writer.name("brandProfileName"); stringAdapter.toJson(writer, value_.brandProfileName)
        writer.name("alternativeCompanyName"); stringAdapter.toJson(writer, value_.alternativeCompanyName)
        writer.name("sections"); listOfSectionAdapter.toJson(writer, value_.sections)
        writer.name("answers"); mapOfStringAnyAdapter.toJson(writer, value_.answers)
        writer.name("declaration"); listOfDeclarationAdapter.toJson(writer, value_.declaration)
        writer.name("attachments"); listOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}

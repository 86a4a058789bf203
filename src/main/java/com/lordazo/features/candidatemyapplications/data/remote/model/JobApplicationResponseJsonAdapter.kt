package com.lordazo.features.candidatemyapplications.data.remote.model

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse
import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.core.data.remote.model.AttachmentResponse
import ne.C_2
import ne.I_2
import ne.k_2
import ne.n_2
import ne.p_2
import ne.v_2

/**
 * Reads and writes the twelve JobApplicationResponse keys. All of them are nullable, so no key is
 * required and none is rejected.
 */
class JobApplicationResponseJsonAdapter(moshi: C_2) : k_2<JobApplicationResponse>() {
    /**
     * The when branches in fromJson number these names by position, 0 for "jobTitle" through 11
     * for "attachments". Adding or reordering a name means renumbering those branches.
     */
    private val options: n_2 = n_2.a(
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

    private val nullableStringAdapter: k_2<String?>
    private val nullableBooleanAdapter: k_2<Boolean?>
    private val nullableListOfSectionResponseAdapter: k_2<List<CandidateApplicationManagementResponse.SectionResponse>?>
    private val nullableMapOfStringAnyAdapter: k_2<Map<String, Any>?>
    private val nullableListOfDeclarationResponseAdapter: k_2<List<CandidateProfileResponse.DeclarationResponse>?>
    private val nullableListOfAttachmentResponseAdapter: k_2<List<AttachmentResponse>?>

    init {
        // One String adapter serves all seven string fields.
        nullableStringAdapter = moshi.b(String::class.java, emptySet(), "jobTitle")
        // javaObjectType asks for java.lang.Boolean rather than the primitive, which matches the
        // nullable field.
        nullableBooleanAdapter = moshi.b(Boolean::class.javaObjectType, emptySet(), "showCompanyNameAndLogo")
        nullableListOfSectionResponseAdapter = moshi.b(I_2.f(List::class.java, CandidateApplicationManagementResponse.SectionResponse::class.java), emptySet(), "sections")
        nullableMapOfStringAnyAdapter = moshi.b(I_2.f(Map::class.java, String::class.java, Any::class.java), emptySet(), "answers")
        nullableListOfDeclarationResponseAdapter = moshi.b(I_2.f(List::class.java, CandidateProfileResponse.DeclarationResponse::class.java), emptySet(), "declaration")
        nullableListOfAttachmentResponseAdapter = moshi.b(I_2.f(List::class.java, AttachmentResponse::class.java), emptySet(), "attachments")
    }

    /**
     * Capacity 44 is the exact length of the text: "GeneratedJsonAdapter" (20) + "(" +
     * "JobApplicationResponse" (22) + ")".
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(JobApplicationResponse)") }

    override fun fromJson(reader: p_2): JobApplicationResponse {
        reader.b()
        // Each local stays null unless its key appears, and a later duplicate key overwrites an
        // earlier one.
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

        while (reader.i()) {
            when (reader.T(options)) {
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
                    reader.Y()
                    reader.Z()
                }
            }
        }
        reader.e()

        // There is no required-field check, so an empty object {} yields a response with all
        // twelve fields null.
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
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: v_2, value_: JobApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call in options order. Null fields go through the nullable
        // adapters rather than being skipped, so the output's keys and order match fromJson.
        writer.b()
        writer.j("jobTitle")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.j("appliedOn")
        nullableStringAdapter.toJson(writer, value_.appliedOn)
        writer.j("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.j("showCompanyNameAndLogo")
        nullableBooleanAdapter.toJson(writer, value_.showCompanyNameAndLogo)
        writer.j("alternativeCompanyLogo")
        nullableStringAdapter.toJson(writer, value_.alternativeCompanyLogo)
        writer.j("clientLogo")
        nullableStringAdapter.toJson(writer, value_.clientLogo)
        writer.j("brandProfileName")
        nullableStringAdapter.toJson(writer, value_.brandProfileName)
        writer.j("alternativeCompanyName")
        nullableStringAdapter.toJson(writer, value_.alternativeCompanyName)
        writer.j("sections")
        nullableListOfSectionResponseAdapter.toJson(writer, value_.sections)
        writer.j("answers")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)
        writer.j("declaration")
        nullableListOfDeclarationResponseAdapter.toJson(writer, value_.declaration)
        writer.j("attachments")
        nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)
        writer.f()
    }
}

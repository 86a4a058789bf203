/*
 * Converts CandidateJobApplicationRequest to and from a JSON object with eight named fields for
 * Moshi. Reading matches each name against a prebuilt options table and hands the value to a child
 * adapter for its type. A bitmask records which fields appeared. When all eight appeared, the
 * Kotlin constructor is called directly. Otherwise a reflective defaults constructor is used,
 * looked up once and kept in a volatile field. Writing emits the same eight names in the same
 * order through the same child adapters.
 */
package com.lordazo.features.candidateapplyjob.domain.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.AttachmentRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CandidateJobApplicationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CandidateJobApplicationRequest>() {

    @Volatile
    private var constructorRef: Constructor<CandidateJobApplicationRequest>? = null

    /**
     * The position of each name is the index selectName returns, and index i owns mask bit 1 shl
     * i. For example jobPostingId is 3, which gives bit 8. Reordering this list means changing the
     * when branches and the bits with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("candidateId", "sections",
        "answers", "jobPostingId", "newAttachments", "deletedAttachmentIds",
        "copyAttachmentIds", "declaration")

    /**
     * Both candidateId and jobPostingId use this adapter, so the label passed here names only the
     * first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "candidateId")

    private val nullableListOfSectionAdapter: JsonAdapter<List<CandidateApplicationManagement.Section>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        CandidateApplicationManagement.Section::class.java), emptySet(), "sections")

    /**
     * Values typed as Any are read by Moshi's generic object adapter, so nested objects become
     * maps and JSON numbers become Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
        "answers")

    private val nullableListOfAttachmentRequestAdapter: JsonAdapter<List<AttachmentRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentRequest::class.java), emptySet(),
        "newAttachments")

    /**
     * Both deletedAttachmentIds and copyAttachmentIds use this adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "deletedAttachmentIds")

    private val nullableListOfDeclarationAdapter: JsonAdapter<List<CandidateProfile.Declaration>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CandidateProfile.Declaration::class.java),
        emptySet(), "declaration")

    /**
     * The 52 only sizes the initial buffer; the text is appended in full either way.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("CandidateJobApplicationRequest")
        append(')')
    }

    /**
     * Reads exactly one JSON object and ignores unknown keys. If a key repeats, the later value
     * overwrites the earlier one and the bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): CandidateJobApplicationRequest {
        reader.beginObject()
        // Each bit cleared marks a field that was present in the JSON.
        var mask0 = -1
        var candidateId: String? = null
        var sections: List<CandidateApplicationManagement.Section>? = null
        var answers: Map<String, Any>? = null
        var jobPostingId: String? = null
        var newAttachments: List<AttachmentRequest>? = null
        var deletedAttachmentIds: List<String>? = null
        var copyAttachmentIds: List<String>? = null
        var declaration: List<CandidateProfile.Declaration>? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present and
                    // replaces the property's default with null.
                    candidateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sections = nullableListOfSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    answers = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    jobPostingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    newAttachments = nullableListOfAttachmentRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deletedAttachmentIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    copyAttachmentIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    declaration = nullableListOfDeclarationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every field was seen. If only
        // jobPostingId is absent, bit 8 stays set and mask0 is -248, which takes the reflective
        // path below.
        if (mask0 == -256) {
            return CandidateJobApplicationRequest(
                candidateId = candidateId,
                sections = sections,
                answers = answers,
                jobPostingId = jobPostingId,
                newAttachments = newAttachments,
                deletedAttachmentIds = deletedAttachmentIds,
                copyAttachmentIds = copyAttachmentIds,
                declaration = declaration,
            )
        }
        // Some fields are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<CandidateJobApplicationRequest> = this.constructorRef
            ?: CandidateJobApplicationRequest::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Map::class.java, String::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each bit still set in mask0 makes the constructor use that property's default and ignore
        // the null passed for it. The trailing null fills the marker parameter.
        return localConstructor.newInstance(candidateId, sections, answers, jobPostingId, newAttachments,
            deletedAttachmentIds, copyAttachmentIds, declaration, mask0, null)
    }

    /**
     * Throws on a null value instead of writing JSON null. Callers that need nulls wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CandidateJobApplicationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its name in the same order as the options table. Null
        // properties are handed to the nullable child adapters instead of being skipped.
        writer.beginObject()
        writer.name("candidateId")
        nullableStringAdapter.toJson(writer, value_.candidateId)
        writer.name("sections")
        nullableListOfSectionAdapter.toJson(writer, value_.sections)
        writer.name("answers")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.answers)
        writer.name("jobPostingId")
        nullableStringAdapter.toJson(writer, value_.jobPostingId)
        writer.name("newAttachments")
        nullableListOfAttachmentRequestAdapter.toJson(writer, value_.newAttachments)
        writer.name("deletedAttachmentIds")
        nullableListOfStringAdapter.toJson(writer, value_.deletedAttachmentIds)
        writer.name("copyAttachmentIds")
        nullableListOfStringAdapter.toJson(writer, value_.copyAttachmentIds)
        writer.name("declaration")
        nullableListOfDeclarationAdapter.toJson(writer, value_.declaration)
        writer.endObject()
    }
}

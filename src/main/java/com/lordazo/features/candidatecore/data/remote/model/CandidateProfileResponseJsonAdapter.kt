/*
 * Reads and writes a CandidateProfileResponse as a JSON object with nineteen keys through Moshi.
 * The constructor asks the supplied Moshi once for one delegate adapter per value type, and both
 * directions reuse those delegates. fromJson matches each incoming key against the options table,
 * passes the value to the delegate for its type, and builds the response from the collected
 * locals. toJson walks the same keys in the same order and passes each property to the same
 * delegate. The key "_id" maps to the id property, and every other key matches its property name.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.lordazo.features.staffprofile.data.remote.model.EmergencyContactsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CandidateProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CandidateProfileResponse>() {

    /**
     * Each name's position here is the number selectName returns, and the when branches in
     * fromJson depend on that position. For example, "email" is fifth, so it returns 4 and fills
     * email. A new key must be appended with a matching branch, and reordering this list would
     * send values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "_id", "identityType", "identityNumber", "name", "email", "isFirstLogin",
        "profilePicUrl", "country", "zipCode", "phoneNumber", "phoneNumberPrefix",
        "mailingAddress1", "mailingAddress2", "nationality", "emergencyContacts",
        "declaration", "attachments", "jobCategoryIds", "holdCitizenship",
    )

    /**
     * One String adapter serves all thirteen string keys. The third argument only labels the
     * lookup in Moshi's error messages, so "id" does not tie it to the id field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested with the boxed java.lang.Boolean class so the value can be null; isFirstLogin and
     * holdCitizenship share it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "isFirstLogin")

    /**
     * Types.newParameterizedType builds List<EmergencyContactsResponse>, which a class literal
     * cannot express because of erasure. This lets Moshi choose a list adapter that decodes each
     * element as EmergencyContactsResponse; the three list adapters below follow the same pattern.
     */
    private val nullableListOfEmergencyContactsResponseAdapter: JsonAdapter<List<EmergencyContactsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmergencyContactsResponse::class.java,
            ),
            emptySet(), "emergencyContacts",
        )

    private val nullableListOfDeclarationResponseAdapter: JsonAdapter<List<CandidateProfileResponse.DeclarationResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CandidateProfileResponse.DeclarationResponse::class.java,
            ),
            emptySet(), "declaration",
        )

    private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<AttachmentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AttachmentResponse::class.java),
            emptySet(), "attachments",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "jobCategoryIds",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CandidateProfileResponse)"

    /**
     * Always returns a response. A key absent from the input leaves its property null, and a key
     * that appears twice keeps the last value read. Input that is not an object, such as a JSON
     * null, makes beginObject throw instead of returning null.
     */
    override fun fromJson(reader: JsonReader): CandidateProfileResponse {
        reader.beginObject()
        var id: String? = null
        var identityType: String? = null
        var identityNumber: String? = null
        var name: String? = null
        var email: String? = null
        var isFirstLogin: Boolean? = null
        var profilePicUrl: String? = null
        var country: String? = null
        var zipCode: String? = null
        var phoneNumber: String? = null
        var phoneNumberPrefix: String? = null
        var mailingAddress1: String? = null
        var mailingAddress2: String? = null
        var nationality: String? = null
        var emergencyContacts: List<EmergencyContactsResponse>? = null
        var declaration: List<CandidateProfileResponse.DeclarationResponse>? = null
        var attachments: List<AttachmentResponse>? = null
        var jobCategoryIds: List<String>? = null
        var holdCitizenship: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unknown name, so that branch skips both
            // the name and its whole value, nested objects or arrays included, before hasNext is
            // checked again.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> identityType = nullableStringAdapter.fromJson(reader)
                2 -> identityNumber = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> isFirstLogin = nullableBooleanAdapter.fromJson(reader)
                6 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                7 -> country = nullableStringAdapter.fromJson(reader)
                8 -> zipCode = nullableStringAdapter.fromJson(reader)
                9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                10 -> phoneNumberPrefix = nullableStringAdapter.fromJson(reader)
                11 -> mailingAddress1 = nullableStringAdapter.fromJson(reader)
                12 -> mailingAddress2 = nullableStringAdapter.fromJson(reader)
                13 -> nationality = nullableStringAdapter.fromJson(reader)
                14 -> emergencyContacts = nullableListOfEmergencyContactsResponseAdapter.fromJson(reader)
                15 -> declaration = nullableListOfDeclarationResponseAdapter.fromJson(reader)
                16 -> attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
                17 -> jobCategoryIds = nullableListOfStringAdapter.fromJson(reader)
                18 -> holdCitizenship = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // from the next token.
        reader.endObject()

        // No defaults are substituted here; nulls pass through as read.
        return CandidateProfileResponse(
            id = id,
            identityType = identityType,
            identityNumber = identityNumber,
            name = name,
            email = email,
            isFirstLogin = isFirstLogin,
            profilePicUrl = profilePicUrl,
            country = country,
            zipCode = zipCode,
            phoneNumber = phoneNumber,
            phoneNumberPrefix = phoneNumberPrefix,
            mailingAddress1 = mailingAddress1,
            mailingAddress2 = mailingAddress2,
            nationality = nationality,
            emergencyContacts = emergencyContacts,
            declaration = declaration,
            attachments = attachments,
            jobCategoryIds = jobCategoryIds,
            holdCitizenship = holdCitizenship,
        )
    }

    /**
     * Writes all nineteen keys in the options order, including null properties. Whether a null
     * property's key appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CandidateProfileResponse?) {
        // A null response cannot be written as an object, so callers that may pass null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("identityType")
        nullableStringAdapter.toJson(writer, value.identityType)
        writer.name("identityNumber")
        nullableStringAdapter.toJson(writer, value.identityNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("isFirstLogin")
        nullableBooleanAdapter.toJson(writer, value.isFirstLogin)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value.profilePicUrl)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("phoneNumberPrefix")
        nullableStringAdapter.toJson(writer, value.phoneNumberPrefix)
        writer.name("mailingAddress1")
        nullableStringAdapter.toJson(writer, value.mailingAddress1)
        writer.name("mailingAddress2")
        nullableStringAdapter.toJson(writer, value.mailingAddress2)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("emergencyContacts")
        nullableListOfEmergencyContactsResponseAdapter.toJson(writer, value.emergencyContacts)
        writer.name("declaration")
        nullableListOfDeclarationResponseAdapter.toJson(writer, value.declaration)
        writer.name("attachments")
        nullableListOfAttachmentResponseAdapter.toJson(writer, value.attachments)
        writer.name("jobCategoryIds")
        nullableListOfStringAdapter.toJson(writer, value.jobCategoryIds)
        writer.name("holdCitizenship")
        nullableBooleanAdapter.toJson(writer, value.holdCitizenship)
        writer.endObject()
    }
}

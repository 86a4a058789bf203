/*
 * Converts CandidateRequest objects to and from JSON objects with Moshi, one key per constructor
 * property. The constructor builds one adapter per value type from the given Moshi instance.
 * fromJson matches each key against the options table, hands the value to the adapter for its
 * type, and clears that key's bit in a mask. When all nineteen keys were seen, the primary
 * constructor is called directly; otherwise a reflectively found defaults-aware constructor
 * receives the mask, so absent properties take their declared defaults. toJson writes all nineteen
 * keys in one fixed order.
 */
package com.lordazo.features.candidatecore.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every property is read through a nullable adapter, so no key is required and an explicit JSON
 * null is accepted for each of them.
 */
class CandidateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CandidateRequest>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the numbered
     * branches in fromJson and the bit each branch clears: position n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identityType",
            "identityNumber",
            "name",
            "email",
            "phoneNumber",
            "phoneNumberPrefix",
            "profilePic",
            "country",
            "zipCode",
            "mailingAddress1",
            "mailingAddress2",
            "nationality",
            "emergencyContacts",
            "declaration",
            "attachmentsDatas",
            "deletedAttachments",
            "jobCategoryIds",
            "isFirstLogin",
            "holdCitizenship",
        )

    /**
     * One adapter serves all eleven String properties; the field name passed here is used in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "identityType",
        )

    private val nullableAttachmentRequestAdapter: JsonAdapter<AttachmentRequest?> =
        moshi.adapter(
            AttachmentRequest::class.java,
            emptySet(),
            "profilePic",
        )

    /**
     * The element type is carried by a parameterized List type so that Moshi picks the right
     * element adapter; the declaration and attachmentsDatas adapters follow the same pattern.
     */
    private val nullableListOfEmergencyContactRequestAdapter:
        JsonAdapter<List<AssociateRequest.EmergencyContactRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AssociateRequest.EmergencyContactRequest::class.java),
            emptySet(),
            "emergencyContacts",
        )

    private val nullableListOfDeclarationAdapter: JsonAdapter<List<CandidateProfile.Declaration>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CandidateProfile.Declaration::class.java),
            emptySet(),
            "declaration",
        )

    private val nullableListOfAttachmentRequestAdapter: JsonAdapter<List<AttachmentRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AttachmentRequest::class.java),
            emptySet(),
            "attachmentsDatas",
        )

    /**
     * Shared by deletedAttachments and jobCategoryIds, which are both lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "deletedAttachments",
        )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read for isFirstLogin and
     * holdCitizenship.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isFirstLogin",
        )

    /**
     * Holds the defaults-aware constructor after its first reflective lookup; Volatile makes a
     * reference stored by one thread visible to others, and a race between first callers only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CandidateRequest>? = null

    /**
     * The capacity 38 equals the built text: 21 characters for the prefix, 16 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("CandidateRequest").append(')')
        }

    /**
     * Reads one JSON object. Every local starts as null and each key overwrites its local, so a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CandidateRequest? {
        var identityType: String? = null
        var identityNumber: String? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var phoneNumberPrefix: String? = null
        var profilePic: AttachmentRequest? = null
        var country: String? = null
        var zipCode: String? = null
        var mailingAddress1: String? = null
        var mailingAddress2: String? = null
        var nationality: String? = null
        var emergencyContacts: List<AssociateRequest.EmergencyContactRequest>? = null
        var declaration: List<CandidateProfile.Declaration>? = null
        var attachmentsDatas: List<AttachmentRequest>? = null
        var deletedAttachments: List<String>? = null
        var jobCategoryIds: List<String>? = null
        var isFirstLogin: Boolean? = null
        var holdCitizenship: Boolean? = null
        // All 32 bits start set, and a set bit means the key was absent, so the constructor should
        // use that parameter's default. For example, a body holding only name and email clears
        // bits 2 and 3, giving 0xFFFFFFF3, which is -13.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; both its name and its value are skipped so the
            // reader is positioned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // explicitly instead of the parameter's default.
                    identityType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }

                1 -> {
                    identityNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                }

                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }

                4 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0010.inv()
                }

                5 -> {
                    phoneNumberPrefix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0020.inv()
                }

                6 -> {
                    profilePic = nullableAttachmentRequestAdapter.fromJson(reader)
                    mask = mask and 0x0040.inv()
                }

                7 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0080.inv()
                }

                8 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0100.inv()
                }

                9 -> {
                    mailingAddress1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0200.inv()
                }

                10 -> {
                    mailingAddress2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0400.inv()
                }

                11 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0800.inv()
                }

                12 -> {
                    emergencyContacts = nullableListOfEmergencyContactRequestAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    declaration = nullableListOfDeclarationAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    attachmentsDatas = nullableListOfAttachmentRequestAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    deletedAttachments = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    jobCategoryIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    isFirstLogin = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    holdCitizenship = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when bits 0 to 18 are all cleared, meaning every key
        // appeared (bits 19 to 31 are never touched). In that case no default is needed and the
        // constructor is called without reflection.
        if (mask == -524288) { // 0xFFF80000
            return CandidateRequest(
                identityType = identityType,
                identityNumber = identityNumber,
                name = name,
                email = email,
                phoneNumber = phoneNumber,
                phoneNumberPrefix = phoneNumberPrefix,
                profilePic = profilePic,
                country = country,
                zipCode = zipCode,
                mailingAddress1 = mailingAddress1,
                mailingAddress2 = mailingAddress2,
                nationality = nationality,
                emergencyContacts = emergencyContacts,
                declaration = declaration,
                attachmentsDatas = attachmentsDatas,
                deletedAttachments = deletedAttachments,
                jobCategoryIds = jobCategoryIds,
                isFirstLogin = isFirstLogin,
                holdCitizenship = holdCitizenship,
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same value.
            val localConstructor = constructorRef
            // The parameter list must match the constructor exactly: the nineteen property types
            // in declaration order, boxed Boolean for the nullable flags, then the Int mask and
            // the Kotlin default-constructor marker. A mismatch throws NoSuchMethodException on
            // the first object that lacks a key.
            val constructor =
                localConstructor ?: CandidateRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AttachmentRequest::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask tells the constructor which arguments to ignore in favour of defaults, and
            // the marker slot takes null; the values passed for absent properties are null
            // placeholders.
            return constructor.newInstance(
                identityType,
                identityNumber,
                name,
                email,
                phoneNumber,
                phoneNumberPrefix,
                profilePic,
                country,
                zipCode,
                mailingAddress1,
                mailingAddress2,
                nationality,
                emergencyContacts,
                declaration,
                attachmentsDatas,
                deletedAttachments,
                jobCategoryIds,
                isFirstLogin,
                holdCitizenship,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property, nulls included, in the same order as options; whether a null value's
     * name appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CandidateRequest?,
    ) {
        // A null top-level value is refused here rather than written as JSON null, leaving null
        // handling to a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call is followed by exactly one value write from the matching adapter, which
        // keeps the writer's name/value pairing valid.
        writer.beginObject()
        writer.name("identityType")
        nullableStringAdapter.toJson(writer, value_.identityType)
        writer.name("identityNumber")
        nullableStringAdapter.toJson(writer, value_.identityNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phoneNumberPrefix")
        nullableStringAdapter.toJson(writer, value_.phoneNumberPrefix)
        writer.name("profilePic")
        nullableAttachmentRequestAdapter.toJson(writer, value_.profilePic)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("mailingAddress1")
        nullableStringAdapter.toJson(writer, value_.mailingAddress1)
        writer.name("mailingAddress2")
        nullableStringAdapter.toJson(writer, value_.mailingAddress2)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value_.nationality)
        writer.name("emergencyContacts")
        nullableListOfEmergencyContactRequestAdapter.toJson(writer, value_.emergencyContacts)
        writer.name("declaration")
        nullableListOfDeclarationAdapter.toJson(writer, value_.declaration)
        writer.name("attachmentsDatas")
        nullableListOfAttachmentRequestAdapter.toJson(writer, value_.attachmentsDatas)
        writer.name("deletedAttachments")
        nullableListOfStringAdapter.toJson(writer, value_.deletedAttachments)
        writer.name("jobCategoryIds")
        nullableListOfStringAdapter.toJson(writer, value_.jobCategoryIds)
        writer.name("isFirstLogin")
        nullableBooleanAdapter.toJson(writer, value_.isFirstLogin)
        writer.name("holdCitizenship")
        nullableBooleanAdapter.toJson(writer, value_.holdCitizenship)
        writer.endObject()
    }
}

/*
 * Converts CandidateProfile objects to and from JSON with Moshi, one named property at a time.
 * fromJson walks the object once. It matches each name against the options table by index, reads
 * the value through one of six delegate adapters built in the constructor, and clears that index's
 * bit in a mask. Once the object closes, the mask decides between calling the primary constructor
 * directly and calling the Kotlin defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all twenty-one properties in the same order as the table. The
 * cached constructor is the only state kept between calls.
 */
package com.lordazo.features.candidatecore.domain.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile.Declaration
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.StaffProfile.EmergencyContact
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [CandidateProfile]; each field is read and
 * written explicitly.
 */
class CandidateProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CandidateProfile>() {
    /**
     * A name's position in this list is both the index selectName returns and the bit number used
     * in fromJson's mask. Reordering or inserting a name therefore means renumbering every when
     * branch and every mask constant to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "identityType",
        "identityNumber",
        "name",
        "email",
        "isFirstLogin",
        "profilePicUrl",
        "country",
        "zipCode",
        "phoneNumber",
        "phoneNumberPrefix",
        "mailingAddress1",
        "mailingAddress2",
        "nationality",
        "emergencyContacts",
        "declaration",
        "attachments",
        "jobCategoryIds",
        "holdCitizenship",
        "agreeToDeclarationAndTerms",
        "agreeToTermsAndConditions",
    )

    /**
     * Shared by all thirteen String properties, not only id; the name passed here is simply the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )
    /**
     * Built for the primitive boolean type and shared by the four Boolean properties; fromJson
     * still null-checks its result.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFirstLogin",
    )
    /**
     * Requests Moshi's adapter for List<EmergencyContact>, so each element goes through whatever
     * adapter Moshi holds for EmergencyContact.
     */
    private val listOfEmergencyContactAdapter: JsonAdapter<MutableList<EmergencyContact>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EmergencyContact::class.java,
        ),
        emptySet(),
        "emergencyContacts",
    )
    /**
     * Reads the declaration array; each element goes through Moshi's adapter for Declaration.
     */
    private val listOfDeclarationAdapter: JsonAdapter<List<Declaration>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Declaration::class.java,
        ),
        emptySet(),
        "declaration",
    )
    /**
     * Reads the attachments array, delegating each element to Moshi's adapter for Attachment.
     */
    private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Attachment::class.java,
        ),
        emptySet(),
        "attachments",
    )
    /**
     * Kept separate from stringAdapter because jobCategoryIds arrives as a JSON array of strings,
     * not a single string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "jobCategoryIds",
    )

    /**
     * Caches the reflectively found defaults constructor, and is volatile so a value stored by one
     * thread is visible to others. If two first calls race, each may do the lookup, which only
     * repeats work because both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CandidateProfile>? = null

    /**
     * Capacity 38 is the exact length of the result: 21 prefix characters, 16 for the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("CandidateProfile").append(')') }

    /**
     * Reads one JSON object into a CandidateProfile. Unknown names are skipped, and a JSON null
     * for any known name throws. A repeated name overwrites the earlier value and leaves the mask
     * unchanged, since its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): CandidateProfile {
        reader.beginObject()

        var id: String? = null
        var identityType: String? = null
        var identityNumber: String? = null
        var name: String? = null
        var email: String? = null
        // The false starting value only fills the primitive constructor slot. If the key is
        // absent, its mask bit stays set, and that bit tells the defaults constructor to use the
        // parameter's default instead of this argument.
        var isFirstLogin: Boolean? = false
        var profilePicUrl: String? = null
        var country: String? = null
        var zipCode: String? = null
        var phoneNumber: String? = null
        var phoneNumberPrefix: String? = null
        var mailingAddress1: String? = null
        var mailingAddress2: String? = null
        var nationality: String? = null
        var emergencyContacts: MutableList<EmergencyContact>? = null
        var declaration: List<Declaration>? = null
        var attachments: List<Attachment>? = null
        var jobCategoryIds: List<String>? = null
        var holdCitizenship: Boolean? = false
        var agreeToDeclarationAndTerms: Boolean? = false
        var agreeToTermsAndConditions: Boolean? = false

        // Bits still set mark properties absent from the JSON; the synthetic constructor fills in their defaults.
        var mask: Int = -1
        // Reads name/value pairs until the object ends. Every branch must consume exactly one
        // value so the reader stays aligned on the next name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // first. Without this step, skipValue would land on the name instead of its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but null throws here, naming both the property and its
                    // JSON key, which are identical for every property in this adapter.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                    // 1.inv() is -2, every bit except bit 0, so this clears only id's bit. In
                    // general index n clears 2^n; for example country at index 7 clears 128.
                    mask = mask and 1.inv()
                }
                1 -> {
                    identityType = stringAdapter.fromJson(reader)
                    if (identityType == null) {
                        throw unexpectedNull("identityType", "identityType", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    identityNumber = stringAdapter.fromJson(reader)
                    if (identityNumber == null) {
                        throw unexpectedNull("identityNumber", "identityNumber", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw unexpectedNull("email", "email", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    isFirstLogin = booleanAdapter.fromJson(reader)
                    if (isFirstLogin == null) {
                        throw unexpectedNull(
                            "isFirstLogin",
                            "isFirstLogin",
                            reader,
                        )
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    profilePicUrl = stringAdapter.fromJson(reader)
                    if (profilePicUrl == null) {
                        throw unexpectedNull(
                            "profilePicUrl",
                            "profilePicUrl",
                            reader,
                        )
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw unexpectedNull("country", "country", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    if (zipCode == null) {
                        throw unexpectedNull("zipCode", "zipCode", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw unexpectedNull(
                            "phoneNumber",
                            "phoneNumber",
                            reader,
                        )
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    phoneNumberPrefix = stringAdapter.fromJson(reader)
                    if (phoneNumberPrefix == null) {
                        throw unexpectedNull(
                            "phoneNumberPrefix",
                            "phoneNumberPrefix",
                            reader,
                        )
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    mailingAddress1 = stringAdapter.fromJson(reader)
                    if (mailingAddress1 == null) {
                        throw unexpectedNull(
                            "mailingAddress1",
                            "mailingAddress1",
                            reader,
                        )
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    mailingAddress2 = stringAdapter.fromJson(reader)
                    if (mailingAddress2 == null) {
                        throw unexpectedNull(
                            "mailingAddress2",
                            "mailingAddress2",
                            reader,
                        )
                    }
                    mask = mask and 4096.inv()
                }
                13 -> {
                    nationality = stringAdapter.fromJson(reader)
                    if (nationality == null) {
                        throw unexpectedNull(
                            "nationality",
                            "nationality",
                            reader,
                        )
                    }
                    mask = mask and 8192.inv()
                }
                14 -> {
                    emergencyContacts = listOfEmergencyContactAdapter.fromJson(reader)
                    if (emergencyContacts == null) {
                        throw unexpectedNull(
                            "emergencyContacts",
                            "emergencyContacts",
                            reader,
                        )
                    }
                    mask = mask and 16384.inv()
                }
                15 -> {
                    declaration = listOfDeclarationAdapter.fromJson(reader)
                    if (declaration == null) {
                        throw unexpectedNull(
                            "declaration",
                            "declaration",
                            reader,
                        )
                    }
                    // -32769 equals 32768.inv(), the same clear-bit step for index 15 written as a
                    // literal; branches 16 to 20 follow the same pattern.
                    mask = mask and -32769
                }
                16 -> {
                    attachments = listOfAttachmentAdapter.fromJson(reader)
                    if (attachments == null) {
                        throw unexpectedNull(
                            "attachments",
                            "attachments",
                            reader,
                        )
                    }
                    mask = mask and -65537
                }
                17 -> {
                    jobCategoryIds = listOfStringAdapter.fromJson(reader)
                    if (jobCategoryIds == null) {
                        throw unexpectedNull(
                            "jobCategoryIds",
                            "jobCategoryIds",
                            reader,
                        )
                    }
                    mask = mask and -131073
                }
                18 -> {
                    holdCitizenship = booleanAdapter.fromJson(reader)
                    if (holdCitizenship == null) {
                        throw unexpectedNull(
                            "holdCitizenship",
                            "holdCitizenship",
                            reader,
                        )
                    }
                    mask = mask and -262145
                }
                19 -> {
                    agreeToDeclarationAndTerms = booleanAdapter.fromJson(reader)
                    if (agreeToDeclarationAndTerms == null) {
                        throw unexpectedNull(
                            "agreeToDeclarationAndTerms",
                            "agreeToDeclarationAndTerms",
                            reader,
                        )
                    }
                    mask = mask and -524289
                }
                20 -> {
                    agreeToTermsAndConditions = booleanAdapter.fromJson(reader)
                    if (agreeToTermsAndConditions == null) {
                        throw unexpectedNull(
                            "agreeToTermsAndConditions",
                            "agreeToTermsAndConditions",
                            reader,
                        )
                    }
                    mask = mask and -1048577
                }
            }
        }
        // Consumes the closing brace; the mask is only complete once every pair has been read.
        reader.endObject()

        // -2097152 has its low 21 bits clear and all higher bits set. The mask reaches this value
        // only when all 21 properties were present, so the primary constructor can run with no
        // defaults and no reflection. If only declaration were missing, bit 15 would stay set, the
        // mask would be -2064384, and the else branch would run.
        if (mask == -2097152) {
            // The casts hold because every branch rejected null and all-clear bits mean every
            // local was assigned; the suppression covers the generic list casts.
            @Suppress("UNCHECKED_CAST")
            return CandidateProfile(
                id = id as String,
                identityType = identityType as String,
                identityNumber = identityNumber as String,
                name = name as String,
                email = email as String,
                isFirstLogin = isFirstLogin as Boolean,
                profilePicUrl = profilePicUrl as String,
                country = country as String,
                zipCode = zipCode as String,
                phoneNumber = phoneNumber as String,
                phoneNumberPrefix = phoneNumberPrefix as String,
                mailingAddress1 = mailingAddress1 as String,
                mailingAddress2 = mailingAddress2 as String,
                nationality = nationality as String,
                emergencyContacts = emergencyContacts as MutableList<EmergencyContact>,
                declaration = declaration as List<Declaration>,
                attachments = attachments as List<Attachment>,
                jobCategoryIds = jobCategoryIds as List<String>,
                holdCitizenship = holdCitizenship as Boolean,
                agreeToDeclarationAndTerms = agreeToDeclarationAndTerms as Boolean,
                agreeToTermsAndConditions = agreeToTermsAndConditions as Boolean,
            )
        } else {
            // Reads the volatile field once into a local so the null check and the later use see
            // the same reference.
            var constructorLocal: Constructor<CandidateProfile>? = this
                .constructorRef
            if (constructorLocal == null) {
                // Looks up the Kotlin defaults constructor: the 21 property types in declaration
                // order, then an Int bitmask, then the marker type that distinguishes it from the
                // primary constructor. Booleans use the primitive type and lists the raw List
                // class, matching the erased signature. Any mismatch makes getDeclaredConstructor
                // throw NoSuchMethodException.
                constructorLocal = CandidateProfile::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Stored so later reads that lack a property skip the reflective lookup.
                this
                    .constructorRef = constructorLocal
            }
            // Passes every local, including nulls and false placeholders, then the mask so the
            // still-set bits take their defaults, then null for the marker slot. newInstance
            // unboxes the Booleans for the primitive parameters and wraps any exception thrown by
            // the constructor in InvocationTargetException.
            return constructorLocal.newInstance(
                id,
                identityType,
                identityNumber,
                name,
                email,
                isFirstLogin,
                profilePicUrl,
                country,
                zipCode,
                phoneNumber,
                phoneNumberPrefix,
                mailingAddress1,
                mailingAddress2,
                nationality,
                emergencyContacts,
                declaration,
                attachments,
                jobCategoryIds,
                holdCitizenship,
                agreeToDeclarationAndTerms,
                agreeToTermsAndConditions,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all 21 keys with the same names fromJson matches, so reading the output back leaves
     * no mask bit set.
     */
    override fun toJson(writer: JsonWriter, value: CandidateProfile?) {
        // Rejects null before beginObject, so nothing partial is left in the writer.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("identityType")
        stringAdapter.toJson(writer, value.identityType)
        writer.name("identityNumber")
        stringAdapter.toJson(writer, value.identityNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("isFirstLogin")
        booleanAdapter.toJson(writer, value.isFirstLogin)
        writer.name("profilePicUrl")
        stringAdapter.toJson(writer, value.profilePicUrl)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("phoneNumberPrefix")
        stringAdapter.toJson(writer, value.phoneNumberPrefix)
        writer.name("mailingAddress1")
        stringAdapter.toJson(writer, value.mailingAddress1)
        writer.name("mailingAddress2")
        stringAdapter.toJson(writer, value.mailingAddress2)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("emergencyContacts")
        // Hands the whole array, including each contact's own fields, to the list adapter.
        listOfEmergencyContactAdapter.toJson(writer, value.emergencyContacts)
        writer.name("declaration")
        listOfDeclarationAdapter.toJson(writer, value.declaration)
        writer.name("attachments")
        listOfAttachmentAdapter.toJson(writer, value.attachments)
        writer.name("jobCategoryIds")
        listOfStringAdapter.toJson(writer, value.jobCategoryIds)
        writer.name("holdCitizenship")
        booleanAdapter.toJson(writer, value.holdCitizenship)
        writer.name("agreeToDeclarationAndTerms")
        booleanAdapter.toJson(writer, value.agreeToDeclarationAndTerms)
        writer.name("agreeToTermsAndConditions")
        booleanAdapter.toJson(writer, value.agreeToTermsAndConditions)
        // Closes the object; without endObject the writer would still expect more names.
        writer.endObject()
    }
}

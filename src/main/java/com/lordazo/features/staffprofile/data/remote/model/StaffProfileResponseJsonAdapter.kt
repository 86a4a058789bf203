/*
 * Converts JSON objects to and from StaffProfileResponse values using Moshi's streaming JsonReader
 * and JsonWriter. The constructor asks the given Moshi instance once for an adapter per property
 * type, and both directions reuse those adapters, so nested lists and objects are handed off
 * rather than parsed here. Reading matches each key by index against a fixed table of 62 names,
 * keeps the last value seen per key, drops unknown keys and leaves absent ones null, then builds
 * the result in one constructor call. Writing emits the same 62 keys in table order and rejects a
 * null root value.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Keeps no per-read state in fields: the option table and child adapters are fixed at
 * construction, and fromJson holds its partial values in locals, so one instance can be reused for
 * any number of reads and writes. Each child adapter is requested from Moshi in the constructor,
 * so a property type Moshi cannot adapt makes construction fail before any JSON is read.
 */
class StaffProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaffProfileResponse>() {
    /**
     * The positions in this table are the contract with fromJson: selectName returns the index of
     * a matched name, and the when branch with that number assigns the property. Inserting or
     * reordering an entry without renumbering every later branch sends values to the wrong
     * properties; a name added at position 3 would have its value stored in email, and email's
     * value would move to branch 4, whose list adapter would then fail on a string. The key "_id"
     * feeds the id property, so JSON names and property names need not match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "createdById",
        "name",
        "email",
        "shgContribution",
        "baseUrl",
        "profilePicUrl",
        "isFirstLogin",
        "alreadyResetPassword",
        "isFirstUpdate",
        "status",
        "modulesActive",
        "cardType",
        "nricFin",
        "nationality",
        "maritalStatus",
        "race",
        "gender",
        "dateOfBirth",
        "numberOfChildren",
        "children",
        "phoneNumber",
        "phoneNumberPrefix",
        "address1",
        "address2",
        "religion",
        "bankDetails",
        "emergencyContacts",
        "attachments",
        "assignments",
        "isStudent",
        "statutoryCountry",
        "identityType",
        "workPermit",
        "workPermitExpiryDate",
        "incomeTaxNumber",
        "passportNumber",
        "spouseName",
        "spouseIdentityNumber",
        "spouseIncomeTaxNumber",
        "spousePhoneNumber",
        "spousePhoneNumberPrefix",
        "firstPrGrantedDate",
        "studentPassExpiryDate",
        "remarks",
        "familyDetails",
        "clientAttachments",
        "isContractSigned",
        "candidateEmploymentContractId",
        "contractAttachmentId",
        "rbacTypes",
        "isSyncFromCandidate",
        "allowUserOnboarding",
        "clientName",
        "jobRole",
        "BPJSKesehatanNo",
        "BPJSKetenagakerjaanNo",
        "npwpNo",
        "compulsoryEditableFields",
        "alias",
        "highestQualificationAttained",
        "postalCode",
    )

    /**
     * One adapter is shared by every string-typed key, and the String lookup yields an adapter
     * that reads JSON null as Kotlin null. A JSON number in one of these slots comes back in text
     * form through JsonReader.nextString, so 3 arrives as "3", while an object or array raises a
     * JsonDataException.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi supplies its
     * collection adapter with a string element adapter; shgContribution, modulesActive and
     * rbacTypes all share this one instance.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "shgContribution"
    )
    /**
     * Boolean::class.javaObjectType asks for java.lang.Boolean rather than the primitive type,
     * whose adapter would reject JSON null; the boxed adapter maps null to Kotlin null. Only JSON
     * true and false are accepted, so a quoted "true" fails with a JsonDataException instead of
     * being coerced.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstLogin")
    /**
     * Each element of the children array goes through Moshi's adapter for ChildrenResponse; an
     * empty array yields an empty list, which differs from the null produced by a missing key or
     * JSON null.
     */
    private val nullableListOfChildrenResponseAdapter: JsonAdapter<List<ChildrenResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChildrenResponse::class.java),
            emptySet(),
            "children"
        )
    /**
     * This slot holds a single nested object rather than a list; the nested type's own adapter
     * decides how its fields are read, and this adapter only hands over the reader positioned at
     * the value.
     */
    private val nullableBankDetailsResponseAdapter: JsonAdapter<BankDetailsResponse?> =
        moshi.adapter(BankDetailsResponse::class.java, emptySet(), "bankDetails")
    /**
     * Elements of emergencyContacts are read and written one by one with the
     * EmergencyContactsResponse adapter inside Moshi's list adapter.
     */
    private val nullableListOfEmergencyContactsResponseAdapter: JsonAdapter<List<EmergencyContactsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, EmergencyContactsResponse::class.java
            ), emptySet(), "emergencyContacts"
        )
    /**
     * The element type comes from the core feature package, so a change to AttachmentResponse
     * alters how this list is read and written without any edit here.
     */
    private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<AttachmentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AttachmentResponse::class.java),
            emptySet(),
            "attachments"
        )
    /**
     * The element type comes from the staffcore package; assignments is read as a whole list,
     * never merged with earlier values.
     */
    private val nullableListOfAssignmentResponseAdapter: JsonAdapter<List<AssignmentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AssignmentResponse::class.java),
            emptySet(),
            "assignments"
        )

    /**
     * familyDetails uses its own list adapter; a non-array value under that key throws rather than
     * being skipped.
     */
    private val nullableListOfFamilyDetailsResponseAdapter: JsonAdapter<List<FamilyDetailsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FamilyDetailsResponse::class.java),
            emptySet(),
            "familyDetails"
        )
    /**
     * ClientAttachmentResponse is a separate element type from AttachmentResponse, so
     * clientAttachments and attachments go through different adapters even though both are lists
     * of attachment-like objects.
     */
    private val nullableListOfClientAttachmentResponseAdapter: JsonAdapter<List<ClientAttachmentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClientAttachmentResponse::class.java),
            emptySet(),
            "clientAttachments"
        )
    /**
     * compulsoryEditableFields is the last list-typed property; its adapter is used at index 58
     * when reading and just before alias when writing.
     */
    private val nullableListOfCompulsoryEditableFieldResponseAdapter: JsonAdapter<List<CompulsoryEditableFieldResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CompulsoryEditableFieldResponse::class.java
            ), emptySet(), "compulsoryEditableFields"
        )

    /**
     * The builder capacity of 42 equals the finished text: 21 characters for
     * "GeneratedJsonAdapter(", 20 for "StaffProfileResponse" and 1 for the closing parenthesis, so
     * the buffer is filled exactly without growing.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StaffProfileResponse").append(')')
    }

    /**
     * Reads one JSON object field by field into locals and builds the response after the closing
     * brace. For example, {"_id":"a1","extra":5,"name":null,"_id":"b2"} gives id "b2" because the
     * second "_id" overwrites the first, skips "extra", sets name to null and leaves every other
     * property null. Keys must match exactly, so "ID" or "Name" count as unknown. The reader must
     * be at an object; a top-level array or null makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): StaffProfileResponse {
        // Every local starts at null, so a key missing from the JSON and a key present with JSON
        // null produce the same result and cannot be told apart once the response is built.
        var id: String? = null
        var createdById: String? = null
        var name: String? = null
        var email: String? = null
        var shgContribution: List<String>? = null
        var baseUrl: String? = null
        var profilePicUrl: String? = null
        var isFirstLogin: Boolean? = null
        var alreadyResetPassword: Boolean? = null
        var isFirstUpdate: Boolean? = null
        var status: String? = null
        var modulesActive: List<String>? = null
        var cardType: String? = null
        var nricFin: String? = null
        var nationality: String? = null
        var maritalStatus: String? = null
        var race: String? = null
        var gender: String? = null
        var dateOfBirth: String? = null
        var numberOfChildren: String? = null
        var children: List<ChildrenResponse>? = null
        var phoneNumber: String? = null
        var phoneNumberPrefix: String? = null
        var address1: String? = null
        var address2: String? = null
        var religion: String? = null
        var bankDetails: BankDetailsResponse? = null
        var emergencyContacts: List<EmergencyContactsResponse>? = null
        var attachments: List<AttachmentResponse>? = null
        var assignments: List<AssignmentResponse>? = null
        var isStudent: Boolean? = null
        var statutoryCountry: String? = null
        var identityType: String? = null
        var workPermit: Boolean? = null
        var workPermitExpiryDate: String? = null
        var incomeTaxNumber: String? = null
        var passportNumber: String? = null
        var spouseName: String? = null
        var spouseIdentityNumber: String? = null
        var spouseIncomeTaxNumber: String? = null
        var spousePhoneNumber: String? = null
        var spousePhoneNumberPrefix: String? = null
        var firstPrGrantedDate: String? = null
        var studentPassExpiryDate: String? = null
        var remarks: String? = null
        var familyDetails: List<FamilyDetailsResponse>? = null
        var clientAttachments: List<ClientAttachmentResponse>? = null
        var isContractSigned: Boolean? = null
        var candidateEmploymentContractId: String? = null
        var contractAttachmentId: String? = null
        var rbacTypes: List<String>? = null
        var isSyncFromCandidate: Boolean? = null
        var allowUserOnboarding: Boolean? = null
        var clientName: String? = null
        var jobRole: String? = null
        var BPJSKesehatanNo: String? = null
        var BPJSKetenagakerjaanNo: String? = null
        var npwpNo: String? = null
        var compulsoryEditableFields: List<CompulsoryEditableFieldResponse>? = null
        var alias: String? = null
        var highestQualificationAttained: String? = null
        var postalCode: String? = null
        // Consumes the opening brace; hasNext then reports false at the matching closing brace,
        // which the loop leaves for endObject to consume.
        reader.beginObject()
        // The loop runs once per key in the object, including unknown and repeated keys.
        while (reader.hasNext()) {
            // selectName compares the next key against the options table; on a match it consumes
            // the name and returns its index, and on no match it returns -1 without consuming
            // anything, which is why that branch must skip the name itself.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both skips are needed, in this order, to move past the whole unknown entry;
                    // skipValue discards a nested array or object in full, so an unknown key
                    // holding a large structure is passed over without being turned into values.
                    reader.skipName()
                    reader.skipValue()
                }

                // Index 0 is the JSON key "_id", and its value lands in the id property.
                0 -> id = this.nullableStringAdapter.fromJson(reader)

                1 -> createdById = this.nullableStringAdapter.fromJson(reader)

                2 -> name = this.nullableStringAdapter.fromJson(reader)

                3 -> email = this.nullableStringAdapter.fromJson(reader)

                // A non-array value here, such as a single string, makes the list adapter throw
                // rather than wrap it into a one-element list.
                4 -> shgContribution = this.nullableListOfStringAdapter.fromJson(reader)

                5 -> baseUrl = this.nullableStringAdapter.fromJson(reader)

                6 -> profilePicUrl = this.nullableStringAdapter.fromJson(reader)

                7 -> isFirstLogin = this.nullableBooleanAdapter.fromJson(reader)

                8 -> alreadyResetPassword = this.nullableBooleanAdapter.fromJson(reader)

                9 -> isFirstUpdate = this.nullableBooleanAdapter.fromJson(reader)

                10 -> status = this.nullableStringAdapter.fromJson(reader)

                11 -> modulesActive = this.nullableListOfStringAdapter.fromJson(reader)

                12 -> cardType = this.nullableStringAdapter.fromJson(reader)

                13 -> nricFin = this.nullableStringAdapter.fromJson(reader)

                14 -> nationality = this.nullableStringAdapter.fromJson(reader)

                15 -> maritalStatus = this.nullableStringAdapter.fromJson(reader)

                16 -> race = this.nullableStringAdapter.fromJson(reader)

                17 -> gender = this.nullableStringAdapter.fromJson(reader)

                18 -> dateOfBirth = this.nullableStringAdapter.fromJson(reader)

                // numberOfChildren is kept as text, so both "2" and the bare number 2 give "2"; no
                // numeric parsing or range check happens here.
                19 -> numberOfChildren = this.nullableStringAdapter.fromJson(reader)

                20 -> children = this.nullableListOfChildrenResponseAdapter.fromJson(reader)

                21 -> phoneNumber = this.nullableStringAdapter.fromJson(reader)

                22 -> phoneNumberPrefix = this.nullableStringAdapter.fromJson(reader)

                23 -> address1 = this.nullableStringAdapter.fromJson(reader)

                24 -> address2 = this.nullableStringAdapter.fromJson(reader)

                25 -> religion = this.nullableStringAdapter.fromJson(reader)

                26 -> bankDetails = this.nullableBankDetailsResponseAdapter.fromJson(reader)

                27 -> emergencyContacts = this.nullableListOfEmergencyContactsResponseAdapter.fromJson(
                    reader
                )

                28 -> attachments = this.nullableListOfAttachmentResponseAdapter.fromJson(reader)

                29 -> assignments = this.nullableListOfAssignmentResponseAdapter.fromJson(reader)

                30 -> isStudent = this.nullableBooleanAdapter.fromJson(reader)

                31 -> statutoryCountry = this.nullableStringAdapter.fromJson(reader)

                32 -> identityType = this.nullableStringAdapter.fromJson(reader)

                33 -> workPermit = this.nullableBooleanAdapter.fromJson(reader)

                34 -> workPermitExpiryDate = this.nullableStringAdapter.fromJson(reader)

                35 -> incomeTaxNumber = this.nullableStringAdapter.fromJson(reader)

                36 -> passportNumber = this.nullableStringAdapter.fromJson(reader)

                37 -> spouseName = this.nullableStringAdapter.fromJson(reader)

                38 -> spouseIdentityNumber = this.nullableStringAdapter.fromJson(reader)

                39 -> spouseIncomeTaxNumber = this.nullableStringAdapter.fromJson(reader)

                40 -> spousePhoneNumber = this.nullableStringAdapter.fromJson(reader)

                41 -> spousePhoneNumberPrefix = this.nullableStringAdapter.fromJson(reader)

                42 -> firstPrGrantedDate = this.nullableStringAdapter.fromJson(reader)

                43 -> studentPassExpiryDate = this.nullableStringAdapter.fromJson(reader)

                44 -> remarks = this.nullableStringAdapter.fromJson(reader)

                45 -> familyDetails = this.nullableListOfFamilyDetailsResponseAdapter.fromJson(reader)

                46 -> clientAttachments =
                    this.nullableListOfClientAttachmentResponseAdapter.fromJson(reader)

                47 -> isContractSigned = this.nullableBooleanAdapter.fromJson(reader)

                48 -> candidateEmploymentContractId = this.nullableStringAdapter.fromJson(reader)

                49 -> contractAttachmentId = this.nullableStringAdapter.fromJson(reader)

                50 -> rbacTypes = this.nullableListOfStringAdapter.fromJson(reader)

                51 -> isSyncFromCandidate = this.nullableBooleanAdapter.fromJson(reader)

                52 -> allowUserOnboarding = this.nullableBooleanAdapter.fromJson(reader)

                53 -> clientName = this.nullableStringAdapter.fromJson(reader)

                54 -> jobRole = this.nullableStringAdapter.fromJson(reader)

                55 -> BPJSKesehatanNo = this.nullableStringAdapter.fromJson(reader)

                56 -> BPJSKetenagakerjaanNo = this.nullableStringAdapter.fromJson(reader)

                57 -> npwpNo = this.nullableStringAdapter.fromJson(reader)

                58 -> compulsoryEditableFields =
                    this.nullableListOfCompulsoryEditableFieldResponseAdapter.fromJson(reader)

                59 -> alias = this.nullableStringAdapter.fromJson(reader)

                60 -> highestQualificationAttained = this.nullableStringAdapter.fromJson(reader)

                // The last index, 61, matches the final entry in options; the when has no else
                // branch, and selectName yields only -1 or 0 to 61, so every key is handled.
                61 -> postalCode = this.nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace and confirms the object ended; it must run before returning
        // so that the reader sits after this object for any enclosing array or object the caller
        // is still reading.
        reader.endObject()
        // All arguments are named, so their order here need not follow the options table; each
        // value is passed as it is, possibly null, with no defaults or validation applied.
        return StaffProfileResponse(
            id = id,
            createdById = createdById,
            name = name,
            email = email,
            shgContribution = shgContribution,
            baseUrl = baseUrl,
            profilePicUrl = profilePicUrl,
            isFirstLogin = isFirstLogin,
            alreadyResetPassword = alreadyResetPassword,
            isFirstUpdate = isFirstUpdate,
            status = status,
            modulesActive = modulesActive,
            cardType = cardType,
            nricFin = nricFin,
            nationality = nationality,
            maritalStatus = maritalStatus,
            race = race,
            gender = gender,
            dateOfBirth = dateOfBirth,
            numberOfChildren = numberOfChildren,
            children = children,
            phoneNumber = phoneNumber,
            phoneNumberPrefix = phoneNumberPrefix,
            address1 = address1,
            address2 = address2,
            religion = religion,
            bankDetails = bankDetails,
            emergencyContacts = emergencyContacts,
            attachments = attachments,
            assignments = assignments,
            isStudent = isStudent,
            statutoryCountry = statutoryCountry,
            identityType = identityType,
            workPermit = workPermit,
            workPermitExpiryDate = workPermitExpiryDate,
            incomeTaxNumber = incomeTaxNumber,
            passportNumber = passportNumber,
            spouseName = spouseName,
            spouseIdentityNumber = spouseIdentityNumber,
            spouseIncomeTaxNumber = spouseIncomeTaxNumber,
            spousePhoneNumber = spousePhoneNumber,
            spousePhoneNumberPrefix = spousePhoneNumberPrefix,
            firstPrGrantedDate = firstPrGrantedDate,
            studentPassExpiryDate = studentPassExpiryDate,
            remarks = remarks,
            familyDetails = familyDetails,
            clientAttachments = clientAttachments,
            isContractSigned = isContractSigned,
            candidateEmploymentContractId = candidateEmploymentContractId,
            contractAttachmentId = contractAttachmentId,
            rbacTypes = rbacTypes,
            isSyncFromCandidate = isSyncFromCandidate,
            allowUserOnboarding = allowUserOnboarding,
            clientName = clientName,
            jobRole = jobRole,
            BPJSKesehatanNo = BPJSKesehatanNo,
            BPJSKetenagakerjaanNo = BPJSKetenagakerjaanNo,
            npwpNo = npwpNo,
            compulsoryEditableFields = compulsoryEditableFields,
            alias = alias,
            highestQualificationAttained = highestQualificationAttained,
            postalCode = postalCode,
        )
    }

    /**
     * Writes the value as one JSON object with keys in the same order as the options table. Null
     * properties are passed to the child adapters as null; whether their keys then appear with a
     * null value or are dropped depends on the writer's serializeNulls setting, which is off by
     * default in Moshi's JsonWriter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: StaffProfileResponse?
    ) {
        // The message names the remedy: wrapping this adapter with nullSafe() makes a null root
        // write JSON null before this check is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object; each name call below must be followed by exactly one value write, or
        // the writer rejects the next name.
        writer.beginObject()
        // The property id is written back under "_id", matching index 0 on the reading side, so a
        // round trip through fromJson keeps the value.
        writer.name("_id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("createdById")
        this.nullableStringAdapter.toJson(writer, value.createdById)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("shgContribution")
        this.nullableListOfStringAdapter.toJson(writer, value.shgContribution)
        writer.name("baseUrl")
        this.nullableStringAdapter.toJson(writer, value.baseUrl)
        writer.name("profilePicUrl")
        this.nullableStringAdapter.toJson(writer, value.profilePicUrl)
        writer.name("isFirstLogin")
        this.nullableBooleanAdapter.toJson(writer, value.isFirstLogin)
        writer.name("alreadyResetPassword")
        this.nullableBooleanAdapter.toJson(writer, value.alreadyResetPassword)
        writer.name("isFirstUpdate")
        this.nullableBooleanAdapter.toJson(writer, value.isFirstUpdate)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("modulesActive")
        this.nullableListOfStringAdapter.toJson(writer, value.modulesActive)
        writer.name("cardType")
        this.nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("nricFin")
        this.nullableStringAdapter.toJson(writer, value.nricFin)
        writer.name("nationality")
        this.nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("maritalStatus")
        this.nullableStringAdapter.toJson(writer, value.maritalStatus)
        writer.name("race")
        this.nullableStringAdapter.toJson(writer, value.race)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value.gender)
        writer.name("dateOfBirth")
        this.nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("numberOfChildren")
        this.nullableStringAdapter.toJson(writer, value.numberOfChildren)
        writer.name("children")
        this.nullableListOfChildrenResponseAdapter.toJson(writer, value.children)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("phoneNumberPrefix")
        this.nullableStringAdapter.toJson(writer, value.phoneNumberPrefix)
        writer.name("address1")
        this.nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        this.nullableStringAdapter.toJson(writer, value.address2)
        writer.name("religion")
        this.nullableStringAdapter.toJson(writer, value.religion)
        writer.name("bankDetails")
        this.nullableBankDetailsResponseAdapter.toJson(writer, value.bankDetails)
        writer.name("emergencyContacts")
        this.nullableListOfEmergencyContactsResponseAdapter.toJson(writer, value.emergencyContacts)
        writer.name("attachments")
        this.nullableListOfAttachmentResponseAdapter.toJson(writer, value.attachments)
        writer.name("assignments")
        this.nullableListOfAssignmentResponseAdapter.toJson(writer, value.assignments)
        writer.name("isStudent")
        this.nullableBooleanAdapter.toJson(writer, value.isStudent)
        writer.name("statutoryCountry")
        this.nullableStringAdapter.toJson(writer, value.statutoryCountry)
        writer.name("identityType")
        this.nullableStringAdapter.toJson(writer, value.identityType)
        writer.name("workPermit")
        this.nullableBooleanAdapter.toJson(writer, value.workPermit)
        writer.name("workPermitExpiryDate")
        this.nullableStringAdapter.toJson(writer, value.workPermitExpiryDate)
        writer.name("incomeTaxNumber")
        this.nullableStringAdapter.toJson(writer, value.incomeTaxNumber)
        writer.name("passportNumber")
        this.nullableStringAdapter.toJson(writer, value.passportNumber)
        writer.name("spouseName")
        this.nullableStringAdapter.toJson(writer, value.spouseName)
        writer.name("spouseIdentityNumber")
        this.nullableStringAdapter.toJson(writer, value.spouseIdentityNumber)
        writer.name("spouseIncomeTaxNumber")
        this.nullableStringAdapter.toJson(writer, value.spouseIncomeTaxNumber)
        writer.name("spousePhoneNumber")
        this.nullableStringAdapter.toJson(writer, value.spousePhoneNumber)
        writer.name("spousePhoneNumberPrefix")
        this.nullableStringAdapter.toJson(writer, value.spousePhoneNumberPrefix)
        writer.name("firstPrGrantedDate")
        this.nullableStringAdapter.toJson(writer, value.firstPrGrantedDate)
        writer.name("studentPassExpiryDate")
        this.nullableStringAdapter.toJson(writer, value.studentPassExpiryDate)
        writer.name("remarks")
        this.nullableStringAdapter.toJson(writer, value.remarks)
        writer.name("familyDetails")
        this.nullableListOfFamilyDetailsResponseAdapter.toJson(writer, value.familyDetails)
        writer.name("clientAttachments")
        this.nullableListOfClientAttachmentResponseAdapter.toJson(writer, value.clientAttachments)
        writer.name("isContractSigned")
        this.nullableBooleanAdapter.toJson(writer, value.isContractSigned)
        writer.name("candidateEmploymentContractId")
        this.nullableStringAdapter.toJson(writer, value.candidateEmploymentContractId)
        writer.name("contractAttachmentId")
        this.nullableStringAdapter.toJson(writer, value.contractAttachmentId)
        writer.name("rbacTypes")
        this.nullableListOfStringAdapter.toJson(writer, value.rbacTypes)
        writer.name("isSyncFromCandidate")
        this.nullableBooleanAdapter.toJson(writer, value.isSyncFromCandidate)
        writer.name("allowUserOnboarding")
        this.nullableBooleanAdapter.toJson(writer, value.allowUserOnboarding)
        writer.name("clientName")
        this.nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("jobRole")
        this.nullableStringAdapter.toJson(writer, value.jobRole)
        writer.name("BPJSKesehatanNo")
        this.nullableStringAdapter.toJson(writer, value.BPJSKesehatanNo)
        writer.name("BPJSKetenagakerjaanNo")
        this.nullableStringAdapter.toJson(writer, value.BPJSKetenagakerjaanNo)
        writer.name("npwpNo")
        this.nullableStringAdapter.toJson(writer, value.npwpNo)
        writer.name("compulsoryEditableFields")
        // Nested elements are written by the element adapter obtained in the constructor, the same
        // one fromJson uses for this key, so both directions agree on the shape of each element.
        this.nullableListOfCompulsoryEditableFieldResponseAdapter.toJson(
            writer, value.compulsoryEditableFields
        )
        writer.name("alias")
        this.nullableStringAdapter.toJson(writer, value.alias)
        writer.name("highestQualificationAttained")
        this.nullableStringAdapter.toJson(writer, value.highestQualificationAttained)
        writer.name("postalCode")
        this.nullableStringAdapter.toJson(writer, value.postalCode)
        // Closes the object begun above; without it the writer would still expect more names and
        // the emitted JSON would be incomplete.
        writer.endObject()
    }
}

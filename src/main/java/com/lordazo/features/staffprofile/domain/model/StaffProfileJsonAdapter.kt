/*
 * Converts StaffProfile objects to and from JSON with Moshi, one field at a time. Construction
 * resolves one nested adapter per value type. fromJson matches each name in the object against a
 * fixed table, stores the decoded value in a local, and clears one bit in two 32-bit masks that
 * record which of the 63 fields were seen. When every field is present, the profile is built by a
 * direct constructor call. Otherwise a defaults constructor found by reflection receives the
 * masks, and StaffProfile's own parameter defaults fill the gaps. toJson writes all 63 fields back
 * out in the order of the name table.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffcore.domain.model.Assignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, all state lives in read-only fields set at construction.
 * fromJson keeps its working values in locals, so repeated calls share nothing mutable but that
 * cache.
 */
public class StaffProfileJsonAdapter(moshi: Moshi) : JsonAdapter<StaffProfile>() {
  /**
   * Name table for selectName. A name's position is the index fromJson switches on, so "id" is 0
   * and "postalCode" is 62. Inserting or reordering a name shifts every later index and the mask
   * bit each branch clears. The table, the when branches and the constructor argument order must
   * therefore change together. Matching is exact, so "BPJSKesehatanNo" matches only with that
   * capitalisation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdById", "name",
      "email", "profilePicUrl", "baseUrl", "isFirstLogin", "alreadyResetPassword",
      "isFirstUpdate", "status", "modulesActive", "shgContribution", "cardType", "nricFin",
      "nationality", "maritalStatus", "race", "gender", "dateOfBirth", "numberOfChildren", "children",
      "phoneNumber", "phoneNumberPrefix", "address1", "address2", "religion", "bankDetails",
      "emergencyContacts", "attachments", "assignments", "isStudent", "statutoryCountry",
      "identityType", "workPermit", "workPermitExpiryDate", "workPermitSelected",
      "incomeTaxNumber", "passportNumber", "spouseName", "spouseIdentityNumber",
      "spouseIncomeTaxNumber", "spousePhoneNumber", "spousePhoneNumberPrefix",
      "firstPrGrantedDate", "studentPassExpiryDate", "remarks", "familyDetails",
      "clientAttachments", "isContractSigned", "candidateEmploymentContractId",
      "contractAttachmentId", "rbacTypes", "isSyncFromCandidate", "allowUserOnboarding",
      "clientName", "jobRole", "BPJSKesehatanNo", "BPJSKetenagakerjaanNo", "npwpNo",
      "compulsoryEditableFields", "alias", "highestQualificationAttained", "postalCode")

  /**
   * Shared by every String field. The third argument is only the property name Moshi uses when
   * describing a failure to build the adapter, which is why one adapter labelled "id" serves all
   * the other strings too.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * In Kotlin, Boolean::class.java is the primitive boolean class, so this adapter is looked up
   * for the primitive type. It is shared by all nine Boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFirstLogin")

  /**
   * One List<String> adapter covers modulesActive, shgContribution and rbacTypes.
   * Types.newParameterizedType keeps the element type, so Moshi picks a collection adapter that
   * decodes each element as a String.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "modulesActive")

  /**
   * Each nested model gets its own adapter, resolved once here rather than on every read. If the
   * Moshi instance cannot supply an adapter for one of these types, constructing this class fails,
   * not the first read.
   */
  private val listOfChildAdapter: JsonAdapter<List<StaffProfile.Child>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StaffProfile.Child::class.java),
      emptySet(), "children")

  private val bankDetailsAdapter: JsonAdapter<StaffProfile.BankDetails> =
      moshi.adapter(StaffProfile.BankDetails::class.java, emptySet(), "bankDetails")

  private val listOfEmergencyContactAdapter: JsonAdapter<List<StaffProfile.EmergencyContact>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffProfile.EmergencyContact::class.java), emptySet(), "emergencyContacts")

  private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
      "attachments")

  private val listOfAssignmentAdapter: JsonAdapter<List<Assignment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Assignment::class.java), emptySet(),
      "assignments")

  private val listOfFamilyDetailsAdapter: JsonAdapter<List<StaffProfile.FamilyDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffProfile.FamilyDetails::class.java), emptySet(), "familyDetails")

  private val listOfClientAttachmentAdapter: JsonAdapter<List<StaffProfile.ClientAttachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffProfile.ClientAttachment::class.java), emptySet(), "clientAttachments")

  private val listOfCompulsoryEditableFieldAdapter:
      JsonAdapter<List<StaffProfile.CompulsoryEditableField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffProfile.CompulsoryEditableField::class.java), emptySet(), "compulsoryEditableFields")

  @Volatile
  private var constructorRef: Constructor<StaffProfile>? = null

  /**
   * Capacity 34 matches the length of the text built: 21 characters of prefix, 12 for the class
   * name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StaffProfile").append(')')
    }

  /**
   * Reads one JSON object into a StaffProfile. Each known name is decoded by its adapter into a
   * local and unknown names are skipped. Once the object closes, the masks decide between a direct
   * constructor call and the defaults constructor. A null from any adapter, or a malformed token,
   * ends the read with an exception and no profile.
   */
  override fun fromJson(reader: JsonReader): StaffProfile {
    // Locals for object types start null. A field's bit in the masks, not the local itself, is
    // what records whether its key was read.
    var id: String? = null
    var createdById: String? = null
    var name: String? = null
    var email: String? = null
    var profilePicUrl: String? = null
    var baseUrl: String? = null
    // The Boolean locals start at false, not null. If the key is absent, this value still goes to
    // newInstance for a primitive boolean parameter, where a null could not be unboxed. The set
    // mask bit then makes the constructor replace it with the declared default.
    var isFirstLogin: Boolean? = false
    var alreadyResetPassword: Boolean? = false
    var isFirstUpdate: Boolean? = false
    var status: String? = null
    var modulesActive: List<String>? = null
    var shgContribution: List<String>? = null
    var cardType: String? = null
    var nricFin: String? = null
    var nationality: String? = null
    var maritalStatus: String? = null
    var race: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var numberOfChildren: String? = null
    var children: List<StaffProfile.Child>? = null
    var phoneNumber: String? = null
    var phoneNumberPrefix: String? = null
    var address1: String? = null
    var address2: String? = null
    var religion: String? = null
    var bankDetails: StaffProfile.BankDetails? = null
    var emergencyContacts: List<StaffProfile.EmergencyContact>? = null
    var attachments: List<Attachment>? = null
    var assignments: List<Assignment>? = null
    var isStudent: Boolean? = false
    var statutoryCountry: String? = null
    var identityType: String? = null
    var workPermit: Boolean? = false
    var workPermitExpiryDate: String? = null
    var workPermitSelected: Boolean? = false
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
    var familyDetails: List<StaffProfile.FamilyDetails>? = null
    var clientAttachments: List<StaffProfile.ClientAttachment>? = null
    var isContractSigned: Boolean? = false
    var candidateEmploymentContractId: String? = null
    var contractAttachmentId: String? = null
    var rbacTypes: List<String>? = null
    var isSyncFromCandidate: Boolean? = false
    var allowUserOnboarding: Boolean? = false
    var clientName: String? = null
    var jobRole: String? = null
    var BPJSKesehatanNo: String? = null
    var BPJSKetenagakerjaanNo: String? = null
    var npwpNo: String? = null
    var compulsoryEditableFields: List<StaffProfile.CompulsoryEditableField>? = null
    var alias: String? = null
    var highestQualificationAttained: String? = null
    var postalCode: String? = null
    // Two masks with every bit set, one bit per field: fields 0 to 31 use mask0 bits 0 to 31, and
    // fields 32 to 62 use mask1 bits 0 to 30. A set bit means the key was not read. For example, a
    // body holding only "id" and "name" clears bits 0 and 2 of mask0, leaving it at -6, while
    // mask1 stays -1.
    var mask0 = -1
    var mask1 = -1
    // beginObject fails unless the next token opens an object, so a top-level array or scalar
    // never reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name not in the table. In the
      // -1 case the name is still pending and must be consumed separately.
      when (reader.selectName(options)) {
        0 -> {
          // Every branch follows the same pattern: decode with the field's adapter, throw through
          // Util.unexpectedNull if that yields null, then clear the field's bit. Because the bit
          // is cleared only after a non-null assignment, a cleared bit guarantees the local is
          // non-null. A repeated key overwrites the earlier value and clears an already cleared
          // bit, so the last occurrence wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          createdById = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdById", "createdById", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          email = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("email", "email", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          profilePicUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("profilePicUrl", "profilePicUrl", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          baseUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("baseUrl", "baseUrl", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          // The read value replaces the false placeholder, and the cleared bit tells the defaults
          // constructor to keep it rather than substitute the default.
          isFirstLogin = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isFirstLogin", "isFirstLogin", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          alreadyResetPassword = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alreadyResetPassword", "alreadyResetPassword",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          isFirstUpdate = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isFirstUpdate", "isFirstUpdate", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          status = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          // A JSON null here throws, but an empty array is accepted; it yields an empty list and
          // still clears the bit, so the field counts as present.
          modulesActive = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("modulesActive", "modulesActive", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          shgContribution = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shgContribution", "shgContribution", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          cardType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardType", "cardType", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          nricFin = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nricFin", "nricFin", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          nationality = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nationality", "nationality", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          maritalStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maritalStatus", "maritalStatus", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          race = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("race", "race", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          gender = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("gender", "gender", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          dateOfBirth = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          numberOfChildren = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("numberOfChildren", "numberOfChildren", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          children = listOfChildAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("children", "children", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          phoneNumberPrefix = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneNumberPrefix", "phoneNumberPrefix", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          address1 = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("address1", "address1", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          address2 = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("address2", "address2", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          religion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("religion", "religion", reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          // bankDetails is a single nested object, not a list. Its adapter reads the whole
          // sub-object before the bit is cleared.
          bankDetails = bankDetailsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bankDetails", "bankDetails", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          emergencyContacts = listOfEmergencyContactAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("emergencyContacts", "emergencyContacts", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          attachments = listOfAttachmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attachments", "attachments", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          assignments = listOfAssignmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("assignments", "assignments", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          isStudent = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isStudent", "isStudent", reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          statutoryCountry = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("statutoryCountry", "statutoryCountry", reader)
          // statutoryCountry takes the top bit of mask0. 1 shl 31 is Int.MIN_VALUE, and clearing
          // it is what lets mask0 reach exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          identityType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("identityType", "identityType", reader)
          // From index 32 on, the bit moves into mask1 at the index minus 32, so identityType,
          // index 32, clears mask1 bit 0.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          workPermit = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("workPermit", "workPermit", reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          workPermitExpiryDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("workPermitExpiryDate", "workPermitExpiryDate",
              reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          workPermitSelected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("workPermitSelected", "workPermitSelected", reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          incomeTaxNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("incomeTaxNumber", "incomeTaxNumber", reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          passportNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("passportNumber", "passportNumber", reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          spouseName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("spouseName", "spouseName", reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          spouseIdentityNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("spouseIdentityNumber", "spouseIdentityNumber",
              reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          spouseIncomeTaxNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("spouseIncomeTaxNumber", "spouseIncomeTaxNumber",
              reader)
          // Worked example: spouseIncomeTaxNumber is index 40, so it clears mask1 bit 40 - 32 = 8.
          // If it is the only key missing, mask0 ends at 0 and mask1 at 0x80000000 plus 0x100.
          // That fails the full-presence check and sends only this field to its default.
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          spousePhoneNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("spousePhoneNumber", "spousePhoneNumber", reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          spousePhoneNumberPrefix = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("spousePhoneNumberPrefix", "spousePhoneNumberPrefix",
              reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          firstPrGrantedDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("firstPrGrantedDate", "firstPrGrantedDate", reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          studentPassExpiryDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("studentPassExpiryDate", "studentPassExpiryDate",
              reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          remarks = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("remarks", "remarks", reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          familyDetails = listOfFamilyDetailsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("familyDetails", "familyDetails", reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          clientAttachments = listOfClientAttachmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientAttachments", "clientAttachments", reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          isContractSigned = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isContractSigned", "isContractSigned", reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          candidateEmploymentContractId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("candidateEmploymentContractId",
              "candidateEmploymentContractId", reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          contractAttachmentId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contractAttachmentId", "contractAttachmentId",
              reader)
          mask1 = mask1 and (1 shl 18).inv()
        }
        51 -> {
          rbacTypes = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rbacTypes", "rbacTypes", reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        52 -> {
          isSyncFromCandidate = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSyncFromCandidate", "isSyncFromCandidate", reader)
          mask1 = mask1 and (1 shl 20).inv()
        }
        53 -> {
          allowUserOnboarding = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowUserOnboarding", "allowUserOnboarding", reader)
          mask1 = mask1 and (1 shl 21).inv()
        }
        54 -> {
          clientName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientName", "clientName", reader)
          mask1 = mask1 and (1 shl 22).inv()
        }
        55 -> {
          jobRole = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("jobRole", "jobRole", reader)
          mask1 = mask1 and (1 shl 23).inv()
        }
        56 -> {
          BPJSKesehatanNo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("BPJSKesehatanNo", "BPJSKesehatanNo", reader)
          mask1 = mask1 and (1 shl 24).inv()
        }
        57 -> {
          BPJSKetenagakerjaanNo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("BPJSKetenagakerjaanNo", "BPJSKetenagakerjaanNo",
              reader)
          mask1 = mask1 and (1 shl 25).inv()
        }
        58 -> {
          npwpNo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("npwpNo", "npwpNo", reader)
          mask1 = mask1 and (1 shl 26).inv()
        }
        59 -> {
          compulsoryEditableFields = listOfCompulsoryEditableFieldAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("compulsoryEditableFields",
              "compulsoryEditableFields", reader)
          mask1 = mask1 and (1 shl 27).inv()
        }
        60 -> {
          alias = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alias", "alias", reader)
          mask1 = mask1 and (1 shl 28).inv()
        }
        61 -> {
          highestQualificationAttained = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("highestQualificationAttained",
              "highestQualificationAttained", reader)
          mask1 = mask1 and (1 shl 29).inv()
        }
        62 -> {
          postalCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("postalCode", "postalCode", reader)
          // postalCode, index 62, clears mask1 bit 30, the last bit in use. mask1 bit 31 belongs
          // to no field and is never cleared.
          mask1 = mask1 and (1 shl 30).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Runs after skipName has consumed the unknown name. skipValue then discards that name's
          // value whole, nested objects and arrays included, so an unknown key is passed over
          // rather than decoded.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It must follow the loop so that a reader holding a larger
    // document is left on the token after this object.
    reader.endObject()
    // Full-presence check. mask0 equal to 0 means fields 0 to 31 were all read. mask1 equal to
    // 0x80000000 means fields 32 to 62 were all read, with only the unused bit 31 still set. Any
    // missing key keeps a lower bit set and fails this test.
    if (mask0 == 0 && mask1 == 0x80000000.toInt()) {
      // Every bit is cleared here, so each local holds a non-null value and none of the !!
      // operators can throw. This path avoids reflection entirely.
      return StaffProfile(
        id = id!!,
        createdById = createdById!!,
        name = name!!,
        email = email!!,
        profilePicUrl = profilePicUrl!!,
        baseUrl = baseUrl!!,
        isFirstLogin = isFirstLogin!!,
        alreadyResetPassword = alreadyResetPassword!!,
        isFirstUpdate = isFirstUpdate!!,
        status = status!!,
        modulesActive = modulesActive!!,
        shgContribution = shgContribution!!,
        cardType = cardType!!,
        nricFin = nricFin!!,
        nationality = nationality!!,
        maritalStatus = maritalStatus!!,
        race = race!!,
        gender = gender!!,
        dateOfBirth = dateOfBirth!!,
        numberOfChildren = numberOfChildren!!,
        children = children!!,
        phoneNumber = phoneNumber!!,
        phoneNumberPrefix = phoneNumberPrefix!!,
        address1 = address1!!,
        address2 = address2!!,
        religion = religion!!,
        bankDetails = bankDetails!!,
        emergencyContacts = emergencyContacts!!,
        attachments = attachments!!,
        assignments = assignments!!,
        isStudent = isStudent!!,
        statutoryCountry = statutoryCountry!!,
        identityType = identityType!!,
        workPermit = workPermit!!,
        workPermitExpiryDate = workPermitExpiryDate!!,
        workPermitSelected = workPermitSelected!!,
        incomeTaxNumber = incomeTaxNumber!!,
        passportNumber = passportNumber!!,
        spouseName = spouseName!!,
        spouseIdentityNumber = spouseIdentityNumber!!,
        spouseIncomeTaxNumber = spouseIncomeTaxNumber!!,
        spousePhoneNumber = spousePhoneNumber!!,
        spousePhoneNumberPrefix = spousePhoneNumberPrefix!!,
        firstPrGrantedDate = firstPrGrantedDate!!,
        studentPassExpiryDate = studentPassExpiryDate!!,
        remarks = remarks!!,
        familyDetails = familyDetails!!,
        clientAttachments = clientAttachments!!,
        isContractSigned = isContractSigned!!,
        candidateEmploymentContractId = candidateEmploymentContractId!!,
        contractAttachmentId = contractAttachmentId!!,
        rbacTypes = rbacTypes!!,
        isSyncFromCandidate = isSyncFromCandidate!!,
        allowUserOnboarding = allowUserOnboarding!!,
        clientName = clientName!!,
        jobRole = jobRole!!,
        BPJSKesehatanNo = BPJSKesehatanNo!!,
        BPJSKetenagakerjaanNo = BPJSKetenagakerjaanNo!!,
        npwpNo = npwpNo!!,
        compulsoryEditableFields = compulsoryEditableFields!!,
        alias = alias!!,
        highestQualificationAttained = highestQualificationAttained!!,
        postalCode = postalCode!!
      )
    }
    // Fallback when a key is missing. The parameter types must list StaffProfile's constructor
    // parameters in declaration order, then two Int masks and the marker class; that is the shape
    // of the defaults constructor Kotlin provides when a constructor has default arguments.
    // javaPrimitiveType marks primitive boolean parameters. Changing StaffProfile's properties
    // without updating this list makes getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<StaffProfile> = this.constructorRef ?:
        StaffProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        List::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, StaffProfile.BankDetails::class.java,
        List::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Passes every local, including nulls and false placeholders for absent keys, then both masks
    // and a null marker. Inside that constructor, a set mask bit replaces the matching argument
    // with StaffProfile's declared default. For a lone missing spouseIncomeTaxNumber, only that
    // argument is replaced. Reflection wraps any exception thrown by the constructor in an
    // InvocationTargetException.
    return localConstructor.newInstance(
        id,
        createdById,
        name,
        email,
        profilePicUrl,
        baseUrl,
        isFirstLogin,
        alreadyResetPassword,
        isFirstUpdate,
        status,
        modulesActive,
        shgContribution,
        cardType,
        nricFin,
        nationality,
        maritalStatus,
        race,
        gender,
        dateOfBirth,
        numberOfChildren,
        children,
        phoneNumber,
        phoneNumberPrefix,
        address1,
        address2,
        religion,
        bankDetails,
        emergencyContacts,
        attachments,
        assignments,
        isStudent,
        statutoryCountry,
        identityType,
        workPermit,
        workPermitExpiryDate,
        workPermitSelected,
        incomeTaxNumber,
        passportNumber,
        spouseName,
        spouseIdentityNumber,
        spouseIncomeTaxNumber,
        spousePhoneNumber,
        spousePhoneNumberPrefix,
        firstPrGrantedDate,
        studentPassExpiryDate,
        remarks,
        familyDetails,
        clientAttachments,
        isContractSigned,
        candidateEmploymentContractId,
        contractAttachmentId,
        rbacTypes,
        isSyncFromCandidate,
        allowUserOnboarding,
        clientName,
        jobRole,
        BPJSKesehatanNo,
        BPJSKetenagakerjaanNo,
        npwpNo,
        compulsoryEditableFields,
        alias,
        highestQualificationAttained,
        postalCode,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes a StaffProfile as one JSON object. All 63 properties are written under the names that
   * options reads, each through the same adapter fromJson uses, so every name written here is one
   * fromJson recognises.
   */
  override fun toJson(writer: JsonWriter, value_: StaffProfile?) {
    if (value_ == null) {
      // A null profile is rejected rather than written as JSON null. nullSafe() wraps the adapter
      // so that null is handled before this method is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in options order. fromJson matches by name, so this order does not affect
    // reading, but each string must match its options entry exactly or its value is skipped on
    // read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdById")
    stringAdapter.toJson(writer, value_.createdById)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("profilePicUrl")
    stringAdapter.toJson(writer, value_.profilePicUrl)
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("isFirstLogin")
    // Booleans go through the same primitive adapter used on read and are written as true or
    // false.
    booleanAdapter.toJson(writer, value_.isFirstLogin)
    writer.name("alreadyResetPassword")
    booleanAdapter.toJson(writer, value_.alreadyResetPassword)
    writer.name("isFirstUpdate")
    booleanAdapter.toJson(writer, value_.isFirstUpdate)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("modulesActive")
    listOfStringAdapter.toJson(writer, value_.modulesActive)
    writer.name("shgContribution")
    listOfStringAdapter.toJson(writer, value_.shgContribution)
    writer.name("cardType")
    stringAdapter.toJson(writer, value_.cardType)
    writer.name("nricFin")
    stringAdapter.toJson(writer, value_.nricFin)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("maritalStatus")
    stringAdapter.toJson(writer, value_.maritalStatus)
    writer.name("race")
    stringAdapter.toJson(writer, value_.race)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("numberOfChildren")
    stringAdapter.toJson(writer, value_.numberOfChildren)
    writer.name("children")
    listOfChildAdapter.toJson(writer, value_.children)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("phoneNumberPrefix")
    stringAdapter.toJson(writer, value_.phoneNumberPrefix)
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("religion")
    stringAdapter.toJson(writer, value_.religion)
    writer.name("bankDetails")
    // Nested objects and lists are written by their own adapters, which emit the whole sub-object
    // or array under this name.
    bankDetailsAdapter.toJson(writer, value_.bankDetails)
    writer.name("emergencyContacts")
    listOfEmergencyContactAdapter.toJson(writer, value_.emergencyContacts)
    writer.name("attachments")
    listOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("assignments")
    listOfAssignmentAdapter.toJson(writer, value_.assignments)
    writer.name("isStudent")
    booleanAdapter.toJson(writer, value_.isStudent)
    writer.name("statutoryCountry")
    stringAdapter.toJson(writer, value_.statutoryCountry)
    writer.name("identityType")
    stringAdapter.toJson(writer, value_.identityType)
    writer.name("workPermit")
    booleanAdapter.toJson(writer, value_.workPermit)
    writer.name("workPermitExpiryDate")
    stringAdapter.toJson(writer, value_.workPermitExpiryDate)
    writer.name("workPermitSelected")
    booleanAdapter.toJson(writer, value_.workPermitSelected)
    writer.name("incomeTaxNumber")
    stringAdapter.toJson(writer, value_.incomeTaxNumber)
    writer.name("passportNumber")
    stringAdapter.toJson(writer, value_.passportNumber)
    writer.name("spouseName")
    stringAdapter.toJson(writer, value_.spouseName)
    writer.name("spouseIdentityNumber")
    stringAdapter.toJson(writer, value_.spouseIdentityNumber)
    writer.name("spouseIncomeTaxNumber")
    stringAdapter.toJson(writer, value_.spouseIncomeTaxNumber)
    writer.name("spousePhoneNumber")
    stringAdapter.toJson(writer, value_.spousePhoneNumber)
    writer.name("spousePhoneNumberPrefix")
    stringAdapter.toJson(writer, value_.spousePhoneNumberPrefix)
    writer.name("firstPrGrantedDate")
    stringAdapter.toJson(writer, value_.firstPrGrantedDate)
    writer.name("studentPassExpiryDate")
    stringAdapter.toJson(writer, value_.studentPassExpiryDate)
    writer.name("remarks")
    stringAdapter.toJson(writer, value_.remarks)
    writer.name("familyDetails")
    listOfFamilyDetailsAdapter.toJson(writer, value_.familyDetails)
    writer.name("clientAttachments")
    listOfClientAttachmentAdapter.toJson(writer, value_.clientAttachments)
    writer.name("isContractSigned")
    booleanAdapter.toJson(writer, value_.isContractSigned)
    writer.name("candidateEmploymentContractId")
    stringAdapter.toJson(writer, value_.candidateEmploymentContractId)
    writer.name("contractAttachmentId")
    stringAdapter.toJson(writer, value_.contractAttachmentId)
    writer.name("rbacTypes")
    listOfStringAdapter.toJson(writer, value_.rbacTypes)
    writer.name("isSyncFromCandidate")
    booleanAdapter.toJson(writer, value_.isSyncFromCandidate)
    writer.name("allowUserOnboarding")
    booleanAdapter.toJson(writer, value_.allowUserOnboarding)
    writer.name("clientName")
    stringAdapter.toJson(writer, value_.clientName)
    writer.name("jobRole")
    stringAdapter.toJson(writer, value_.jobRole)
    // These names are written with their leading capitals, matching options; any other spelling
    // would not be recognised when read back.
    writer.name("BPJSKesehatanNo")
    stringAdapter.toJson(writer, value_.BPJSKesehatanNo)
    writer.name("BPJSKetenagakerjaanNo")
    stringAdapter.toJson(writer, value_.BPJSKetenagakerjaanNo)
    writer.name("npwpNo")
    stringAdapter.toJson(writer, value_.npwpNo)
    writer.name("compulsoryEditableFields")
    listOfCompulsoryEditableFieldAdapter.toJson(writer, value_.compulsoryEditableFields)
    writer.name("alias")
    stringAdapter.toJson(writer, value_.alias)
    writer.name("highestQualificationAttained")
    stringAdapter.toJson(writer, value_.highestQualificationAttained)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    // Closes the object opened by beginObject; JsonWriter requires the begin and end calls to pair
    // up.
    writer.endObject()
  }
}

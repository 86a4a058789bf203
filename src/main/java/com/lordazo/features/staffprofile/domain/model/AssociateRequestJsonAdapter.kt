package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest.BankRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest.ChildRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest.EmergencyContactRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest.FamilyDetailsRequest
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts AssociateRequest to and from a JSON object with 51 keys. Every field is nullable, so no
 * key is required and an explicit null is accepted for any of them.
 */
class AssociateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssociateRequest>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match on. It also decides the mask bit: index n clears bit n % 32 of mask0 when n
   * < 32 and of mask1 otherwise. Adding, removing or reordering a name means changing the branch,
   * the bit and the constructor argument order together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("associateId",
      "name", "nricFin", "email", "cardType", "nationality", "race", "gender", "dateOfBirth",
      "phoneNumber", "phoneNumberPrefix", "profilePic", "numberOfChildren", "children",
      "maritalStatus", "address1", "address2", "religion", "emergencyContacts",
      "deletedAttachments", "attachmentsDatas", "assignments", "shgContribution", "prIssueDate",
      "firstStartDate", "workPassHolder", "password", "isDraft", "bankDetails", "isStudent",
      "isFirstUpdate", "isFirstLogin", "identityType", "workPermit", "workPermitExpiryDate",
      "incomeTaxNumber", "passportNumber", "spouseName", "spouseIdentityNumber",
      "spouseIncomeTaxNumber", "spousePhoneNumber", "spousePhoneNumberPrefix", "remarks",
      "studentPassExpiryDate", "firstPrGrantedDate", "familyDetails", "BPJSKesehatanNo",
      "BPJSKetenagakerjaanNo", "npwpNo", "highestQualificationAttained", "postalCode")

  /**
   * A single adapter serves every nullable String field. The "associateId" argument does not limit
   * which fields use it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "associateId")

  private val nullableAttachmentRequestAdapter: JsonAdapter<AttachmentRequest?> =
      moshi.adapter(AttachmentRequest::class.java, emptySet(), "profilePic")

  private val nullableListOfChildRequestAdapter: JsonAdapter<List<ChildRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChildRequest::class.java), emptySet(), "children")

  private val nullableListOfEmergencyContactRequestAdapter:
      JsonAdapter<List<EmergencyContactRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EmergencyContactRequest::class.java), emptySet(), "emergencyContacts")

  /**
   * Shared by "deletedAttachments" and "shgContribution", because both are List<String>?.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "deletedAttachments")

  private val nullableListOfAttachmentRequestAdapter: JsonAdapter<List<AttachmentRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AttachmentRequest::class.java), emptySet(), "attachmentsDatas")

  /**
   * The values are read with the Any adapter. With Moshi that yields String, Boolean, Double,
   * List, Map or null, so JSON numbers inside assignments come back as Double, not Int or Long.
   */
  private val nullableListOfMapOfStringAnyAdapter:
      JsonAdapter<List<Map<String, Any?>>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)),
      emptySet(), "assignments")

  /**
   * javaObjectType requests boxed java.lang.Boolean, matching Boolean?. The primitive type would
   * not allow null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")

  private val nullableBankRequestAdapter: JsonAdapter<BankRequest?> =
      moshi.adapter(BankRequest::class.java, emptySet(), "bankDetails")

  private val nullableListOfFamilyDetailsRequestAdapter: JsonAdapter<List<FamilyDetailsRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FamilyDetailsRequest::class.java), emptySet(), "familyDetails")

  /**
   * Volatile so that a constructor cached by one thread is visible to others. If two threads race
   * on the first lookup, both find the same constructor, and the later write simply replaces the
   * earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<AssociateRequest>? = null

  /**
   * Preallocates 38 characters, the exact length of "GeneratedJsonAdapter(AssociateRequest)": 21 +
   * 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AssociateRequest").append(')') }

  /**
   * A bit stays set only when its key never appears in the object. A key present with a null value
   * still clears its bit, so an explicit null replaces the constructor default rather than falling
   * back to it. If a key repeats, the last value read wins.
   */
  public override fun fromJson(reader: JsonReader): AssociateRequest {
    // Bit masks of the fields that were not read (cleared bit = present)
    var mask0 = -1
    // Covers indices 32 to 50. It starts at -1 (all bits set), just like mask0.
    var mask1 = -1
    var associateId: String? = null
    var name: String? = null
    var nricFin: String? = null
    var email: String? = null
    var cardType: String? = null
    var nationality: String? = null
    var race: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var phoneNumber: String? = null
    var phoneNumberPrefix: String? = null
    var profilePic: AttachmentRequest? = null
    var numberOfChildren: String? = null
    var children: List<ChildRequest>? = null
    var maritalStatus: String? = null
    var address1: String? = null
    var address2: String? = null
    var religion: String? = null
    var emergencyContacts: List<EmergencyContactRequest>? = null
    var deletedAttachments: List<String>? = null
    var attachmentsDatas: List<AttachmentRequest>? = null
    var assignments: List<Map<String, Any?>>? = null
    var shgContribution: List<String>? = null
    var prIssueDate: String? = null
    var firstStartDate: String? = null
    var workPassHolder: String? = null
    var password: String? = null
    var isDraft: Boolean? = null
    var bankDetails: BankRequest? = null
    var isStudent: Boolean? = null
    var isFirstUpdate: Boolean? = null
    var isFirstLogin: Boolean? = null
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
    var remarks: String? = null
    var studentPassExpiryDate: String? = null
    var firstPrGrantedDate: String? = null
    var familyDetails: List<FamilyDetailsRequest>? = null
    var BPJSKesehatanNo: String? = null
    var BPJSKetenagakerjaanNo: String? = null
    var npwpNo: String? = null
    var highestQualificationAttained: String? = null
    var postalCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The literals follow the pattern ~(1 shl n). Here index 0 clears bit 0 (0xfffffffe), and
        // index 8 clears bit 8 (0xfffffeff).
        0 -> {
          associateId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nricFin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          nationality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          race = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          phoneNumberPrefix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          profilePic = nullableAttachmentRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          numberOfChildren = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          children = nullableListOfChildRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          maritalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          religion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          emergencyContacts = nullableListOfEmergencyContactRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          deletedAttachments = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          attachmentsDatas = nullableListOfAttachmentRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          assignments = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          shgContribution = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          prIssueDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          firstStartDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          workPassHolder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          isDraft = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          bankDetails = nullableBankRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          isStudent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          isFirstUpdate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          isFirstLogin = nullableBooleanAdapter.fromJson(reader)
          // Bit 31 is the sign bit. 0x7fffffff already fits in an Int, so it needs no toInt().
          mask0 = mask0 and 0x7fffffff
        }
        // Index 32 starts again at bit 0, this time in mask1.
        32 -> {
          identityType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          workPermit = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          workPermitExpiryDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          incomeTaxNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          passportNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          spouseName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          spouseIdentityNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          spouseIncomeTaxNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          spousePhoneNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          spousePhoneNumberPrefix = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          remarks = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          studentPassExpiryDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          firstPrGrantedDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          familyDetails = nullableListOfFamilyDetailsRequestAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          BPJSKesehatanNo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          BPJSKetenagakerjaanNo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          npwpNo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          highestQualificationAttained = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        -1 -> {
          // selectName returns -1 for a key not in options. Both the name and its value are
          // consumed, so unknown keys are ignored instead of failing the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This runs after the loop has consumed every key, including skipped ones. It throws if the
    // reader is not at the end of this object.
    reader.endObject()
    // Every field was present: call the primary constructor directly
    if (mask0 == 0 && mask1 == 0xfff80000.toInt()) {
      // mask1 == 0xfff80000 means bits 0 to 18 are cleared, one for each of the 19 fields at
      // indices 32 to 50. Bits 19 to 31 are never cleared, so they stay set. Example: if only
      // "postalCode" (index 50, bit 18) is missing, mask1 is 0xfffc0000 and the reflective path
      // below is taken.
      return AssociateRequest(
          associateId = associateId,
          name = name,
          nricFin = nricFin,
          email = email,
          cardType = cardType,
          nationality = nationality,
          race = race,
          gender = gender,
          dateOfBirth = dateOfBirth,
          phoneNumber = phoneNumber,
          phoneNumberPrefix = phoneNumberPrefix,
          profilePic = profilePic,
          numberOfChildren = numberOfChildren,
          children = children,
          maritalStatus = maritalStatus,
          address1 = address1,
          address2 = address2,
          religion = religion,
          emergencyContacts = emergencyContacts,
          deletedAttachments = deletedAttachments,
          attachmentsDatas = attachmentsDatas,
          assignments = assignments,
          shgContribution = shgContribution,
          prIssueDate = prIssueDate,
          firstStartDate = firstStartDate,
          workPassHolder = workPassHolder,
          password = password,
          isDraft = isDraft,
          bankDetails = bankDetails,
          isStudent = isStudent,
          isFirstUpdate = isFirstUpdate,
          isFirstLogin = isFirstLogin,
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
          remarks = remarks,
          studentPassExpiryDate = studentPassExpiryDate,
          firstPrGrantedDate = firstPrGrantedDate,
          familyDetails = familyDetails,
          BPJSKesehatanNo = BPJSKesehatanNo,
          BPJSKetenagakerjaanNo = BPJSKetenagakerjaanNo,
          npwpNo = npwpNo,
          highestQualificationAttained = highestQualificationAttained,
          postalCode = postalCode
      )
    }
    // Some fields are missing: use the synthetic defaults constructor with the masks
    val localConstructor: Constructor<AssociateRequest> = this.constructorRef
        ?: AssociateRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            AttachmentRequest::class.java, String::class.java, List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, BankRequest::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // This is the constructor Kotlin emits for parameters with default values. Its signature is
    // the 51 fields in declaration order, then one Int bitmask per 32 parameters, then a marker
    // argument. A set bit tells the constructor to use that parameter's default in place of the
    // passed value. The lookup is cached in constructorRef, and the marker slot is passed as null.
    return localConstructor.newInstance(
        associateId, name, nricFin, email, cardType, nationality, race, gender, dateOfBirth,
        phoneNumber, phoneNumberPrefix, profilePic, numberOfChildren, children, maritalStatus,
        address1, address2, religion, emergencyContacts, deletedAttachments, attachmentsDatas,
        assignments, shgContribution, prIssueDate, firstStartDate, workPassHolder, password,
        isDraft, bankDetails, isStudent, isFirstUpdate, isFirstLogin, identityType, workPermit,
        workPermitExpiryDate, incomeTaxNumber, passportNumber, spouseName, spouseIdentityNumber,
        spouseIncomeTaxNumber, spousePhoneNumber, spousePhoneNumberPrefix, remarks,
        studentPassExpiryDate, firstPrGrantedDate, familyDetails, BPJSKesehatanNo,
        BPJSKetenagakerjaanNo, npwpNo, highestQualificationAttained, postalCode,
        mask0, mask1, null
    )
  }

  /**
   * Writes all 51 keys in the same order as options. A null field is written as a null value.
   * Whether that key then appears in the output is decided by the writer's serializeNulls setting,
   * not here.
   */
  public override fun toJson(writer: JsonWriter, value_: AssociateRequest?) {
    if (value_ == null) {
      // A null AssociateRequest is rejected here instead of being written as JSON null. A caller
      // that needs null support has to wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The field adapters only write values. The key name for each field has to be written just
    // before its value, and that order must not be split.
    writer.beginObject()
    writer.name("associateId")
    nullableStringAdapter.toJson(writer, value_.associateId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("nricFin")
    nullableStringAdapter.toJson(writer, value_.nricFin)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value_.cardType)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("race")
    nullableStringAdapter.toJson(writer, value_.race)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("phoneNumberPrefix")
    nullableStringAdapter.toJson(writer, value_.phoneNumberPrefix)
    writer.name("profilePic")
    nullableAttachmentRequestAdapter.toJson(writer, value_.profilePic)
    writer.name("numberOfChildren")
    nullableStringAdapter.toJson(writer, value_.numberOfChildren)
    writer.name("children")
    nullableListOfChildRequestAdapter.toJson(writer, value_.children)
    writer.name("maritalStatus")
    nullableStringAdapter.toJson(writer, value_.maritalStatus)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("religion")
    nullableStringAdapter.toJson(writer, value_.religion)
    writer.name("emergencyContacts")
    nullableListOfEmergencyContactRequestAdapter.toJson(writer, value_.emergencyContacts)
    writer.name("deletedAttachments")
    nullableListOfStringAdapter.toJson(writer, value_.deletedAttachments)
    writer.name("attachmentsDatas")
    nullableListOfAttachmentRequestAdapter.toJson(writer, value_.attachmentsDatas)
    writer.name("assignments")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.assignments)
    writer.name("shgContribution")
    nullableListOfStringAdapter.toJson(writer, value_.shgContribution)
    writer.name("prIssueDate")
    nullableStringAdapter.toJson(writer, value_.prIssueDate)
    writer.name("firstStartDate")
    nullableStringAdapter.toJson(writer, value_.firstStartDate)
    writer.name("workPassHolder")
    nullableStringAdapter.toJson(writer, value_.workPassHolder)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("isDraft")
    nullableBooleanAdapter.toJson(writer, value_.isDraft)
    writer.name("bankDetails")
    nullableBankRequestAdapter.toJson(writer, value_.bankDetails)
    writer.name("isStudent")
    nullableBooleanAdapter.toJson(writer, value_.isStudent)
    writer.name("isFirstUpdate")
    nullableBooleanAdapter.toJson(writer, value_.isFirstUpdate)
    writer.name("isFirstLogin")
    nullableBooleanAdapter.toJson(writer, value_.isFirstLogin)
    writer.name("identityType")
    nullableStringAdapter.toJson(writer, value_.identityType)
    writer.name("workPermit")
    nullableBooleanAdapter.toJson(writer, value_.workPermit)
    writer.name("workPermitExpiryDate")
    nullableStringAdapter.toJson(writer, value_.workPermitExpiryDate)
    writer.name("incomeTaxNumber")
    nullableStringAdapter.toJson(writer, value_.incomeTaxNumber)
    writer.name("passportNumber")
    nullableStringAdapter.toJson(writer, value_.passportNumber)
    writer.name("spouseName")
    nullableStringAdapter.toJson(writer, value_.spouseName)
    writer.name("spouseIdentityNumber")
    nullableStringAdapter.toJson(writer, value_.spouseIdentityNumber)
    writer.name("spouseIncomeTaxNumber")
    nullableStringAdapter.toJson(writer, value_.spouseIncomeTaxNumber)
    writer.name("spousePhoneNumber")
    nullableStringAdapter.toJson(writer, value_.spousePhoneNumber)
    writer.name("spousePhoneNumberPrefix")
    nullableStringAdapter.toJson(writer, value_.spousePhoneNumberPrefix)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("studentPassExpiryDate")
    nullableStringAdapter.toJson(writer, value_.studentPassExpiryDate)
    writer.name("firstPrGrantedDate")
    nullableStringAdapter.toJson(writer, value_.firstPrGrantedDate)
    writer.name("familyDetails")
    nullableListOfFamilyDetailsRequestAdapter.toJson(writer, value_.familyDetails)
    writer.name("BPJSKesehatanNo")
    nullableStringAdapter.toJson(writer, value_.BPJSKesehatanNo)
    writer.name("BPJSKetenagakerjaanNo")
    nullableStringAdapter.toJson(writer, value_.BPJSKetenagakerjaanNo)
    writer.name("npwpNo")
    nullableStringAdapter.toJson(writer, value_.npwpNo)
    writer.name("highestQualificationAttained")
    nullableStringAdapter.toJson(writer, value_.highestQualificationAttained)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.endObject()
  }
}

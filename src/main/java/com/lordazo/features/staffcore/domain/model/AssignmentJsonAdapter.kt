/*
 * Converts an `Assignment` to and from a JSON object with Moshi. Construction looks up one
 * delegate adapter per distinct property type. `fromJson` and `toJson` then reuse those delegates
 * on every call. `fromJson` reads keys in any order into nullable locals and rejects explicit JSON
 * nulls at once. After the object closes, it requires every key except `isChecked`. If `isChecked`
 * arrived, it calls `Assignment`'s constructor directly; otherwise it calls Kotlin's synthetic
 * default-argument constructor by reflection, cached in `constructorRef`, so `Assignment`'s own
 * default for `isChecked` is used.
 */
package com.lordazo.features.staffcore.domain.model

import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds only the immutable delegate adapters and the lazily cached constructor, so one instance
 * can be reused for every `Assignment` read or written through the `Moshi` passed in.
 */
public class AssignmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Assignment>() {
  /**
   * `selectName` returns a key's position in this list, and that position is the branch number in
   * `fromJson`'s `when`. Inserting, removing or reordering a name here shifts every later index,
   * and the branches must be renumbered to match. For example, `"isChecked"` is entry 38, so it
   * lands in branch 38.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "clientId", "clientLogo", "clientName", "jobOrderName",
      "startDate", "endDate", "status", "claimEntitlements", "leaveEntitlements", "costCenters",
      "shiftPatternIds", "modulesActive", "breakTimeComputation", "leaveSetup", "replaceOnMobile",
      "accessOpenShifts", "payslipPassword", "payslipPasswordValue", "statutoryCountry",
      "leaveEntitlementTabId", "claimEntitlementTabId", "totalBreaks", "inputMode",
      "clientEmployeeId", "multiLevelApprovers", "allowTimeOffInLieu", "timeTypeConfiguration",
      "isFaceLiveness", "isFaceMatch", "sharedRoster", "showMCLeaveBalance", "showDailyAttendance",
      "showClaimSubType", "showClaimEntitlements", "associateName", "allowSubmitClaimOnBehalf",
      "startDayOfTheWeek", "isChecked")

  /**
   * This one `String` adapter serves all 17 `String` properties. The `"id"` argument is only the
   * name Moshi is given for this lookup and does not tie the adapter to that property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * The element type is built with `Types.newParameterizedType` because a plain class literal
   * loses the generic argument, and Moshi needs it to pick the `ClaimEntitlement` element adapter.
   */
  private val listOfClaimEntitlementAdapter: JsonAdapter<List<ClaimEntitlement>> =
      moshi.adapter<List<ClaimEntitlement>>(Types.newParameterizedType(List::class.java, ClaimEntitlement::class.java),
      emptySet(), "claimEntitlements")

  /**
   * Same approach as the claim list: the `LeaveEntitlement` element type is kept through
   * `newParameterizedType` so each list item is decoded with its own adapter.
   */
  private val listOfLeaveEntitlementAdapter: JsonAdapter<List<LeaveEntitlement>> =
      moshi.adapter<List<LeaveEntitlement>>(Types.newParameterizedType(List::class.java, LeaveEntitlement::class.java),
      emptySet(), "leaveEntitlements")

  /**
   * Shared by `costCenters`, `shiftPatternIds` and `modulesActive`, all of which are lists of
   * strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "costCenters")

  /**
   * Nested objects are delegated to whatever adapter `Moshi` resolves for `BreakTimeComputation`,
   * so their field rules live there, not in this class.
   */
  private val breakTimeComputationAdapter: JsonAdapter<BreakTimeComputation> =
      moshi.adapter<BreakTimeComputation>(BreakTimeComputation::class.java, emptySet(),
      "breakTimeComputation")

  private val leaveSetupAdapter: JsonAdapter<LeaveSetup> = moshi.adapter<LeaveSetup>(LeaveSetup::class.java,
      emptySet(), "leaveSetup")

  /**
   * Shared by all 12 `Boolean` properties, including `isChecked`; `Boolean::class.java` is the
   * primitive boolean class on the JVM.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "replaceOnMobile")

  /**
   * Used only for `totalBreaks`.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "totalBreaks")

  /**
   * The value type is `Any`, so Moshi's general object adapter decodes each value into plain JSON
   * shapes: maps, lists, strings, booleans, and `Double` for every number.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter<Map<String, Any>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
      emptySet(), "multiLevelApprovers")

  /**
   * Decodes each element with the adapter Moshi resolves for the nested
   * `Assignment.TimeTypeConfiguration` type.
   */
  private val listOfTimeTypeConfigurationAdapter: JsonAdapter<List<Assignment.TimeTypeConfiguration>> =
      moshi.adapter<List<Assignment.TimeTypeConfiguration>>(Types.newParameterizedType(List::class.java, Assignment.TimeTypeConfiguration::class.java),
      emptySet(), "timeTypeConfiguration")

  @Volatile
  private var constructorRef: Constructor<Assignment>? = null

  /**
   * This fixed label is what Moshi shows when it names this adapter, for example in error messages
   * about the adapter chain.
   */
  public override fun toString(): String = ("GeneratedJsonAdapter(" + "Assignment" + ")")

  /**
   * Reads one JSON object into an `Assignment`. It throws on a JSON null for any known key, and on
   * any absent key other than `isChecked`. Unknown keys are ignored. A repeated key keeps the last
   * value read, since each branch simply reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): Assignment {
    // This is the second default-argument mask of Kotlin's synthetic constructor. That mask covers
    // parameters 32 to 63, and a set bit means "use the default". `isChecked` is parameter 38, so
    // its bit is 38 − 32 = 6, worth 64. Clearing that bit gives -1 − 64 = -65. Starting at -1
    // means the default applies unless the key is read.
    var mask0 = -1
    // Every local starts null, so after the loop null means "key never seen". A JSON null never
    // reaches these locals because it throws inside the loop.
    var id: String? = null
    var clientId: String? = null
    var clientLogo: String? = null
    var clientName: String? = null
    var jobOrderName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var status: String? = null
    var claimEntitlements: List<ClaimEntitlement>? = null
    var leaveEntitlements: List<LeaveEntitlement>? = null
    var costCenters: List<String>? = null
    var shiftPatternIds: List<String>? = null
    var modulesActive: List<String>? = null
    var breakTimeComputation: BreakTimeComputation? = null
    var leaveSetup: LeaveSetup? = null
    var replaceOnMobile: Boolean? = null
    var accessOpenShifts: Boolean? = null
    var payslipPassword: String? = null
    var payslipPasswordValue: String? = null
    var statutoryCountry: String? = null
    var leaveEntitlementTabId: String? = null
    var claimEntitlementTabId: String? = null
    var totalBreaks: Int? = null
    var inputMode: String? = null
    var clientEmployeeId: String? = null
    var multiLevelApprovers: Map<String, Any>? = null
    var allowTimeOffInLieu: Boolean? = null
    var timeTypeConfiguration: List<Assignment.TimeTypeConfiguration>? = null
    var isFaceLiveness: Boolean? = null
    var isFaceMatch: Boolean? = null
    var sharedRoster: Boolean? = null
    var showMCLeaveBalance: Boolean? = null
    var showDailyAttendance: Boolean? = null
    var showClaimSubType: Boolean? = null
    var showClaimEntitlements: Boolean? = null
    var associateName: String? = null
    var allowSubmitClaimOnBehalf: Boolean? = null
    var startDayOfTheWeek: String? = null
    // Starts as `false` rather than null so the reflective call has a non-null value for a
    // primitive boolean slot. With bit 6 still set in `mask0`, the synthetic constructor ignores
    // this placeholder and uses `Assignment`'s own default.
    var isChecked: Boolean? = false
    // Throws if the next token is not the start of an object, so a JSON array or scalar in place
    // of an assignment fails here before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Names that are not in `options` come back as -1. No `else` branch is needed because the
      // result is always -1 or an index from 0 to 38.
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // A key that is present with a JSON null fails here at once, with the property name and
          // the reader's path. An absent key is only detected after the loop, by
          // `missingProperty`, which raises a differently worded error.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          clientId = this.stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw Util.unexpectedNull("clientId", "clientId", reader)
          }
        }
        2 -> {
          clientLogo = this.stringAdapter.fromJson(reader)
          if (clientLogo == null) {
            throw Util.unexpectedNull("clientLogo", "clientLogo", reader)
          }
        }
        3 -> {
          clientName = this.stringAdapter.fromJson(reader)
          if (clientName == null) {
            throw Util.unexpectedNull("clientName", "clientName", reader)
          }
        }
        4 -> {
          jobOrderName = this.stringAdapter.fromJson(reader)
          if (jobOrderName == null) {
            throw Util.unexpectedNull("jobOrderName", "jobOrderName", reader)
          }
        }
        5 -> {
          startDate = this.stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw Util.unexpectedNull("startDate", "startDate", reader)
          }
        }
        6 -> {
          endDate = this.stringAdapter.fromJson(reader)
          if (endDate == null) {
            throw Util.unexpectedNull("endDate", "endDate", reader)
          }
        }
        7 -> {
          status = this.stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        8 -> {
          claimEntitlements = this.listOfClaimEntitlementAdapter.fromJson(reader)
          if (claimEntitlements == null) {
            throw Util.unexpectedNull("claimEntitlements", "claimEntitlements", reader)
          }
        }
        9 -> {
          leaveEntitlements = this.listOfLeaveEntitlementAdapter.fromJson(reader)
          if (leaveEntitlements == null) {
            throw Util.unexpectedNull("leaveEntitlements", "leaveEntitlements", reader)
          }
        }
        10 -> {
          costCenters = this.listOfStringAdapter.fromJson(reader)
          if (costCenters == null) {
            throw Util.unexpectedNull("costCenters", "costCenters", reader)
          }
        }
        11 -> {
          shiftPatternIds = this.listOfStringAdapter.fromJson(reader)
          if (shiftPatternIds == null) {
            throw Util.unexpectedNull("shiftPatternIds", "shiftPatternIds", reader)
          }
        }
        12 -> {
          modulesActive = this.listOfStringAdapter.fromJson(reader)
          if (modulesActive == null) {
            throw Util.unexpectedNull("modulesActive", "modulesActive", reader)
          }
        }
        13 -> {
          breakTimeComputation = this.breakTimeComputationAdapter.fromJson(reader)
          if (breakTimeComputation == null) {
            throw Util.unexpectedNull("breakTimeComputation", "breakTimeComputation", reader)
          }
        }
        14 -> {
          leaveSetup = this.leaveSetupAdapter.fromJson(reader)
          if (leaveSetup == null) {
            throw Util.unexpectedNull("leaveSetup", "leaveSetup", reader)
          }
        }
        15 -> {
          replaceOnMobile = this.booleanAdapter.fromJson(reader)
          if (replaceOnMobile == null) {
            throw Util.unexpectedNull("replaceOnMobile", "replaceOnMobile", reader)
          }
        }
        16 -> {
          accessOpenShifts = this.booleanAdapter.fromJson(reader)
          if (accessOpenShifts == null) {
            throw Util.unexpectedNull("accessOpenShifts", "accessOpenShifts", reader)
          }
        }
        17 -> {
          payslipPassword = this.stringAdapter.fromJson(reader)
          if (payslipPassword == null) {
            throw Util.unexpectedNull("payslipPassword", "payslipPassword", reader)
          }
        }
        18 -> {
          payslipPasswordValue = this.stringAdapter.fromJson(reader)
          if (payslipPasswordValue == null) {
            throw Util.unexpectedNull("payslipPasswordValue", "payslipPasswordValue", reader)
          }
        }
        19 -> {
          statutoryCountry = this.stringAdapter.fromJson(reader)
          if (statutoryCountry == null) {
            throw Util.unexpectedNull("statutoryCountry", "statutoryCountry", reader)
          }
        }
        20 -> {
          leaveEntitlementTabId = this.stringAdapter.fromJson(reader)
          if (leaveEntitlementTabId == null) {
            throw Util.unexpectedNull("leaveEntitlementTabId", "leaveEntitlementTabId", reader)
          }
        }
        21 -> {
          claimEntitlementTabId = this.stringAdapter.fromJson(reader)
          if (claimEntitlementTabId == null) {
            throw Util.unexpectedNull("claimEntitlementTabId", "claimEntitlementTabId", reader)
          }
        }
        22 -> {
          // The int adapter rejects a JSON number that has a fraction or lies outside the `Int`
          // range, so a value such as 1.5 fails here rather than being truncated.
          totalBreaks = this.intAdapter.fromJson(reader)
          if (totalBreaks == null) {
            throw Util.unexpectedNull("totalBreaks", "totalBreaks", reader)
          }
        }
        23 -> {
          inputMode = this.stringAdapter.fromJson(reader)
          if (inputMode == null) {
            throw Util.unexpectedNull("inputMode", "inputMode", reader)
          }
        }
        24 -> {
          clientEmployeeId = this.stringAdapter.fromJson(reader)
          if (clientEmployeeId == null) {
            throw Util.unexpectedNull("clientEmployeeId", "clientEmployeeId", reader)
          }
        }
        25 -> {
          // The whole nested value of `multiLevelApprovers` is decoded as one untyped map. A JSON
          // object is required here, since a JSON array would fail the map adapter.
          multiLevelApprovers = this.mapOfStringAnyAdapter.fromJson(reader)
          if (multiLevelApprovers == null) {
            throw Util.unexpectedNull("multiLevelApprovers", "multiLevelApprovers", reader)
          }
        }
        26 -> {
          allowTimeOffInLieu = this.booleanAdapter.fromJson(reader)
          if (allowTimeOffInLieu == null) {
            throw Util.unexpectedNull("allowTimeOffInLieu", "allowTimeOffInLieu", reader)
          }
        }
        27 -> {
          timeTypeConfiguration = this.listOfTimeTypeConfigurationAdapter.fromJson(reader)
          if (timeTypeConfiguration == null) {
            throw Util.unexpectedNull("timeTypeConfiguration", "timeTypeConfiguration", reader)
          }
        }
        28 -> {
          isFaceLiveness = this.booleanAdapter.fromJson(reader)
          if (isFaceLiveness == null) {
            throw Util.unexpectedNull("isFaceLiveness", "isFaceLiveness", reader)
          }
        }
        29 -> {
          isFaceMatch = this.booleanAdapter.fromJson(reader)
          if (isFaceMatch == null) {
            throw Util.unexpectedNull("isFaceMatch", "isFaceMatch", reader)
          }
        }
        30 -> {
          sharedRoster = this.booleanAdapter.fromJson(reader)
          if (sharedRoster == null) {
            throw Util.unexpectedNull("sharedRoster", "sharedRoster", reader)
          }
        }
        31 -> {
          showMCLeaveBalance = this.booleanAdapter.fromJson(reader)
          if (showMCLeaveBalance == null) {
            throw Util.unexpectedNull("showMCLeaveBalance", "showMCLeaveBalance", reader)
          }
        }
        32 -> {
          showDailyAttendance = this.booleanAdapter.fromJson(reader)
          if (showDailyAttendance == null) {
            throw Util.unexpectedNull("showDailyAttendance", "showDailyAttendance", reader)
          }
        }
        33 -> {
          showClaimSubType = this.booleanAdapter.fromJson(reader)
          if (showClaimSubType == null) {
            throw Util.unexpectedNull("showClaimSubType", "showClaimSubType", reader)
          }
        }
        34 -> {
          showClaimEntitlements = this.booleanAdapter.fromJson(reader)
          if (showClaimEntitlements == null) {
            throw Util.unexpectedNull("showClaimEntitlements", "showClaimEntitlements", reader)
          }
        }
        35 -> {
          associateName = this.stringAdapter.fromJson(reader)
          if (associateName == null) {
            throw Util.unexpectedNull("associateName", "associateName", reader)
          }
        }
        36 -> {
          allowSubmitClaimOnBehalf = this.booleanAdapter.fromJson(reader)
          if (allowSubmitClaimOnBehalf == null) {
            throw Util.unexpectedNull("allowSubmitClaimOnBehalf", "allowSubmitClaimOnBehalf", reader)
          }
        }
        37 -> {
          startDayOfTheWeek = this.stringAdapter.fromJson(reader)
          if (startDayOfTheWeek == null) {
            throw Util.unexpectedNull("startDayOfTheWeek", "startDayOfTheWeek", reader)
          }
        }
        38 -> {
          // Of all the keys, only this one has a default on `Assignment`, which is why it alone
          // touches `mask0`.
          isChecked = this.booleanAdapter.fromJson(reader)
          if (isChecked == null) {
            throw Util.unexpectedNull("isChecked", "isChecked", reader)
          }
          // isChecked was present, so its default must not be applied
          mask0 = -65
        }
        -1 -> {
          // The name and its whole value are skipped, including any nested object or array, so
          // extra fields in the payload do not break decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before any required key is checked. As a result, a `missingProperty`
    // failure still leaves the reader past this object.
    reader.endObject()
    // -65 means the one defaultable property was supplied, so the ordinary constructor can take
    // every value and no reflection is needed.
    if (mask0 == -65) {
      // Arguments are evaluated in order, so when several keys are absent, the error names the
      // first one in parameter order. For example, with both `clientId` and `status` missing, it
      // reports `clientId`.
      return Assignment(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        clientLogo = clientLogo ?: throw Util.missingProperty("clientLogo", "clientLogo", reader),
        clientName = clientName ?: throw Util.missingProperty("clientName", "clientName", reader),
        jobOrderName = jobOrderName ?: throw Util.missingProperty("jobOrderName", "jobOrderName", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        claimEntitlements = claimEntitlements ?: throw Util.missingProperty("claimEntitlements", "claimEntitlements",
            reader),
        leaveEntitlements = leaveEntitlements ?: throw Util.missingProperty("leaveEntitlements", "leaveEntitlements",
            reader),
        costCenters = costCenters ?: throw Util.missingProperty("costCenters", "costCenters", reader),
        shiftPatternIds = shiftPatternIds ?: throw Util.missingProperty("shiftPatternIds", "shiftPatternIds", reader),
        modulesActive = modulesActive ?: throw Util.missingProperty("modulesActive", "modulesActive", reader),
        breakTimeComputation = breakTimeComputation ?: throw Util.missingProperty("breakTimeComputation",
            "breakTimeComputation", reader),
        leaveSetup = leaveSetup ?: throw Util.missingProperty("leaveSetup", "leaveSetup", reader),
        replaceOnMobile = replaceOnMobile ?: throw Util.missingProperty("replaceOnMobile", "replaceOnMobile", reader),
        accessOpenShifts = accessOpenShifts ?: throw Util.missingProperty("accessOpenShifts", "accessOpenShifts",
            reader),
        payslipPassword = payslipPassword ?: throw Util.missingProperty("payslipPassword", "payslipPassword", reader),
        payslipPasswordValue = payslipPasswordValue ?: throw Util.missingProperty("payslipPasswordValue",
            "payslipPasswordValue", reader),
        statutoryCountry = statutoryCountry ?: throw Util.missingProperty("statutoryCountry", "statutoryCountry",
            reader),
        leaveEntitlementTabId = leaveEntitlementTabId ?: throw Util.missingProperty("leaveEntitlementTabId",
            "leaveEntitlementTabId", reader),
        claimEntitlementTabId = claimEntitlementTabId ?: throw Util.missingProperty("claimEntitlementTabId",
            "claimEntitlementTabId", reader),
        totalBreaks = totalBreaks ?: throw Util.missingProperty("totalBreaks", "totalBreaks", reader),
        inputMode = inputMode ?: throw Util.missingProperty("inputMode", "inputMode", reader),
        clientEmployeeId = clientEmployeeId ?: throw Util.missingProperty("clientEmployeeId", "clientEmployeeId",
            reader),
        multiLevelApprovers = multiLevelApprovers ?: throw Util.missingProperty("multiLevelApprovers",
            "multiLevelApprovers", reader),
        allowTimeOffInLieu = allowTimeOffInLieu ?: throw Util.missingProperty("allowTimeOffInLieu",
            "allowTimeOffInLieu", reader),
        timeTypeConfiguration = timeTypeConfiguration ?: throw
            Util.missingProperty("timeTypeConfiguration", "timeTypeConfiguration", reader),
        isFaceLiveness = isFaceLiveness ?: throw Util.missingProperty("isFaceLiveness", "isFaceLiveness", reader),
        isFaceMatch = isFaceMatch ?: throw Util.missingProperty("isFaceMatch", "isFaceMatch", reader),
        sharedRoster = sharedRoster ?: throw Util.missingProperty("sharedRoster", "sharedRoster", reader),
        showMCLeaveBalance = showMCLeaveBalance ?: throw Util.missingProperty("showMCLeaveBalance",
            "showMCLeaveBalance", reader),
        showDailyAttendance = showDailyAttendance ?: throw Util.missingProperty("showDailyAttendance",
            "showDailyAttendance", reader),
        showClaimSubType = showClaimSubType ?: throw Util.missingProperty("showClaimSubType", "showClaimSubType",
            reader),
        showClaimEntitlements = showClaimEntitlements ?: throw Util.missingProperty("showClaimEntitlements",
            "showClaimEntitlements", reader),
        associateName = associateName ?: throw Util.missingProperty("associateName", "associateName", reader),
        allowSubmitClaimOnBehalf = allowSubmitClaimOnBehalf ?: throw
            Util.missingProperty("allowSubmitClaimOnBehalf", "allowSubmitClaimOnBehalf", reader),
        startDayOfTheWeek = startDayOfTheWeek ?: throw Util.missingProperty("startDayOfTheWeek", "startDayOfTheWeek",
            reader),
        isChecked = isChecked as Boolean,
      )
    } else {
      // The parameter types must match `Assignment`'s primary constructor exactly, in order. That
      // is 39 types, using the primitive `TYPE` for non-null `Boolean` and `Int`, followed by two
      // `Int` masks and Moshi's marker class. If any constructor parameter is added, removed or
      // retyped without updating this list, `getDeclaredConstructor` throws
      // `NoSuchMethodException`.
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<Assignment> = this.constructorRef ?:
          Assignment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java,
          BreakTimeComputation::class.java, LeaveSetup::class.java, java.lang.Boolean.TYPE,
          java.lang.Boolean.TYPE, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, java.lang.Integer.TYPE, String::class.java,
          String::class.java, Map::class.java, java.lang.Boolean.TYPE, List::class.java,
          java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
          java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
          java.lang.Boolean.TYPE, String::class.java, java.lang.Boolean.TYPE, String::class.java,
          java.lang.Boolean.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is stored only after a successful lookup, so a failed lookup is
          // retried on the next call rather than cached.
          this.constructorRef = it
      }
      // The 39 property values are followed by -1 as the mask for parameters 0 to 31, `mask0` for
      // parameters 32 to 38, and null for the marker slot. Any exception thrown inside
      // `Assignment`'s constructor surfaces wrapped in an `InvocationTargetException`.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        clientLogo ?: throw Util.missingProperty("clientLogo", "clientLogo", reader),
        clientName ?: throw Util.missingProperty("clientName", "clientName", reader),
        jobOrderName ?: throw Util.missingProperty("jobOrderName", "jobOrderName", reader),
        startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        claimEntitlements ?: throw Util.missingProperty("claimEntitlements", "claimEntitlements", reader),
        leaveEntitlements ?: throw Util.missingProperty("leaveEntitlements", "leaveEntitlements", reader),
        costCenters ?: throw Util.missingProperty("costCenters", "costCenters", reader),
        shiftPatternIds ?: throw Util.missingProperty("shiftPatternIds", "shiftPatternIds", reader),
        modulesActive ?: throw Util.missingProperty("modulesActive", "modulesActive", reader),
        breakTimeComputation ?: throw Util.missingProperty("breakTimeComputation", "breakTimeComputation", reader),
        leaveSetup ?: throw Util.missingProperty("leaveSetup", "leaveSetup", reader),
        replaceOnMobile ?: throw Util.missingProperty("replaceOnMobile", "replaceOnMobile", reader),
        accessOpenShifts ?: throw Util.missingProperty("accessOpenShifts", "accessOpenShifts", reader),
        payslipPassword ?: throw Util.missingProperty("payslipPassword", "payslipPassword", reader),
        payslipPasswordValue ?: throw Util.missingProperty("payslipPasswordValue", "payslipPasswordValue", reader),
        statutoryCountry ?: throw Util.missingProperty("statutoryCountry", "statutoryCountry", reader),
        leaveEntitlementTabId ?: throw Util.missingProperty("leaveEntitlementTabId", "leaveEntitlementTabId", reader),
        claimEntitlementTabId ?: throw Util.missingProperty("claimEntitlementTabId", "claimEntitlementTabId", reader),
        totalBreaks ?: throw Util.missingProperty("totalBreaks", "totalBreaks", reader),
        inputMode ?: throw Util.missingProperty("inputMode", "inputMode", reader),
        clientEmployeeId ?: throw Util.missingProperty("clientEmployeeId", "clientEmployeeId", reader),
        multiLevelApprovers ?: throw Util.missingProperty("multiLevelApprovers", "multiLevelApprovers", reader),
        allowTimeOffInLieu ?: throw Util.missingProperty("allowTimeOffInLieu", "allowTimeOffInLieu", reader),
        timeTypeConfiguration ?: throw Util.missingProperty("timeTypeConfiguration", "timeTypeConfiguration", reader),
        isFaceLiveness ?: throw Util.missingProperty("isFaceLiveness", "isFaceLiveness", reader),
        isFaceMatch ?: throw Util.missingProperty("isFaceMatch", "isFaceMatch", reader),
        sharedRoster ?: throw Util.missingProperty("sharedRoster", "sharedRoster", reader),
        showMCLeaveBalance ?: throw Util.missingProperty("showMCLeaveBalance", "showMCLeaveBalance", reader),
        showDailyAttendance ?: throw Util.missingProperty("showDailyAttendance", "showDailyAttendance", reader),
        showClaimSubType ?: throw Util.missingProperty("showClaimSubType", "showClaimSubType", reader),
        showClaimEntitlements ?: throw Util.missingProperty("showClaimEntitlements", "showClaimEntitlements", reader),
        associateName ?: throw Util.missingProperty("associateName", "associateName", reader),
        allowSubmitClaimOnBehalf ?: throw Util.missingProperty("allowSubmitClaimOnBehalf",
            "allowSubmitClaimOnBehalf", reader),
        startDayOfTheWeek ?: throw Util.missingProperty("startDayOfTheWeek", "startDayOfTheWeek", reader),
        isChecked,
        -1,
        mask0,
        null,
      )
    }
  }

  /**
   * Writes every property of a non-null `Assignment` in the order of `options`. Keys that
   * `fromJson` skipped as unknown are not kept, so they cannot reappear here.
   */
  public override fun toJson(writer: JsonWriter, value_: Assignment?) {
    // A null value is rejected rather than written as JSON null. Callers that need null support
    // must use this adapter through `nullSafe()`, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order. Readers of this output, including `fromJson`, still do
    // not depend on that order.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("clientId")
    this.stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientLogo")
    this.stringAdapter.toJson(writer, value_.clientLogo)
    writer.name("clientName")
    this.stringAdapter.toJson(writer, value_.clientName)
    writer.name("jobOrderName")
    this.stringAdapter.toJson(writer, value_.jobOrderName)
    writer.name("startDate")
    this.stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    this.stringAdapter.toJson(writer, value_.endDate)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("claimEntitlements")
    this.listOfClaimEntitlementAdapter.toJson(writer, value_.claimEntitlements)
    writer.name("leaveEntitlements")
    this.listOfLeaveEntitlementAdapter.toJson(writer, value_.leaveEntitlements)
    writer.name("costCenters")
    this.listOfStringAdapter.toJson(writer, value_.costCenters)
    writer.name("shiftPatternIds")
    this.listOfStringAdapter.toJson(writer, value_.shiftPatternIds)
    writer.name("modulesActive")
    this.listOfStringAdapter.toJson(writer, value_.modulesActive)
    writer.name("breakTimeComputation")
    this.breakTimeComputationAdapter.toJson(writer, value_.breakTimeComputation)
    writer.name("leaveSetup")
    this.leaveSetupAdapter.toJson(writer, value_.leaveSetup)
    writer.name("replaceOnMobile")
    this.booleanAdapter.toJson(writer, value_.replaceOnMobile)
    writer.name("accessOpenShifts")
    this.booleanAdapter.toJson(writer, value_.accessOpenShifts)
    writer.name("payslipPassword")
    this.stringAdapter.toJson(writer, value_.payslipPassword)
    writer.name("payslipPasswordValue")
    this.stringAdapter.toJson(writer, value_.payslipPasswordValue)
    writer.name("statutoryCountry")
    this.stringAdapter.toJson(writer, value_.statutoryCountry)
    writer.name("leaveEntitlementTabId")
    this.stringAdapter.toJson(writer, value_.leaveEntitlementTabId)
    writer.name("claimEntitlementTabId")
    this.stringAdapter.toJson(writer, value_.claimEntitlementTabId)
    writer.name("totalBreaks")
    this.intAdapter.toJson(writer, value_.totalBreaks)
    writer.name("inputMode")
    this.stringAdapter.toJson(writer, value_.inputMode)
    writer.name("clientEmployeeId")
    this.stringAdapter.toJson(writer, value_.clientEmployeeId)
    writer.name("multiLevelApprovers")
    // Values that were decoded as `Double` are written back as JSON numbers. So an integer such as
    // 2 that passed through `fromJson` may come out as 2.0, depending on the writer.
    this.mapOfStringAnyAdapter.toJson(writer, value_.multiLevelApprovers)
    writer.name("allowTimeOffInLieu")
    this.booleanAdapter.toJson(writer, value_.allowTimeOffInLieu)
    writer.name("timeTypeConfiguration")
    // Each element is written by the `Assignment.TimeTypeConfiguration` adapter, mirroring how
    // `fromJson` decoded the list.
    this.listOfTimeTypeConfigurationAdapter.toJson(writer, value_.timeTypeConfiguration)
    writer.name("isFaceLiveness")
    this.booleanAdapter.toJson(writer, value_.isFaceLiveness)
    writer.name("isFaceMatch")
    this.booleanAdapter.toJson(writer, value_.isFaceMatch)
    writer.name("sharedRoster")
    this.booleanAdapter.toJson(writer, value_.sharedRoster)
    writer.name("showMCLeaveBalance")
    this.booleanAdapter.toJson(writer, value_.showMCLeaveBalance)
    writer.name("showDailyAttendance")
    this.booleanAdapter.toJson(writer, value_.showDailyAttendance)
    writer.name("showClaimSubType")
    this.booleanAdapter.toJson(writer, value_.showClaimSubType)
    writer.name("showClaimEntitlements")
    this.booleanAdapter.toJson(writer, value_.showClaimEntitlements)
    writer.name("associateName")
    this.stringAdapter.toJson(writer, value_.associateName)
    writer.name("allowSubmitClaimOnBehalf")
    this.booleanAdapter.toJson(writer, value_.allowSubmitClaimOnBehalf)
    writer.name("startDayOfTheWeek")
    this.stringAdapter.toJson(writer, value_.startDayOfTheWeek)
    // `isChecked` is always written even though reading treats it as optional. Feeding this output
    // back into `fromJson` therefore sets `mask0` to -65 and takes the direct-constructor path.
    writer.name("isChecked")
    this.booleanAdapter.toJson(writer, value_.isChecked)
    // Closes the object opened at the start; the writer is left positioned after it, ready for the
    // caller's next value.
    writer.endObject()
  }
}

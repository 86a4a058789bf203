/*
 * Converts JSON shift objects to and from ShiftResponse using Moshi. The options table fixes the
 * order of the JSON keys. fromJson maps each key's index to a local variable and then builds one
 * ShiftResponse from those variables, while toJson writes the same keys back in the same order.
 * Five delegate adapters, one per value type, are looked up once from the Moshi instance given to
 * the constructor and reused for every field of that type. Every field is nullable, so a missing
 * key simply stays null and no key is required.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShiftResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShiftResponse>() {
  /**
   * selectName returns positions in this table, so the when branches in fromJson depend on this
   * exact order. Inserting or reordering a key without renumbering those branches puts values into
   * the wrong fields. Five JSON keys differ from their property names: "_id" feeds id,
   * "jobSiteName" feeds siteName, "jobSiteAddress" feeds siteAddress, "roleName" feeds role and
   * "profilePicUrl" feeds profilePicture.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "confirmedShiftId", "clientName", "shiftPatternName", "shiftPatternId", "shiftDayId",
      "shiftNotes", "shiftTime", "jobSiteName", "jobSiteAddress", "roleName", "status",
      "associateId", "associateName", "assignmentId", "profilePicUrl",
      "currentNumConfirmedShifts", "openings", "canClockIn", "canClockOut", "canBreakClockIn",
      "canBreakClockOut", "canBreakClockIn2", "canBreakClockOut2", "canBreakClockIn3",
      "canBreakClockOut3", "shiftPatternStartTime", "shiftPatternEndTime", "timezone", "country",
      "accessDropShifts", "dropShiftTimeInAdvance", "accessSwapShifts", "message", "errorId",
      "allowFendaZa", "date", "shiftRemarks", "color", "accessGiftShift", "allowGiftShift",
      "shortForm")

  /**
   * One String adapter serves every String-typed field for both reading and writing, even though
   * it is looked up under the name "id".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer rather than primitive int, so a JSON null comes back
   * as a Kotlin null instead of failing. It is used for currentNumConfirmedShifts and openings.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentNumConfirmedShifts")

  /**
   * Boxed for the same reason as the Int adapter. It backs canClockIn and the access and allow
   * flags, and canClockIn is the only can-prefixed field that is a plain Boolean.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canClockIn")

  /**
   * Serves seven fields: canClockOut and the six break clock-in and clock-out fields, each of
   * which holds a ClockingResponse object rather than a Boolean.
   */
  private val nullableClockingResponseAdapter: JsonAdapter<ClockingResponse?> =
      moshi.adapter(ClockingResponse::class.java, emptySet(), "canClockOut")

  /**
   * Built from a parameterized List type, so Moshi supplies a list adapter whose elements are
   * DropShiftTimeInAdvanceResponse objects. A JSON null gives a null list, and [] gives an empty
   * list.
   */
  private val nullableListOfDropShiftTimeInAdvanceResponseAdapter:
      JsonAdapter<List<ShiftResponse.DropShiftTimeInAdvanceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ShiftResponse.DropShiftTimeInAdvanceResponse::class.java), emptySet(),
          "dropShiftTimeInAdvance")

  /**
   * The capacity of 35 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 13
   * for "ShiftResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShiftResponse").append(')') }

  /**
   * Expects the reader to be positioned at the start of a JSON object, and consumes that object up
   * to and including its closing brace.
   */
  override fun fromJson(reader: JsonReader): ShiftResponse {
    // Every field starts as null, so a key missing from the JSON leaves that property null in the
    // result.
    var id: String? = null
    var confirmedShiftId: String? = null
    var clientName: String? = null
    var shiftPatternName: String? = null
    var shiftPatternId: String? = null
    var shiftDayId: String? = null
    var shiftNotes: String? = null
    var shiftTime: String? = null
    var siteName: String? = null
    var siteAddress: String? = null
    var role: String? = null
    var status: String? = null
    var associateId: String? = null
    var associateName: String? = null
    var assignmentId: String? = null
    var profilePicture: String? = null
    var currentNumConfirmedShifts: Int? = null
    var openings: Int? = null
    var canClockIn: Boolean? = null
    var canClockOut: ClockingResponse? = null
    var canBreakClockIn: ClockingResponse? = null
    var canBreakClockOut: ClockingResponse? = null
    var canBreakClockIn2: ClockingResponse? = null
    var canBreakClockOut2: ClockingResponse? = null
    var canBreakClockIn3: ClockingResponse? = null
    var canBreakClockOut3: ClockingResponse? = null
    var shiftPatternStartTime: String? = null
    var shiftPatternEndTime: String? = null
    var timezone: String? = null
    var country: String? = null
    var accessDropShifts: Boolean? = null
    var dropShiftTimeInAdvance: List<ShiftResponse.DropShiftTimeInAdvanceResponse>? = null
    var accessSwapShifts: Boolean? = null
    var message: String? = null
    var errorId: String? = null
    var allowFendaZa: Boolean? = null
    var date: String? = null
    var shiftRemarks: String? = null
    var color: String? = null
    var accessGiftShift: Boolean? = null
    var allowGiftShift: Boolean? = null
    var shortForm: String? = null
    reader.beginObject()
    // If a key appears twice, it is read again and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index. For a name not in
      // the table it returns -1 and leaves the name unconsumed, which is why the -1 branch must
      // skip the name itself.
      when (reader.selectName(options)) {
        // The JSON key "_id" lands in id.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> confirmedShiftId = nullableStringAdapter.fromJson(reader)
        2 -> clientName = nullableStringAdapter.fromJson(reader)
        3 -> shiftPatternName = nullableStringAdapter.fromJson(reader)
        4 -> shiftPatternId = nullableStringAdapter.fromJson(reader)
        5 -> shiftDayId = nullableStringAdapter.fromJson(reader)
        6 -> shiftNotes = nullableStringAdapter.fromJson(reader)
        7 -> shiftTime = nullableStringAdapter.fromJson(reader)
        // "jobSiteName" is stored as siteName, and on the next line "jobSiteAddress" is stored as
        // siteAddress.
        8 -> siteName = nullableStringAdapter.fromJson(reader)
        9 -> siteAddress = nullableStringAdapter.fromJson(reader)
        // "roleName" is stored as role.
        10 -> role = nullableStringAdapter.fromJson(reader)
        11 -> status = nullableStringAdapter.fromJson(reader)
        12 -> associateId = nullableStringAdapter.fromJson(reader)
        13 -> associateName = nullableStringAdapter.fromJson(reader)
        14 -> assignmentId = nullableStringAdapter.fromJson(reader)
        // "profilePicUrl" is stored as profilePicture.
        15 -> profilePicture = nullableStringAdapter.fromJson(reader)
        // A JSON number that is not a whole number, such as 2.5, makes the Integer adapter throw
        // rather than round.
        16 -> currentNumConfirmedShifts = nullableIntAdapter.fromJson(reader)
        17 -> openings = nullableIntAdapter.fromJson(reader)
        18 -> canClockIn = nullableBooleanAdapter.fromJson(reader)
        19 -> canClockOut = nullableClockingResponseAdapter.fromJson(reader)
        20 -> canBreakClockIn = nullableClockingResponseAdapter.fromJson(reader)
        21 -> canBreakClockOut = nullableClockingResponseAdapter.fromJson(reader)
        22 -> canBreakClockIn2 = nullableClockingResponseAdapter.fromJson(reader)
        23 -> canBreakClockOut2 = nullableClockingResponseAdapter.fromJson(reader)
        24 -> canBreakClockIn3 = nullableClockingResponseAdapter.fromJson(reader)
        25 -> canBreakClockOut3 = nullableClockingResponseAdapter.fromJson(reader)
        26 -> shiftPatternStartTime = nullableStringAdapter.fromJson(reader)
        27 -> shiftPatternEndTime = nullableStringAdapter.fromJson(reader)
        28 -> timezone = nullableStringAdapter.fromJson(reader)
        29 -> country = nullableStringAdapter.fromJson(reader)
        30 -> accessDropShifts = nullableBooleanAdapter.fromJson(reader)
        // Reads the whole array in one call, delegating each element to the list adapter's element
        // adapter.
        31 -> dropShiftTimeInAdvance =
            nullableListOfDropShiftTimeInAdvanceResponseAdapter.fromJson(reader)
        32 -> accessSwapShifts = nullableBooleanAdapter.fromJson(reader)
        33 -> message = nullableStringAdapter.fromJson(reader)
        34 -> errorId = nullableStringAdapter.fromJson(reader)
        35 -> allowFendaZa = nullableBooleanAdapter.fromJson(reader)
        36 -> date = nullableStringAdapter.fromJson(reader)
        37 -> shiftRemarks = nullableStringAdapter.fromJson(reader)
        38 -> color = nullableStringAdapter.fromJson(reader)
        39 -> accessGiftShift = nullableBooleanAdapter.fromJson(reader)
        40 -> allowGiftShift = nullableBooleanAdapter.fromJson(reader)
        41 -> shortForm = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so an unknown key of any shape
          // leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader, such as a list of shifts, can
    // continue at the next token.
    reader.endObject()
    // Every argument here is nullable, so no missing-field check is made before construction;
    // named arguments keep the mapping independent of parameter order.
    return ShiftResponse(
      id = id,
      confirmedShiftId = confirmedShiftId,
      clientName = clientName,
      shiftPatternName = shiftPatternName,
      shiftPatternId = shiftPatternId,
      shiftDayId = shiftDayId,
      shiftNotes = shiftNotes,
      shiftTime = shiftTime,
      siteName = siteName,
      siteAddress = siteAddress,
      role = role,
      status = status,
      associateId = associateId,
      associateName = associateName,
      assignmentId = assignmentId,
      profilePicture = profilePicture,
      currentNumConfirmedShifts = currentNumConfirmedShifts,
      openings = openings,
      canClockIn = canClockIn,
      canClockOut = canClockOut,
      canBreakClockIn = canBreakClockIn,
      canBreakClockOut = canBreakClockOut,
      canBreakClockIn2 = canBreakClockIn2,
      canBreakClockOut2 = canBreakClockOut2,
      canBreakClockIn3 = canBreakClockIn3,
      canBreakClockOut3 = canBreakClockOut3,
      shiftPatternStartTime = shiftPatternStartTime,
      shiftPatternEndTime = shiftPatternEndTime,
      timezone = timezone,
      country = country,
      accessDropShifts = accessDropShifts,
      dropShiftTimeInAdvance = dropShiftTimeInAdvance,
      accessSwapShifts = accessSwapShifts,
      message = message,
      errorId = errorId,
      allowFendaZa = allowFendaZa,
      date = date,
      shiftRemarks = shiftRemarks,
      color = color,
      accessGiftShift = accessGiftShift,
      allowGiftShift = allowGiftShift,
      shortForm = shortForm
    )
  }

  /**
   * Writes every field under its JSON key, including the renamed keys such as "_id" and
   * "jobSiteName", so fromJson can read the output back into an equal set of fields.
   */
  override fun toJson(writer: JsonWriter, value: ShiftResponse?) {
    // Writing a null ShiftResponse is rejected here; code that must write null has to use the
    // nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A name is written even when its value is null. Whether a null field appears in the output
    // depends on the writer's serializeNulls setting, which drops both the name and the null by
    // default.
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("confirmedShiftId")
    nullableStringAdapter.toJson(writer, value.confirmedShiftId)
    writer.name("clientName")
    nullableStringAdapter.toJson(writer, value.clientName)
    writer.name("shiftPatternName")
    nullableStringAdapter.toJson(writer, value.shiftPatternName)
    writer.name("shiftPatternId")
    nullableStringAdapter.toJson(writer, value.shiftPatternId)
    writer.name("shiftDayId")
    nullableStringAdapter.toJson(writer, value.shiftDayId)
    writer.name("shiftNotes")
    nullableStringAdapter.toJson(writer, value.shiftNotes)
    writer.name("shiftTime")
    nullableStringAdapter.toJson(writer, value.shiftTime)
    writer.name("jobSiteName")
    nullableStringAdapter.toJson(writer, value.siteName)
    writer.name("jobSiteAddress")
    nullableStringAdapter.toJson(writer, value.siteAddress)
    writer.name("roleName")
    nullableStringAdapter.toJson(writer, value.role)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("associateId")
    nullableStringAdapter.toJson(writer, value.associateId)
    writer.name("associateName")
    nullableStringAdapter.toJson(writer, value.associateName)
    writer.name("assignmentId")
    nullableStringAdapter.toJson(writer, value.assignmentId)
    writer.name("profilePicUrl")
    nullableStringAdapter.toJson(writer, value.profilePicture)
    writer.name("currentNumConfirmedShifts")
    nullableIntAdapter.toJson(writer, value.currentNumConfirmedShifts)
    writer.name("openings")
    nullableIntAdapter.toJson(writer, value.openings)
    writer.name("canClockIn")
    nullableBooleanAdapter.toJson(writer, value.canClockIn)
    writer.name("canClockOut")
    nullableClockingResponseAdapter.toJson(writer, value.canClockOut)
    writer.name("canBreakClockIn")
    nullableClockingResponseAdapter.toJson(writer, value.canBreakClockIn)
    writer.name("canBreakClockOut")
    nullableClockingResponseAdapter.toJson(writer, value.canBreakClockOut)
    writer.name("canBreakClockIn2")
    nullableClockingResponseAdapter.toJson(writer, value.canBreakClockIn2)
    writer.name("canBreakClockOut2")
    nullableClockingResponseAdapter.toJson(writer, value.canBreakClockOut2)
    writer.name("canBreakClockIn3")
    nullableClockingResponseAdapter.toJson(writer, value.canBreakClockIn3)
    writer.name("canBreakClockOut3")
    nullableClockingResponseAdapter.toJson(writer, value.canBreakClockOut3)
    writer.name("shiftPatternStartTime")
    nullableStringAdapter.toJson(writer, value.shiftPatternStartTime)
    writer.name("shiftPatternEndTime")
    nullableStringAdapter.toJson(writer, value.shiftPatternEndTime)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value.timezone)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("accessDropShifts")
    nullableBooleanAdapter.toJson(writer, value.accessDropShifts)
    // A null list is written as null, and an empty list as [].
    writer.name("dropShiftTimeInAdvance")
    nullableListOfDropShiftTimeInAdvanceResponseAdapter.toJson(writer,
        value.dropShiftTimeInAdvance)
    writer.name("accessSwapShifts")
    nullableBooleanAdapter.toJson(writer, value.accessSwapShifts)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("errorId")
    nullableStringAdapter.toJson(writer, value.errorId)
    writer.name("allowFendaZa")
    nullableBooleanAdapter.toJson(writer, value.allowFendaZa)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("shiftRemarks")
    nullableStringAdapter.toJson(writer, value.shiftRemarks)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("accessGiftShift")
    nullableBooleanAdapter.toJson(writer, value.accessGiftShift)
    writer.name("allowGiftShift")
    nullableBooleanAdapter.toJson(writer, value.allowGiftShift)
    writer.name("shortForm")
    nullableStringAdapter.toJson(writer, value.shortForm)
    // Closes the object opened by beginObject. Keys come out in the options order, but fromJson
    // does not rely on that order.
    writer.endObject()
  }
}

/*
 * Converts a TimesheetRequest.TimesheetDetailRequest to and from a JSON object with 89 named
 * properties. Each property is read and written through one of five shared Moshi adapters:
 * nullable strings, booleans, doubles, AttachmentRequest values and
 * ClaimedTimeOffInLieuDurationRequest values. Reading matches each key against a fixed name table,
 * stores the value in a local variable and clears a bit in one of three Int masks to record that
 * the key was present. When every key was seen, the primary constructor is called directly.
 * Otherwise a constructor found by reflection receives the masks so that absent properties take
 * the class's declared defaults, and that constructor is cached for later calls. Writing emits
 * every property in the same fixed order as the name table.
 */
package com.lordazo.features.stafftimesheet.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction, to resolve the nested adapters once.
 * Afterwards the adapter keeps no per-call state apart from the cached constructor, so one
 * instance can serve repeated fromJson and toJson calls.
 */
class TimesheetRequest_TimesheetDetailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimesheetRequest.TimesheetDetailRequest>() {
  /**
   * Returns a fixed label naming the handled type, so the adapter is recognisable when printed in
   * logs or error messages.
   */
  public override fun toString(): String =
      "GeneratedJsonAdapter(TimesheetRequest.TimesheetDetailRequest)"

  /**
   * The position of each name in this table is the index that selectName returns, and the when
   * branches in fromJson are keyed by those exact positions. For example, position 31 is
   * "breakInLng", which pairs with branch 31 and bit 31 of mask0. Inserting a name anywhere but
   * the end shifts every later index, branch and mask bit, so all of them must move together. A
   * key that is not in the table makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignmentId", "timesheetId",
      "date", "costCenter", "remarks", "approvedExtension", "approvedById", "approvedByName",
      "originalClockInTime", "clockInTimeFromBackend", "clockInTime", "clockInLat", "clockInLng",
      "clockInPostalCode", "clockInPicture", "clockInRemarks", "clockInTimeEdited",
      "clockInTimeEditedRemarks", "clockOutTimeFromBackend", "clockOutTime", "clockOutLat",
      "clockOutLng", "clockOutPostalCode", "clockOutPicture", "clockOutRemarks",
      "clockOutTimeEdited", "clockOutTimeEditedRemarks", "clockOutExtension",
      "breakClockInTimeFromBackend", "breakClockInTime", "breakInLat", "breakInLng",
      "breakInPostalCode", "breakClockInPicture", "breakInRemarks", "breakClockInTimeEdited",
      "breakClockInTimeEditedRemarks", "breakClockOutTimeFromBackend", "breakClockOutTime",
      "breakOutLat", "breakOutLng", "breakOutPostalCode", "breakClockOutPicture", "breakOutRemarks",
      "breakClockOutTimeEdited", "breakClockOutTimeEditedRemarks",
      "breakClockInTime2FromBackend", "breakClockInTime2", "breakInLat2", "breakInLng2",
      "breakInPostalCode2", "breakClockInPicture2", "breakInRemarks2", "breakClockInTimeEdited2",
      "breakClockInTimeEditedRemarks2", "breakClockOutTime2FromBackend", "breakClockOutTime2",
      "breakOutLat2", "breakOutLng2", "breakOutPostalCode2", "breakClockOutPicture2",
      "breakOutRemarks2", "breakClockOutTimeEdited2", "breakClockOutTimeEditedRemarks2",
      "breakClockInTime3FromBackend", "breakClockInTime3", "breakInLat3", "breakInLng3",
      "breakInPostalCode3", "breakClockInPicture3", "breakInRemarks3", "breakClockInTimeEdited3",
      "breakClockInTimeEditedRemarks3", "breakClockOutTime3FromBackend", "breakClockOutTime3",
      "breakOutLat3", "breakOutLng3", "breakOutPostalCode3", "breakClockOutPicture3",
      "breakOutRemarks3", "breakClockOutTimeEdited3", "breakClockOutTimeEditedRemarks3",
      "breakDuration", "breakDurationEdited", "breakDurationRemarks",
      "claimedTimeOffInLieuDuration", "claimTimeOffInLieu", "useTimeOffInLieu",
      "durationTimeOffInLieu")

  /**
   * One instance of this adapter serves every String? property, not only assignmentId. The third
   * argument is just the property name Moshi associates with this lookup, here the first property
   * of that type. Because the adapter is nullable, a JSON null reads as null and a null property
   * writes as JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assignmentId")

  /**
   * javaObjectType requests java.lang.Boolean rather than the primitive, so this adapter can read
   * and write null. That matches the nullable Boolean properties and the boxed Boolean parameters
   * in the reflective constructor signature below.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "clockInTimeFromBackend")

  /**
   * The boxed Double type lets every latitude, longitude and durationTimeOffInLieu property hold
   * null. It also matches the Double parameter types listed in the reflective constructor lookup.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "clockInLat")

  /**
   * Shared by all eight picture properties: clock-in, clock-out and the three break in/out pairs.
   * Their JSON shape is whatever adapter the given Moshi instance supplies for AttachmentRequest.
   */
  private val nullableAttachmentRequestAdapter: JsonAdapter<AttachmentRequest?> =
      moshi.adapter(AttachmentRequest::class.java, emptySet(), "clockInPicture")

  /**
   * Used only for claimedTimeOffInLieuDuration. The nested object is read and written by the
   * adapter Moshi supplies for that class.
   */
  private val nullableClaimedTimeOffInLieuDurationRequestAdapter:
      JsonAdapter<TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest?> =
      moshi.adapter(TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest::class.java,
      emptySet(), "claimedTimeOffInLieuDuration")

  @Volatile
  private var constructorRef: Constructor<TimesheetRequest.TimesheetDetailRequest>? = null

  /**
   * Expects the reader to be positioned at the start of a JSON object, and consumes that whole
   * object. Values come in through the per-type adapters, presence is tracked in the three masks,
   * and the result is built either directly or through the cached reflective constructor. Errors
   * raised by the reader or by the nested adapters propagate to the caller unchanged.
   */
  public override fun fromJson(reader: JsonReader):
      TimesheetRequest.TimesheetDetailRequest {
    // Every local starts as null, so a missing key and an explicit JSON null leave the same value
    // here. Only the masks tell the two cases apart, and that difference decides whether the
    // constructor default or the null is used.
    var assignmentId: String? = null
    var timesheetId: String? = null
    var date: String? = null
    var costCenter: String? = null
    var remarks: String? = null
    var approvedExtension: String? = null
    var approvedById: String? = null
    var approvedByName: String? = null
    var originalClockInTime: String? = null
    var clockInTimeFromBackend: Boolean? = null
    var clockInTime: String? = null
    var clockInLat: Double? = null
    var clockInLng: Double? = null
    var clockInPostalCode: String? = null
    var clockInPicture: AttachmentRequest? = null
    var clockInRemarks: String? = null
    var clockInTimeEdited: String? = null
    var clockInTimeEditedRemarks: String? = null
    var clockOutTimeFromBackend: Boolean? = null
    var clockOutTime: String? = null
    var clockOutLat: Double? = null
    var clockOutLng: Double? = null
    var clockOutPostalCode: String? = null
    var clockOutPicture: AttachmentRequest? = null
    var clockOutRemarks: String? = null
    var clockOutTimeEdited: String? = null
    var clockOutTimeEditedRemarks: String? = null
    var clockOutExtension: Boolean? = null
    var breakClockInTimeFromBackend: Boolean? = null
    var breakClockInTime: String? = null
    var breakInLat: Double? = null
    var breakInLng: Double? = null
    var breakInPostalCode: String? = null
    var breakClockInPicture: AttachmentRequest? = null
    var breakInRemarks: String? = null
    var breakClockInTimeEdited: String? = null
    var breakClockInTimeEditedRemarks: String? = null
    var breakClockOutTimeFromBackend: Boolean? = null
    var breakClockOutTime: String? = null
    var breakOutLat: Double? = null
    var breakOutLng: Double? = null
    var breakOutPostalCode: String? = null
    var breakClockOutPicture: AttachmentRequest? = null
    var breakOutRemarks: String? = null
    var breakClockOutTimeEdited: String? = null
    var breakClockOutTimeEditedRemarks: String? = null
    var breakClockInTime2FromBackend: Boolean? = null
    var breakClockInTime2: String? = null
    var breakInLat2: Double? = null
    var breakInLng2: Double? = null
    var breakInPostalCode2: String? = null
    var breakClockInPicture2: AttachmentRequest? = null
    var breakInRemarks2: String? = null
    var breakClockInTimeEdited2: String? = null
    var breakClockInTimeEditedRemarks2: String? = null
    var breakClockOutTime2FromBackend: Boolean? = null
    var breakClockOutTime2: String? = null
    var breakOutLat2: Double? = null
    var breakOutLng2: Double? = null
    var breakOutPostalCode2: String? = null
    var breakClockOutPicture2: AttachmentRequest? = null
    var breakOutRemarks2: String? = null
    var breakClockOutTimeEdited2: String? = null
    var breakClockOutTimeEditedRemarks2: String? = null
    var breakClockInTime3FromBackend: Boolean? = null
    var breakClockInTime3: String? = null
    var breakInLat3: Double? = null
    var breakInLng3: Double? = null
    var breakInPostalCode3: String? = null
    var breakClockInPicture3: AttachmentRequest? = null
    var breakInRemarks3: String? = null
    var breakClockInTimeEdited3: String? = null
    var breakClockInTimeEditedRemarks3: String? = null
    var breakClockOutTime3FromBackend: Boolean? = null
    var breakClockOutTime3: String? = null
    var breakOutLat3: Double? = null
    var breakOutLng3: Double? = null
    var breakOutPostalCode3: String? = null
    var breakClockOutPicture3: AttachmentRequest? = null
    var breakOutRemarks3: String? = null
    var breakClockOutTimeEdited3: String? = null
    var breakClockOutTimeEditedRemarks3: String? = null
    var breakDuration: String? = null
    var breakDurationEdited: String? = null
    var breakDurationRemarks: String? = null
    var claimedTimeOffInLieuDuration:
        TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest? = null
    var claimTimeOffInLieu: Boolean? = null
    var useTimeOffInLieu: Boolean? = null
    // Each local's type matches the adapter that fills it and the boxed parameter type at the same
    // position in the reflective constructor signature.
    var durationTimeOffInLieu: Double? = null
    // -1 has all 32 bits set, meaning no key has been seen yet. Property index n, for n from 0 to
    // 31, clears bit n of this mask when its key is read.
    var mask0: Int = -1
    // Covers property indexes 32 to 63: index 32 + n clears bit n.
    var mask1: Int = -1
    // Covers indexes 64 to 88 in bits 0 to 24. Bits 25 to 31 have no property and are never
    // cleared, which is why the completeness check compares this mask with 0xfe000000 rather than
    // with zero.
    var mask2: Int = -1
    // Consumes the opening brace. If the next token is not an object, such as an array or a
    // top-level null, the reader throws before any field is read.
    reader.beginObject()
    // Keys may arrive in any order. If a key appears twice, the later value overwrites the earlier
    // local, and its mask bit is already clear.
    while (reader.hasNext()) {
      // When the next name is in the table, selectName consumes it and returns its index. When it
      // is not, it returns -1 and leaves the name unread, which is why the -1 branch must skip the
      // name itself.
      when (reader.selectName(this.options)) {
        // An explicit null also clears the bit. For example, {"assignmentId": null} sets mask0 to
        // -1 and ~0x1 = 0xFFFFFFFE, and the constructor then receives null for assignmentId
        // instead of that property's default.
        0 -> {
          assignmentId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          timesheetId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          date = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          costCenter = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          remarks = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          approvedExtension = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000020.inv()
        }
        6 -> {
          approvedById = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000040.inv()
        }
        7 -> {
          approvedByName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000080.inv()
        }
        8 -> {
          originalClockInTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000100.inv()
        }
        9 -> {
          // The nested Boolean adapter accepts true, false or null. Any other token, such as a
          // string, makes it throw, and this method throws with it.
          clockInTimeFromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000200.inv()
        }
        10 -> {
          clockInTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000400.inv()
        }
        11 -> {
          // Latitude and longitude values are kept exactly as the Double adapter returns them. No
          // range check on coordinates happens in this method.
          clockInLat = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000800.inv()
        }
        12 -> {
          clockInLng = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001000.inv()
        }
        13 -> {
          clockInPostalCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002000.inv()
        }
        14 -> {
          // The whole nested picture object is consumed by the AttachmentRequest adapter before
          // the loop reads the next key.
          clockInPicture = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004000.inv()
        }
        15 -> {
          clockInRemarks = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008000.inv()
        }
        16 -> {
          clockInTimeEdited = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010000.inv()
        }
        17 -> {
          clockInTimeEditedRemarks = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020000.inv()
        }
        18 -> {
          clockOutTimeFromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0040000.inv()
        }
        19 -> {
          clockOutTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0080000.inv()
        }
        20 -> {
          clockOutLat = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0100000.inv()
        }
        21 -> {
          clockOutLng = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0200000.inv()
        }
        22 -> {
          clockOutPostalCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0400000.inv()
        }
        23 -> {
          clockOutPicture = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0x0800000.inv()
        }
        24 -> {
          clockOutRemarks = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          clockOutTimeEdited = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          clockOutTimeEditedRemarks = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          clockOutExtension = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          breakClockInTimeFromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          breakClockInTime = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          breakInLat = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          breakInLng = this.nullableDoubleAdapter.fromJson(reader)
          // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long. toInt() turns
          // it into the Int sign bit (Int.MIN_VALUE), and inv() gives 0x7FFFFFFF, which clears bit
          // 31 for index 31.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          breakInPostalCode = this.nullableStringAdapter.fromJson(reader)
          // Index 32 is the first property tracked in mask1, so it uses bit 0 of the new mask.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          breakClockInPicture = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          breakInRemarks = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          breakClockInTimeEdited = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        36 -> {
          breakClockInTimeEditedRemarks = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        37 -> {
          breakClockOutTimeFromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        38 -> {
          breakClockOutTime = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        39 -> {
          breakOutLat = this.nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        40 -> {
          breakOutLng = this.nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000100.inv()
        }
        41 -> {
          breakOutPostalCode = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000200.inv()
        }
        42 -> {
          breakClockOutPicture = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000400.inv()
        }
        43 -> {
          breakOutRemarks = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000800.inv()
        }
        44 -> {
          breakClockOutTimeEdited = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00001000.inv()
        }
        45 -> {
          breakClockOutTimeEditedRemarks = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00002000.inv()
        }
        46 -> {
          breakClockInTime2FromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00004000.inv()
        }
        47 -> {
          breakClockInTime2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00008000.inv()
        }
        48 -> {
          breakInLat2 = this.nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x00010000.inv()
        }
        49 -> {
          breakInLng2 = this.nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x00020000.inv()
        }
        50 -> {
          breakInPostalCode2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00040000.inv()
        }
        51 -> {
          breakClockInPicture2 = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask1 = mask1 and 0x00080000.inv()
        }
        52 -> {
          breakInRemarks2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00100000.inv()
        }
        53 -> {
          breakClockInTimeEdited2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00200000.inv()
        }
        54 -> {
          breakClockInTimeEditedRemarks2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00400000.inv()
        }
        55 -> {
          breakClockOutTime2FromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00800000.inv()
        }
        56 -> {
          breakClockOutTime2 = this.nullableStringAdapter.fromJson(reader)
          // 0x1000000 is bit 24, the next bit after 0x00800000. Writing it with fewer leading
          // zeros does not change its value.
          mask1 = mask1 and 0x1000000.inv()
        }
        57 -> {
          breakOutLat2 = this.nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000000.inv()
        }
        58 -> {
          breakOutLng2 = this.nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000000.inv()
        }
        59 -> {
          breakOutPostalCode2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000000.inv()
        }
        60 -> {
          breakClockOutPicture2 = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000000.inv()
        }
        61 -> {
          breakOutRemarks2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000000.inv()
        }
        62 -> {
          breakClockOutTimeEdited2 = this.nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000000.inv()
        }
        63 -> {
          breakClockOutTimeEditedRemarks2 = this.nullableStringAdapter.fromJson(reader)
          // As with index 31, the Long literal is converted to the Int sign bit before inversion,
          // clearing bit 31 of mask1.
          mask1 = mask1 and 0x80000000.toInt().inv()
        }
        64 -> {
          breakClockInTime3FromBackend = this.nullableBooleanAdapter.fromJson(reader)
          // Index 64 is the first property tracked in mask2, so numbering restarts at bit 0.
          mask2 = mask2 and 0x00000001.inv()
        }
        65 -> {
          breakClockInTime3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000002.inv()
        }
        66 -> {
          breakInLat3 = this.nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000004.inv()
        }
        67 -> {
          breakInLng3 = this.nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000008.inv()
        }
        68 -> {
          breakInPostalCode3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000010.inv()
        }
        69 -> {
          breakClockInPicture3 = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000020.inv()
        }
        70 -> {
          breakInRemarks3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000040.inv()
        }
        71 -> {
          breakClockInTimeEdited3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000080.inv()
        }
        72 -> {
          breakClockInTimeEditedRemarks3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000100.inv()
        }
        73 -> {
          breakClockOutTime3FromBackend = this.nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000200.inv()
        }
        74 -> {
          breakClockOutTime3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000400.inv()
        }
        75 -> {
          breakOutLat3 = this.nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0x00000800.inv()
        }
        76 -> {
          breakOutLng3 = this.nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0x00001000.inv()
        }
        77 -> {
          breakOutPostalCode3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00002000.inv()
        }
        78 -> {
          breakClockOutPicture3 = this.nullableAttachmentRequestAdapter.fromJson(reader)
          mask2 = mask2 and 0x00004000.inv()
        }
        79 -> {
          breakOutRemarks3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00008000.inv()
        }
        80 -> {
          breakClockOutTimeEdited3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00010000.inv()
        }
        81 -> {
          breakClockOutTimeEditedRemarks3 = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00020000.inv()
        }
        82 -> {
          breakDuration = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00040000.inv()
        }
        83 -> {
          breakDurationEdited = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00080000.inv()
        }
        84 -> {
          breakDurationRemarks = this.nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0x00100000.inv()
        }
        85 -> {
          // The nested adapter reads the whole time-off-in-lieu object, or null, before the loop
          // moves on.
          claimedTimeOffInLieuDuration =
              this.nullableClaimedTimeOffInLieuDurationRequestAdapter.fromJson(reader)
          mask2 = mask2 and 0x00200000.inv()
        }
        86 -> {
          claimTimeOffInLieu = this.nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0x00400000.inv()
        }
        87 -> {
          useTimeOffInLieu = this.nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0x00800000.inv()
        }
        88 -> {
          durationTimeOffInLieu = this.nullableDoubleAdapter.fromJson(reader)
          // Index 88 is the last property and uses bit 24 of mask2, the highest bit cleared in any
          // mask. A new property would take bit 25, and the 0xfe000000 check would then need to
          // change to match.
          mask2 = mask2 and 0x1000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name was left unread by selectName, so skipName drops it and skipValue discards
          // the whole value, including any nested object or array. Extra keys in the payload are
          // therefore ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader at the next token of any enclosing structure.
    reader.endObject()
    // This branch is taken only when every key was seen. For example, a payload with all 89 keys
    // leaves mask0 = 0, mask1 = 0 and mask2 = 0xfe000000, so the direct call below runs without
    // reflection. If one key such as durationTimeOffInLieu is missing, bit 24 stays set, mask2
    // becomes 0xff000000, and the else branch handles it.
    if (mask0 == 0x0000000 && mask1 == 0x0000000 && mask2 == 0xfe000000.toInt()) {
      // Because every key was present, every argument is the value read from JSON, including
      // explicit nulls, and no constructor default is needed.
      return TimesheetRequest.TimesheetDetailRequest(
        assignmentId = assignmentId,
        timesheetId = timesheetId,
        date = date,
        costCenter = costCenter,
        remarks = remarks,
        approvedExtension = approvedExtension,
        approvedById = approvedById,
        approvedByName = approvedByName,
        originalClockInTime = originalClockInTime,
        clockInTimeFromBackend = clockInTimeFromBackend,
        clockInTime = clockInTime,
        clockInLat = clockInLat,
        clockInLng = clockInLng,
        clockInPostalCode = clockInPostalCode,
        clockInPicture = clockInPicture,
        clockInRemarks = clockInRemarks,
        clockInTimeEdited = clockInTimeEdited,
        clockInTimeEditedRemarks = clockInTimeEditedRemarks,
        clockOutTimeFromBackend = clockOutTimeFromBackend,
        clockOutTime = clockOutTime,
        clockOutLat = clockOutLat,
        clockOutLng = clockOutLng,
        clockOutPostalCode = clockOutPostalCode,
        clockOutPicture = clockOutPicture,
        clockOutRemarks = clockOutRemarks,
        clockOutTimeEdited = clockOutTimeEdited,
        clockOutTimeEditedRemarks = clockOutTimeEditedRemarks,
        clockOutExtension = clockOutExtension,
        breakClockInTimeFromBackend = breakClockInTimeFromBackend,
        breakClockInTime = breakClockInTime,
        breakInLat = breakInLat,
        breakInLng = breakInLng,
        breakInPostalCode = breakInPostalCode,
        breakClockInPicture = breakClockInPicture,
        breakInRemarks = breakInRemarks,
        breakClockInTimeEdited = breakClockInTimeEdited,
        breakClockInTimeEditedRemarks = breakClockInTimeEditedRemarks,
        breakClockOutTimeFromBackend = breakClockOutTimeFromBackend,
        breakClockOutTime = breakClockOutTime,
        breakOutLat = breakOutLat,
        breakOutLng = breakOutLng,
        breakOutPostalCode = breakOutPostalCode,
        breakClockOutPicture = breakClockOutPicture,
        breakOutRemarks = breakOutRemarks,
        breakClockOutTimeEdited = breakClockOutTimeEdited,
        breakClockOutTimeEditedRemarks = breakClockOutTimeEditedRemarks,
        breakClockInTime2FromBackend = breakClockInTime2FromBackend,
        breakClockInTime2 = breakClockInTime2,
        breakInLat2 = breakInLat2,
        breakInLng2 = breakInLng2,
        breakInPostalCode2 = breakInPostalCode2,
        breakClockInPicture2 = breakClockInPicture2,
        breakInRemarks2 = breakInRemarks2,
        breakClockInTimeEdited2 = breakClockInTimeEdited2,
        breakClockInTimeEditedRemarks2 = breakClockInTimeEditedRemarks2,
        breakClockOutTime2FromBackend = breakClockOutTime2FromBackend,
        breakClockOutTime2 = breakClockOutTime2,
        breakOutLat2 = breakOutLat2,
        breakOutLng2 = breakOutLng2,
        breakOutPostalCode2 = breakOutPostalCode2,
        breakClockOutPicture2 = breakClockOutPicture2,
        breakOutRemarks2 = breakOutRemarks2,
        breakClockOutTimeEdited2 = breakClockOutTimeEdited2,
        breakClockOutTimeEditedRemarks2 = breakClockOutTimeEditedRemarks2,
        breakClockInTime3FromBackend = breakClockInTime3FromBackend,
        breakClockInTime3 = breakClockInTime3,
        breakInLat3 = breakInLat3,
        breakInLng3 = breakInLng3,
        breakInPostalCode3 = breakInPostalCode3,
        breakClockInPicture3 = breakClockInPicture3,
        breakInRemarks3 = breakInRemarks3,
        breakClockInTimeEdited3 = breakClockInTimeEdited3,
        breakClockInTimeEditedRemarks3 = breakClockInTimeEditedRemarks3,
        breakClockOutTime3FromBackend = breakClockOutTime3FromBackend,
        breakClockOutTime3 = breakClockOutTime3,
        breakOutLat3 = breakOutLat3,
        breakOutLng3 = breakOutLng3,
        breakOutPostalCode3 = breakOutPostalCode3,
        breakClockOutPicture3 = breakClockOutPicture3,
        breakOutRemarks3 = breakOutRemarks3,
        breakClockOutTimeEdited3 = breakClockOutTimeEdited3,
        breakClockOutTimeEditedRemarks3 = breakClockOutTimeEditedRemarks3,
        breakDuration = breakDuration,
        breakDurationEdited = breakDurationEdited,
        breakDurationRemarks = breakDurationRemarks,
        claimedTimeOffInLieuDuration = claimedTimeOffInLieuDuration,
        claimTimeOffInLieu = claimTimeOffInLieu,
        useTimeOffInLieu = useTimeOffInLieu,
        durationTimeOffInLieu = durationTimeOffInLieu
      )
    } else {
      // The ?: reuses the cached constructor, so the lookup normally runs once per adapter
      // instance. The parameter list must be the 89 property types in declaration order, followed
      // by three primitive int masks and the marker class. Any mismatch with the real constructor
      // makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<TimesheetRequest.TimesheetDetailRequest> =
          this.constructorRef ?:
          TimesheetRequest.TimesheetDetailRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, AttachmentRequest::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          AttachmentRequest::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          AttachmentRequest::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, AttachmentRequest::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, AttachmentRequest::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          AttachmentRequest::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, AttachmentRequest::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, AttachmentRequest::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java,
          TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the found constructor so later calls with missing keys skip the lookup.
        this.constructorRef = it
      }
      // Arguments follow the same order as the type list. For each set mask bit, the constructor
      // ignores the passed value and uses the parameter's declared default. For example, if only
      // assignmentId and date were present, mask0 = -1 and ~0x1 and ~0x4 = 0xFFFFFFFA, while mask1
      // and mask2 stay -1, so only those two properties keep their JSON values. Exceptions thrown
      // inside the constructor reach the caller wrapped in InvocationTargetException.
      return localConstructor.newInstance(
        assignmentId,
        timesheetId,
        date,
        costCenter,
        remarks,
        approvedExtension,
        approvedById,
        approvedByName,
        originalClockInTime,
        clockInTimeFromBackend,
        clockInTime,
        clockInLat,
        clockInLng,
        clockInPostalCode,
        clockInPicture,
        clockInRemarks,
        clockInTimeEdited,
        clockInTimeEditedRemarks,
        clockOutTimeFromBackend,
        clockOutTime,
        clockOutLat,
        clockOutLng,
        clockOutPostalCode,
        clockOutPicture,
        clockOutRemarks,
        clockOutTimeEdited,
        clockOutTimeEditedRemarks,
        clockOutExtension,
        breakClockInTimeFromBackend,
        breakClockInTime,
        breakInLat,
        breakInLng,
        breakInPostalCode,
        breakClockInPicture,
        breakInRemarks,
        breakClockInTimeEdited,
        breakClockInTimeEditedRemarks,
        breakClockOutTimeFromBackend,
        breakClockOutTime,
        breakOutLat,
        breakOutLng,
        breakOutPostalCode,
        breakClockOutPicture,
        breakOutRemarks,
        breakClockOutTimeEdited,
        breakClockOutTimeEditedRemarks,
        breakClockInTime2FromBackend,
        breakClockInTime2,
        breakInLat2,
        breakInLng2,
        breakInPostalCode2,
        breakClockInPicture2,
        breakInRemarks2,
        breakClockInTimeEdited2,
        breakClockInTimeEditedRemarks2,
        breakClockOutTime2FromBackend,
        breakClockOutTime2,
        breakOutLat2,
        breakOutLng2,
        breakOutPostalCode2,
        breakClockOutPicture2,
        breakOutRemarks2,
        breakClockOutTimeEdited2,
        breakClockOutTimeEditedRemarks2,
        breakClockInTime3FromBackend,
        breakClockInTime3,
        breakInLat3,
        breakInLng3,
        breakInPostalCode3,
        breakClockInPicture3,
        breakInRemarks3,
        breakClockInTimeEdited3,
        breakClockInTimeEditedRemarks3,
        breakClockOutTime3FromBackend,
        breakClockOutTime3,
        breakOutLat3,
        breakOutLng3,
        breakOutPostalCode3,
        breakClockOutPicture3,
        breakOutRemarks3,
        breakClockOutTimeEdited3,
        breakClockOutTimeEditedRemarks3,
        breakDuration,
        breakDurationEdited,
        breakDurationRemarks,
        claimedTimeOffInLieuDuration,
        claimTimeOffInLieu,
        useTimeOffInLieu,
        durationTimeOffInLieu,
        mask0,
        mask1,
        mask2,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Writes the value as a single JSON object. The order of the names written here is independent
   * of the order in which fromJson accepts them.
   */
  public override fun toJson(writer: JsonWriter,
      value: TimesheetRequest.TimesheetDetailRequest?) {
    // This adapter does not write a top-level null. A caller that needs to write nullable values
    // must wrap the adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as the name table. The names here are separate
    // literals from the options table, so renaming a key means changing both places, or a written
    // object would no longer read back into the same property.
    writer.beginObject()
    // For a null property the adapter writes a JSON null. Moshi's writer then drops both that null
    // and its name unless serializeNulls is enabled, so absent and null properties usually look
    // the same in the output.
    writer.name("assignmentId")
    this.nullableStringAdapter.toJson(writer, value.assignmentId)
    writer.name("timesheetId")
    this.nullableStringAdapter.toJson(writer, value.timesheetId)
    writer.name("date")
    this.nullableStringAdapter.toJson(writer, value.date)
    writer.name("costCenter")
    this.nullableStringAdapter.toJson(writer, value.costCenter)
    writer.name("remarks")
    this.nullableStringAdapter.toJson(writer, value.remarks)
    writer.name("approvedExtension")
    this.nullableStringAdapter.toJson(writer, value.approvedExtension)
    writer.name("approvedById")
    this.nullableStringAdapter.toJson(writer, value.approvedById)
    writer.name("approvedByName")
    this.nullableStringAdapter.toJson(writer, value.approvedByName)
    writer.name("originalClockInTime")
    this.nullableStringAdapter.toJson(writer, value.originalClockInTime)
    writer.name("clockInTimeFromBackend")
    // Boolean flags are written as true, false or null, exactly as held in the object.
    this.nullableBooleanAdapter.toJson(writer, value.clockInTimeFromBackend)
    writer.name("clockInTime")
    this.nullableStringAdapter.toJson(writer, value.clockInTime)
    writer.name("clockInLat")
    // Moshi's writer rejects NaN or infinite doubles unless it is lenient, so such a coordinate
    // makes toJson throw.
    this.nullableDoubleAdapter.toJson(writer, value.clockInLat)
    writer.name("clockInLng")
    this.nullableDoubleAdapter.toJson(writer, value.clockInLng)
    writer.name("clockInPostalCode")
    this.nullableStringAdapter.toJson(writer, value.clockInPostalCode)
    writer.name("clockInPicture")
    // Each picture is written as a nested value by the shared AttachmentRequest adapter, in the
    // same position it occupies in the name table.
    this.nullableAttachmentRequestAdapter.toJson(writer, value.clockInPicture)
    writer.name("clockInRemarks")
    this.nullableStringAdapter.toJson(writer, value.clockInRemarks)
    writer.name("clockInTimeEdited")
    this.nullableStringAdapter.toJson(writer, value.clockInTimeEdited)
    writer.name("clockInTimeEditedRemarks")
    this.nullableStringAdapter.toJson(writer, value.clockInTimeEditedRemarks)
    writer.name("clockOutTimeFromBackend")
    this.nullableBooleanAdapter.toJson(writer, value.clockOutTimeFromBackend)
    writer.name("clockOutTime")
    this.nullableStringAdapter.toJson(writer, value.clockOutTime)
    writer.name("clockOutLat")
    this.nullableDoubleAdapter.toJson(writer, value.clockOutLat)
    writer.name("clockOutLng")
    this.nullableDoubleAdapter.toJson(writer, value.clockOutLng)
    writer.name("clockOutPostalCode")
    this.nullableStringAdapter.toJson(writer, value.clockOutPostalCode)
    writer.name("clockOutPicture")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.clockOutPicture)
    writer.name("clockOutRemarks")
    this.nullableStringAdapter.toJson(writer, value.clockOutRemarks)
    writer.name("clockOutTimeEdited")
    this.nullableStringAdapter.toJson(writer, value.clockOutTimeEdited)
    writer.name("clockOutTimeEditedRemarks")
    this.nullableStringAdapter.toJson(writer, value.clockOutTimeEditedRemarks)
    writer.name("clockOutExtension")
    this.nullableBooleanAdapter.toJson(writer, value.clockOutExtension)
    writer.name("breakClockInTimeFromBackend")
    this.nullableBooleanAdapter.toJson(writer, value.breakClockInTimeFromBackend)
    writer.name("breakClockInTime")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTime)
    writer.name("breakInLat")
    this.nullableDoubleAdapter.toJson(writer, value.breakInLat)
    writer.name("breakInLng")
    this.nullableDoubleAdapter.toJson(writer, value.breakInLng)
    writer.name("breakInPostalCode")
    this.nullableStringAdapter.toJson(writer, value.breakInPostalCode)
    writer.name("breakClockInPicture")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.breakClockInPicture)
    writer.name("breakInRemarks")
    this.nullableStringAdapter.toJson(writer, value.breakInRemarks)
    writer.name("breakClockInTimeEdited")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTimeEdited)
    writer.name("breakClockInTimeEditedRemarks")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTimeEditedRemarks)
    writer.name("breakClockOutTimeFromBackend")
    this.nullableBooleanAdapter.toJson(writer, value.breakClockOutTimeFromBackend)
    writer.name("breakClockOutTime")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTime)
    writer.name("breakOutLat")
    this.nullableDoubleAdapter.toJson(writer, value.breakOutLat)
    writer.name("breakOutLng")
    this.nullableDoubleAdapter.toJson(writer, value.breakOutLng)
    writer.name("breakOutPostalCode")
    this.nullableStringAdapter.toJson(writer, value.breakOutPostalCode)
    writer.name("breakClockOutPicture")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.breakClockOutPicture)
    writer.name("breakOutRemarks")
    this.nullableStringAdapter.toJson(writer, value.breakOutRemarks)
    writer.name("breakClockOutTimeEdited")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTimeEdited)
    writer.name("breakClockOutTimeEditedRemarks")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTimeEditedRemarks)
    writer.name("breakClockInTime2FromBackend")
    // The second and third break pairs repeat the same sequence as the first: flag, time,
    // coordinates, postal code, picture, remarks, edited time and edited remarks.
    this.nullableBooleanAdapter.toJson(writer, value.breakClockInTime2FromBackend)
    writer.name("breakClockInTime2")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTime2)
    writer.name("breakInLat2")
    this.nullableDoubleAdapter.toJson(writer, value.breakInLat2)
    writer.name("breakInLng2")
    this.nullableDoubleAdapter.toJson(writer, value.breakInLng2)
    writer.name("breakInPostalCode2")
    this.nullableStringAdapter.toJson(writer, value.breakInPostalCode2)
    writer.name("breakClockInPicture2")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.breakClockInPicture2)
    writer.name("breakInRemarks2")
    this.nullableStringAdapter.toJson(writer, value.breakInRemarks2)
    writer.name("breakClockInTimeEdited2")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTimeEdited2)
    writer.name("breakClockInTimeEditedRemarks2")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTimeEditedRemarks2)
    writer.name("breakClockOutTime2FromBackend")
    this.nullableBooleanAdapter.toJson(writer, value.breakClockOutTime2FromBackend)
    writer.name("breakClockOutTime2")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTime2)
    writer.name("breakOutLat2")
    this.nullableDoubleAdapter.toJson(writer, value.breakOutLat2)
    writer.name("breakOutLng2")
    this.nullableDoubleAdapter.toJson(writer, value.breakOutLng2)
    writer.name("breakOutPostalCode2")
    this.nullableStringAdapter.toJson(writer, value.breakOutPostalCode2)
    writer.name("breakClockOutPicture2")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.breakClockOutPicture2)
    writer.name("breakOutRemarks2")
    this.nullableStringAdapter.toJson(writer, value.breakOutRemarks2)
    writer.name("breakClockOutTimeEdited2")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTimeEdited2)
    writer.name("breakClockOutTimeEditedRemarks2")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTimeEditedRemarks2)
    writer.name("breakClockInTime3FromBackend")
    this.nullableBooleanAdapter.toJson(writer, value.breakClockInTime3FromBackend)
    writer.name("breakClockInTime3")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTime3)
    writer.name("breakInLat3")
    this.nullableDoubleAdapter.toJson(writer, value.breakInLat3)
    writer.name("breakInLng3")
    this.nullableDoubleAdapter.toJson(writer, value.breakInLng3)
    writer.name("breakInPostalCode3")
    this.nullableStringAdapter.toJson(writer, value.breakInPostalCode3)
    writer.name("breakClockInPicture3")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.breakClockInPicture3)
    writer.name("breakInRemarks3")
    this.nullableStringAdapter.toJson(writer, value.breakInRemarks3)
    writer.name("breakClockInTimeEdited3")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTimeEdited3)
    writer.name("breakClockInTimeEditedRemarks3")
    this.nullableStringAdapter.toJson(writer, value.breakClockInTimeEditedRemarks3)
    writer.name("breakClockOutTime3FromBackend")
    this.nullableBooleanAdapter.toJson(writer, value.breakClockOutTime3FromBackend)
    writer.name("breakClockOutTime3")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTime3)
    writer.name("breakOutLat3")
    this.nullableDoubleAdapter.toJson(writer, value.breakOutLat3)
    writer.name("breakOutLng3")
    this.nullableDoubleAdapter.toJson(writer, value.breakOutLng3)
    writer.name("breakOutPostalCode3")
    this.nullableStringAdapter.toJson(writer, value.breakOutPostalCode3)
    writer.name("breakClockOutPicture3")
    this.nullableAttachmentRequestAdapter.toJson(writer, value.breakClockOutPicture3)
    writer.name("breakOutRemarks3")
    this.nullableStringAdapter.toJson(writer, value.breakOutRemarks3)
    writer.name("breakClockOutTimeEdited3")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTimeEdited3)
    writer.name("breakClockOutTimeEditedRemarks3")
    this.nullableStringAdapter.toJson(writer, value.breakClockOutTimeEditedRemarks3)
    writer.name("breakDuration")
    // The break duration fields and the time-off-in-lieu fields follow the third break pair, as in
    // the name table.
    this.nullableStringAdapter.toJson(writer, value.breakDuration)
    writer.name("breakDurationEdited")
    this.nullableStringAdapter.toJson(writer, value.breakDurationEdited)
    writer.name("breakDurationRemarks")
    this.nullableStringAdapter.toJson(writer, value.breakDurationRemarks)
    writer.name("claimedTimeOffInLieuDuration")
    // The nested time-off-in-lieu object is written by its own adapter and may be null.
    this.nullableClaimedTimeOffInLieuDurationRequestAdapter.toJson(writer,
        value.claimedTimeOffInLieuDuration)
    writer.name("claimTimeOffInLieu")
    this.nullableBooleanAdapter.toJson(writer, value.claimTimeOffInLieu)
    writer.name("useTimeOffInLieu")
    this.nullableBooleanAdapter.toJson(writer, value.useTimeOffInLieu)
    writer.name("durationTimeOffInLieu")
    this.nullableDoubleAdapter.toJson(writer, value.durationTimeOffInLieu)
    // Closes the object. Because every name is written once, an object written here contains no
    // duplicate keys for fromJson to resolve.
    writer.endObject()
  }
}

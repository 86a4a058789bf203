/*
 * Converts one timesheet JSON object to TimesheetResponse and back using Moshi's streaming API.
 * fromJson opens the object and matches each key against options by position. It decodes each
 * value through one of ten nested adapters created once in the constructor, stores it in a local,
 * and builds the response only after the closing brace. toJson writes all 142 keys back in the
 * same fixed order. Every property is nullable, so absent keys come out as null. Reading and then
 * writing drops unknown keys and reorders the rest into the options order.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.staffcore.data.remote.model.BreakTimeComputationResponse
import com.lordazo.features.staffcore.data.remote.model.HoursMinutesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimesheetResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TimesheetResponse>() {
	/**
	 * Each name's position here is the number matched in fromJson, from "_id" at 0 to "approved"
	 * at 141. This list, the when branches and the writes in toJson all follow one order. A new
	 * key must be appended and given branch 142. Inserting it anywhere else would shift every
	 * later index, so each later key would land in the branch meant for its neighbour. Five keys
	 * differ from their properties: "_id" feeds id, and "normalWorkingDay", "restDay",
	 * "nonWorkingDay" and "publicHoliday" feed the is-prefixed flags.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"_id",
			"date",
			"normalWorkingDay",
			"restDay",
			"nonWorkingDay",
			"publicHoliday",
			"isPendingAmLeave",
			"isPendingPmLeave",
			"isApprovedAmLeave",
			"isApprovedPmLeave",
			"isTakenAmLeave",
			"isTakenPmLeave",
			"leaveIds",
			"status",
			"totalWorkHours",
			"totalWorkHoursWithoutExtension",
			"breakHours",
			"normalWorkHours",
			"otHoursTotal",
			"clientName",
			"clientLogo",
			"associateName",
			"role",
			"timesheetId",
			"assignmentId",
			"costCenter",
			"costCenterName",
			"remarks",
			"breakDuration",
			"breakClockInTime",
			"breakClockInRounded",
			"breakClockOutTime",
			"breakClockOutRounded",
			"breakClockInTime2",
			"breakClockInRounded2",
			"breakClockOutTime2",
			"breakClockOutRounded2",
			"breakClockInTime3",
			"breakClockInRounded3",
			"breakClockOutTime3",
			"breakClockOutRounded3",
			"clockInTime",
			"clockInTimeRounded",
			"clockOutTime",
			"clockOutTimeRounded",
			"originalClockOutTime",
			"clockInLat",
			"clockInLng",
			"clockOutLat",
			"clockOutLng",
			"breakInLat",
			"breakInLng",
			"breakOutLat",
			"breakOutLng",
			"clockInPicture",
			"clockOutPicture",
			"breakClockInPictureUrl",
			"breakClockOutPictureUrl",
			"breakClockInPictureUrl2",
			"breakClockOutPictureUrl2",
			"breakClockInPictureUrl3",
			"breakClockOutPictureUrl3",
			"clockInTimeEdited",
			"clockInTimeEditedRemarks",
			"clockOutTimeEdited",
			"clockOutTimeEditedRemarks",
			"breakClockInTimeEdited",
			"breakClockInTimeEditedRemarks",
			"breakClockOutTimeEdited",
			"breakClockOutTimeEditedRemarks",
			"breakClockInTimeEdited2",
			"breakClockInTimeEditedRemarks2",
			"breakClockOutTimeEdited2",
			"breakClockOutTimeEditedRemarks2",
			"breakClockInTimeEdited3",
			"breakClockInTimeEditedRemarks3",
			"breakClockOutTimeEdited3",
			"breakClockOutTimeEditedRemarks3",
			"breakDurationEdited",
			"breakDurationRemarks",
			"clockInEditedAdmin",
			"clockInEditedRemarksAdmin",
			"clockInEditedRemarksAdminBy",
			"clockOutEditedAdmin",
			"clockOutEditedRemarksAdmin",
			"clockOutEditedRemarksAdminBy",
			"breakDurationEditedAdmin",
			"breakDurationRemarksAdmin",
			"breakDurationRemarksAdminBy",
			"breakInEditedAdmin",
			"breakInEditedRemarksAdmin",
			"breakInEditedRemarksAdminBy",
			"breakOutEditedAdmin",
			"breakOutEditedRemarksAdmin",
			"breakOutEditedRemarksAdminBy",
			"breakInEditedAdmin2",
			"breakInEditedRemarksAdmin2",
			"breakInEditedRemarksAdmin2By",
			"breakOutEditedAdmin2",
			"breakOutEditedRemarksAdmin2",
			"breakOutEditedRemarksAdmin2By",
			"breakInEditedAdmin3",
			"breakInEditedRemarksAdmin3",
			"breakInEditedRemarksAdmin3By",
			"breakOutEditedAdmin3",
			"breakOutEditedRemarksAdmin3",
			"breakOutEditedRemarksAdmin3By",
			"rejectionRemarks",
			"publicHolidayName",
			"clockInRemarks",
			"clockOutRemarks",
			"breakInRemarks",
			"breakOutRemarks",
			"breakInLat2",
			"breakInLng2",
			"breakInRemarks2",
			"breakOutLat2",
			"breakOutLng2",
			"breakOutRemarks2",
			"breakInLat3",
			"breakInLng3",
			"breakInRemarks3",
			"breakOutLat3",
			"breakOutLng3",
			"breakOutRemarks3",
			"allowUserEdit",
			"statutoryCountry",
			"breakTimeComputation",
			"shift",
			"message",
			"errorId",
			"approvedExtensionConfig",
			"approvedByName",
			"approvedExtension",
			"useTimeOffInLieu",
			"claimTimeOffInLieu",
			"durationTimeOffInLieu",
			"claimedTimeOffInLieuDuration",
			"timesheetRating",
			"incentive",
			"rating",
			"approved")

	/**
	 * A single String adapter reads and writes 98 properties, from ids and remarks to clock times,
	 * which are all kept as raw text. Moshi's string reading also accepts a bare number, so
	 * "status": 3 arrives as "3". The "id" label names only the first of the many fields that
	 * share it.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "id")

	/**
	 * Boolean::class.javaObjectType requests the boxed Boolean, so a JSON null gives null. All 13
	 * flag properties share this adapter. Only the literals true and false are accepted, so a
	 * quoted "true" makes the whole parse throw.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNormalWorkingDay")

	/**
	 * Decodes leaveIds only. A JSON null leaves it null, while [] gives an empty list, so callers
	 * can tell the two apart.
	 */
	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "leaveIds")

	/**
	 * Shared by six duration properties: the five hour totals and claimedTimeOffInLieuDuration.
	 * Their inner layout is decided by whatever adapter Moshi finds for HoursMinutesResponse, a
	 * type imported from the staffcore package.
	 */
	private val nullableHoursMinutesResponseAdapter: JsonAdapter<HoursMinutesResponse?> =
		moshi.adapter(HoursMinutesResponse::class.java, emptySet(), "totalWorkHours")

	/**
	 * Shared by 19 Double properties: the eight first-break and clock coordinates, the eight
	 * coordinates for breaks 2 and 3, and durationTimeOffInLieu, incentive and rating. Moshi's
	 * double reading takes either a number or a numeric string, so 1.5 and "1.5" both give 1.5.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "clockInLat")

	/**
	 * Used only for breakTimeComputation, whose type comes from the staffcore package rather than
	 * being declared next to TimesheetResponse.
	 */
	private val nullableBreakTimeComputationResponseAdapter: JsonAdapter<BreakTimeComputationResponse?> =
		moshi.adapter(BreakTimeComputationResponse::class.java, emptySet(), "breakTimeComputation")

	/**
	 * ShiftResponse, TimesheetRatingResponse and TimesheetApprovedResponse are declared inside
	 * TimesheetResponse, hence the qualified names on this adapter and the ones below it.
	 */
	private val nullableShiftResponseAdapter: JsonAdapter<TimesheetResponse.ShiftResponse?> =
		moshi.adapter(TimesheetResponse.ShiftResponse::class.java, emptySet(), "shift")

	/**
	 * ApprovedExtensionResponse is declared at package level, unlike the nested types around it.
	 * This adapter serves only approvedExtensionConfig; approvedExtension is read as a plain
	 * String.
	 */
	private val nullableApprovedExtensionResponseAdapter: JsonAdapter<ApprovedExtensionResponse?> =
		moshi.adapter(ApprovedExtensionResponse::class.java, emptySet(), "approvedExtensionConfig")

	/**
	 * Used only for timesheetRating. The separate rating key is a Double and does not pass through
	 * this adapter.
	 */
	private val nullableTimesheetRatingResponseAdapter: JsonAdapter<TimesheetResponse.TimesheetRatingResponse?> =
		moshi.adapter(TimesheetResponse.TimesheetRatingResponse::class.java, emptySet(), "timesheetRating")

	/**
	 * Each element of approved goes through the adapter Moshi resolves for
	 * TimesheetApprovedResponse. An exception from any one element aborts the parse of the whole
	 * timesheet.
	 */
	private val nullableListOfTimesheetApprovedResponseAdapter: JsonAdapter<List<TimesheetResponse.TimesheetApprovedResponse>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, TimesheetResponse.TimesheetApprovedResponse::class.java), emptySet(), "approved")

	/**
	 * Label shown when the adapter object itself is printed.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(TimesheetResponse)"

	/**
	 * Makes a single pass over the object: each key is read in stream order and dispatched by its
	 * index, so the work grows with the input rather than with the 142 options. The reader must be
	 * sitting on an object start. Anything else, including a top-level null, makes beginObject
	 * throw, so nullable use needs nullSafe().
	 */
	override fun fromJson(reader: JsonReader): TimesheetResponse {
		// There are 142 locals, one per option, and all start as null. A key absent from the JSON
		// leaves its local null, and a repeated key overwrites the earlier value.
		var id: String? = null
		var date: String? = null
		// These four locals hold the values of "normalWorkingDay", "restDay", "nonWorkingDay" and
		// "publicHoliday"; they are filled independently of one another.
		var isNormalWorkingDay: Boolean? = null
		var isRestDay: Boolean? = null
		var isNonWorkingDay: Boolean? = null
		var isPublicHoliday: Boolean? = null
		var isPendingAmLeave: Boolean? = null
		var isPendingPmLeave: Boolean? = null
		var isApprovedAmLeave: Boolean? = null
		var isApprovedPmLeave: Boolean? = null
		var isTakenAmLeave: Boolean? = null
		var isTakenPmLeave: Boolean? = null
		var leaveIds: List<String>? = null
		var status: String? = null
		// Five durations decoded as nested objects, unlike breakDuration below, which stays a
		// String.
		var totalWorkHours: HoursMinutesResponse? = null
		var totalWorkHoursWithoutExtension: HoursMinutesResponse? = null
		var breakHours: HoursMinutesResponse? = null
		var normalWorkHours: HoursMinutesResponse? = null
		var otHoursTotal: HoursMinutesResponse? = null
		var clientName: String? = null
		var clientLogo: String? = null
		var associateName: String? = null
		var role: String? = null
		var timesheetId: String? = null
		var assignmentId: String? = null
		var costCenter: String? = null
		var costCenterName: String? = null
		var remarks: String? = null
		var breakDuration: String? = null
		// Break slots repeat three times: the unsuffixed names are the first break, and suffixes 2
		// and 3 are the later ones. Each slot has a Time key and a Rounded key for both clock-in
		// and clock-out.
		var breakClockInTime: String? = null
		var breakClockInRounded: String? = null
		var breakClockOutTime: String? = null
		var breakClockOutRounded: String? = null
		var breakClockInTime2: String? = null
		var breakClockInRounded2: String? = null
		var breakClockOutTime2: String? = null
		var breakClockOutRounded2: String? = null
		var breakClockInTime3: String? = null
		var breakClockInRounded3: String? = null
		var breakClockOutTime3: String? = null
		var breakClockOutRounded3: String? = null
		var clockInTime: String? = null
		var clockInTimeRounded: String? = null
		var clockOutTime: String? = null
		var clockOutTimeRounded: String? = null
		var originalClockOutTime: String? = null
		// Coordinates for the first break use unsuffixed names. Those for breaks 2 and 3 come much
		// later, at indices 113 to 124, interleaved with their remarks.
		var clockInLat: Double? = null
		var clockInLng: Double? = null
		var clockOutLat: Double? = null
		var clockOutLng: Double? = null
		var breakInLat: Double? = null
		var breakInLng: Double? = null
		var breakOutLat: Double? = null
		var breakOutLng: Double? = null
		var clockInPicture: String? = null
		var clockOutPicture: String? = null
		var breakClockInPictureUrl: String? = null
		var breakClockOutPictureUrl: String? = null
		var breakClockInPictureUrl2: String? = null
		var breakClockOutPictureUrl2: String? = null
		var breakClockInPictureUrl3: String? = null
		var breakClockOutPictureUrl3: String? = null
		// Each user-edited time is paired with a remarks string. The first break is unsuffixed,
		// and breaks 2 and 3 carry their number at the end.
		var clockInTimeEdited: String? = null
		var clockInTimeEditedRemarks: String? = null
		var clockOutTimeEdited: String? = null
		var clockOutTimeEditedRemarks: String? = null
		var breakClockInTimeEdited: String? = null
		var breakClockInTimeEditedRemarks: String? = null
		var breakClockOutTimeEdited: String? = null
		var breakClockOutTimeEditedRemarks: String? = null
		var breakClockInTimeEdited2: String? = null
		var breakClockInTimeEditedRemarks2: String? = null
		var breakClockOutTimeEdited2: String? = null
		var breakClockOutTimeEditedRemarks2: String? = null
		var breakClockInTimeEdited3: String? = null
		var breakClockInTimeEditedRemarks3: String? = null
		var breakClockOutTimeEdited3: String? = null
		var breakClockOutTimeEditedRemarks3: String? = null
		var breakDurationEdited: String? = null
		var breakDurationRemarks: String? = null
		// Admin edits come in triples of value, remarks and a By field. For breaks 2 and 3 the
		// number sits before By, as in breakInEditedRemarksAdmin2By, and the key text in options
		// must match the server exactly.
		var clockInEditedAdmin: String? = null
		var clockInEditedRemarksAdmin: String? = null
		var clockInEditedRemarksAdminBy: String? = null
		var clockOutEditedAdmin: String? = null
		var clockOutEditedRemarksAdmin: String? = null
		var clockOutEditedRemarksAdminBy: String? = null
		var breakDurationEditedAdmin: String? = null
		var breakDurationRemarksAdmin: String? = null
		var breakDurationRemarksAdminBy: String? = null
		var breakInEditedAdmin: String? = null
		var breakInEditedRemarksAdmin: String? = null
		var breakInEditedRemarksAdminBy: String? = null
		var breakOutEditedAdmin: String? = null
		var breakOutEditedRemarksAdmin: String? = null
		var breakOutEditedRemarksAdminBy: String? = null
		var breakInEditedAdmin2: String? = null
		var breakInEditedRemarksAdmin2: String? = null
		var breakInEditedRemarksAdmin2By: String? = null
		var breakOutEditedAdmin2: String? = null
		var breakOutEditedRemarksAdmin2: String? = null
		var breakOutEditedRemarksAdmin2By: String? = null
		var breakInEditedAdmin3: String? = null
		var breakInEditedRemarksAdmin3: String? = null
		var breakInEditedRemarksAdmin3By: String? = null
		var breakOutEditedAdmin3: String? = null
		var breakOutEditedRemarksAdmin3: String? = null
		var breakOutEditedRemarksAdmin3By: String? = null
		var rejectionRemarks: String? = null
		var publicHolidayName: String? = null
		var clockInRemarks: String? = null
		var clockOutRemarks: String? = null
		var breakInRemarks: String? = null
		var breakOutRemarks: String? = null
		var breakInLat2: Double? = null
		var breakInLng2: Double? = null
		var breakInRemarks2: String? = null
		var breakOutLat2: Double? = null
		var breakOutLng2: Double? = null
		var breakOutRemarks2: String? = null
		var breakInLat3: Double? = null
		var breakInLng3: Double? = null
		var breakInRemarks3: String? = null
		var breakOutLat3: Double? = null
		var breakOutLng3: Double? = null
		var breakOutRemarks3: String? = null
		var allowUserEdit: Boolean? = null
		var statutoryCountry: String? = null
		var breakTimeComputation: BreakTimeComputationResponse? = null
		var shift: TimesheetResponse.ShiftResponse? = null
		// message and errorId are plain fields of the timesheet object. The adapter stores them
		// like any other field and does not react to their values.
		var message: String? = null
		var errorId: String? = null
		var approvedExtensionConfig: ApprovedExtensionResponse? = null
		var approvedByName: String? = null
		var approvedExtension: String? = null
		var useTimeOffInLieu: Boolean? = null
		var claimTimeOffInLieu: Boolean? = null
		// durationTimeOffInLieu is a Double, while claimedTimeOffInLieuDuration just below is an
		// hours-minutes object.
		var durationTimeOffInLieu: Double? = null
		var claimedTimeOffInLieuDuration: HoursMinutesResponse? = null
		var timesheetRating: TimesheetResponse.TimesheetRatingResponse? = null
		// incentive and rating are Doubles, separate from the timesheetRating object above.
		var incentive: Double? = null
		var rating: Double? = null
		var approved: List<TimesheetResponse.TimesheetApprovedResponse>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// When selectName matches the next key against options, it consumes the key and
			// returns its index. On no match it returns -1 and leaves the name unread. The -1
			// branch therefore calls skipName first; otherwise the next pass would meet the same
			// name again and never advance.
			when (reader.selectName(options)) {
				// Each branch reads exactly one value, so the reader ends on either the next name
				// or the closing brace.
				0 -> id = nullableStringAdapter.fromJson(reader)
				1 -> date = nullableStringAdapter.fromJson(reader)
				// The JSON key "normalWorkingDay" lands in isNormalWorkingDay here. Branches 3 to
				// 5 rename the other three day flags in the same way.
				2 -> isNormalWorkingDay = nullableBooleanAdapter.fromJson(reader)
				3 -> isRestDay = nullableBooleanAdapter.fromJson(reader)
				4 -> isNonWorkingDay = nullableBooleanAdapter.fromJson(reader)
				5 -> isPublicHoliday = nullableBooleanAdapter.fromJson(reader)
				6 -> isPendingAmLeave = nullableBooleanAdapter.fromJson(reader)
				7 -> isPendingPmLeave = nullableBooleanAdapter.fromJson(reader)
				8 -> isApprovedAmLeave = nullableBooleanAdapter.fromJson(reader)
				9 -> isApprovedPmLeave = nullableBooleanAdapter.fromJson(reader)
				10 -> isTakenAmLeave = nullableBooleanAdapter.fromJson(reader)
				11 -> isTakenPmLeave = nullableBooleanAdapter.fromJson(reader)
				// Index 12 is the only List<String> key.
				12 -> leaveIds = nullableListOfStringAdapter.fromJson(reader)
				13 -> status = nullableStringAdapter.fromJson(reader)
				// Indices 14 to 18 share one nested adapter. A malformed object in any of them
				// aborts the entire parse with that adapter's exception.
				14 -> totalWorkHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
				15 -> totalWorkHoursWithoutExtension = nullableHoursMinutesResponseAdapter.fromJson(reader)
				16 -> breakHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
				17 -> normalWorkHours = nullableHoursMinutesResponseAdapter.fromJson(reader)
				18 -> otHoursTotal = nullableHoursMinutesResponseAdapter.fromJson(reader)
				19 -> clientName = nullableStringAdapter.fromJson(reader)
				20 -> clientLogo = nullableStringAdapter.fromJson(reader)
				21 -> associateName = nullableStringAdapter.fromJson(reader)
				22 -> role = nullableStringAdapter.fromJson(reader)
				23 -> timesheetId = nullableStringAdapter.fromJson(reader)
				24 -> assignmentId = nullableStringAdapter.fromJson(reader)
				25 -> costCenter = nullableStringAdapter.fromJson(reader)
				26 -> costCenterName = nullableStringAdapter.fromJson(reader)
				27 -> remarks = nullableStringAdapter.fromJson(reader)
				// breakDuration is read as text, even though breakHours above is a structured
				// duration. A number sent here still arrives as its string form.
				28 -> breakDuration = nullableStringAdapter.fromJson(reader)
				29 -> breakClockInTime = nullableStringAdapter.fromJson(reader)
				30 -> breakClockInRounded = nullableStringAdapter.fromJson(reader)
				31 -> breakClockOutTime = nullableStringAdapter.fromJson(reader)
				32 -> breakClockOutRounded = nullableStringAdapter.fromJson(reader)
				33 -> breakClockInTime2 = nullableStringAdapter.fromJson(reader)
				34 -> breakClockInRounded2 = nullableStringAdapter.fromJson(reader)
				35 -> breakClockOutTime2 = nullableStringAdapter.fromJson(reader)
				36 -> breakClockOutRounded2 = nullableStringAdapter.fromJson(reader)
				37 -> breakClockInTime3 = nullableStringAdapter.fromJson(reader)
				38 -> breakClockInRounded3 = nullableStringAdapter.fromJson(reader)
				39 -> breakClockOutTime3 = nullableStringAdapter.fromJson(reader)
				40 -> breakClockOutRounded3 = nullableStringAdapter.fromJson(reader)
				// Clock times, their rounded variants and originalClockOutTime are taken verbatim;
				// no rounding or time parsing happens in this adapter.
				41 -> clockInTime = nullableStringAdapter.fromJson(reader)
				42 -> clockInTimeRounded = nullableStringAdapter.fromJson(reader)
				43 -> clockOutTime = nullableStringAdapter.fromJson(reader)
				44 -> clockOutTimeRounded = nullableStringAdapter.fromJson(reader)
				45 -> originalClockOutTime = nullableStringAdapter.fromJson(reader)
				// Indices 46 to 53 fill the first set of coordinates. A quoted number is accepted,
				// but a non-numeric string fails.
				46 -> clockInLat = nullableDoubleAdapter.fromJson(reader)
				47 -> clockInLng = nullableDoubleAdapter.fromJson(reader)
				48 -> clockOutLat = nullableDoubleAdapter.fromJson(reader)
				49 -> clockOutLng = nullableDoubleAdapter.fromJson(reader)
				50 -> breakInLat = nullableDoubleAdapter.fromJson(reader)
				51 -> breakInLng = nullableDoubleAdapter.fromJson(reader)
				52 -> breakOutLat = nullableDoubleAdapter.fromJson(reader)
				53 -> breakOutLng = nullableDoubleAdapter.fromJson(reader)
				// Picture fields are plain strings; only the break ones carry Url in their key
				// names.
				54 -> clockInPicture = nullableStringAdapter.fromJson(reader)
				55 -> clockOutPicture = nullableStringAdapter.fromJson(reader)
				56 -> breakClockInPictureUrl = nullableStringAdapter.fromJson(reader)
				57 -> breakClockOutPictureUrl = nullableStringAdapter.fromJson(reader)
				58 -> breakClockInPictureUrl2 = nullableStringAdapter.fromJson(reader)
				59 -> breakClockOutPictureUrl2 = nullableStringAdapter.fromJson(reader)
				60 -> breakClockInPictureUrl3 = nullableStringAdapter.fromJson(reader)
				61 -> breakClockOutPictureUrl3 = nullableStringAdapter.fromJson(reader)
				// Indices 62 to 79 hold user edits and their remarks, read in pairs.
				62 -> clockInTimeEdited = nullableStringAdapter.fromJson(reader)
				63 -> clockInTimeEditedRemarks = nullableStringAdapter.fromJson(reader)
				64 -> clockOutTimeEdited = nullableStringAdapter.fromJson(reader)
				65 -> clockOutTimeEditedRemarks = nullableStringAdapter.fromJson(reader)
				66 -> breakClockInTimeEdited = nullableStringAdapter.fromJson(reader)
				67 -> breakClockInTimeEditedRemarks = nullableStringAdapter.fromJson(reader)
				68 -> breakClockOutTimeEdited = nullableStringAdapter.fromJson(reader)
				69 -> breakClockOutTimeEditedRemarks = nullableStringAdapter.fromJson(reader)
				70 -> breakClockInTimeEdited2 = nullableStringAdapter.fromJson(reader)
				71 -> breakClockInTimeEditedRemarks2 = nullableStringAdapter.fromJson(reader)
				72 -> breakClockOutTimeEdited2 = nullableStringAdapter.fromJson(reader)
				73 -> breakClockOutTimeEditedRemarks2 = nullableStringAdapter.fromJson(reader)
				74 -> breakClockInTimeEdited3 = nullableStringAdapter.fromJson(reader)
				75 -> breakClockInTimeEditedRemarks3 = nullableStringAdapter.fromJson(reader)
				76 -> breakClockOutTimeEdited3 = nullableStringAdapter.fromJson(reader)
				77 -> breakClockOutTimeEditedRemarks3 = nullableStringAdapter.fromJson(reader)
				78 -> breakDurationEdited = nullableStringAdapter.fromJson(reader)
				79 -> breakDurationRemarks = nullableStringAdapter.fromJson(reader)
				// Indices 80 to 106 read the admin edit triples. Matching depends only on the key
				// text in options, while each property name only has to match the constructor
				// parameter.
				80 -> clockInEditedAdmin = nullableStringAdapter.fromJson(reader)
				81 -> clockInEditedRemarksAdmin = nullableStringAdapter.fromJson(reader)
				82 -> clockInEditedRemarksAdminBy = nullableStringAdapter.fromJson(reader)
				83 -> clockOutEditedAdmin = nullableStringAdapter.fromJson(reader)
				84 -> clockOutEditedRemarksAdmin = nullableStringAdapter.fromJson(reader)
				85 -> clockOutEditedRemarksAdminBy = nullableStringAdapter.fromJson(reader)
				86 -> breakDurationEditedAdmin = nullableStringAdapter.fromJson(reader)
				87 -> breakDurationRemarksAdmin = nullableStringAdapter.fromJson(reader)
				88 -> breakDurationRemarksAdminBy = nullableStringAdapter.fromJson(reader)
				89 -> breakInEditedAdmin = nullableStringAdapter.fromJson(reader)
				90 -> breakInEditedRemarksAdmin = nullableStringAdapter.fromJson(reader)
				91 -> breakInEditedRemarksAdminBy = nullableStringAdapter.fromJson(reader)
				92 -> breakOutEditedAdmin = nullableStringAdapter.fromJson(reader)
				93 -> breakOutEditedRemarksAdmin = nullableStringAdapter.fromJson(reader)
				94 -> breakOutEditedRemarksAdminBy = nullableStringAdapter.fromJson(reader)
				95 -> breakInEditedAdmin2 = nullableStringAdapter.fromJson(reader)
				96 -> breakInEditedRemarksAdmin2 = nullableStringAdapter.fromJson(reader)
				97 -> breakInEditedRemarksAdmin2By = nullableStringAdapter.fromJson(reader)
				98 -> breakOutEditedAdmin2 = nullableStringAdapter.fromJson(reader)
				99 -> breakOutEditedRemarksAdmin2 = nullableStringAdapter.fromJson(reader)
				100 -> breakOutEditedRemarksAdmin2By = nullableStringAdapter.fromJson(reader)
				101 -> breakInEditedAdmin3 = nullableStringAdapter.fromJson(reader)
				102 -> breakInEditedRemarksAdmin3 = nullableStringAdapter.fromJson(reader)
				103 -> breakInEditedRemarksAdmin3By = nullableStringAdapter.fromJson(reader)
				104 -> breakOutEditedAdmin3 = nullableStringAdapter.fromJson(reader)
				105 -> breakOutEditedRemarksAdmin3 = nullableStringAdapter.fromJson(reader)
				106 -> breakOutEditedRemarksAdmin3By = nullableStringAdapter.fromJson(reader)
				// Free-text remarks for the rejection, the holiday name and the first-break clock
				// events.
				107 -> rejectionRemarks = nullableStringAdapter.fromJson(reader)
				108 -> publicHolidayName = nullableStringAdapter.fromJson(reader)
				109 -> clockInRemarks = nullableStringAdapter.fromJson(reader)
				110 -> clockOutRemarks = nullableStringAdapter.fromJson(reader)
				111 -> breakInRemarks = nullableStringAdapter.fromJson(reader)
				112 -> breakOutRemarks = nullableStringAdapter.fromJson(reader)
				// Coordinates and remarks for break 2 (indices 113 to 118) and break 3 (indices
				// 119 to 124) are interleaved, unlike the grouped block at indices 46 to 53.
				113 -> breakInLat2 = nullableDoubleAdapter.fromJson(reader)
				114 -> breakInLng2 = nullableDoubleAdapter.fromJson(reader)
				115 -> breakInRemarks2 = nullableStringAdapter.fromJson(reader)
				116 -> breakOutLat2 = nullableDoubleAdapter.fromJson(reader)
				117 -> breakOutLng2 = nullableDoubleAdapter.fromJson(reader)
				118 -> breakOutRemarks2 = nullableStringAdapter.fromJson(reader)
				119 -> breakInLat3 = nullableDoubleAdapter.fromJson(reader)
				120 -> breakInLng3 = nullableDoubleAdapter.fromJson(reader)
				121 -> breakInRemarks3 = nullableStringAdapter.fromJson(reader)
				122 -> breakOutLat3 = nullableDoubleAdapter.fromJson(reader)
				123 -> breakOutLng3 = nullableDoubleAdapter.fromJson(reader)
				124 -> breakOutRemarks3 = nullableStringAdapter.fromJson(reader)
				// allowUserEdit goes through the same Boolean adapter, so only true, false or null
				// are accepted.
				125 -> allowUserEdit = nullableBooleanAdapter.fromJson(reader)
				126 -> statutoryCountry = nullableStringAdapter.fromJson(reader)
				// Indices 127, 128, 131 and 138 each use their own adapter for a single nested
				// object. That object's inner layout is decided by its type's adapter, not here.
				127 -> breakTimeComputation = nullableBreakTimeComputationResponseAdapter.fromJson(reader)
				128 -> shift = nullableShiftResponseAdapter.fromJson(reader)
				129 -> message = nullableStringAdapter.fromJson(reader)
				130 -> errorId = nullableStringAdapter.fromJson(reader)
				// approvedExtensionConfig is read as an object, while approvedExtension at index
				// 133 is read as text.
				131 -> approvedExtensionConfig = nullableApprovedExtensionResponseAdapter.fromJson(reader)
				132 -> approvedByName = nullableStringAdapter.fromJson(reader)
				133 -> approvedExtension = nullableStringAdapter.fromJson(reader)
				134 -> useTimeOffInLieu = nullableBooleanAdapter.fromJson(reader)
				135 -> claimTimeOffInLieu = nullableBooleanAdapter.fromJson(reader)
				136 -> durationTimeOffInLieu = nullableDoubleAdapter.fromJson(reader)
				137 -> claimedTimeOffInLieuDuration = nullableHoursMinutesResponseAdapter.fromJson(reader)
				138 -> timesheetRating = nullableTimesheetRatingResponseAdapter.fromJson(reader)
				139 -> incentive = nullableDoubleAdapter.fromJson(reader)
				140 -> rating = nullableDoubleAdapter.fromJson(reader)
				// Index 141 is the last option. A new key would take index 142 here, in options
				// and in toJson.
				141 -> approved = nullableListOfTimesheetApprovedResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue discards the whole value, nested objects and arrays included. An
					// unknown key holding {"a":[1,2]} therefore leaves the reader at the following
					// name. If the reader was set to fail on unknown names, Moshi throws during
					// the skip instead.
					reader.skipValue()
				}
			}
		}
		// The loop consumes every key before this call. endObject then leaves the reader after the
		// closing brace for whatever is parsed next.
		reader.endObject()
		// All 142 properties are passed by name, so argument order is free, and any of them may be
		// null. No defaults or conversions are applied, so the response mirrors the JSON as it was
		// read.
		return TimesheetResponse(
				id = id,
				date = date,
				isNormalWorkingDay = isNormalWorkingDay,
				isRestDay = isRestDay,
				isNonWorkingDay = isNonWorkingDay,
				isPublicHoliday = isPublicHoliday,
				isPendingAmLeave = isPendingAmLeave,
				isPendingPmLeave = isPendingPmLeave,
				isApprovedAmLeave = isApprovedAmLeave,
				isApprovedPmLeave = isApprovedPmLeave,
				isTakenAmLeave = isTakenAmLeave,
				isTakenPmLeave = isTakenPmLeave,
				leaveIds = leaveIds,
				status = status,
				totalWorkHours = totalWorkHours,
				totalWorkHoursWithoutExtension = totalWorkHoursWithoutExtension,
				breakHours = breakHours,
				normalWorkHours = normalWorkHours,
				otHoursTotal = otHoursTotal,
				clientName = clientName,
				clientLogo = clientLogo,
				associateName = associateName,
				role = role,
				timesheetId = timesheetId,
				assignmentId = assignmentId,
				costCenter = costCenter,
				costCenterName = costCenterName,
				remarks = remarks,
				breakDuration = breakDuration,
				breakClockInTime = breakClockInTime,
				breakClockInRounded = breakClockInRounded,
				breakClockOutTime = breakClockOutTime,
				breakClockOutRounded = breakClockOutRounded,
				breakClockInTime2 = breakClockInTime2,
				breakClockInRounded2 = breakClockInRounded2,
				breakClockOutTime2 = breakClockOutTime2,
				breakClockOutRounded2 = breakClockOutRounded2,
				breakClockInTime3 = breakClockInTime3,
				breakClockInRounded3 = breakClockInRounded3,
				breakClockOutTime3 = breakClockOutTime3,
				breakClockOutRounded3 = breakClockOutRounded3,
				clockInTime = clockInTime,
				clockInTimeRounded = clockInTimeRounded,
				clockOutTime = clockOutTime,
				clockOutTimeRounded = clockOutTimeRounded,
				originalClockOutTime = originalClockOutTime,
				clockInLat = clockInLat,
				clockInLng = clockInLng,
				clockOutLat = clockOutLat,
				clockOutLng = clockOutLng,
				breakInLat = breakInLat,
				breakInLng = breakInLng,
				breakOutLat = breakOutLat,
				breakOutLng = breakOutLng,
				clockInPicture = clockInPicture,
				clockOutPicture = clockOutPicture,
				breakClockInPictureUrl = breakClockInPictureUrl,
				breakClockOutPictureUrl = breakClockOutPictureUrl,
				breakClockInPictureUrl2 = breakClockInPictureUrl2,
				breakClockOutPictureUrl2 = breakClockOutPictureUrl2,
				breakClockInPictureUrl3 = breakClockInPictureUrl3,
				breakClockOutPictureUrl3 = breakClockOutPictureUrl3,
				clockInTimeEdited = clockInTimeEdited,
				clockInTimeEditedRemarks = clockInTimeEditedRemarks,
				clockOutTimeEdited = clockOutTimeEdited,
				clockOutTimeEditedRemarks = clockOutTimeEditedRemarks,
				breakClockInTimeEdited = breakClockInTimeEdited,
				breakClockInTimeEditedRemarks = breakClockInTimeEditedRemarks,
				breakClockOutTimeEdited = breakClockOutTimeEdited,
				breakClockOutTimeEditedRemarks = breakClockOutTimeEditedRemarks,
				breakClockInTimeEdited2 = breakClockInTimeEdited2,
				breakClockInTimeEditedRemarks2 = breakClockInTimeEditedRemarks2,
				breakClockOutTimeEdited2 = breakClockOutTimeEdited2,
				breakClockOutTimeEditedRemarks2 = breakClockOutTimeEditedRemarks2,
				breakClockInTimeEdited3 = breakClockInTimeEdited3,
				breakClockInTimeEditedRemarks3 = breakClockInTimeEditedRemarks3,
				breakClockOutTimeEdited3 = breakClockOutTimeEdited3,
				breakClockOutTimeEditedRemarks3 = breakClockOutTimeEditedRemarks3,
				breakDurationEdited = breakDurationEdited,
				breakDurationRemarks = breakDurationRemarks,
				clockInEditedAdmin = clockInEditedAdmin,
				clockInEditedRemarksAdmin = clockInEditedRemarksAdmin,
				clockInEditedRemarksAdminBy = clockInEditedRemarksAdminBy,
				clockOutEditedAdmin = clockOutEditedAdmin,
				clockOutEditedRemarksAdmin = clockOutEditedRemarksAdmin,
				clockOutEditedRemarksAdminBy = clockOutEditedRemarksAdminBy,
				breakDurationEditedAdmin = breakDurationEditedAdmin,
				breakDurationRemarksAdmin = breakDurationRemarksAdmin,
				breakDurationRemarksAdminBy = breakDurationRemarksAdminBy,
				breakInEditedAdmin = breakInEditedAdmin,
				breakInEditedRemarksAdmin = breakInEditedRemarksAdmin,
				breakInEditedRemarksAdminBy = breakInEditedRemarksAdminBy,
				breakOutEditedAdmin = breakOutEditedAdmin,
				breakOutEditedRemarksAdmin = breakOutEditedRemarksAdmin,
				breakOutEditedRemarksAdminBy = breakOutEditedRemarksAdminBy,
				breakInEditedAdmin2 = breakInEditedAdmin2,
				breakInEditedRemarksAdmin2 = breakInEditedRemarksAdmin2,
				breakInEditedRemarksAdmin2By = breakInEditedRemarksAdmin2By,
				breakOutEditedAdmin2 = breakOutEditedAdmin2,
				breakOutEditedRemarksAdmin2 = breakOutEditedRemarksAdmin2,
				breakOutEditedRemarksAdmin2By = breakOutEditedRemarksAdmin2By,
				breakInEditedAdmin3 = breakInEditedAdmin3,
				breakInEditedRemarksAdmin3 = breakInEditedRemarksAdmin3,
				breakInEditedRemarksAdmin3By = breakInEditedRemarksAdmin3By,
				breakOutEditedAdmin3 = breakOutEditedAdmin3,
				breakOutEditedRemarksAdmin3 = breakOutEditedRemarksAdmin3,
				breakOutEditedRemarksAdmin3By = breakOutEditedRemarksAdmin3By,
				rejectionRemarks = rejectionRemarks,
				publicHolidayName = publicHolidayName,
				clockInRemarks = clockInRemarks,
				clockOutRemarks = clockOutRemarks,
				breakInRemarks = breakInRemarks,
				breakOutRemarks = breakOutRemarks,
				breakInLat2 = breakInLat2,
				breakInLng2 = breakInLng2,
				breakInRemarks2 = breakInRemarks2,
				breakOutLat2 = breakOutLat2,
				breakOutLng2 = breakOutLng2,
				breakOutRemarks2 = breakOutRemarks2,
				breakInLat3 = breakInLat3,
				breakInLng3 = breakInLng3,
				breakInRemarks3 = breakInRemarks3,
				breakOutLat3 = breakOutLat3,
				breakOutLng3 = breakOutLng3,
				breakOutRemarks3 = breakOutRemarks3,
				allowUserEdit = allowUserEdit,
				statutoryCountry = statutoryCountry,
				breakTimeComputation = breakTimeComputation,
				shift = shift,
				message = message,
				errorId = errorId,
				approvedExtensionConfig = approvedExtensionConfig,
				approvedByName = approvedByName,
				approvedExtension = approvedExtension,
				useTimeOffInLieu = useTimeOffInLieu,
				claimTimeOffInLieu = claimTimeOffInLieu,
				durationTimeOffInLieu = durationTimeOffInLieu,
				claimedTimeOffInLieuDuration = claimedTimeOffInLieuDuration,
				timesheetRating = timesheetRating,
				incentive = incentive,
				rating = rating,
				approved = approved,
		)
	}

	/**
	 * Mirrors fromJson: one name write and one value write per property, for all 142 keys in
	 * options order, using the same shared adapters. Names are written even for null values.
	 * Whether such a name-and-null pair appears in the output depends on the writer's
	 * serializeNulls setting, because Moshi otherwise drops the name.
	 */
	override fun toJson(writer: JsonWriter, value_: TimesheetResponse?) {
		// Only a null timesheet is refused; null properties inside a non-null one are written
		// through their nullable adapters.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// beginObject and endObject must enclose every name and value; a name written outside an
		// object makes the writer throw.
		writer.beginObject()
		// Property id is written back under "_id", matching what fromJson reads.
		writer.name("_id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.name("date")
		nullableStringAdapter.toJson(writer, value_.date)
		// The four day flags go back out under their unprefixed JSON names, so a round trip of
		// parse then write keeps the server's keys.
		writer.name("normalWorkingDay")
		nullableBooleanAdapter.toJson(writer, value_.isNormalWorkingDay)
		writer.name("restDay")
		nullableBooleanAdapter.toJson(writer, value_.isRestDay)
		writer.name("nonWorkingDay")
		nullableBooleanAdapter.toJson(writer, value_.isNonWorkingDay)
		writer.name("publicHoliday")
		nullableBooleanAdapter.toJson(writer, value_.isPublicHoliday)
		writer.name("isPendingAmLeave")
		nullableBooleanAdapter.toJson(writer, value_.isPendingAmLeave)
		writer.name("isPendingPmLeave")
		nullableBooleanAdapter.toJson(writer, value_.isPendingPmLeave)
		writer.name("isApprovedAmLeave")
		nullableBooleanAdapter.toJson(writer, value_.isApprovedAmLeave)
		writer.name("isApprovedPmLeave")
		nullableBooleanAdapter.toJson(writer, value_.isApprovedPmLeave)
		writer.name("isTakenAmLeave")
		nullableBooleanAdapter.toJson(writer, value_.isTakenAmLeave)
		writer.name("isTakenPmLeave")
		nullableBooleanAdapter.toJson(writer, value_.isTakenPmLeave)
		// An empty list is written as [], which stays distinct from a null one.
		writer.name("leaveIds")
		nullableListOfStringAdapter.toJson(writer, value_.leaveIds)
		writer.name("status")
		nullableStringAdapter.toJson(writer, value_.status)
		// The five duration objects are written by the same nested adapter that read them.
		writer.name("totalWorkHours")
		nullableHoursMinutesResponseAdapter.toJson(writer, value_.totalWorkHours)
		writer.name("totalWorkHoursWithoutExtension")
		nullableHoursMinutesResponseAdapter.toJson(writer, value_.totalWorkHoursWithoutExtension)
		writer.name("breakHours")
		nullableHoursMinutesResponseAdapter.toJson(writer, value_.breakHours)
		writer.name("normalWorkHours")
		nullableHoursMinutesResponseAdapter.toJson(writer, value_.normalWorkHours)
		writer.name("otHoursTotal")
		nullableHoursMinutesResponseAdapter.toJson(writer, value_.otHoursTotal)
		writer.name("clientName")
		nullableStringAdapter.toJson(writer, value_.clientName)
		writer.name("clientLogo")
		nullableStringAdapter.toJson(writer, value_.clientLogo)
		writer.name("associateName")
		nullableStringAdapter.toJson(writer, value_.associateName)
		writer.name("role")
		nullableStringAdapter.toJson(writer, value_.role)
		writer.name("timesheetId")
		nullableStringAdapter.toJson(writer, value_.timesheetId)
		writer.name("assignmentId")
		nullableStringAdapter.toJson(writer, value_.assignmentId)
		writer.name("costCenter")
		nullableStringAdapter.toJson(writer, value_.costCenter)
		writer.name("costCenterName")
		nullableStringAdapter.toJson(writer, value_.costCenterName)
		writer.name("remarks")
		nullableStringAdapter.toJson(writer, value_.remarks)
		writer.name("breakDuration")
		nullableStringAdapter.toJson(writer, value_.breakDuration)
		// Break slot times follow the same first, 2, 3 order as options, so the output key order
		// matches the read order.
		writer.name("breakClockInTime")
		nullableStringAdapter.toJson(writer, value_.breakClockInTime)
		writer.name("breakClockInRounded")
		nullableStringAdapter.toJson(writer, value_.breakClockInRounded)
		writer.name("breakClockOutTime")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTime)
		writer.name("breakClockOutRounded")
		nullableStringAdapter.toJson(writer, value_.breakClockOutRounded)
		writer.name("breakClockInTime2")
		nullableStringAdapter.toJson(writer, value_.breakClockInTime2)
		writer.name("breakClockInRounded2")
		nullableStringAdapter.toJson(writer, value_.breakClockInRounded2)
		writer.name("breakClockOutTime2")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTime2)
		writer.name("breakClockOutRounded2")
		nullableStringAdapter.toJson(writer, value_.breakClockOutRounded2)
		writer.name("breakClockInTime3")
		nullableStringAdapter.toJson(writer, value_.breakClockInTime3)
		writer.name("breakClockInRounded3")
		nullableStringAdapter.toJson(writer, value_.breakClockInRounded3)
		writer.name("breakClockOutTime3")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTime3)
		writer.name("breakClockOutRounded3")
		nullableStringAdapter.toJson(writer, value_.breakClockOutRounded3)
		writer.name("clockInTime")
		nullableStringAdapter.toJson(writer, value_.clockInTime)
		writer.name("clockInTimeRounded")
		nullableStringAdapter.toJson(writer, value_.clockInTimeRounded)
		writer.name("clockOutTime")
		nullableStringAdapter.toJson(writer, value_.clockOutTime)
		writer.name("clockOutTimeRounded")
		nullableStringAdapter.toJson(writer, value_.clockOutTimeRounded)
		writer.name("originalClockOutTime")
		nullableStringAdapter.toJson(writer, value_.originalClockOutTime)
		// Doubles are written as JSON numbers even if they arrived as numeric strings, so a round
		// trip can change "1.5" into 1.5.
		writer.name("clockInLat")
		nullableDoubleAdapter.toJson(writer, value_.clockInLat)
		writer.name("clockInLng")
		nullableDoubleAdapter.toJson(writer, value_.clockInLng)
		writer.name("clockOutLat")
		nullableDoubleAdapter.toJson(writer, value_.clockOutLat)
		writer.name("clockOutLng")
		nullableDoubleAdapter.toJson(writer, value_.clockOutLng)
		writer.name("breakInLat")
		nullableDoubleAdapter.toJson(writer, value_.breakInLat)
		writer.name("breakInLng")
		nullableDoubleAdapter.toJson(writer, value_.breakInLng)
		writer.name("breakOutLat")
		nullableDoubleAdapter.toJson(writer, value_.breakOutLat)
		writer.name("breakOutLng")
		nullableDoubleAdapter.toJson(writer, value_.breakOutLng)
		writer.name("clockInPicture")
		nullableStringAdapter.toJson(writer, value_.clockInPicture)
		writer.name("clockOutPicture")
		nullableStringAdapter.toJson(writer, value_.clockOutPicture)
		writer.name("breakClockInPictureUrl")
		nullableStringAdapter.toJson(writer, value_.breakClockInPictureUrl)
		writer.name("breakClockOutPictureUrl")
		nullableStringAdapter.toJson(writer, value_.breakClockOutPictureUrl)
		writer.name("breakClockInPictureUrl2")
		nullableStringAdapter.toJson(writer, value_.breakClockInPictureUrl2)
		writer.name("breakClockOutPictureUrl2")
		nullableStringAdapter.toJson(writer, value_.breakClockOutPictureUrl2)
		writer.name("breakClockInPictureUrl3")
		nullableStringAdapter.toJson(writer, value_.breakClockInPictureUrl3)
		writer.name("breakClockOutPictureUrl3")
		nullableStringAdapter.toJson(writer, value_.breakClockOutPictureUrl3)
		// User edits and their remarks come first, then the admin triples, all in options order.
		writer.name("clockInTimeEdited")
		nullableStringAdapter.toJson(writer, value_.clockInTimeEdited)
		writer.name("clockInTimeEditedRemarks")
		nullableStringAdapter.toJson(writer, value_.clockInTimeEditedRemarks)
		writer.name("clockOutTimeEdited")
		nullableStringAdapter.toJson(writer, value_.clockOutTimeEdited)
		writer.name("clockOutTimeEditedRemarks")
		nullableStringAdapter.toJson(writer, value_.clockOutTimeEditedRemarks)
		writer.name("breakClockInTimeEdited")
		nullableStringAdapter.toJson(writer, value_.breakClockInTimeEdited)
		writer.name("breakClockInTimeEditedRemarks")
		nullableStringAdapter.toJson(writer, value_.breakClockInTimeEditedRemarks)
		writer.name("breakClockOutTimeEdited")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTimeEdited)
		writer.name("breakClockOutTimeEditedRemarks")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTimeEditedRemarks)
		writer.name("breakClockInTimeEdited2")
		nullableStringAdapter.toJson(writer, value_.breakClockInTimeEdited2)
		writer.name("breakClockInTimeEditedRemarks2")
		nullableStringAdapter.toJson(writer, value_.breakClockInTimeEditedRemarks2)
		writer.name("breakClockOutTimeEdited2")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTimeEdited2)
		writer.name("breakClockOutTimeEditedRemarks2")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTimeEditedRemarks2)
		writer.name("breakClockInTimeEdited3")
		nullableStringAdapter.toJson(writer, value_.breakClockInTimeEdited3)
		writer.name("breakClockInTimeEditedRemarks3")
		nullableStringAdapter.toJson(writer, value_.breakClockInTimeEditedRemarks3)
		writer.name("breakClockOutTimeEdited3")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTimeEdited3)
		writer.name("breakClockOutTimeEditedRemarks3")
		nullableStringAdapter.toJson(writer, value_.breakClockOutTimeEditedRemarks3)
		writer.name("breakDurationEdited")
		nullableStringAdapter.toJson(writer, value_.breakDurationEdited)
		writer.name("breakDurationRemarks")
		nullableStringAdapter.toJson(writer, value_.breakDurationRemarks)
		// Admin triples keep the By suffix after the break number, exactly as on the read side.
		writer.name("clockInEditedAdmin")
		nullableStringAdapter.toJson(writer, value_.clockInEditedAdmin)
		writer.name("clockInEditedRemarksAdmin")
		nullableStringAdapter.toJson(writer, value_.clockInEditedRemarksAdmin)
		writer.name("clockInEditedRemarksAdminBy")
		nullableStringAdapter.toJson(writer, value_.clockInEditedRemarksAdminBy)
		writer.name("clockOutEditedAdmin")
		nullableStringAdapter.toJson(writer, value_.clockOutEditedAdmin)
		writer.name("clockOutEditedRemarksAdmin")
		nullableStringAdapter.toJson(writer, value_.clockOutEditedRemarksAdmin)
		writer.name("clockOutEditedRemarksAdminBy")
		nullableStringAdapter.toJson(writer, value_.clockOutEditedRemarksAdminBy)
		writer.name("breakDurationEditedAdmin")
		nullableStringAdapter.toJson(writer, value_.breakDurationEditedAdmin)
		writer.name("breakDurationRemarksAdmin")
		nullableStringAdapter.toJson(writer, value_.breakDurationRemarksAdmin)
		writer.name("breakDurationRemarksAdminBy")
		nullableStringAdapter.toJson(writer, value_.breakDurationRemarksAdminBy)
		writer.name("breakInEditedAdmin")
		nullableStringAdapter.toJson(writer, value_.breakInEditedAdmin)
		writer.name("breakInEditedRemarksAdmin")
		nullableStringAdapter.toJson(writer, value_.breakInEditedRemarksAdmin)
		writer.name("breakInEditedRemarksAdminBy")
		nullableStringAdapter.toJson(writer, value_.breakInEditedRemarksAdminBy)
		writer.name("breakOutEditedAdmin")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedAdmin)
		writer.name("breakOutEditedRemarksAdmin")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedRemarksAdmin)
		writer.name("breakOutEditedRemarksAdminBy")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedRemarksAdminBy)
		writer.name("breakInEditedAdmin2")
		nullableStringAdapter.toJson(writer, value_.breakInEditedAdmin2)
		writer.name("breakInEditedRemarksAdmin2")
		nullableStringAdapter.toJson(writer, value_.breakInEditedRemarksAdmin2)
		writer.name("breakInEditedRemarksAdmin2By")
		nullableStringAdapter.toJson(writer, value_.breakInEditedRemarksAdmin2By)
		writer.name("breakOutEditedAdmin2")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedAdmin2)
		writer.name("breakOutEditedRemarksAdmin2")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedRemarksAdmin2)
		writer.name("breakOutEditedRemarksAdmin2By")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedRemarksAdmin2By)
		writer.name("breakInEditedAdmin3")
		nullableStringAdapter.toJson(writer, value_.breakInEditedAdmin3)
		writer.name("breakInEditedRemarksAdmin3")
		nullableStringAdapter.toJson(writer, value_.breakInEditedRemarksAdmin3)
		writer.name("breakInEditedRemarksAdmin3By")
		nullableStringAdapter.toJson(writer, value_.breakInEditedRemarksAdmin3By)
		writer.name("breakOutEditedAdmin3")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedAdmin3)
		writer.name("breakOutEditedRemarksAdmin3")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedRemarksAdmin3)
		writer.name("breakOutEditedRemarksAdmin3By")
		nullableStringAdapter.toJson(writer, value_.breakOutEditedRemarksAdmin3By)
		writer.name("rejectionRemarks")
		nullableStringAdapter.toJson(writer, value_.rejectionRemarks)
		writer.name("publicHolidayName")
		nullableStringAdapter.toJson(writer, value_.publicHolidayName)
		writer.name("clockInRemarks")
		nullableStringAdapter.toJson(writer, value_.clockInRemarks)
		writer.name("clockOutRemarks")
		nullableStringAdapter.toJson(writer, value_.clockOutRemarks)
		writer.name("breakInRemarks")
		nullableStringAdapter.toJson(writer, value_.breakInRemarks)
		writer.name("breakOutRemarks")
		nullableStringAdapter.toJson(writer, value_.breakOutRemarks)
		// Coordinates and remarks for breaks 2 and 3 stay interleaved here, as on the read side.
		writer.name("breakInLat2")
		nullableDoubleAdapter.toJson(writer, value_.breakInLat2)
		writer.name("breakInLng2")
		nullableDoubleAdapter.toJson(writer, value_.breakInLng2)
		writer.name("breakInRemarks2")
		nullableStringAdapter.toJson(writer, value_.breakInRemarks2)
		writer.name("breakOutLat2")
		nullableDoubleAdapter.toJson(writer, value_.breakOutLat2)
		writer.name("breakOutLng2")
		nullableDoubleAdapter.toJson(writer, value_.breakOutLng2)
		writer.name("breakOutRemarks2")
		nullableStringAdapter.toJson(writer, value_.breakOutRemarks2)
		writer.name("breakInLat3")
		nullableDoubleAdapter.toJson(writer, value_.breakInLat3)
		writer.name("breakInLng3")
		nullableDoubleAdapter.toJson(writer, value_.breakInLng3)
		writer.name("breakInRemarks3")
		nullableStringAdapter.toJson(writer, value_.breakInRemarks3)
		writer.name("breakOutLat3")
		nullableDoubleAdapter.toJson(writer, value_.breakOutLat3)
		writer.name("breakOutLng3")
		nullableDoubleAdapter.toJson(writer, value_.breakOutLng3)
		writer.name("breakOutRemarks3")
		nullableStringAdapter.toJson(writer, value_.breakOutRemarks3)
		// allowUserEdit is written as a JSON boolean, the only form fromJson accepts back.
		writer.name("allowUserEdit")
		nullableBooleanAdapter.toJson(writer, value_.allowUserEdit)
		writer.name("statutoryCountry")
		nullableStringAdapter.toJson(writer, value_.statutoryCountry)
		// Nested objects are delegated to their own adapters, which decide how each one is laid
		// out.
		writer.name("breakTimeComputation")
		nullableBreakTimeComputationResponseAdapter.toJson(writer, value_.breakTimeComputation)
		writer.name("shift")
		nullableShiftResponseAdapter.toJson(writer, value_.shift)
		// message and errorId are written like any other field; nothing here reacts to their
		// values.
		writer.name("message")
		nullableStringAdapter.toJson(writer, value_.message)
		writer.name("errorId")
		nullableStringAdapter.toJson(writer, value_.errorId)
		writer.name("approvedExtensionConfig")
		nullableApprovedExtensionResponseAdapter.toJson(writer, value_.approvedExtensionConfig)
		writer.name("approvedByName")
		nullableStringAdapter.toJson(writer, value_.approvedByName)
		writer.name("approvedExtension")
		nullableStringAdapter.toJson(writer, value_.approvedExtension)
		writer.name("useTimeOffInLieu")
		nullableBooleanAdapter.toJson(writer, value_.useTimeOffInLieu)
		writer.name("claimTimeOffInLieu")
		nullableBooleanAdapter.toJson(writer, value_.claimTimeOffInLieu)
		// durationTimeOffInLieu is written as a number and claimedTimeOffInLieuDuration as a
		// duration object, keeping the two distinct types seen on read.
		writer.name("durationTimeOffInLieu")
		nullableDoubleAdapter.toJson(writer, value_.durationTimeOffInLieu)
		writer.name("claimedTimeOffInLieuDuration")
		nullableHoursMinutesResponseAdapter.toJson(writer, value_.claimedTimeOffInLieuDuration)
		writer.name("timesheetRating")
		nullableTimesheetRatingResponseAdapter.toJson(writer, value_.timesheetRating)
		writer.name("incentive")
		nullableDoubleAdapter.toJson(writer, value_.incentive)
		writer.name("rating")
		nullableDoubleAdapter.toJson(writer, value_.rating)
		// approved is the last key, as in options; each element goes through its own adapter.
		writer.name("approved")
		nullableListOfTimesheetApprovedResponseAdapter.toJson(writer, value_.approved)
		// Closing the object completes this timesheet, so an enclosing array writer can continue
		// with the next one.
		writer.endObject()
	}
}

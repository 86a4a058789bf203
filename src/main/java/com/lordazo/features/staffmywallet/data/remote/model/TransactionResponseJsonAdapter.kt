/*
 * Reads and writes TransactionResponse as a JSON object by hand, using Moshi's streaming reader
 * and writer. The constructor asks Moshi once for an adapter per field type and keeps it for every
 * call. fromJson matches each key against a fixed name table, gathers values in locals and builds
 * the response at the end, while toJson writes all thirteen keys in one fixed order. The name
 * table, the branch indexes in fromJson and the names written in toJson must stay in step.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The nested adapters are resolved here at construction, so this Moshi instance must be able to
 * supply an adapter for every nested response type.
 */
class TransactionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionResponse>() {
  /**
   * Order matters here: selectName returns a key's position in this table, so "_id" is 0 and
   * "prosoftData" is 12, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "transactionTime",
      "transactionType", "assignmentDetails", "timesheetDetails", "history", "claimDetails",
      "paymentDetails", "paymentProsoftDetails", "specialRuns", "transferDetails", "status",
      "prosoftData")

  /**
   * One string adapter serves all five String fields: id, time, type, transferDetails and status.
   * The last argument only names a field for Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableAssignmentDetailsResponseAdapter: JsonAdapter<AssignmentDetailsResponse?> =
      moshi.adapter(AssignmentDetailsResponse::class.java, emptySet(), "assignmentDetails")

  private val nullableTimesheetDetailsResponseAdapter: JsonAdapter<TimesheetDetailsResponse?> =
      moshi.adapter(TimesheetDetailsResponse::class.java, emptySet(), "timesheetDetails")

  /**
   * The list type is built with Types.newParameterizedType because List::class.java alone carries
   * no element type, and Moshi could not then pick the HistoryResponse adapter.
   */
  private val nullableListOfHistoryResponseAdapter: JsonAdapter<List<HistoryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryResponse::class.java),
      emptySet(), "history")

  private val nullableClaimDetailsResponseAdapter: JsonAdapter<ClaimDetailsResponse?> =
      moshi.adapter(ClaimDetailsResponse::class.java, emptySet(), "claimDetails")

  private val nullablePaymentDetailsResponseAdapter: JsonAdapter<PaymentDetailsResponse?> =
      moshi.adapter(PaymentDetailsResponse::class.java, emptySet(), "paymentDetails")

  private val nullablePaymentProsoftDetailsResponseAdapter:
      JsonAdapter<PaymentProsoftDetailsResponse?> = moshi.adapter(PaymentProsoftDetailsResponse::class.java,
      emptySet(), "paymentProsoftDetails")

  private val nullableListOfSpecialRunResponseAdapter: JsonAdapter<List<SpecialRunResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecialRunResponse::class.java),
      emptySet(), "specialRuns")

  private val nullableListOfProsoftDataResponseAdapter: JsonAdapter<List<ProsoftDataResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProsoftDataResponse::class.java),
      emptySet(), "prosoftData")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionResponse").append(')')
    }

  /**
   * Fields start as null and stay null when their key never appears, so a payload of {} yields a
   * response with all thirteen fields null. When a key appears twice, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): TransactionResponse {
    var id: String? = null
    var time: String? = null
    var type: String? = null
    var assignmentDetails: AssignmentDetailsResponse? = null
    var timesheetDetails: TimesheetDetailsResponse? = null
    var history: List<HistoryResponse>? = null
    var claimDetails: ClaimDetailsResponse? = null
    var paymentDetails: PaymentDetailsResponse? = null
    var paymentProsoftDetails: PaymentProsoftDetailsResponse? = null
    var specialRuns: List<SpecialRunResponse>? = null
    var transferDetails: String? = null
    var status: String? = null
    var prosoftData: List<ProsoftDataResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> time = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> assignmentDetails = nullableAssignmentDetailsResponseAdapter.fromJson(reader)
        4 -> timesheetDetails = nullableTimesheetDetailsResponseAdapter.fromJson(reader)
        5 -> history = nullableListOfHistoryResponseAdapter.fromJson(reader)
        6 -> claimDetails = nullableClaimDetailsResponseAdapter.fromJson(reader)
        7 -> paymentDetails = nullablePaymentDetailsResponseAdapter.fromJson(reader)
        8 -> paymentProsoftDetails = nullablePaymentProsoftDetailsResponseAdapter.fromJson(reader)
        9 -> specialRuns = nullableListOfSpecialRunResponseAdapter.fromJson(reader)
        10 -> transferDetails = nullableStringAdapter.fromJson(reader)
        11 -> status = nullableStringAdapter.fromJson(reader)
        12 -> prosoftData = nullableListOfProsoftDataResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next key. Without it, the unknown
          // value would be read as a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues at
    // the right token.
    reader.endObject()
    return TransactionResponse(
      id = id,
      time = time,
      type = type,
      assignmentDetails = assignmentDetails,
      timesheetDetails = timesheetDetails,
      history = history,
      claimDetails = claimDetails,
      paymentDetails = paymentDetails,
      paymentProsoftDetails = paymentProsoftDetails,
      specialRuns = specialRuns,
      transferDetails = transferDetails,
      status = status,
      prosoftData = prosoftData,
    )
  }

  /**
   * The parameter is nullable only to fit the JsonAdapter signature. A null value is rejected, so
   * callers that need null output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: TransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as the options table, whether or not its value is
    // null. How a null value appears is left to the writer and that field's adapter.
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("transactionTime")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("transactionType")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("assignmentDetails")
    nullableAssignmentDetailsResponseAdapter.toJson(writer, value_.assignmentDetails)
    writer.name("timesheetDetails")
    nullableTimesheetDetailsResponseAdapter.toJson(writer, value_.timesheetDetails)
    writer.name("history")
    nullableListOfHistoryResponseAdapter.toJson(writer, value_.history)
    writer.name("claimDetails")
    nullableClaimDetailsResponseAdapter.toJson(writer, value_.claimDetails)
    writer.name("paymentDetails")
    nullablePaymentDetailsResponseAdapter.toJson(writer, value_.paymentDetails)
    writer.name("paymentProsoftDetails")
    nullablePaymentProsoftDetailsResponseAdapter.toJson(writer, value_.paymentProsoftDetails)
    writer.name("specialRuns")
    nullableListOfSpecialRunResponseAdapter.toJson(writer, value_.specialRuns)
    writer.name("transferDetails")
    nullableStringAdapter.toJson(writer, value_.transferDetails)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("prosoftData")
    nullableListOfProsoftDataResponseAdapter.toJson(writer, value_.prosoftData)
    writer.endObject()
  }
}

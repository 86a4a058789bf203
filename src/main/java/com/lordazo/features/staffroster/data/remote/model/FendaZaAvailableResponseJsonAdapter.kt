/*
 * Reads and writes FendaZaAvailableResponse JSON field by field with Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per value type from the given Moshi
 * instance. Both fromJson and toJson route each of the six keys through the matching delegate.
 * Reading tolerates missing, unknown and reordered keys, and writing walks the six keys in a fixed
 * order.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class FendaZaAvailableResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FendaZaAvailableResponse>() {
  /**
   * The index of each name is its position here, from 0 for confirmedShiftId to 5 for openShifts,
   * and the when branches in fromJson depend on it. Reordering these names without reordering
   * those branches would put values into the wrong fields.
   */
  private val options: Options = Options.of("confirmedShiftId",
      "roleName", "dateTimeAvailableForSwap", "reasonForSwappingShift", "potentialSwaps",
      "openShifts")

  /**
   * One String? adapter serves all four string fields. The trailing name only labels the field in
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "confirmedShiftId")

  /**
   * The list type is built with Types.newParameterizedType because a class literal alone cannot
   * carry the ShiftResponse element type.
   */
  private val nullableListOfShiftResponseAdapter: JsonAdapter<List<ShiftResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShiftResponse::class.java),
      emptySet(), "potentialSwaps")

  private val nullableListOfOpenShiftResponseAdapter: JsonAdapter<List<OpenShiftResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpenShiftResponse::class.java),
      emptySet(), "openShifts")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(FendaZaAvailableResponse)") }

  /**
   * Each local starts as null, so a key absent from the object leaves that constructor argument
   * null. A key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): FendaZaAvailableResponse {
    var confirmedShiftId: String? = null
    var roleName: String? = null
    var dateTimeAvailableForSwap: String? = null
    var reasonForSwappingShift: String? = null
    var potentialSwaps: List<ShiftResponse>? = null
    var openShifts: List<OpenShiftResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for any other key. For example, a key
      // "notes" gives -1, and both the name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> confirmedShiftId = this.nullableStringAdapter.fromJson(reader)
        1 -> roleName = this.nullableStringAdapter.fromJson(reader)
        2 -> dateTimeAvailableForSwap = this.nullableStringAdapter.fromJson(reader)
        3 -> reasonForSwappingShift = this.nullableStringAdapter.fromJson(reader)
        4 -> potentialSwaps = this.nullableListOfShiftResponseAdapter.fromJson(reader)
        5 -> openShifts = this.nullableListOfOpenShiftResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FendaZaAvailableResponse(
      confirmedShiftId = confirmedShiftId,
      roleName = roleName,
      dateTimeAvailableForSwap = dateTimeAvailableForSwap,
      reasonForSwappingShift = reasonForSwappingShift,
      potentialSwaps = potentialSwaps,
      openShifts = openShifts
    )
  }

  /**
   * A null value throws instead of writing a JSON null. Callers that need null support must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: FendaZaAvailableResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmedShiftId")
    this.nullableStringAdapter.toJson(writer, value_.confirmedShiftId)
    writer.name("roleName")
    this.nullableStringAdapter.toJson(writer, value_.roleName)
    writer.name("dateTimeAvailableForSwap")
    this.nullableStringAdapter.toJson(writer, value_.dateTimeAvailableForSwap)
    writer.name("reasonForSwappingShift")
    this.nullableStringAdapter.toJson(writer, value_.reasonForSwappingShift)
    writer.name("potentialSwaps")
    this.nullableListOfShiftResponseAdapter.toJson(writer, value_.potentialSwaps)
    writer.name("openShifts")
    this.nullableListOfOpenShiftResponseAdapter.toJson(writer, value_.openShifts)
    writer.endObject()
  }
}

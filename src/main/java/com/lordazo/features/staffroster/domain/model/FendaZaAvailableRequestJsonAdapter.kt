/*
 * Converts FendaZaAvailableRequest to and from a JSON object through Moshi. fromJson matches each
 * key against options, reads the value with one of two shared delegate adapters, and records in a
 * bit mask which fields were seen. toJson writes every field in a fixed order. If any field is
 * missing, fromJson builds the object through Kotlin's default-argument constructor, which it
 * finds by reflection once and caches in constructorRef. Apart from that cache, all parsing state
 * lives in locals of fromJson.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FendaZaAvailableRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FendaZaAvailableRequest>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 for reasonForSwappingShift
   * through 4 for roleName, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "reasonForSwappingShift",
      "dateTimeAvailableForSwap",
      "confirmedShiftId",
      "assignmentIds",
      "roleName",
  )

  /**
   * One String adapter serves all four string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reasonForSwappingShift")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "assignmentIds")

  @Volatile
  private var constructorRef: Constructor<FendaZaAvailableRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(FendaZaAvailableRequest)")
  }

  override fun fromJson(reader: JsonReader): FendaZaAvailableRequest {
    // A bit mask of fields not yet read. It starts with every bit set, and each field clears its
    // own bit (1, 2, 4, 8, 16 in key order).
    var localT: Int = -1
    reader.beginObject()
    var reasonForSwappingShift: String? = null
    var dateTimeAvailableForSwap: String? = null
    var confirmedShiftId: String? = null
    var assignmentIds: List<String>? = null
    var roleName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for keys not in options, so unknown properties are skipped
          // together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          reasonForSwappingShift = nullableStringAdapter.fromJson(reader)
          localT = localT and 1.inv()
        }
        1 -> {
          dateTimeAvailableForSwap = nullableStringAdapter.fromJson(reader)
          localT = localT and 2.inv()
        }
        2 -> {
          confirmedShiftId = nullableStringAdapter.fromJson(reader)
          localT = localT and 4.inv()
        }
        3 -> {
          assignmentIds = nullableListOfStringAdapter.fromJson(reader)
          localT = localT and 8.inv()
        }
        4 -> {
          roleName = nullableStringAdapter.fromJson(reader)
          localT = localT and 16.inv()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the five low bits cleared, meaning every key appeared, so the plain
    // constructor takes the read values directly.
    if (localT == -32) {
      return FendaZaAvailableRequest(
        reasonForSwappingShift = reasonForSwappingShift,
        dateTimeAvailableForSwap = dateTimeAvailableForSwap,
        confirmedShiftId = confirmedShiftId,
        assignmentIds = assignmentIds,
        roleName = roleName,
      )
    } else {
      // Here some low bits are still set, and they name the missing fields. For example, reading
      // only reasonForSwappingShift and roleName leaves -1 & ~1 & ~16 = -18, so bits 2, 4 and 8
      // make Kotlin use defaults for the other three.
      var localConstructorRef: Constructor<FendaZaAvailableRequest>? = constructorRef
      if (localConstructorRef == null) {
        // The parameter list must be the five field types followed by the Int mask and the marker
        // type, or getDeclaredConstructor throws NoSuchMethodException.
        localConstructorRef =
            FendaZaAvailableRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Values go in declaration order, then the mask; the trailing null fills the marker
      // parameter.
      return localConstructorRef.newInstance(
          reasonForSwappingShift,
          dateTimeAvailableForSwap,
          confirmedShiftId,
          assignmentIds,
          roleName,
          localT,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FendaZaAvailableRequest?): Unit {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All five keys are written in fixed order even when a value is null; whether null entries
    // appear is left to the writer's null handling.
    writer.name("reasonForSwappingShift")
    nullableStringAdapter.toJson(writer, value_.reasonForSwappingShift)
    writer.name("dateTimeAvailableForSwap")
    nullableStringAdapter.toJson(writer, value_.dateTimeAvailableForSwap)
    writer.name("confirmedShiftId")
    nullableStringAdapter.toJson(writer, value_.confirmedShiftId)
    writer.name("assignmentIds")
    nullableListOfStringAdapter.toJson(writer, value_.assignmentIds)
    writer.name("roleName")
    nullableStringAdapter.toJson(writer, value_.roleName)
    writer.endObject()
  }
}

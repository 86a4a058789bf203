/*
 * Converts FendaZaRequest to and from a JSON object through Moshi. fromJson walks the object's
 * keys, reads each known value with a shared String or List<String> adapter, and clears one bit of
 * a mask per field read. toJson always writes all six fields in declaration order. When the mask
 * shows a missing field, fromJson calls Kotlin's default-argument constructor, which it looks up
 * reflectively on first need and keeps in constructorRef for later calls. The only state shared
 * between calls is that cached constructor.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FendaZaRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FendaZaRequest>() {
  /**
   * The positions in this list are the indices selectName returns: 0 for confirmedShiftId through
   * 5 for rejectionRemarks. Reordering it without reordering the when branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "confirmedShiftId",
      "selectedConfirmedShiftIdToSwap",
      "reasonForSwappingShift",
      "fendaZaRequestIds",
      "action",
      "rejectionRemarks",
  )

  /**
   * Shared by all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "confirmedShiftId")

  /**
   * Reads and writes fendaZaRequestIds as a JSON array of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fendaZaRequestIds")

  @Volatile
  private var constructorRef: Constructor<FendaZaRequest>? = null

  /**
   * 38 is only the starting buffer capacity for the label.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(FendaZaRequest)")
  }

  override fun fromJson(reader: JsonReader): FendaZaRequest {
    // Every bit starts set, meaning "use the default". Reading a field clears its bit: 1, 2, 4, 8,
    // 16 and 32 in key order.
    var localT: Int = -1
    reader.beginObject()
    var confirmedShiftId: String? = null
    var selectedConfirmedShiftIdToSwap: String? = null
    var reasonForSwappingShift: String? = null
    var fendaZaRequestIds: List<String>? = null
    var action: String? = null
    var rejectionRemarks: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are dropped along with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          confirmedShiftId = nullableStringAdapter.fromJson(reader)
          localT = localT and 1.inv()
        }
        1 -> {
          selectedConfirmedShiftIdToSwap = nullableStringAdapter.fromJson(reader)
          localT = localT and 2.inv()
        }
        2 -> {
          reasonForSwappingShift = nullableStringAdapter.fromJson(reader)
          localT = localT and 4.inv()
        }
        3 -> {
          fendaZaRequestIds = nullableListOfStringAdapter.fromJson(reader)
          localT = localT and 8.inv()
        }
        4 -> {
          action = nullableStringAdapter.fromJson(reader)
          localT = localT and 16.inv()
        }
        5 -> {
          rejectionRemarks = nullableStringAdapter.fromJson(reader)
          localT = localT and 32.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the six low bits cleared, which happens only when every key was present, so
    // no defaults are needed.
    if (localT == -64) {
      return FendaZaRequest(
        confirmedShiftId = confirmedShiftId,
        selectedConfirmedShiftIdToSwap = selectedConfirmedShiftIdToSwap,
        reasonForSwappingShift = reasonForSwappingShift,
        fendaZaRequestIds = fendaZaRequestIds,
        action = action,
        rejectionRemarks = rejectionRemarks,
      )
    } else {
      // Otherwise the set bits tell Kotlin which parameters take defaults. For example, a body
      // with only action and rejectionRemarks gives -1 & ~16 & ~32 = -49, leaving bits 1, 2, 4 and
      // 8 set for the first four fields.
      var localConstructorRef: Constructor<FendaZaRequest>? = constructorRef
      if (localConstructorRef == null) {
        // The signature is six field types plus the Int mask and the marker type. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        localConstructorRef =
            FendaZaRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Field values come first in declaration order, then the mask; null is passed for the marker
      // argument.
      return localConstructorRef.newInstance(
          confirmedShiftId,
          selectedConfirmedShiftIdToSwap,
          reasonForSwappingShift,
          fendaZaRequestIds,
          action,
          rejectionRemarks,
          localT,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FendaZaRequest?): Unit {
    // A null object throws; null output needs the adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is emitted in fixed order even for null values; the writer's null settings decide
    // whether those entries are kept.
    writer.name("confirmedShiftId")
    nullableStringAdapter.toJson(writer, value_.confirmedShiftId)
    writer.name("selectedConfirmedShiftIdToSwap")
    nullableStringAdapter.toJson(writer, value_.selectedConfirmedShiftIdToSwap)
    writer.name("reasonForSwappingShift")
    nullableStringAdapter.toJson(writer, value_.reasonForSwappingShift)
    writer.name("fendaZaRequestIds")
    nullableListOfStringAdapter.toJson(writer, value_.fendaZaRequestIds)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("rejectionRemarks")
    nullableStringAdapter.toJson(writer, value_.rejectionRemarks)
    writer.endObject()
  }
}

/*
 * Converts SubLeaveEntitlement to and from JSON objects with Moshi, matching the nine known keys
 * by index and skipping any others. type and entitledAmount are required. The other seven
 * properties have Kotlin defaults, so fromJson records in a bitmask which of them appeared. It
 * then calls either the primary constructor or the Kotlin defaults constructor, which is found by
 * reflection and cached. leaveSub goes through a list adapter whose element adapter is this
 * adapter again, so nested entitlements of any depth are handled.
 */
package com.lordazo.features.staffleave.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class SubLeaveEntitlementJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubLeaveEntitlement>() {
  /**
   * The key order here fixes the indices that selectName returns. The when branches in fromJson
   * rely on those indices, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "entitledAmount", "balance",
      "expiryDate", "earned", "startDate", "endDate", "remarks", "leaveSub")

  /**
   * One String adapter serves all eight string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val listOfSubLeaveEntitlementAdapter: JsonAdapter<List<SubLeaveEntitlement>> =
      moshi.adapter(newParameterizedType(List::class.java, SubLeaveEntitlement::class.java), emptySet(),
      "leaveSub")

  @Volatile private var constructorRef: Constructor<SubLeaveEntitlement>? = null

  override public fun toString(): String = "GeneratedJsonAdapter(SubLeaveEntitlement)"

  override public fun fromJson(reader: JsonReader): SubLeaveEntitlement? {
    var type: String? = null
    var entitledAmount: String? = null
    var balance: String? = null
    var expiryDate: String? = null
    var earned: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var remarks: String? = null
    var leaveSub: List<SubLeaveEntitlement>? = null
    // Starts with every bit set. Bit n stands for constructor parameter n, and each defaulted
    // property that appears clears its bit: balance is parameter 2, hence 0x4, up to leaveSub at
    // parameter 8, hence 0x100.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected for every property, including defaulted ones, rather
          // than falling back to the default value.
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          entitledAmount = stringAdapter.fromJson(reader)
          if (entitledAmount == null) {
            throw unexpectedNull("entitledAmount", "entitledAmount", reader)
          }
        }
        2 -> {
          balance = stringAdapter.fromJson(reader)
          if (balance == null) {
            throw unexpectedNull("balance", "balance", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          expiryDate = stringAdapter.fromJson(reader)
          if (expiryDate == null) {
            throw unexpectedNull("expiryDate", "expiryDate", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          earned = stringAdapter.fromJson(reader)
          if (earned == null) {
            throw unexpectedNull("earned", "earned", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          startDate = stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw unexpectedNull("startDate", "startDate", reader)
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          endDate = stringAdapter.fromJson(reader)
          if (endDate == null) {
            throw unexpectedNull("endDate", "endDate", reader)
          }
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          remarks = stringAdapter.fromJson(reader)
          if (remarks == null) {
            throw unexpectedNull("remarks", "remarks", reader)
          }
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          leaveSub = listOfSubLeaveEntitlementAdapter.fromJson(reader)
          if (leaveSub == null) {
            throw unexpectedNull("leaveSub", "leaveSub", reader)
          }
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 through 8 of -1 leaves 0xfffffe03. Equality therefore means all seven
    // defaulted keys were read, so the casts below cannot fail.
    if (mask0 == 0xfffffe03.toInt()) {
      // All defaulted properties were present
      return SubLeaveEntitlement(
        type = type ?: throw missingProperty("type", "type", reader),
        entitledAmount = entitledAmount ?: throw missingProperty("entitledAmount",
            "entitledAmount", reader),
        balance = balance as String,
        expiryDate = expiryDate as String,
        earned = earned as String,
        startDate = startDate as String,
        endDate = endDate as String,
        remarks = remarks as String,
        leaveSub = leaveSub as List<SubLeaveEntitlement>
      )
    } else {
      // Take JSON that lacks only remarks: mask0 keeps bit 0x80 set, and the defaults constructor
      // puts "" in place of remarks.
      val localConstructor: Constructor<SubLeaveEntitlement> = this.constructorRef ?:
          SubLeaveEntitlement::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // Absent properties are passed as null, and the constructor replaces them because their mask
      // bits are set. The trailing null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          type ?: throw missingProperty("type", "type", reader),
          entitledAmount ?: throw missingProperty("entitledAmount", "entitledAmount", reader),
          balance,
          expiryDate,
          earned,
          startDate,
          endDate,
          remarks,
          leaveSub,
          mask0,
          null
      )
    }
  }

  override public fun toJson(writer: JsonWriter, value_: SubLeaveEntitlement?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even empty strings. Reading this output back therefore always
    // takes the direct-constructor branch of fromJson.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("entitledAmount")
    stringAdapter.toJson(writer, value_.entitledAmount)
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value_.expiryDate)
    writer.name("earned")
    stringAdapter.toJson(writer, value_.earned)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("remarks")
    stringAdapter.toJson(writer, value_.remarks)
    writer.name("leaveSub")
    // Children are serialized recursively through the list adapter, and an empty list is written
    // as an empty JSON array.
    listOfSubLeaveEntitlementAdapter.toJson(writer, value_.leaveSub)
    writer.endObject()
  }
}

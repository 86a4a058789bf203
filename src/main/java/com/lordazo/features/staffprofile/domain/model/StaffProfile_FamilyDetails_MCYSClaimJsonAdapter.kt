/*
 * Reads and writes StaffProfile.FamilyDetails.MCYSClaim as a JSON object with an integer amount
 * and three strings. fromJson clears one mask bit per key read and rejects JSON null. When all
 * four keys appeared it calls the plain constructor; otherwise a default-arguments constructor,
 * found by reflection and cached in constructorRef, fills the missing ones. toJson always writes
 * all four keys.
 */
package com.lordazo.features.staffprofile.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaffProfile_FamilyDetails_MCYSClaimJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaffProfile.FamilyDetails.MCYSClaim>() {
  /**
   * Branch indices 0 to 3 and mask bits 0x1 to 0x8 follow this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claimAmount", "claimDate",
      "closedDate", "paidDate")

  /**
   * Requested as primitive int, matching the Int parameter the reflective constructor lookup
   * names.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "claimAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "claimDate")

  @Volatile
  private var constructorRef: Constructor<StaffProfile.FamilyDetails.MCYSClaim>? = null

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StaffProfile.FamilyDetails.MCYSClaim").append(')')
  }

  public override fun fromJson(reader: JsonReader): StaffProfile.FamilyDetails.MCYSClaim {
    // Starts at 0 instead of null because a missing claimAmount is still passed to the reflective
    // call's primitive int parameter; the set 0x1 bit makes the constructor use the declared
    // default instead.
    var claimAmount: Int? = 0
    var claimDate: String? = null
    var closedDate: String? = null
    var paidDate: String? = null

    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        claimAmount = intAdapter.fromJson(reader)
        if (claimAmount == null) {
          throw Util.unexpectedNull("claimAmount", "claimAmount", reader)
        }
        mask = mask and 0x1.inv()
      }
      1 -> {
        claimDate = stringAdapter.fromJson(reader)
        if (claimDate == null) {
          throw Util.unexpectedNull("claimDate", "claimDate", reader)
        }
        mask = mask and 0x2.inv()
      }
      2 -> {
        closedDate = stringAdapter.fromJson(reader)
        if (closedDate == null) {
          throw Util.unexpectedNull("closedDate", "closedDate", reader)
        }
        mask = mask and 0x4.inv()
      }
      3 -> {
        paidDate = stringAdapter.fromJson(reader)
        if (paidDate == null) {
          throw Util.unexpectedNull("paidDate", "paidDate", reader)
        }
        mask = mask and 0x8.inv()
      }
      else -> {
      }
      }
    }
    reader.endObject()
    // Four fields cleared from -1 give 0xFFFFFFF0; a key seen twice keeps only its last value and
    // does not change the mask.
    if (mask == 0xfffffff0.toInt()) {
      // All required properties are non-null
      return StaffProfile.FamilyDetails.MCYSClaim(
          claimAmount = claimAmount!!,
          claimDate = claimDate as String,
          closedDate = closedDate as String,
          paidDate = paidDate as String,
      )
    }

    // Use the Kotlin default-value generated constructor.
    val localConstructor: Constructor<StaffProfile.FamilyDetails.MCYSClaim> = this.constructorRef ?:
        StaffProfile.FamilyDetails.MCYSClaim::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Example: JSON without paidDate leaves mask 0xFFFFFFF8, so paidDate gets its declared default
    // while the null passed for it is ignored; the last null fills the marker parameter.
    return localConstructor.newInstance(
        /* claimAmount = */claimAmount,
        /* claimDate = */claimDate,
        /* closedDate = */closedDate,
        /* paidDate = */paidDate,
        /* mask = */mask,
        /* marker = */null,
    )
  }

  /**
   * Null values are refused here; each property is then written in option-table order.
   */
  public override fun toJson(writer: JsonWriter, value_: StaffProfile.FamilyDetails.MCYSClaim?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimAmount")
    intAdapter.toJson(writer, value_.claimAmount)
    writer.name("claimDate")
    stringAdapter.toJson(writer, value_.claimDate)
    writer.name("closedDate")
    stringAdapter.toJson(writer, value_.closedDate)
    writer.name("paidDate")
    stringAdapter.toJson(writer, value_.paidDate)
    writer.endObject()
  }
}

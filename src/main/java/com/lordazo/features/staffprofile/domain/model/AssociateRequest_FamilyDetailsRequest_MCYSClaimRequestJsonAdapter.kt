/*
 * Converts an MCYSClaimRequest to and from a JSON object holding a nullable Int claimAmount and
 * three nullable strings. fromJson records the four keys in a bit mask and uses the plain
 * constructor only when all four were read; otherwise it uses the defaults constructor. toJson
 * writes all four names in a fixed order.
 */
package com.lordazo.features.staffprofile.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssociateRequest_FamilyDetailsRequest_MCYSClaimRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("claimAmount", "claimDate", "paidDate", "closedDate")

  /**
   * The boxed Int type lets a JSON null map to null. Moshi's Int reading rejects a number that has
   * a fraction or lies outside Int range, rather than truncating it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "claimAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "claimDate")

  @Volatile
  private
      /**
       * This is filled by the first read that is missing any key, and it is reused after that.
       */
      var constructorRef: Constructor<AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest)"

  override
      fun fromJson(reader: JsonReader): AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest {
    reader.beginObject()

    var claimAmount: Int? = null
    var claimDate: String? = null
    var paidDate: String? = null
    var closedDate: String? = null
    // Bit 0 is claimAmount and bits 1 to 3 are the three strings, and every bit starts set.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          claimAmount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          claimDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        2 -> {
          paidDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        3 -> {
          closedDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -16 means bits 0 to 3 are clear. A payload with only claimAmount and claimDate leaves mask1
    // at 0xfffffffc (-4), so paidDate and closedDate take their defaults.
    if (mask1 == 0xfffffff0.toInt()) {
      return AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest(
        claimAmount = claimAmount,
        claimDate = claimDate,
        paidDate = paidDate,
        closedDate = closedDate
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest> =
          this.constructorRef ?:
          AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above uses Int::class.javaObjectType for claimAmount, to match the boxed
      // parameter, and the primitive int for the mask. Both must match the defaults constructor or
      // the lookup fails.
      return localConstructor.newInstance(
          claimAmount,
          claimDate,
          paidDate,
          closedDate,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("claimAmount")
    // A null claimAmount passes through the nullable Int adapter. It is then written as null or
    // left out according to the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.claimAmount)
    writer.name("claimDate")
    nullableStringAdapter.toJson(writer, value_.claimDate)
    writer.name("paidDate")
    nullableStringAdapter.toJson(writer, value_.paidDate)
    writer.name("closedDate")
    nullableStringAdapter.toJson(writer, value_.closedDate)
    writer.endObject()
  }
}

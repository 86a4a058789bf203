/*
 * Converts VoucherRequest to and from JSON through Moshi. toJson writes both names in a fixed
 * order and rejects a null request. fromJson skips unknown names and records which known names
 * appeared in a bit mask, then picks the plain constructor or a reflectively found defaults
 * constructor that is cached for later calls.
 */
package com.lordazo.features.zalretix.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VoucherRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherRequest>() {
  /**
   * selectName returns an index by this order, 0 for voucherId and 1 for promoCode, which the when
   * branches below depend on; reordering the names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voucherId", "promoCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "voucherId")

  override fun toJson(writer: JsonWriter, value_: VoucherRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voucherId")
    nullableStringAdapter.toJson(writer, value_.voucherId)
    writer.name("promoCode")
    nullableStringAdapter.toJson(writer, value_.promoCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("VoucherRequest").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<VoucherRequest>? = null

  override fun fromJson(reader: JsonReader): VoucherRequest {
    var voucherId: String? = null
    var promoCode: String? = null
    // All bits start set; bit 0 is cleared once voucherId is read and bit 1 once promoCode is
    // read, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          voucherId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          promoCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so this holds only when both names appeared; with only
    // voucherId the mask is -2 and the reflective path runs.
    if (mask0 == -4) {
      return VoucherRequest(
          voucherId = voucherId,
          promoCode = promoCode
      )
    }
    // Fields left unset fall back to their defaults through the synthetic constructor.
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      localConstructorRef = VoucherRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    return localConstructorRef.newInstance(
      voucherId,
      promoCode,
      mask0,
      null
    )
  }
}

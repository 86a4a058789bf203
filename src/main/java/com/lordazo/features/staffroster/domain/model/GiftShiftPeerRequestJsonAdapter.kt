package com.lordazo.features.staffroster.domain.model

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import ne.JsonAdapter
import ne.JsonReader
import ne.JsonWriter
import ne.Moshi
import zg.A_2
import oe.f_2

class GiftShiftPeerRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftShiftPeerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmedShiftId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, A_2.a,
      "confirmedShiftId"
    )

  @Volatile
  private var constructorRef: Constructor<GiftShiftPeerRequest>? = null

  /**
   * 42 is 21 characters of prefix, 20 of type name and 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("GiftShiftPeerRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GiftShiftPeerRequest {
    var confirmedShiftId: String? = null
    // Bit 0 clears once "confirmedShiftId" is read, null value included.
    var mask0 = -1
    reader.b()
    while (reader.i()) {
      when (reader.T(options)) {
        -1 -> {
          reader.Y()
          reader.Z()
        }
        0 -> {
          confirmedShiftId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.e()
    // With one key, 0xfffffffe means it was present; an untouched -1 means it was absent.
    return if (mask0 == 0xfffffffe.toInt()) {
      GiftShiftPeerRequest(confirmedShiftId)
    } else {
      // Passing the mask lets the absent property keep its declared default.
      val localConstructor = this.constructorRef ?: GiftShiftPeerRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, f_2.c)
          .also { this.constructorRef = it }
      localConstructor.newInstance(confirmedShiftId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GiftShiftPeerRequest?) {
    // A null value is rejected here instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.j("confirmedShiftId")
    nullableStringAdapter.toJson(writer, value.confirmedShiftId)
    writer.f()
  }
}

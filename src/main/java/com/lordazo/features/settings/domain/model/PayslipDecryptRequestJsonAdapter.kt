/*
 * Converts PayslipDecryptRequest to and from a JSON object with a single "text" key, delegating
 * the string to an adapter obtained from Moshi. Reading records in a bitmask which parameters
 * appeared; if all did, the constructor is called directly, otherwise a cached synthetic defaults
 * constructor is used. Writing always emits the key, even with a null value.
 */
package com.lordazo.features.settings.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayslipDecryptRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayslipDecryptRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<PayslipDecryptRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PayslipDecryptRequest)"

  override fun fromJson(reader: JsonReader): PayslipDecryptRequest {
    // All bits set means no parameter seen yet; clearing bit 0 marks text as present, e.g.
    // {"text":"a"} ends at 0xfffffffe and takes the direct path.
    var mask0 = -1
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // text
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return PayslipDecryptRequest(
        text = text,
      )
    } else {
      // Without "text" the mask stays -1, so this constructor applies the declared default; the
      // volatile field caches the reflective lookup for later calls.
      val localConstructor: Constructor<PayslipDecryptRequest> = this.constructorRef ?:
          PayslipDecryptRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PayslipDecryptRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

/*
 * Converts PayrollsRequest to and from JSON with Moshi, and recognises only the payrollFormIds
 * key. fromJson reads that key through a list adapter and uses a bit mask to record whether the
 * key appeared. If it did, the plain constructor is used; if not, a cached reflective constructor
 * applies the Kotlin default. toJson writes the key through the same list adapter.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayrollsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayrollsRequest>() {
  /**
   * Lets selectName return 0 for payrollFormIds and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payrollFormIds")

  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "payrollFormIds")

  /**
   * Volatile so that a constructor cached by one thread is seen by others, and a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PayrollsRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("PayrollsRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): PayrollsRequest {
    var payrollFormIds: List<String?>? = null
    // Every bit starts set, meaning the field still uses its default. Seeing the key clears bit 0,
    // so -1 becomes -2 (0xfffffffe).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this key still counts as present and clears the bit.
          payrollFormIds = nullableListOfStringAdapter.fromJson(reader)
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
    // A mask of -2 means the key was read, so its value, even null, goes to the ordinary
    // constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PayrollsRequest(
          payrollFormIds = payrollFormIds
      )
    }
    // Looks up Kotlin's default-argument constructor, which takes the field, the mask and a
    // marker. It is looked up once and then reused.
    val localConstructor: Constructor<PayrollsRequest> = this.constructorRef ?:
        PayrollsRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask stays -1 when the key was absent, which makes the constructor apply the declared
    // default of null.
    return localConstructor.newInstance(
        payrollFormIds,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PayrollsRequest?) {
    if (value == null) {
      // Null requests are refused here, so callers that may hold null must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payrollFormIds")
    nullableListOfStringAdapter.toJson(writer, value.payrollFormIds)
    writer.endObject()
  }
}

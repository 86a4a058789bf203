/*
 * Reads and writes RefreshTokenRequest as a JSON object with one optional key. Reading records in
 * a one-bit mask whether the key appeared. A present key builds the object directly, while an
 * absent key goes through a lazily cached reflective constructor that applies the property's
 * default. Writing emits the key with whatever value the property holds.
 */
package com.lordazo.features.auth.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshTokenState")

  /**
   * Nullable adapter, so an explicit JSON null is accepted rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "refreshTokenState")

  @Volatile
  private var constructorRef: Constructor<RefreshTokenRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenRequest)"

  override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    var refreshTokenState: String? = null
    // Stays -1 when the key is absent, for example with {}, which sends construction through the
    // defaults constructor.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          refreshTokenState = nullableStringAdapter.fromJson(reader)
          // Plain assignment gives the same result as masking because only one bit is tracked.
          // Even a JSON null clears the bit, so {"refreshTokenState":null} takes the direct
          // constructor with null.
          mask0 = 0b11111111111111111111111111111110.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0b11111111111111111111111111111110.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RefreshTokenRequest(
          refreshTokenState = refreshTokenState
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RefreshTokenRequest>? = this.constructorRef
          ?: RefreshTokenRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A mask of -1 marks the parameter as unset, so the null default declared on
      // RefreshTokenRequest is used.
      return localConstructor!!.newInstance(
          refreshTokenState, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshTokenState")
    // A null state goes to the nullable adapter, and whether the name is kept with a JSON null
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.refreshTokenState)
    writer.endObject()
  }
}

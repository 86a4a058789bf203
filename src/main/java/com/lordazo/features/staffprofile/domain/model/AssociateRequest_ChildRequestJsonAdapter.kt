/*
 * Converts a ChildRequest to and from a JSON object with name and dateOfBirth, both nullable
 * strings. A two-bit mask of the keys that were seen decides between the plain constructor and the
 * defaults constructor. dateOfBirth stays raw text, and no date format is checked here.
 */
package com.lordazo.features.staffprofile.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssociateRequest_ChildRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssociateRequest.ChildRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "dateOfBirth")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile private var constructorRef: Constructor<AssociateRequest.ChildRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AssociateRequest.ChildRequest)"

  override fun fromJson(reader: JsonReader): AssociateRequest.ChildRequest {
    reader.beginObject()

    var name: String? = null
    var dateOfBirth: String? = null
    // Bit 0 is name and bit 1 is dateOfBirth. A repeated key overwrites the earlier value and
    // leaves the mask as it was.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffffc.toInt() is -4, which is reached only when both keys were read. If only name is
    // present, mask1 is -2 and dateOfBirth takes its default.
    if (mask1 == 0xfffffffc.toInt()) {
      return AssociateRequest.ChildRequest(
        name = name,
        dateOfBirth = dateOfBirth
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<AssociateRequest.ChildRequest> =
          this.constructorRef ?:
          AssociateRequest.ChildRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The signature looked up above must match the class's defaults constructor exactly: two
      // Strings, the int mask, then the marker. If it does not match, getDeclaredConstructor
      // throws NoSuchMethodException.
      return localConstructor.newInstance(
          name,
          dateOfBirth,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssociateRequest.ChildRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.endObject()
  }
}

/*
 * Converts an EmergencyContactRequest to and from a JSON object of six nullable strings. fromJson
 * collects whichever keys arrive and marks each one in a bit mask. It builds the object with the
 * plain constructor if all six came, or with the defaults constructor otherwise. toJson writes all
 * six names in the order of the options list, and nothing here joins or validates the values.
 */
package com.lordazo.features.staffprofile.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssociateRequest_EmergencyContactRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssociateRequest.EmergencyContactRequest>() {
  /**
   * Positions 0 to 5 in this list map to bits 0x01 through 0x20 in fromJson, so the list and the
   * when-branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactName", "relationship",
      "mobileNumber", "mobileNumberPrefix", "homeOfficeNumber", "homeOfficeNumberPrefix")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contactName")

  /**
   * This stays null until a payload omits at least one key, so a complete payload never reaches
   * reflection.
   */
  @Volatile private var constructorRef: Constructor<AssociateRequest.EmergencyContactRequest>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(AssociateRequest.EmergencyContactRequest)"

  override fun fromJson(reader: JsonReader): AssociateRequest.EmergencyContactRequest {
    reader.beginObject()

    var contactName: String? = null
    var relationship: String? = null
    var mobileNumber: String? = null
    var mobileNumberPrefix: String? = null
    var homeOfficeNumber: String? = null
    var homeOfficeNumberPrefix: String? = null
    // For an empty object {}, mask1 stays -1, so every property comes from its default.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unrecognised key is dropped together with its value, including any nested object or
          // array.
          reader.skipValue()
        }
        0 -> {
          contactName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          relationship = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        2 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        3 -> {
          mobileNumberPrefix = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        4 -> {
          homeOfficeNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        5 -> {
          homeOfficeNumberPrefix = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -64 means bits 0 to 5 are clear. If a payload lacks only homeOfficeNumberPrefix, mask1 is
    // 0xffffffe0 (-32) and the defaults path runs.
    if (mask1 == 0xffffffc0.toInt()) {
      return AssociateRequest.EmergencyContactRequest(
        contactName = contactName,
        relationship = relationship,
        mobileNumber = mobileNumber,
        mobileNumberPrefix = mobileNumberPrefix,
        homeOfficeNumber = homeOfficeNumber,
        homeOfficeNumberPrefix = homeOfficeNumberPrefix
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<AssociateRequest.EmergencyContactRequest> =
          this.constructorRef ?:
          AssociateRequest.EmergencyContactRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's declaration order, then the mask, then null for the
      // marker parameter. Absent keys pass their null placeholders, which the mask tells the
      // constructor to ignore.
      return localConstructor.newInstance(
          contactName,
          relationship,
          mobileNumber,
          mobileNumberPrefix,
          homeOfficeNumber,
          homeOfficeNumberPrefix,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssociateRequest.EmergencyContactRequest?) {
    // A null value throws here instead of being written as JSON null. Wrap this adapter with
    // nullSafe() wherever the value may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("contactName")
    nullableStringAdapter.toJson(writer, value_.contactName)
    writer.name("relationship")
    nullableStringAdapter.toJson(writer, value_.relationship)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("mobileNumberPrefix")
    nullableStringAdapter.toJson(writer, value_.mobileNumberPrefix)
    writer.name("homeOfficeNumber")
    nullableStringAdapter.toJson(writer, value_.homeOfficeNumber)
    writer.name("homeOfficeNumberPrefix")
    nullableStringAdapter.toJson(writer, value_.homeOfficeNumberPrefix)
    writer.endObject()
  }
}

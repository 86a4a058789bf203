/*
 * Reads and writes StaffProfile.EmergencyContact as a JSON object of six string fields through
 * Moshi. fromJson matches keys against a fixed option table, reads each value with one shared
 * String adapter, rejects JSON null, and clears one mask bit per field seen. The final mask picks
 * either the plain constructor or a default-arguments constructor found by reflection and cached
 * in constructorRef. toJson writes all six fields in option-table order.
 */
package com.lordazo.features.staffprofile.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaffProfile_EmergencyContactJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaffProfile.EmergencyContact>() {
  /**
   * Key order fixes the index selectName returns, so branches 0 to 5 in fromJson and mask bits 0x1
   * to 0x20 follow it; reordering keys means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactName", "homeOfficeNumber",
      "homeOfficeNumberPrefix", "mobileNumber", "mobileNumberPrefix", "relationship")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactName")

  @Volatile
  private var constructorRef: Constructor<StaffProfile.EmergencyContact>? = null

  /**
   * Capacity 51 is the exact length of the text appended.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("StaffProfile.EmergencyContact").append(')')
  }

  public override fun fromJson(reader: JsonReader): StaffProfile.EmergencyContact {
    var contactName: String? = null
    var homeOfficeNumber: String? = null
    var homeOfficeNumberPrefix: String? = null
    var mobileNumber: String? = null
    var mobileNumberPrefix: String? = null
    var relationship: String? = null

    // All bits start set; each field read clears its own bit, so any bit still set afterwards
    // marks a key absent from the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown keys are skipped along with their values, so extra JSON fields are ignored.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        contactName = stringAdapter.fromJson(reader)
        // A key present with JSON null fails at once, naming the property and JSON key, even when
        // the property has a default.
        if (contactName == null) {
          throw Util.unexpectedNull("contactName", "contactName", reader)
        }
        mask = mask and 0x1.inv()
      }
      1 -> {
        homeOfficeNumber = stringAdapter.fromJson(reader)
        if (homeOfficeNumber == null) {
          throw Util.unexpectedNull("homeOfficeNumber", "homeOfficeNumber", reader)
        }
        mask = mask and 0x2.inv()
      }
      2 -> {
        homeOfficeNumberPrefix = stringAdapter.fromJson(reader)
        if (homeOfficeNumberPrefix == null) {
          throw Util.unexpectedNull("homeOfficeNumberPrefix", "homeOfficeNumberPrefix", reader)
        }
        mask = mask and 0x4.inv()
      }
      3 -> {
        mobileNumber = stringAdapter.fromJson(reader)
        if (mobileNumber == null) {
          throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
        }
        mask = mask and 0x8.inv()
      }
      4 -> {
        mobileNumberPrefix = stringAdapter.fromJson(reader)
        if (mobileNumberPrefix == null) {
          throw Util.unexpectedNull("mobileNumberPrefix", "mobileNumberPrefix", reader)
        }
        mask = mask and 0x10.inv()
      }
      5 -> {
        relationship = stringAdapter.fromJson(reader)
        if (relationship == null) {
          throw Util.unexpectedNull("relationship", "relationship", reader)
        }
        mask = mask and 0x20.inv()
      }
      else -> {
      }
      }
    }
    reader.endObject()
    // Worked value: -1 with bits 0x1 through 0x20 cleared is 0xFFFFFFC0, reached only when all six
    // keys appeared; a repeated key clears the same bit again and its last value wins.
    if (mask == 0xffffffc0.toInt()) {
      // All required properties are non-null
      return StaffProfile.EmergencyContact(
          contactName = contactName as String,
          homeOfficeNumber = homeOfficeNumber as String,
          homeOfficeNumberPrefix = homeOfficeNumberPrefix as String,
          mobileNumber = mobileNumber as String,
          mobileNumberPrefix = mobileNumberPrefix as String,
          relationship = relationship as String,
      )
    }

    // Use the Kotlin default-value generated constructor.
    val localConstructor: Constructor<StaffProfile.EmergencyContact> = this.constructorRef ?:
        StaffProfile.EmergencyContact::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Example: with relationship missing, mask is 0xFFFFFFE0; the still-set 0x20 bit makes the
    // Kotlin default-arguments constructor use relationship's declared default and ignore the null
    // passed for it, and the final null fills the marker parameter.
    return localConstructor.newInstance(
        /* contactName = */contactName,
        /* homeOfficeNumber = */homeOfficeNumber,
        /* homeOfficeNumberPrefix = */homeOfficeNumberPrefix,
        /* mobileNumber = */mobileNumber,
        /* mobileNumberPrefix = */mobileNumberPrefix,
        /* relationship = */relationship,
        /* mask = */mask,
        /* marker = */null,
    )
  }

  /**
   * Every property is written, so JSON produced here reads back through the plain constructor
   * path.
   */
  public override fun toJson(writer: JsonWriter, value_: StaffProfile.EmergencyContact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactName")
    stringAdapter.toJson(writer, value_.contactName)
    writer.name("homeOfficeNumber")
    stringAdapter.toJson(writer, value_.homeOfficeNumber)
    writer.name("homeOfficeNumberPrefix")
    stringAdapter.toJson(writer, value_.homeOfficeNumberPrefix)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("mobileNumberPrefix")
    stringAdapter.toJson(writer, value_.mobileNumberPrefix)
    writer.name("relationship")
    stringAdapter.toJson(writer, value_.relationship)
    writer.endObject()
  }
}

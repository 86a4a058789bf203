/*
 * Reads and writes StaffProfile.FamilyDetails as a JSON object of six strings, one boolean and a
 * nested MCYSClaim object, using one Moshi adapter per value type. fromJson matches keys against
 * an option table, rejects JSON null and clears one mask bit per field. It then calls the plain
 * constructor when all eight keys appeared, or a cached default-arguments constructor otherwise.
 * Nested claims go to the adapter Moshi returns for MCYSClaim, so that adapter's rules on missing
 * and null claim fields apply inside this object.
 */
package com.lordazo.features.staffprofile.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaffProfile_FamilyDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaffProfile.FamilyDetails>() {
  /**
   * Indices 0 to 7 from selectName follow this key order, as do mask bits 0x1 to 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "birthDate", "dependant",
      "fullName", "identityNumber", "nationality", "relationship", "mcysClaim")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Asks for the primitive boolean type, matching the primitive boolean parameter named in the
   * reflective constructor lookup below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "dependant")

  /**
   * Delegates the nested mcysClaim object to whatever adapter Moshi returns for MCYSClaim.
   */
  private val mCYSClaimAdapter: JsonAdapter<StaffProfile.FamilyDetails.MCYSClaim> = moshi.adapter(
      StaffProfile.FamilyDetails.MCYSClaim::class.java, emptySet(), "mcysClaim")

  @Volatile
  private var constructorRef: Constructor<StaffProfile.FamilyDetails>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StaffProfile.FamilyDetails").append(')')
  }

  public override fun fromJson(reader: JsonReader): StaffProfile.FamilyDetails {
    var id: String? = null
    var birthDate: String? = null
    // Starts as false rather than null because the reflective call below passes it to a primitive
    // boolean parameter, which cannot take null when the key is absent; the set 0x4 mask bit then
    // makes the constructor ignore this false.
    var dependant: Boolean? = false
    var fullName: String? = null
    var identityNumber: String? = null
    var nationality: String? = null
    var relationship: String? = null
    var mcysClaim: StaffProfile.FamilyDetails.MCYSClaim? = null

    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        id = stringAdapter.fromJson(reader)
        if (id == null) {
          throw Util.unexpectedNull("id", "id", reader)
        }
        mask = mask and 0x1.inv()
      }
      1 -> {
        birthDate = stringAdapter.fromJson(reader)
        if (birthDate == null) {
          throw Util.unexpectedNull("birthDate", "birthDate", reader)
        }
        mask = mask and 0x2.inv()
      }
      2 -> {
        dependant = booleanAdapter.fromJson(reader)
        if (dependant == null) {
          throw Util.unexpectedNull("dependant", "dependant", reader)
        }
        mask = mask and 0x4.inv()
      }
      3 -> {
        fullName = stringAdapter.fromJson(reader)
        if (fullName == null) {
          throw Util.unexpectedNull("fullName", "fullName", reader)
        }
        mask = mask and 0x8.inv()
      }
      4 -> {
        identityNumber = stringAdapter.fromJson(reader)
        if (identityNumber == null) {
          throw Util.unexpectedNull("identityNumber", "identityNumber", reader)
        }
        mask = mask and 0x10.inv()
      }
      5 -> {
        nationality = stringAdapter.fromJson(reader)
        if (nationality == null) {
          throw Util.unexpectedNull("nationality", "nationality", reader)
        }
        mask = mask and 0x20.inv()
      }
      6 -> {
        relationship = stringAdapter.fromJson(reader)
        if (relationship == null) {
          throw Util.unexpectedNull("relationship", "relationship", reader)
        }
        mask = mask and 0x40.inv()
      }
      7 -> {
        // The whole nested object is consumed here; a JSON null claim fails even if the property
        // has a default.
        mcysClaim = mCYSClaimAdapter.fromJson(reader)
        if (mcysClaim == null) {
          throw Util.unexpectedNull("mcysClaim", "mcysClaim", reader)
        }
        mask = mask and 0x80.inv()
      }
      else -> {
      }
      }
    }
    reader.endObject()
    // Eight fields cleared from -1 leave 0xFFFFFF00; any missing key keeps its bit set and skips
    // this branch.
    if (mask == 0xffffff00.toInt()) {
      // All required properties are non-null
      return StaffProfile.FamilyDetails(
          id = id as String,
          birthDate = birthDate as String,
          dependant = dependant!!,
          fullName = fullName as String,
          identityNumber = identityNumber as String,
          nationality = nationality as String,
          relationship = relationship as String,
          mcysClaim = mcysClaim as StaffProfile.FamilyDetails.MCYSClaim,
      )
    }

    // Use the Kotlin default-value generated constructor.
    val localConstructor: Constructor<StaffProfile.FamilyDetails> = this.constructorRef ?:
        StaffProfile.FamilyDetails::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, String::class.java, StaffProfile.FamilyDetails.MCYSClaim::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Example: JSON without dependant leaves mask 0xFFFFFF04, so the constructor applies
    // dependant's declared default while the other seven values are taken as read.
    return localConstructor.newInstance(
        /* id = */id,
        /* birthDate = */birthDate,
        /* dependant = */dependant,
        /* fullName = */fullName,
        /* identityNumber = */identityNumber,
        /* nationality = */nationality,
        /* relationship = */relationship,
        /* mcysClaim = */mcysClaim,
        /* mask = */mask,
        /* marker = */null,
    )
  }

  /**
   * Writes all eight properties, delegating mcysClaim to the nested adapter, so the output always
   * carries every key fromJson looks for.
   */
  public override fun toJson(writer: JsonWriter, value_: StaffProfile.FamilyDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("birthDate")
    stringAdapter.toJson(writer, value_.birthDate)
    writer.name("dependant")
    booleanAdapter.toJson(writer, value_.dependant)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("identityNumber")
    stringAdapter.toJson(writer, value_.identityNumber)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("relationship")
    stringAdapter.toJson(writer, value_.relationship)
    writer.name("mcysClaim")
    mCYSClaimAdapter.toJson(writer, value_.mcysClaim)
    writer.endObject()
  }
}

/*
 * Converts a FamilyDetailsRequest to and from JSON. The object holds five nullable strings, a
 * nullable Boolean dependant, and a nested mcysClaim object that is handled by whatever adapter
 * Moshi supplies for MCYSClaimRequest. fromJson sends each known key to its adapter and tracks the
 * seen keys in a seven-bit mask, then picks the plain or the defaults constructor. toJson writes
 * the seven names in list order and hands the nested value to its adapter.
 */
package com.lordazo.features.staffprofile.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssociateRequest_FamilyDetailsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssociateRequest.FamilyDetailsRequest>() {
  /**
   * The key is relationShip with a capital S, so a payload that sends relationship is treated as
   * unknown and skipped. mcysClaim is at position 6, which is bit 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthDate", "dependant", "fullName",
      "identityNumber", "nationality", "relationShip", "mcysClaim")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthDate")

  /**
   * javaObjectType requests the boxed Boolean type, so a JSON null is read as null instead of
   * failing the way a primitive boolean would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "dependant")

  private
      /**
       * Moshi resolves this nested adapter while this adapter is being built, so a missing nested
       * adapter fails at construction, not at the first read.
       */
      val nullableMCYSClaimRequestAdapter: JsonAdapter<AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest?> =
      moshi.adapter(AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest::class.java, emptySet(),
      "mcysClaim")

  @Volatile private var constructorRef: Constructor<AssociateRequest.FamilyDetailsRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AssociateRequest.FamilyDetailsRequest)"

  override fun fromJson(reader: JsonReader): AssociateRequest.FamilyDetailsRequest {
    reader.beginObject()

    var birthDate: String? = null
    var dependant: Boolean? = null
    var fullName: String? = null
    var identityNumber: String? = null
    var nationality: String? = null
    var relationShip: String? = null
    var mcysClaim: AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest? = null
    // The seven keys use bits 0x01 to 0x40. An mcysClaim key that is present with a null value
    // clears bit 0x40 just as a full object does.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          birthDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          dependant = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        2 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        3 -> {
          identityNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        4 -> {
          nationality = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        5 -> {
          relationShip = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        6 -> {
          // The nested adapter consumes the whole inner object, which leaves the reader at the
          // next key of this object.
          mcysClaim = nullableMCYSClaimRequestAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffff80.toInt() is -128, meaning all seven low bits are clear. If dependant is missing,
    // mask1 is -126 and dependant takes its default.
    if (mask1 == 0xffffff80.toInt()) {
      return AssociateRequest.FamilyDetailsRequest(
        birthDate = birthDate,
        dependant = dependant,
        fullName = fullName,
        identityNumber = identityNumber,
        nationality = nationality,
        relationShip = relationShip,
        mcysClaim = mcysClaim
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<AssociateRequest.FamilyDetailsRequest> =
          this.constructorRef ?:
          AssociateRequest.FamilyDetailsRequest::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
              AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Boolean is looked up above as the boxed type because that matches the nullable parameter.
      // A lookup using the primitive type would not find this constructor.
      return localConstructor.newInstance(
          birthDate,
          dependant,
          fullName,
          identityNumber,
          nationality,
          relationShip,
          mcysClaim,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssociateRequest.FamilyDetailsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("dependant")
    // dependant is written as true, false or null. A null is kept or dropped according to the
    // writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.dependant)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("identityNumber")
    nullableStringAdapter.toJson(writer, value_.identityNumber)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("relationShip")
    nullableStringAdapter.toJson(writer, value_.relationShip)
    writer.name("mcysClaim")
    // The nested adapter writes mcysClaim as an inner object under this name.
    nullableMCYSClaimRequestAdapter.toJson(writer, value_.mcysClaim)
    writer.endObject()
  }
}

/*
 * Converts a BankRequest to and from a JSON object with six nullable string keys. fromJson reads
 * the keys in any order and records in a bit mask which ones appeared. If all six were seen it
 * calls the plain constructor; otherwise it calls Kotlin's defaults constructor, so absent keys
 * take the class defaults. toJson writes all six names in a fixed order.
 */
package com.lordazo.features.staffprofile.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssociateRequest_BankRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssociateRequest.BankRequest>() {
  /**
   * selectName returns a name's position in this list, and that position picks both the
   * when-branch and the mask bit in fromJson. This list and those branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountName", "fullBankEntity",
      "branchCode", "accountNumber", "fullBankEntityBic", "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountName")

  @Volatile private var constructorRef: Constructor<AssociateRequest.BankRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AssociateRequest.BankRequest)"

  override fun fromJson(reader: JsonReader): AssociateRequest.BankRequest {
    reader.beginObject()

    var accountName: String? = null
    var fullBankEntity: String? = null
    var branchCode: String? = null
    var accountNumber: String? = null
    var fullBankEntityBic: String? = null
    var country: String? = null
    // All bits start set, and each key that is read clears its own bit. A key sent with an
    // explicit null still counts as present, so it overrides the default.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised name is skipped together with its value, so extra keys in the payload
          // do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accountName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          fullBankEntity = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        2 -> {
          branchCode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        3 -> {
          accountNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        4 -> {
          fullBankEntityBic = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        5 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffffc0 is a Long literal, and toInt turns it into -64. That is the value left once bits
    // 0 through 5 have all been cleared.
    if (mask1 == 0xffffffc0.toInt()) {
      return AssociateRequest.BankRequest(
        accountName = accountName,
        fullBankEntity = fullBankEntity,
        branchCode = branchCode,
        accountNumber = accountNumber,
        fullBankEntityBic = fullBankEntityBic,
        country = country
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<AssociateRequest.BankRequest> =
          this.constructorRef ?:
          AssociateRequest.BankRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the defaults constructor which arguments to replace with defaults. If only
      // accountName and country are present, mask1 is 0xffffffde and the middle four properties
      // use defaults. The final null fills the marker parameter.
      return localConstructor.newInstance(
          accountName,
          fullBankEntity,
          branchCode,
          accountNumber,
          fullBankEntityBic,
          country,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssociateRequest.BankRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Each name is written even when its value is null. Whether a null pair reaches the output
    // depends on the writer's serializeNulls setting.
    writer.name("accountName")
    nullableStringAdapter.toJson(writer, value_.accountName)
    writer.name("fullBankEntity")
    nullableStringAdapter.toJson(writer, value_.fullBankEntity)
    writer.name("branchCode")
    nullableStringAdapter.toJson(writer, value_.branchCode)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("fullBankEntityBic")
    nullableStringAdapter.toJson(writer, value_.fullBankEntityBic)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}

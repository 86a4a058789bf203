/*
 * Converts PayslipsDownloadRequest to and from a JSON object with the keys payslipFormIds and
 * password. The list and string adapters are taken once from the Moshi passed to the constructor
 * and reused on every call.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayslipsDownloadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayslipsDownloadRequest>() {
  /**
   * Index 0 is payslipFormIds and index 1 is password, and fromJson's branches depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payslipFormIds", "password")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "payslipFormIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "password")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(")
      append("PayslipsDownloadRequest")
      append(')')
    }

  /**
   * A JSON null for payslipFormIds throws at once, and an absent key throws after the object ends.
   * The password may be absent or null and then stays null. Unknown keys are skipped with their
   * values, so {"payslipFormIds":["a"],"extra":1} reads as ids [a] with no password.
   */
  override fun fromJson(reader: JsonReader): PayslipsDownloadRequest {
    var payslipFormIds: List<String>? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payslipFormIds = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payslipFormIds", "payslipFormIds", reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayslipsDownloadRequest(
        payslipFormIds = payslipFormIds ?: throw Util.missingProperty("payslipFormIds",
            "payslipFormIds", reader),
        password = password
    )
  }

  /**
   * Both names are always written. Whether a null password shows up as a key with a JSON null
   * value depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PayslipsDownloadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payslipFormIds")
    listOfStringAdapter.toJson(writer, value_.payslipFormIds)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}

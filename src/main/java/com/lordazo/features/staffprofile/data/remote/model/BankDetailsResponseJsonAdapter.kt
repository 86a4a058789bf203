/*
 * Converts BankDetailsResponse to and from JSON by hand, one string field at a time. fromJson
 * walks the object's keys, matches each one against the options table by index and hands its value
 * to one shared nullable string adapter. toJson writes all six keys back in the same fixed order.
 * Both directions depend on the options order matching the when branches.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet

public class BankDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BankDetailsResponse>() {
   /**
    * selectName returns the index of the key in this list, so 0 is accountName and 5 is
    * fullBankEntityBic. Reordering this list without changing the when branches would put values
    * into the wrong fields.
    */
   private val options: Options = Options.of("accountName", "country", "fullBankEntity", "branchCode", "accountNumber", "fullBankEntityBic")

   /**
    * One adapter serves all six fields because each is a nullable String. The last argument only
    * names the field in error messages.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountName")

   public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("BankDetailsResponse").append(')') }

   public override fun fromJson(reader: JsonReader): BankDetailsResponse {
      var accountName: String? = null
      var country: String? = null
      var fullBankEntity: String? = null
      var branchCode: String? = null
      var accountNumber: String? = null
      var fullBankEntityBic: String? = null
      reader.beginObject()
      while(reader.hasNext()) {
         when(reader.selectName(this.options)) {
            -1 -> {
               // Unknown keys are skipped together with their values instead of failing the parse.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               accountName = this.nullableStringAdapter.fromJson(reader)
            }
            1 -> {
               country = this.nullableStringAdapter.fromJson(reader)
            }
            2 -> {
               fullBankEntity = this.nullableStringAdapter.fromJson(reader)
            }
            3 -> {
               branchCode = this.nullableStringAdapter.fromJson(reader)
            }
            4 -> {
               accountNumber = this.nullableStringAdapter.fromJson(reader)
            }
            5 -> {
               fullBankEntityBic = this.nullableStringAdapter.fromJson(reader)
            }
         }
      }
      reader.endObject()
      // Any key that never appears stays null, so an empty object {} yields a response with all
      // six fields null. A repeated key keeps its last value.
      return BankDetailsResponse(accountName, country, fullBankEntity, branchCode, accountNumber, fullBankEntityBic)
   }

   public override fun toJson(writer: JsonWriter, value_: BankDetailsResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("accountName")
      this.nullableStringAdapter.toJson(writer, value_.accountName)
      writer.name("country")
      this.nullableStringAdapter.toJson(writer, value_.country)
      writer.name("fullBankEntity")
      this.nullableStringAdapter.toJson(writer, value_.fullBankEntity)
      writer.name("branchCode")
      this.nullableStringAdapter.toJson(writer, value_.branchCode)
      writer.name("accountNumber")
      this.nullableStringAdapter.toJson(writer, value_.accountNumber)
      writer.name("fullBankEntityBic")
      this.nullableStringAdapter.toJson(writer, value_.fullBankEntityBic)
      writer.endObject()
   }
}

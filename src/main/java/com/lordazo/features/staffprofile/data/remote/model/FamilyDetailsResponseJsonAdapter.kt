/*
 * Converts FamilyDetailsResponse to and from a JSON object through Moshi. The constructor prepares
 * a key lookup table and delegate adapters for strings, nullable booleans and the nested claim.
 * fromJson walks the keys in whatever order they arrive and hands each value to the matching
 * delegate, while toJson writes all seven keys in a fixed order. Key positions in the table and
 * the numbered branches in fromJson must stay in step.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FamilyDetailsResponseJsonAdapter : JsonAdapter<FamilyDetailsResponse>
{
   /**
    * selectName returns a key's position in this list, 0 for birthDate up to 6 for mcysClaim, so
    * reordering it without the when branches puts values into the wrong fields.
    */
   private val options: JsonReader.Options
   private val nullableStringAdapter: JsonAdapter<String?>
   private val nullableBooleanAdapter: JsonAdapter<Boolean?>
   private val nullableMCYSClaimResponseAdapter: JsonAdapter<FamilyDetailsResponse.MCYSClaimResponse?>
   constructor(moshi: Moshi)
   {
      options = JsonReader.Options.of(
         "birthDate", "dependant", "fullName", "identityNumber", "nationality",
         "relationShip", "mcysClaim",
      )
      nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "birthDate")
      // javaObjectType requests the boxed Boolean, so a JSON null or a missing value can stay null
      // instead of needing a primitive.
      nullableBooleanAdapter = moshi.adapter(
         Boolean::class.javaObjectType, emptySet(), "dependant",
      )
      nullableMCYSClaimResponseAdapter = moshi.adapter(
         FamilyDetailsResponse.MCYSClaimResponse::class.java, emptySet(), "mcysClaim",
      )
   }
   override fun toJson(writer: JsonWriter, value: FamilyDetailsResponse?)
   {
      // A null top-level value is refused rather than written as JSON null.
      if (value == null)
      { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
      writer.beginObject()
      writer.name("birthDate")
      nullableStringAdapter.toJson(writer, value.birthDate)
      writer.name("dependant")
      nullableBooleanAdapter.toJson(writer, value.dependant)
      writer.name("fullName")
      nullableStringAdapter.toJson(writer, value.fullName)
      writer.name("identityNumber")
      nullableStringAdapter.toJson(writer, value.identityNumber)
      writer.name("nationality")
      nullableStringAdapter.toJson(writer, value.nationality)
      // Uses the same wire spelling as reading, so written output reads back into relationship.
      writer.name("relationShip")
      nullableStringAdapter.toJson(writer, value.relationship)
      writer.name("mcysClaim")
      nullableMCYSClaimResponseAdapter.toJson(writer, value.mcysClaim)
      writer.endObject()
   }
   override fun toString(): String
   {
      return buildString(43) { append("GeneratedJsonAdapter(FamilyDetailsResponse)") }
   }
   override fun fromJson(reader: JsonReader): FamilyDetailsResponse
   {
      reader.beginObject()
      var birthDate: String? = null
      var dependant: Boolean? = null
      var fullName: String? = null
      var identityNumber: String? = null
      var nationality: String? = null
      var relationship: String? = null
      var mcysClaim: FamilyDetailsResponse.MCYSClaimResponse? = null
      // Every local starts null, so a missing key leaves its field null, and a repeated key keeps
      // its last value.
      while (reader.hasNext())
      {
         when (reader.selectName(options))
         {
            -1  -> {
               // Unknown keys are consumed, name and value, so extra fields from the server do not
               // stop parsing.
               reader.skipName()
               reader.skipValue()
            }
            0   -> birthDate = nullableStringAdapter.fromJson(reader)
            1   -> dependant = nullableBooleanAdapter.fromJson(reader)
            2   -> fullName = nullableStringAdapter.fromJson(reader)
            3   -> identityNumber = nullableStringAdapter.fromJson(reader)
            4   -> nationality = nullableStringAdapter.fromJson(reader)
            5   -> relationship = nullableStringAdapter.fromJson(reader)
            6   -> mcysClaim = nullableMCYSClaimResponseAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      // No field is required: even an empty object gives an instance with all seven fields null.
      return FamilyDetailsResponse(birthDate, dependant, fullName, identityNumber, nationality, relationship, mcysClaim,)
   }
}

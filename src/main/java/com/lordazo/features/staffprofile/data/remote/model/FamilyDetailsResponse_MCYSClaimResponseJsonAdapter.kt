/*
 * Converts the claim part of a family record to and from JSON with the same scheme as the parent
 * adapter. It uses one key table, an Int adapter for the amount and a shared String adapter for
 * the three dates. Reading is driven by key indices, and writing follows a fixed key order.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FamilyDetailsResponse_MCYSClaimResponseJsonAdapter : JsonAdapter<FamilyDetailsResponse.MCYSClaimResponse>
{
   private val options: JsonReader.Options
   private val nullableIntAdapter: JsonAdapter<Int?>
   private val nullableStringAdapter: JsonAdapter<String?>
   constructor(moshi: Moshi)
   {
      // Positions 0 to 3 here are the branch numbers in fromJson below.
      options = JsonReader.Options.of("claimAmount", "claimDate", "closedDate", "paidDate")
      // The boxed Int keeps a missing amount null; a value that is not a whole number within Int
      // range makes reading fail.
      nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "claimAmount")
      // The dates stay as raw strings; nothing here checks or parses their format.
      nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "claimDate")
   }
   override fun toJson(writer: JsonWriter, value: FamilyDetailsResponse.MCYSClaimResponse?)
   {
      // As in the parent adapter, a null claim is refused here rather than written as JSON null.
      if (value == null)
      { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
      writer.beginObject()
      writer.name("claimAmount")
      nullableIntAdapter.toJson(writer, value.claimAmount)
      writer.name("claimDate")
      nullableStringAdapter.toJson(writer, value.claimDate)
      writer.name("closedDate")
      nullableStringAdapter.toJson(writer, value.closedDate)
      writer.name("paidDate")
      nullableStringAdapter.toJson(writer, value.paidDate)
      writer.endObject()
   }
   override fun toString(): String
   {
      return buildString(61) { append("GeneratedJsonAdapter(FamilyDetailsResponse.MCYSClaimResponse)") }
   }
   override fun fromJson(reader: JsonReader): FamilyDetailsResponse.MCYSClaimResponse
   {
      reader.beginObject()
      var claimAmount: Int? = null
      var claimDate: String? = null
      var closedDate: String? = null
      var paidDate: String? = null

      while (reader.hasNext())
      {
         // Keys may arrive in any order; unknown ones are skipped whole and repeated ones keep the
         // last value.
         when (reader.selectName(options))
         {
            -1  -> {
               reader.skipName()
               reader.skipValue()
            }

            0   -> claimAmount = nullableIntAdapter.fromJson(reader)
            1   -> claimDate = nullableStringAdapter.fromJson(reader)
            2   -> closedDate = nullableStringAdapter.fromJson(reader)
            3   -> paidDate = nullableStringAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      // Absent keys stay null here; toFamilyDetails later turns them into 0 and empty strings.
      return FamilyDetailsResponse.MCYSClaimResponse(claimAmount, claimDate, closedDate, paidDate,)
   }
}

/*
 * Reads and writes ChildrenResponse as a JSON object with the keys name and dateOfBirth. fromJson
 * matches keys through the options table and feeds each value to one shared nullable string
 * adapter. toJson writes both keys in a fixed order.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet

public class ChildrenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChildrenResponse>() {
   /**
    * selectName returns 0 for name and 1 for dateOfBirth, which matches the when branches below.
    */
   private val options: Options = Options.of("name", "dateOfBirth")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

   public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ChildrenResponse").append(')') }

   public override fun fromJson(reader: JsonReader): ChildrenResponse {
      var name: String? = null
      var dateOfBirth: String? = null
      reader.beginObject()
      while(reader.hasNext()) {
         when(reader.selectName(this.options)) {
            -1 -> {
               // Any other key is skipped along with its value.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               name = this.nullableStringAdapter.fromJson(reader)
            }
            1 -> {
               dateOfBirth = this.nullableStringAdapter.fromJson(reader)
            }
         }
      }
      reader.endObject()
      // Missing keys leave nulls, so {} gives ChildrenResponse(null, null).
      return ChildrenResponse(name, dateOfBirth)
   }

   public override fun toJson(writer: JsonWriter, value_: ChildrenResponse?) {
      // A null value must be written through nullSafe(), because passing null here directly
      // throws.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      this.nullableStringAdapter.toJson(writer, value_.name)
      writer.name("dateOfBirth")
      this.nullableStringAdapter.toJson(writer, value_.dateOfBirth)
      writer.endObject()
   }
}

/*
 * Reads and writes FormResponse as a JSON object with one known key, formResponseList. The list
 * itself is handed to the list adapter obtained from Moshi when this adapter is built.
 */
package com.lordazo.features.form.data.remote.model

import com.lordazo.features.form.data.remote.model.FormResponse.FormListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

class FormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("formResponseList")

  private val nullableListOfFormListResponseAdapter: JsonAdapter<List<FormListResponse>?> =
      moshi.adapter(newParameterizedType(List::class.java,
      FormListResponse::class.java), emptySet(), "formResponseList")

  override fun toString(): String = "GeneratedJsonAdapter(FormResponse)"

  override fun fromJson(reader: JsonReader): FormResponse {
    var formResponseList: List<FormListResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when no name matches. A repeated key
      // overwrites the earlier value, and an absent key leaves the list null.
      when (reader.selectName(options)) {
        0 -> formResponseList = nullableListOfFormListResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormResponse(
        formResponseList = formResponseList
    )
  }

  override fun toJson(writer: JsonWriter, value: FormResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formResponseList")
    nullableListOfFormListResponseAdapter.toJson(writer, value.formResponseList)
    writer.endObject()
  }
}

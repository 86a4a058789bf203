/*
 * Reads and writes one form-list entry as a JSON object, mapping the JSON key _id to id and the
 * other seven keys to like-named fields. fromJson fills local variables as keys arrive, in any
 * order, and builds the object only after endObject has run. toJson writes all eight names in a
 * fixed order. The list fields are handed to nested list adapters looked up from Moshi when this
 * adapter is built.
 */
package com.lordazo.features.form.data.remote.model

import com.lordazo.features.form.data.remote.model.FormResponse.FormListResponse
import com.lordazo.features.form.data.remote.model.FormResponse.FormListResponse.ApprovedResponse
import com.lordazo.features.form.data.remote.model.FormResponse.FormListResponse.RejectedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

class FormResponse_FormListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormListResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this exact order. Inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "status",
      "createdTime", "userName", "approved", "rejected", "nextApprovers")

  /**
   * One string adapter serves all five string fields, since they share the same type and
   * annotations.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.
      adapter(String::class.java, emptySet(), "id")

  private val nullableListOfApprovedResponseAdapter: JsonAdapter<List<ApprovedResponse>?> =
      moshi.adapter(newParameterizedType(List::class.java,
      ApprovedResponse::class.java), emptySet(), "approved")

  private val nullableListOfRejectedResponseAdapter: JsonAdapter<List<RejectedResponse>?> =
      moshi.adapter(newParameterizedType(List::class.java,
      RejectedResponse::class.java), emptySet(), "rejected")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "nextApprovers")

  override fun toString(): String = "GeneratedJsonAdapter(FormResponse.FormListResponse)"

  override fun fromJson(reader: JsonReader): FormListResponse {
    // Every local starts null, so a key absent from the JSON yields a null field, which toFormList
    // later replaces with a default.
    var id: String? = null
    var title: String? = null
    var status: String? = null
    var createdTime: String? = null
    var userName: String? = null
    var approved: List<ApprovedResponse>? = null
    var rejected: List<RejectedResponse>? = null
    var nextApprovers: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, a key of status selects index 2 and sets status, and a repeated key simply
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
        3 -> createdTime = nullableStringAdapter.fromJson(reader)
        4 -> userName = nullableStringAdapter.fromJson(reader)
        5 -> approved = nullableListOfApprovedResponseAdapter.fromJson(reader)
        6 -> rejected = nullableListOfRejectedResponseAdapter.fromJson(reader)
        7 -> nextApprovers = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormListResponse(
        id = id,
        title = title,
        status = status,
        createdTime = createdTime,
        userName = userName,
        approved = approved,
        rejected = rejected,
        nextApprovers = nextApprovers
    )
  }

  override fun toJson(writer: JsonWriter, value: FormListResponse?) {
    // A null top-level value is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("createdTime")
    nullableStringAdapter.toJson(writer, value.createdTime)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("approved")
    nullableListOfApprovedResponseAdapter.toJson(writer, value.approved)
    writer.name("rejected")
    nullableListOfRejectedResponseAdapter.toJson(writer, value.rejected)
    writer.name("nextApprovers")
    nullableListOfStringAdapter.toJson(writer, value.nextApprovers)
    writer.endObject()
  }
}

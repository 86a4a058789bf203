/*
 * Converts JobListResponse to and from a JSON object whose only recognised key is "list". Reading
 * walks the object's keys and hands the "list" value to a Moshi list adapter built for JobResponse
 * elements. It skips every other key along with its value. Writing passes value.list, null or not,
 * to that same adapter.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class JobListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobListResponse>() {
  /**
   * Index 0 from selectName means "list", and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val nullableListOfJobResponseAdapter: JsonAdapter<List<JobResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JobResponse::class.java), emptySet(), "list")

  override fun toJson(writer: JsonWriter, value: JobListResponse?) {
    if (value == null) {
      // Only a null top-level value is refused here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfJobResponseAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for
   * "JobListResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JobListResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): JobListResponse? {
    var list: List<JobResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "list" key overwrites the earlier value.
        0 -> list = nullableListOfJobResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole unknown value, nested arrays included, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} decodes to JobListResponse(list = null).
    return JobListResponse(
      list = list,
    )
  }
}

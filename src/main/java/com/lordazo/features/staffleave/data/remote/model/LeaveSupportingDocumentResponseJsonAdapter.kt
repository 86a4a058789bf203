/*
 * Reads and writes a LeaveSupportingDocumentResponse as a JSON object with two keys, isRequired
 * and docName, each handled by its own nullable adapter. Reading loops over the object's keys,
 * stores each match in a local, and skips anything else. Absent keys therefore leave their field
 * null. Writing always emits both keys in a fixed order.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveSupportingDocumentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveSupportingDocumentResponse?>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("isRequired", "docName")
    
    /**
     * The boxed java.lang.Boolean class is requested so that a JSON null reads as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "isRequired")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "docName")
    
    override fun fromJson(reader: JsonReader): LeaveSupportingDocumentResponse {
        var isRequired: Boolean? = null
        var docName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the key order in options: 0 is isRequired and 1 is docName.
            when (reader.selectName(options)) {
                0 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                1 -> docName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaveSupportingDocumentResponse(isRequired = isRequired, docName = docName)
    }
    
    override fun toJson(writer: JsonWriter, value_: LeaveSupportingDocumentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("docName")
        nullableStringAdapter.toJson(writer, value_.docName)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(LeaveSupportingDocumentResponse)"
    }
}

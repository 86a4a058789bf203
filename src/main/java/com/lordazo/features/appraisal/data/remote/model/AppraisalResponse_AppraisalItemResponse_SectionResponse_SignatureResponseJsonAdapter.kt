/*
 * Maps the signature block of a section to and from JSON. It holds a count of signature boxes,
 * read as a nullable Int, and a list of SignatureContentResponse entries, whose elements go
 * through the adapter Moshi finds for that type. fromJson fills two locals from the matched keys
 * and constructs SignatureResponse, and toJson writes both keys in the same order.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.SignatureResponse
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.SignatureResponse.SignatureContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppraisalResponse_AppraisalItemResponse_SectionResponse_SignatureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("noOfSignatureBoxes", "signatures")

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "noOfSignatureBoxes",
    )

    /**
     * The parameterized List type makes Moshi return a collection adapter that reads a JSON array
     * element by element. A JSON null for "signatures" gives null, while an empty array gives an
     * empty list.
     */
    private val nullableListOfSignatureContentResponseAdapter = moshi.adapter<List<SignatureContentResponse>?>(
        Types.newParameterizedType(List::class.java, SignatureContentResponse::class.java),
        emptySet(),
        "signatures",
    )

    override fun toString(): String = buildString(95) {
        append("GeneratedJsonAdapter(AppraisalResponse.AppraisalItemResponse.SectionResponse.SignatureResponse)")
    }

    /**
     * The count and the list are read independently, so nothing here checks that
     * noOfSignatureBoxes matches the number of signatures.
     */
    override fun fromJson(reader: JsonReader): SignatureResponse {
        reader.beginObject()
        var noOfSignatureBoxes: Int? = null
        var signatures: List<SignatureContentResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> noOfSignatureBoxes = nullableIntAdapter.fromJson(reader)
                1 -> signatures = nullableListOfSignatureContentResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SignatureResponse(noOfSignatureBoxes, signatures)
    }

    /**
     * A null property is written through its adapter as JSON null. The writer omits that null
     * together with its name unless serializeNulls is set.
     */
    override fun toJson(writer: JsonWriter, value_: SignatureResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noOfSignatureBoxes")
        nullableIntAdapter.toJson(writer, value_.noOfSignatureBoxes)
        writer.name("signatures")
        nullableListOfSignatureContentResponseAdapter.toJson(writer, value_.signatures)
        writer.endObject()
    }
}

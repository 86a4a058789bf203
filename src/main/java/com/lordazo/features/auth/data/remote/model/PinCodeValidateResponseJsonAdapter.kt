/*
 * Reads and writes PinCodeValidateResponse as a JSON object with five keys, each stored in a
 * property of the same name. Moshi finds an adapter for a @JsonClass(generateAdapter = true) class
 * by the class name with "JsonAdapter" appended, in the same package. Renaming or moving this
 * class therefore breaks that lookup. Delegates for strings, booleans and the nested field list
 * are created once in the constructor. fromJson collects values in local nulls before building the
 * response, so any absent key stays null.
 */
package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.staffprofile.data.remote.model.CompulsoryEditableFieldResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PinCodeValidateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PinCodeValidateResponse>() {

    /**
     * Each name's position is the index that fromJson's when branches on. For example
     * "allowStaffSetAssignmentPeriod" is 3, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientTemplateId", "tenantUrl", "statutoryCountry",
        "allowStaffSetAssignmentPeriod", "compulsoryEditableFields"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientTemplateId")

    /**
     * The boxed Boolean type is used so that a JSON null reads as null instead of throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowStaffSetAssignmentPeriod")

    /**
     * Each element is decoded by whatever adapter Moshi holds for CompulsoryEditableFieldResponse.
     * The list itself may be null, which toPinCodeValidate later turns into an empty list.
     */
    private val nullableListOfCompulsoryEditableFieldResponseAdapter: JsonAdapter<List<CompulsoryEditableFieldResponse>?> =
        moshi.adapter<List<CompulsoryEditableFieldResponse>?>(
            Types.newParameterizedType(List::class.java, CompulsoryEditableFieldResponse::class.java),
            emptySet(),
            "compulsoryEditableFields"
        )

    /**
     * Throws on a null response; serialize nullable values through nullSafe(). The keys are
     * written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: PinCodeValidateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientTemplateId")
        nullableStringAdapter.toJson(writer, value.clientTemplateId)
        writer.name("tenantUrl")
        nullableStringAdapter.toJson(writer, value.tenantUrl)
        writer.name("statutoryCountry")
        nullableStringAdapter.toJson(writer, value.statutoryCountry)
        writer.name("allowStaffSetAssignmentPeriod")
        nullableBooleanAdapter.toJson(writer, value.allowStaffSetAssignmentPeriod)
        writer.name("compulsoryEditableFields")
        nullableListOfCompulsoryEditableFieldResponseAdapter.toJson(writer, value.compulsoryEditableFields)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PinCodeValidateResponse {
        var clientTemplateId: String? = null
        var tenantUrl: String? = null
        var statutoryCountry: String? = null
        var allowStaffSetAssignmentPeriod: Boolean? = null
        var compulsoryEditableFields: List<CompulsoryEditableFieldResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped with its value. A repeated known key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> clientTemplateId = nullableStringAdapter.fromJson(reader)
                1 -> tenantUrl = nullableStringAdapter.fromJson(reader)
                2 -> statutoryCountry = nullableStringAdapter.fromJson(reader)
                3 -> allowStaffSetAssignmentPeriod = nullableBooleanAdapter.fromJson(reader)
                4 -> compulsoryEditableFields = nullableListOfCompulsoryEditableFieldResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Absent keys pass null here; defaults are applied only in toPinCodeValidate.
        return PinCodeValidateResponse(
            clientTemplateId = clientTemplateId,
            tenantUrl = tenantUrl,
            statutoryCountry = statutoryCountry,
            allowStaffSetAssignmentPeriod = allowStaffSetAssignmentPeriod,
            compulsoryEditableFields = compulsoryEditableFields
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(PinCodeValidateResponse)"
}

/*
 * Moshi adapter that reads and writes LeaveConfigurationResponse field by field. The option names,
 * the index branches in fromJson and the names written in toJson must stay in the same order and
 * spelling, since selectName returns a position in options. Nested values go to adapters fetched
 * once from the Moshi instance when the adapter is built.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LeaveConfigurationResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LeaveConfigurationResponse>() {
	/**
	 * Index order here fixes the branch numbers in fromJson: 0 is supportingDocNames through 6 for
	 * isContinousMaternity.
	 */
	private val options: JsonReader.Options =
        JsonReader.Options.of(
            "supportingDocNames", "descriptionBox", "generalAdminNotes",
            "allowHalfDay", "halfDayUnit", "isMaternityLeave", "isContinousMaternity",
        )

	/**
	 * Lists are requested as a parameterized List type so Moshi supplies element adapters for the
	 * response class.
	 */
	private val nullableListOfLeaveSupportingDocumentResponseAdapter: JsonAdapter<List<LeaveSupportingDocumentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaveSupportingDocumentResponse::class.java),
            emptySet(),
            "supportingDocuments",
        )

	private val nullableListOfLeaveDescriptionBoxResponseAdapter: JsonAdapter<List<LeaveDescriptionBoxResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaveDescriptionBoxResponse::class.java),
            emptySet(),
            "descriptionBoxes",
        )

	private val nullableLeaveGeneralAdminNotesResponseAdapter: JsonAdapter<LeaveGeneralAdminNotesResponse?> =
        moshi.adapter(
            LeaveGeneralAdminNotesResponse::class.java,
            emptySet(),
            "generalAdminNotes",
        )

	/**
	 * This single adapter is reused for all three Boolean fields; javaObjectType gives the boxed
	 * Boolean so JSON null can be read.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "allowHalfDay",
        )

	private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "halfDayUnit",
        )

	/**
	 * 48 is only the initial buffer capacity for the builder.
	 */
	override fun toString(): String =
		buildString(48) {
			append("GeneratedJsonAdapter(")
			append("LeaveConfigurationResponse")
			append(')')
		}

	/**
	 * Every local starts as null, so an absent key leaves its property null and
	 * toLeaveConfiguration later applies the default. If a key appears twice, the later value
	 * wins.
	 */
	override fun fromJson(reader: JsonReader): LeaveConfigurationResponse {
		reader.beginObject()

		var supportingDocuments: List<LeaveSupportingDocumentResponse>? = null
		var descriptionBoxes: List<LeaveDescriptionBoxResponse>? = null
		var generalAdminNotes: LeaveGeneralAdminNotesResponse? = null
		var allowHalfDay: Boolean? = null
		var halfDayUnit: String? = null
		var isMaternityLeave: Boolean? = null
		var isContinousMaternity: Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
                    supportingDocuments = nullableListOfLeaveSupportingDocumentResponseAdapter.fromJson(reader)
                }

				1 -> {
                    descriptionBoxes = nullableListOfLeaveDescriptionBoxResponseAdapter.fromJson(reader)
                }

				2 -> {
                    generalAdminNotes = nullableLeaveGeneralAdminNotesResponseAdapter.fromJson(reader)
                }

				3 -> {
                    allowHalfDay = nullableBooleanAdapter.fromJson(reader)
                }

				4 -> {
                    halfDayUnit = nullableStringAdapter.fromJson(reader)
                }

				5 -> {
                    isMaternityLeave = nullableBooleanAdapter.fromJson(reader)
                }

				6 -> {
                    isContinousMaternity = nullableBooleanAdapter.fromJson(reader)
                }

				-1 -> {
					// Unknown name: skip it together with its value
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// Only valid after hasNext returns false, meaning every name in the object has been
		// consumed.
		reader.endObject()
		return LeaveConfigurationResponse(
            supportingDocuments = supportingDocuments,
            descriptionBoxes = descriptionBoxes,
            generalAdminNotes = generalAdminNotes,
            allowHalfDay = allowHalfDay,
            halfDayUnit = halfDayUnit,
            isMaternityLeave = isMaternityLeave,
            isContinousMaternity = isContinousMaternity,
		)
	}

	/**
	 * Writes all seven keys in options order. Whether null properties appear in the output depends
	 * on the writer's serializeNulls setting, because Moshi writers skip null values by default.
	 */
	override fun toJson(writer: JsonWriter, `value_`: LeaveConfigurationResponse?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()

		// These names must equal the strings in options for a written object to read back into the
		// same fields.
		writer.name("supportingDocNames")

		nullableListOfLeaveSupportingDocumentResponseAdapter.toJson(writer, `value_`.supportingDocuments)


		writer.name("descriptionBox")

		nullableListOfLeaveDescriptionBoxResponseAdapter.toJson(writer, `value_`.descriptionBoxes)


		writer.name("generalAdminNotes")

		nullableLeaveGeneralAdminNotesResponseAdapter.toJson(writer, `value_`.generalAdminNotes)


		writer.name("allowHalfDay")

		nullableBooleanAdapter.toJson(writer, `value_`.allowHalfDay)


		writer.name("halfDayUnit")

		nullableStringAdapter.toJson(writer, `value_`.halfDayUnit)


		writer.name("isMaternityLeave")

		nullableBooleanAdapter.toJson(writer, `value_`.isMaternityLeave)


		writer.name("isContinousMaternity")

		nullableBooleanAdapter.toJson(writer, `value_`.isContinousMaternity)

		writer.endObject()
	}
}

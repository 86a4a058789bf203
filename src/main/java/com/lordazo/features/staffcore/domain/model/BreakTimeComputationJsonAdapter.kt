/*
 * Maps BreakTimeComputation to a JSON object with the keys action and defaultFromEc, and back. The
 * list adapter from Moshi handles the array and passes each element to the adapter Moshi provides
 * for DefaultFromEC. fromJson accepts the keys in any order, ignores unknown ones, and requires
 * both keys to be present and non-null. toJson writes action first, then defaultFromEc.
 */
package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BreakTimeComputationJsonAdapter(moshi: Moshi) : JsonAdapter<BreakTimeComputation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "defaultFromEc")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Declared as MutableList to match the model's defaultFromEc type. An empty JSON array gives
     * an empty list, not an error.
     */
    private val listOfDefaultFromECAdapter: JsonAdapter<MutableList<BreakTimeComputation.DefaultFromEC>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, BreakTimeComputation.DefaultFromEC::class.java), emptySet(), "defaultFromEc")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"BreakTimeComputation"})"
    }

    override fun fromJson(reader: JsonReader): BreakTimeComputation {
        reader.beginObject()

        var action: String? = null
        var defaultFromEc: MutableList<BreakTimeComputation.DefaultFromEC>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }

                1 -> {
                    // For example, {"action":"x","defaultFromEc":null} throws here. Leaving out
                    // defaultFromEc entirely throws later, when the object is built.
                    defaultFromEc = listOfDefaultFromECAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultFromEc", "defaultFromEc", reader)
                }
            }
        }
        reader.endObject()
        return BreakTimeComputation(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            defaultFromEc = defaultFromEc ?: throw Util.missingProperty("defaultFromEc", "defaultFromEc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BreakTimeComputation?) {
        if (value_ == null) {
            // Null is refused here. Wrapping this adapter with nullSafe() lets a null model be
            // written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("defaultFromEc")
        listOfDefaultFromECAdapter.toJson(writer, value_.defaultFromEc)
        writer.endObject()
    }
}

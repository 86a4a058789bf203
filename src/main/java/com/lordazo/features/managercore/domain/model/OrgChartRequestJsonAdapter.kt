/*
 * Converts OrgChartRequest to and from JSON for Moshi, using the same single-property pattern.
 * Reading records in bit 0 of a mask whether clientId appeared. If it did, the constructor is
 * called directly. Otherwise the default-argument constructor runs, found by reflection once and
 * cached.
 */
package com.lordazo.features.managercore.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrgChartRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrgChartRequest>() {
    /**
     * Index 0 from selectName stands for clientId; any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "clientId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientId",
        )

    @Volatile
    private var constructorRef: Constructor<OrgChartRequest>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: OrgChartRequest?,
    ) {
        // Nulls must be handled by wrapping the adapter with nullSafe().
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrgChartRequest? {
        var clientId: String? = null
        // Bit 0 is cleared when clientId appears, even with a JSON null value, so an explicit null
        // is kept as given.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    // A cleared bit marks a parameter that was read from the JSON.
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means only bit 0 is cleared. An empty object {} keeps 0xFFFFFFFF and falls
        // through to the reflective constructor.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters have explicit values, construct an OrgChartRequest directly
            return OrgChartRequest(
                clientId = clientId,
            )
        }
        // Partial constructor
        val localConstructor =
            constructorRef ?: OrgChartRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Call the constructor we have, passing all parameter values + the mask values + null for the
        // default constructor marker.
        return localConstructor.newInstance(
            clientId,
            mask,
            null,
        )
    }

    override fun toString(): String {
        // The capacity of 37 is 21 prefix characters, the 15-character name and ")".
        return buildString(37) {
            append("GeneratedJsonAdapter(" +
                "OrgChartRequest" +
                ')')
        }
    }
}

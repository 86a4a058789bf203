/*
 * Converts ClaimConfigurationRequest to and from a JSON object keyed clientId, claimType and
 * claimSubtype. fromJson matches each name against a fixed options table, reads values through one
 * shared nullable String adapter, and records in a bit mask which properties appeared. That mask
 * then chooses between the plain constructor and a reflected defaults constructor that is cached
 * across calls. toJson writes the three fields in a fixed order.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ClaimConfigurationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClaimConfigurationRequest>() {
    /**
     * selectName returns the index in this list, so 0, 1 and 2 map to the branches below; the
     * order here must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientId", "claimType", "claimSubtype")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientId")

    @Volatile
    private var constructorRef: Constructor<ClaimConfigurationRequest>? =
        null

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(ClaimConfigurationRequest)") }

    override fun fromJson(reader: JsonReader): ClaimConfigurationRequest {
        reader.beginObject()
        var clientId: String? = null
        var claimType: String? = null
        var claimSubtype: String? = null
        // Bits of properties not read from the JSON, which take their default values.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // Clearing bit n marks property n as present, even when its JSON value is null.
                0 -> { clientId = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { claimType = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { claimSubtype = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                else -> {}
            }
        }

        reader.endObject()
        // Equal only when bits 0 to 2 were all cleared, so every property was read; JSON holding
        // just clientId leaves mask 0xfffffffe and takes the else branch.
        return if (mask == 0xfffffff8.toInt()) {
            ClaimConfigurationRequest(
                clientId = clientId,
                claimType = claimType,
                claimSubtype = claimSubtype,
            )
        } else {
            val localConstructorRef = this.constructorRef
                ?: ClaimConfigurationRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Set mask bits tell the synthetic constructor which parameters take their declared
            // defaults; the trailing null fills the marker parameter.
            localConstructorRef.newInstance(clientId, claimType, claimSubtype, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClaimConfigurationRequest?) {
        when (value_) {
            // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("clientId")
                nullableStringAdapter.toJson(writer, value_.clientId)
                
                writer.name("claimType")
                nullableStringAdapter.toJson(writer, value_.claimType)
                
                writer.name("claimSubtype")
                nullableStringAdapter.toJson(writer, value_.claimSubtype)
                
                writer.endObject()
            }
        }
    }
}

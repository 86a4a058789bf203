/*
 * Reads and writes RefreshTokenResponse as a two-key JSON object, using one shared string adapter
 * for both keys. Moshi locates it by its name beside the annotated class. Unknown keys are
 * skipped, and a missing key yields null.
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RefreshTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenResponse>() {

    /**
     * The positions 0 and 1 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refreshToken", "refreshTokenState"
    )

    /**
     * Both fields use this adapter, which passes a JSON null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    /**
     * Throws if given null; use nullSafe() to write a nullable response.
     */
    override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("refreshTokenState")
        nullableStringAdapter.toJson(writer, value.refreshTokenState)
        writer.endObject()
    }

    /**
     * For {"refreshToken":"x","extra":1}, the result has token "x" and state null, and "extra" is
     * skipped.
     */
    override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        var refreshToken: String? = null
        var refreshTokenState: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refreshToken = nullableStringAdapter.fromJson(reader)
                1 -> refreshTokenState = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        return RefreshTokenResponse(
            refreshToken = refreshToken,
            refreshTokenState = refreshTokenState
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResponse)"
}

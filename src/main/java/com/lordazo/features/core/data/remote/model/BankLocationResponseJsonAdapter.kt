package com.lordazo.features.core.data.remote.model

import ne.JsonAdapter
import ne.JsonReader
import ne.JsonWriter
import ne.Moshi
import ne.n_2

public class BankLocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankLocationResponse>() {
    /**
     * Branch 0 in fromJson is country and 1 is bic, matching this order.
     */
    private val options: n_2 = n_2.a("country", "bic")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "country")

    override fun toString(): String = ("GeneratedJsonAdapter(BankLocationResponse)")

    override fun fromJson(reader: JsonReader): BankLocationResponse {
        reader.b()
        // Both stay null when their keys are absent.
        var country: String? = null
        var bic: String? = null
        while (reader.i()) {
            when (reader.T(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                // A repeated key overwrites the earlier value.
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> bic = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return BankLocationResponse(
            country = country,
            bic = bic,
        )
    }

    override fun toJson(writer: JsonWriter, value: BankLocationResponse?) {
        // Writing null is refused; wrap with nullSafe to allow it, as the message states.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.j("bic")
        nullableStringAdapter.toJson(writer, value.bic)
        writer.f()
    }
}

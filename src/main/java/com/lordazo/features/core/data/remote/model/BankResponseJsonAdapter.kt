package com.lordazo.features.core.data.remote.model

import ne.JsonAdapter
import ne.JsonReader
import ne.JsonWriter
import ne.Moshi
import ne.Types
import ne.n_2

public class BankResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankResponse>() {
    /**
     * This order fixes the fromJson branches: 0 is _id, 1 is name, 2 is location.
     */
    private val options: n_2 = n_2.a("_id", "name", "location")

    /**
     * Serves both id and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Covers the whole nested list, with BankLocationResponse as the element type.
     */
    private val nullableListOfBankLocationResponseAdapter: JsonAdapter<List<BankLocationResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BankLocationResponse::class.java),
                    emptySet(), "location")

    override fun toString(): String = ("GeneratedJsonAdapter(BankResponse)")

    override fun fromJson(reader: JsonReader): BankResponse {
        reader.b()
        var id: String? = null
        var name: String? = null
        // Stays null when location is absent; toBank then gives an empty list.
        var location: List<BankLocationResponse>? = null
        while (reader.i()) {
            when (reader.T(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // A repeated location key replaces the whole earlier list.
                2 -> location = nullableListOfBankLocationResponseAdapter.fromJson(reader)
            }
        }
        reader.e()
        return BankResponse(
            id = id,
            name = name,
            location = location,
        )
    }

    override fun toJson(writer: JsonWriter, value: BankResponse?) {
        // Null values are refused rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.j("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.j("location")
        nullableListOfBankLocationResponseAdapter.toJson(writer, value.location)
        writer.f()
    }
}

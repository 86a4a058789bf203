/*
 * Reads and writes WalletBalanceResponse JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once and hands each known key to a nested adapter picked by the key's position
 * in options. Any other key is skipped. toJson writes the three keys in a fixed order. The nested
 * adapters are built once from the Moshi instance passed in and are reused on every call.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WalletBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletBalanceResponse>() {
    /**
     * The index of each name is what selectName returns, so this order must match the when
     * branches in fromJson: 0 is balance, 1 is payWithHolding, 2 is transactions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("balance", "payWithHolding", "transactions")

    private val nullableBalanceResponseAdapter: JsonAdapter<BalanceResponse?> =
        moshi.adapter(BalanceResponse::class.java, emptySet(), "balance")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "payWithHolding")

    private val nullableListOfTransactionResponseAdapter: JsonAdapter<List<TransactionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TransactionResponse::class.java),
            emptySet(),
            "transactions"
        )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WalletBalanceResponse").append(')')
    }

    /**
     * A key that is absent leaves its variable null, so {} yields a response with all three fields
     * null; a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): WalletBalanceResponse {
        var balance: BalanceResponse? = null
        var payWithHolding: Int? = null
        var transactions: List<TransactionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balance = nullableBalanceResponseAdapter.fromJson(reader)
                1 -> payWithHolding = nullableIntAdapter.fromJson(reader)
                2 -> transactions = nullableListOfTransactionResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletBalanceResponse(
            balance = balance,
            payWithHolding = payWithHolding,
            transactions = transactions
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletBalanceResponse?) {
        // A null response is refused rather than written as JSON null; a caller that needs null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still go through their nullable adapters; whether they then appear as null
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("balance")
        nullableBalanceResponseAdapter.toJson(writer, value_.balance)
        writer.name("payWithHolding")
        nullableIntAdapter.toJson(writer, value_.payWithHolding)
        writer.name("transactions")
        nullableListOfTransactionResponseAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}

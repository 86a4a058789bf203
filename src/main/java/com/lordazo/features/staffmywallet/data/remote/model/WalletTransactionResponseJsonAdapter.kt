/*
 * Reads and writes WalletTransactionResponse as a JSON object with the single key transactionList.
 * The list itself is handed to a nested List<TransactionResponse> adapter that is built once from
 * the given Moshi. Reading ignores every other key, and writing emits only that one.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WalletTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTransactionResponse>() {
    /**
     * selectName returns 0 for transactionList, which matches the single branch in fromJson; the
     * JSON name differs from the Kotlin property name transactions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionList")

    private val nullableListOfTransactionResponseAdapter: JsonAdapter<List<TransactionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TransactionResponse::class.java),
            emptySet(),
            "transactions"
        )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WalletTransactionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletTransactionResponse {
        var transactions: List<TransactionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If transactionList never appears, transactions stays null, and
                // toWalletTransaction later turns that into an empty list.
                0 -> transactions = nullableListOfTransactionResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletTransactionResponse(transactions = transactions)
    }

    override fun toJson(writer: JsonWriter, value_: WalletTransactionResponse?) {
        // As in the balance adapter, null is refused here, and nullSafe() gives a wrapper that
        // writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionList")
        nullableListOfTransactionResponseAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}

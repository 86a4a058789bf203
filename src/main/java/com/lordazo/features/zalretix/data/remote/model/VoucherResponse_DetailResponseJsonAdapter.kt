/*
 * Converts one voucher detail object to and from JSON. fromJson reads each of the eight known keys
 * into its own nullable local and then builds a DetailResponse from them. toJson writes the eight
 * fields back in a fixed order. The string fields share one string adapter and the two flags share
 * one Boolean adapter, and both adapters are taken from Moshi once at construction.
 */
package com.lordazo.features.zalretix.data.remote.model

import com.lordazo.features.zalretix.data.remote.model.VoucherResponse.DetailResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("REDUNDANT_MODIFIER_VISIBILITY")
public class VoucherResponse_DetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailResponse>() {
    /**
     * The order of these names sets the indices that selectName returns, from id at 0 to
     * isRedeemed at 7. These indices must match the branches in fromJson, so adding or moving a
     * name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "bannerPicUrl", "expiryDate", "code", "isOwned", "isRedeemed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isOwned")

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("VoucherResponse.DetailResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): DetailResponse {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var bannerPicUrl: String? = null
        var expiryDate: String? = null
        var code: String? = null
        var isOwned: Boolean? = null
        var isRedeemed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. Each matched key overwrites its variable, so a
            // duplicate key keeps its last value, and a key that never appears stays null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> bannerPicUrl = nullableStringAdapter.fromJson(reader)
                4 -> expiryDate = nullableStringAdapter.fromJson(reader)
                5 -> code = nullableStringAdapter.fromJson(reader)
                6 -> isOwned = nullableBooleanAdapter.fromJson(reader)
                7 -> isRedeemed = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested array or object under an unknown key, so extra
                    // fields from the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a DetailResponse with every field
        // null, and toVoucher then fills those fields with defaults.
        return DetailResponse(
            id = id,
            title = title,
            description = description,
            bannerPicUrl = bannerPicUrl,
            expiryDate = expiryDate,
            code = code,
            isOwned = isOwned,
            isRedeemed = isRedeemed,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the same order as in options, one per field, and each null field
        // is handed to its adapter instead of being dropped here.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("bannerPicUrl")
        nullableStringAdapter.toJson(writer, value_.bannerPicUrl)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("isOwned")
        nullableBooleanAdapter.toJson(writer, value_.isOwned)
        writer.name("isRedeemed")
        nullableBooleanAdapter.toJson(writer, value_.isRedeemed)
        writer.endObject()
    }
}

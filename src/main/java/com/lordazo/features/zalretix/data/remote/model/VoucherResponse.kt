/*
 * Models the voucher JSON payload: the outer object holds an optional list of detail records, and
 * toVoucher turns each record into a domain Voucher, filling every missing field with a default.
 */
package com.lordazo.features.zalretix.data.remote.model

import com.lordazo.features.zalretix.domain.model.Voucher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class VoucherResponse(
    @Json(name = "vouchers") val vouchers: List<DetailResponse>?,
) {
    @JsonClass(generateAdapter = true)
    data class DetailResponse(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "bannerPicUrl") val bannerPicUrl: String?,
        @Json(name = "expiryDate") val expiryDate: String?,
        @Json(name = "code") val code: String?,
        @Json(name = "isOwned") val isOwned: Boolean?,
        @Json(name = "isRedeemed") val isRedeemed: Boolean?,
    ) {
        /**
         * A missing id gets a fresh random UUID, so two calls on the same id-less record give
         * different ids. Null text becomes an empty string and null flags become false.
         */
        fun toVoucher() = Voucher(
            id = id ?: UUID.randomUUID().toString(),
            title = title ?: "",
            description = description ?: "",
            bannerPicUrl = bannerPicUrl ?: "",
            expiryDate = expiryDate ?: "",
            code = code ?: "",
            isOwned = isOwned ?: false,
            isRedeemed = isRedeemed ?: false,
        )
    }
}

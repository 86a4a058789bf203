/*
 * Declares the Retrofit endpoints for vouchers: one GET lists vouchers filtered by ownership, and
 * one GET fetches a single voucher by id. Three POSTs each send a VoucherRequest body, to claim a
 * voucher, to add one by promo code or to redeem one by pin code, and each returns one voucher's
 * details.
 */
package com.lordazo.features.zalretix.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.lordazo.features.zalretix.data.remote.model.VoucherResponse
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import retrofit2.Call

interface ZalreTixApi {

    @GET("vouchers")
    fun getVouchers(@Query("isOwned") isOwned: Boolean): Call<VoucherResponse>

    @GET("voucher")
    fun getVoucher(@Query("id") id: String): Call<VoucherResponse.DetailResponse>

    @POST("claimVoucher")
    fun postClaimVoucher(@Body body: VoucherRequest): Call<VoucherResponse.DetailResponse>

    @POST("voucherByPromoCode")
    fun postEnterVoucherPromoCode(@Body body: VoucherRequest): Call<VoucherResponse.DetailResponse>

    @POST("voucherByPinCode")
    fun postRedeemVoucher(@Body body: VoucherRequest): Call<VoucherResponse.DetailResponse>
}

/*
 * Describes the wallet endpoints for Retrofit: two GET requests that return response models and
 * one streaming POST that returns the raw body. Each method returns a Call, which the repository
 * awaits.
 */
package com.lordazo.features.staffmywallet.data.remote

import com.lordazo.features.staffmywallet.data.remote.model.WalletBalanceResponse
import com.lordazo.features.staffmywallet.data.remote.model.WalletTransactionResponse
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface MyWalletApi {
    @GET("ewallet/transaction")
    fun getTransaction(
            @Query("queryString") queryString: String? = null
    ): Call<WalletTransactionResponse>

    @GET("ewallet/balance")
    fun getBalance(
            @Query("transaction") isTransaction: Boolean? = true,
            @Query("month") month: Int? = null,
            @Query("year") year: Int? = null
    ): Call<WalletBalanceResponse>

    @Streaming @POST("ewallet/querybalance") fun postInstantPayReport(@Body body: MyWalletRequest): Call<ResponseBody>
}

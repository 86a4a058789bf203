/*
 * Fulfils the repository by sending each request through the web service, suspending on the
 * Retrofit call with await, and mapping the response model to its domain type. The report body is
 * passed through unmapped.
 */
package com.lordazo.features.staffmywallet.data

import com.lordazo.features.staffmywallet.data.remote.MyWalletApi
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest
import com.lordazo.features.staffmywallet.domain.model.WalletBalance
import com.lordazo.features.staffmywallet.domain.model.WalletTransaction
import okhttp3.ResponseBody
import retrofit2.await

class StaffMyWalletRepositoryImpl(private val webService: MyWalletApi) : StaffMyWalletRepository {
    /**
     * Retrofit's await throws when the HTTP response is unsuccessful, so failures reach callers as
     * exceptions and not as null results.
     */
    override suspend fun getTransaction(queryString: String): WalletTransaction =
        webService.getTransaction(queryString).await().toWalletTransaction()

    override suspend fun getBalance(month: Int?, year: Int?): WalletBalance =
        webService.getBalance(month = month, year = year).await().toWalletBalance()

    override suspend fun downloadInstantPayReport(body: MyWalletRequest): ResponseBody =
        webService.postInstantPayReport(body).await()
}

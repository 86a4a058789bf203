/*
 * Declares the suspending wallet operations: transactions fetched by a query string, a balance for
 * an optional month and year, and a report returned as a raw body.
 */
package com.lordazo.features.staffmywallet.data

import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest
import com.lordazo.features.staffmywallet.domain.model.WalletBalance
import com.lordazo.features.staffmywallet.domain.model.WalletTransaction
import okhttp3.ResponseBody

interface StaffMyWalletRepository {
    suspend fun getTransaction(queryString: String): WalletTransaction
    suspend fun getBalance(month: Int?, year: Int?): WalletBalance
    suspend fun downloadInstantPayReport(body: MyWalletRequest): ResponseBody
}

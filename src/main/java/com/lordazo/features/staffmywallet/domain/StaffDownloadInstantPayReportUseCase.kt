/*
 * Declares the suspending use case that fetches an instant pay report for a MyWalletRequest as a
 * raw ResponseBody.
 */
package com.lordazo.features.staffmywallet.domain

import okhttp3.ResponseBody
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest

interface StaffDownloadInstantPayReportUseCase {
    suspend operator fun invoke(body: MyWalletRequest): ResponseBody
}

/*
 * Implements the report download by passing the request straight to
 * StaffMyWalletRepository.downloadInstantPayReport and returning its ResponseBody unchanged; any
 * exception from the repository reaches the caller.
 */
package com.lordazo.features.staffmywallet.domain

import okhttp3.ResponseBody
import com.lordazo.features.staffmywallet.data.StaffMyWalletRepository
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest

class StaffDownloadInstantPayReportUseCaseImpl(
    private val staffMyWalletRepository: StaffMyWalletRepository
) : StaffDownloadInstantPayReportUseCase {
    override suspend fun invoke(body: MyWalletRequest): ResponseBody {
        return staffMyWalletRepository.downloadInstantPayReport(body)
    }
}

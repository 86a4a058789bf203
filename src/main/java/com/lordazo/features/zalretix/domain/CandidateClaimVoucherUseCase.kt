/*
 * Declares a suspendable, directly invokable contract that takes a voucher request and returns the
 * resulting voucher.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

interface CandidateClaimVoucherUseCase {
    suspend operator fun invoke(body: VoucherRequest): Voucher
}

/*
 * Declares a suspendable, invokable contract that redeems a voucher from a request and returns the
 * result.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

interface CandidateRedeemVoucherUseCase {
  suspend operator fun invoke(
    body: VoucherRequest
  ): Voucher
}

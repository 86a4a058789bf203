/*
 * Declares a suspendable, invokable contract that turns a voucher request carrying a promo code
 * into a voucher.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

interface CandidateEnterVoucherPromoCodeUseCase {
  suspend operator fun invoke(
    body: VoucherRequest
  ): Voucher
}

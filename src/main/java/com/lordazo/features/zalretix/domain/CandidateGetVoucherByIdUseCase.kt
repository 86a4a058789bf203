/*
 * Declares a suspendable, invokable lookup of one voucher by its string id.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.domain.model.Voucher

interface CandidateGetVoucherByIdUseCase {
  suspend operator fun invoke(
    id: String
  ): Voucher
}

/*
 * Declares a suspendable, invokable query for a voucher list selected by ownership.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.domain.model.Voucher

interface CandidateGetVouchersUseCase {
  suspend operator fun invoke(
    isOwned: Boolean
  ): List<Voucher>
}

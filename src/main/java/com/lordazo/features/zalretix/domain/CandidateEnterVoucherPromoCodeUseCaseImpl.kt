/*
 * Submits a promo code by passing the request unchanged to the repository's promo-code call and
 * returning its voucher. Nothing here validates the request or catches repository errors, so both
 * pass straight through.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

class CandidateEnterVoucherPromoCodeUseCaseImpl(
  private val zalreTixRepository: ZalreTixRepository
): CandidateEnterVoucherPromoCodeUseCase {

  override suspend operator fun invoke(
    body: VoucherRequest
  ): Voucher {
    return zalreTixRepository.postEnterVoucherPromoCode(body)
  }
}

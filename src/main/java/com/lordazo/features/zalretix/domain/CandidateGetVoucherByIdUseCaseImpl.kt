/*
 * Fetches one voucher by forwarding the id unchanged to the repository; no lookup, caching or
 * error handling happens in this class.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.domain.model.Voucher

class CandidateGetVoucherByIdUseCaseImpl(
  private val zalreTixRepository: ZalreTixRepository
): CandidateGetVoucherByIdUseCase {

  override suspend operator fun invoke(
    id: String
  ): Voucher {
    return zalreTixRepository.getVoucher(id)
  }
}

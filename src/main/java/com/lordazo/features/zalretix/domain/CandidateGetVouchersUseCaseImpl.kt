/*
 * Lists vouchers by forwarding the ownership flag unchanged to the repository; this class applies
 * no filtering or sorting of its own.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.domain.model.Voucher

class CandidateGetVouchersUseCaseImpl(
  private val zalreTixRepository: ZalreTixRepository
): CandidateGetVouchersUseCase {

  override suspend operator fun invoke(
    isOwned: Boolean
  ): List<Voucher> {
    return zalreTixRepository.getVouchers(isOwned)
  }
}

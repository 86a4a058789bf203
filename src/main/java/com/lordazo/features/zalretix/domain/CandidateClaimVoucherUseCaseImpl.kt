/*
 * Claims a voucher by handing the request unchanged to the repository's claim call and returning
 * its voucher; repository failures propagate because nothing is caught here.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

class CandidateClaimVoucherUseCaseImpl(
  private val zalreTixRepository: ZalreTixRepository
): CandidateClaimVoucherUseCase {

  override suspend operator fun invoke(
    body: VoucherRequest
  ): Voucher {
    return zalreTixRepository.postClaimVoucher(body)
  }
}

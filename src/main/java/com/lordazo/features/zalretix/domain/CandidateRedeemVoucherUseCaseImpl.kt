/*
 * Redeems a voucher by passing the request unchanged to the repository's redeem call and returning
 * its voucher; errors from that call reach the caller.
 */
package com.lordazo.features.zalretix.domain

import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

class CandidateRedeemVoucherUseCaseImpl(
  private val zalreTixRepository: ZalreTixRepository
): CandidateRedeemVoucherUseCase {

  override suspend operator fun invoke(
    body: VoucherRequest
  ): Voucher {
    return zalreTixRepository.postRedeemVoucher(body)
  }
}

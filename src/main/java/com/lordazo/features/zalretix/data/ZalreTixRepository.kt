/*
 * Declares suspending voucher operations: listing by ownership, fetching one by id, and claim,
 * redeem and promo-code posts that each return a Voucher.
 */
package com.lordazo.features.zalretix.data

import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest

interface ZalreTixRepository {
    suspend fun getVouchers(isOwned: Boolean): List<Voucher>

    suspend fun getVoucher(id: String): Voucher

    suspend fun postClaimVoucher(body: VoucherRequest): Voucher

    suspend fun postRedeemVoucher(body: VoucherRequest): Voucher

    suspend fun postEnterVoucherPromoCode(body: VoucherRequest): Voucher
}

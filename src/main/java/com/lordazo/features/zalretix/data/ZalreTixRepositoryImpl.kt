/*
 * Implements the repository by calling ZalreTixApi and awaiting each Retrofit Call inside the
 * coroutine. Each response model is then mapped to a domain Voucher with toVoucher. A failed HTTP
 * status or a network error surfaces as an exception from await; there is no fallback value.
 */
package com.lordazo.features.zalretix.data

import com.lordazo.features.zalretix.data.remote.ZalreTixApi
import com.lordazo.features.zalretix.data.remote.model.VoucherResponse
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import retrofit2.await

class ZalreTixRepositoryImpl(private val webService: ZalreTixApi) :
    ZalreTixRepository {
    override suspend fun getVouchers(isOwned: Boolean): List<Voucher> {
        // A null vouchers field in the response becomes an empty list, so callers never receive
        // null.
        return webService.getVouchers(isOwned).await().vouchers?.map {
            it.toVoucher()
        } ?: emptyList()
    }

    override suspend fun getVoucher(id: String): Voucher {
        return webService.getVoucher(id).await().toVoucher()
    }

    override suspend fun postClaimVoucher(body: VoucherRequest): Voucher {
        return webService.postClaimVoucher(body).await().toVoucher()
    }

    override suspend fun postRedeemVoucher(body: VoucherRequest): Voucher {
        return webService.postRedeemVoucher(body).await().toVoucher()
    }

    override suspend fun postEnterVoucherPromoCode(body: VoucherRequest): Voucher {
        return webService.postEnterVoucherPromoCode(body).await().toVoucher()
    }
}

/*
 * Checks the voucher repository directly, without use cases, against a local server. One test
 * checks the owned and not-owned lists, including defaults for missing fields. The other checks
 * that a promo code is posted and the claimed voucher is parsed back.
 */
package com.lordazo.features.zalretix.data

import app.network.LocalServer
import com.lordazo.features.zalretix.data.remote.ZalreTixApi
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Vouchers: the ones on offer or owned, and claiming one by its promo code. */
@RunWith(RobolectricTestRunner::class)
class ZalreTixRepositoryTest {
    /**
     * Each test instance gets its own server, and the repository reaches it through the
     * ZalreTixApi interface the server builds.
     */
    private val server = LocalServer()
    private val repository = ZalreTixRepositoryImpl(server.api(ZalreTixApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun ownedVouchersAreAskedForAndAMissingListIsNone() = runBlocking {
        // The second voucher has only an id, so its flags fall back to defaults.
        server.answer("GET", "/vouchers", """{"vouchers":[{"id":"v1","title":"Coffee","isOwned":true},{"id":"v2"}]}""")
        val owned = repository.getVouchers(true)
        // The second answer has no vouchers field.
        server.answer("GET", "/vouchers", """{}""")
        val none = repository.getVouchers(false)

        // isOwned is sent for both values, so false goes out rather than being dropped.
        assertEquals(listOf("/vouchers?isOwned=true", "/vouchers?isOwned=false"), server.requests.map { it.uri })
        assertEquals(listOf("v1", "v2"), owned.map { it.id })
        assertTrue(owned.first().isOwned)
        // A missing isRedeemed reads as false.
        assertFalse(owned.last().isRedeemed)
        // A missing list becomes an empty one.
        assertEquals(emptyList<Any>(), none)
    }

    @Test
    fun aPromoCodeClaimsItsVoucher() = runBlocking {
        server.answer("POST", "/voucherByPromoCode", """{"id":"v3","code":"XMAS","isOwned":true}""")

        val voucher = repository.postEnterVoucherPromoCode(VoucherRequest(promoCode = "XMAS"))

        // The promo code is the only field in the POST body.
        assertEquals(LocalServer.Request("POST", "/voucherByPromoCode", """{"promoCode":"XMAS"}"""), server.request)
        assertEquals("v3", voucher.id)
        assertTrue(voucher.isOwned)
    }
}

/*
 * Checks AuthDataStore against a LocalServer that replies to registered method-and-path pairs and
 * records each request it receives. Each test registers replies with answer and then calls the
 * repository, either directly or through a password use case. It then compares server.request or
 * server.requests with the expected method, path and JSON body. It also checks how toRefreshToken
 * and toMaintenance fill fields the reply left out. Each test instance gets a new server, which
 * stop closes before it stops Koin.
 */
package com.lordazo.features.auth.data

import app.network.LocalServer
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.auth.domain.ResetManagerPasswordUseCaseImpl
import com.lordazo.features.auth.domain.ResetStaffPasswordUseCaseImpl
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The session's own calls to the tenant: the token refresh at the start, maintenance, passwords. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val server = LocalServer()
    /**
     * The repository is built on the AuthApi object that server.api returns, so its calls reach
     * the local server.
     */
    private val repository = AuthDataStore(server.api(AuthApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun refreshingTheTokenSendsTheStoredStateAndAMissingTokenReadsEmpty() = runBlocking {
        server.answer("POST", "/login/refreshtoken", """{"refreshTokenState":"s2"}""")

        val token = repository.postRefreshToken(RefreshTokenRequest("s1")).toRefreshToken()

        assertEquals(LocalServer.Request("POST", "/login/refreshtoken", """{"refreshTokenState":"s1"}"""), server.request)
        // The reply carried only refreshTokenState, so toRefreshToken turns the absent
        // refreshToken into an empty string rather than null.
        assertEquals("", token.refreshToken)
        assertEquals("s2", token.refreshTokenState)
    }

    @Test
    fun aMaintenanceStatusWithoutFlagsIsNoMaintenance() = runBlocking {
        server.answer("GET", "/maintenanceStatus", """{"nextMaintenanceStartDate":"2026-12-20T01:00:00Z"}""")

        val maintenance = repository.getMaintenanceStatus().toMaintenance()

        // The reply has no flags, so toMaintenance reads each absent boolean as false and the
        // absent end date as an empty string.
        assertFalse(maintenance.underMaintenance)
        assertFalse(maintenance.showNextMaintenanceWarning)
        assertEquals("2026-12-20T01:00:00Z", maintenance.nextMaintenanceStartDate)
        assertEquals("", maintenance.nextMaintenanceEndDate)
    }

    @Test
    fun eachRoleChangesItsPasswordAtItsOwnPath() = runBlocking {
        server.answer("PUT", "/user/changePassword/associate", """{"message":"Password changed"}""")
        server.answer("PUT", "/user/changePassword/clientManager", """{}""")

        val staff = ResetStaffPasswordUseCaseImpl(repository)(mapOf("newPassword" to "n1"))
        val manager = ResetManagerPasswordUseCaseImpl(repository)(mapOf("newPassword" to "n2"))

        // server.requests keeps the order of arrival, so the staff call comes first; the two roles
        // differ only in the path's last segment.
        assertEquals(listOf(
            LocalServer.Request("PUT", "/user/changePassword/associate", """{"newPassword":"n1"}"""),
            LocalServer.Request("PUT", "/user/changePassword/clientManager", """{"newPassword":"n2"}"""),
        ), server.requests)
        assertEquals("Password changed", staff.message)
        // The clientManager reply is an empty object, so its message maps to an empty string.
        assertEquals("", manager.message)
    }
}

package com.lordazo.features.auth.presentation.login

import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import app.network.LocalServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.R
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.core.presentation.base.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The log-in: the email and password typed into the log-in screen are posted to the login
 * endpoint, and the answer's associate token, profile and tenant are taken into the session, which
 * goes on to the staff member's home.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private val server = LocalServer()
    private val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))

    @Before
    fun session() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        session.multiTenantBaseUrl = "${server.url}/"
        // The session sits on plain preferences; the log-in endpoints, on an admin host, reach this server.
        loadKoinModules(module {
            single { session }
            single<AuthApi> { server.redirected(AuthApi::class.java) }
        })
        server.answer("GET", "/maintenanceStatus", """{"underMaintenance":false}""")
    }

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    private fun NavHostFragment.idleUntil(destination: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(destination, navController.currentDestination?.id)
    }

    @Test
    fun loggingInAsStaffTakesTheTokenAndTenantAndOpensTheHome() {
        val tenant = server.url.replace("127.0.0.1", "localhost")
        server.answer("POST", "/api/login/email", """[{"associateAuthToken":"token-1",
            "associateRefreshTokenState":"state-1","associateData":{"_id":"a1","email":"ann@example.com",
            "isFirstLogin":false,"isContractSigned":true},
            "tenantInfo":{"tenantUrl":"${tenant}","tenantName":"Tenant"}}]""")
        server.answer("GET", "/assignment", "[]")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.setGraph(R.xml.main_nav_graph)
        host.idleUntil(R.id.loginFragment)

        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        screen.findViewById<TextInputLayout>(R.id.layout1)!!.editText!!.setText("ann@example.com")
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText("secret")
        screen.findViewById<Button>(R.id.button)!!.performClick()
        host.idleUntil(R.id.homeFragment)

        val login = JSONObject(server.requests.single { it.uri == "/api/login/email" }.body)
        assertEquals("ann@example.com", login.getString("email"))
        assertEquals("secret", login.getString("password"))
        assertEquals(setOf("Staff"), session.availableRoles)
        assertEquals("Staff", session.activeRole)
        assertEquals("token-1", session.activeToken)
        assertEquals("ann@example.com", session.staffProfile.email)
        assertEquals("$tenant/", session.multiTenantBaseUrl)
        // Then the staff member's assignments are fetched, before the home opens.
        val after = server.requests.dropWhile { it.uri != "/api/login/email" }.map { "${it.method} ${it.uri.substringBefore('?')}" }
        assertTrue("GET /assignment" in after)
    }
}

/*
 * Starts MainActivity on the main nav graph against a local server and checks where the splash
 * leads. When the maintenance status says so, it should reach the maintenance screen; otherwise,
 * with no session, it should reach the log-in screen. Before each test, Koin gets a
 * SessionViewModel whose interactor and use cases all call APIs made by the same server. The
 * server records each request, so the tests can check which calls the splash made. splashUntil
 * drives the main looper until a given destination is current or ten seconds pass, and the
 * assertions then report where it ended.
 */
package com.lordazo.features.auth.presentation.splash

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import app.features.whatsnew.SessionViewModel
import app.network.LocalServer
import com.lordazo.R
import com.lordazo.features.auth.data.AuthDataStore
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.auth.domain.AuthInteractor
import com.lordazo.features.auth.presentation.login.LoginFragment
import com.lordazo.features.candidatecore.data.CandidateCoreRepositoryImpl
import com.lordazo.features.candidatecore.data.remote.CandidateCoreApi
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCaseImpl
import com.lordazo.features.core.presentation.base.MainActivity
import com.lordazo.features.managercore.data.remote.ManagerCoreApi
import com.lordazo.features.managercore.data.remote.ManagerCoreRepositoryImpl
import com.lordazo.features.managercore.domain.ManagerGetProfileUseCaseImpl
import com.lordazo.features.staffcore.data.StaffCoreRepositoryImpl
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCaseImpl
import com.lordazo.features.staffprofile.data.StaffProfileRepositoryImpl
import com.lordazo.features.staffprofile.data.remote.StaffProfileApi
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The splash's steps: the maintenance status, which opens the maintenance screen when it says so,
 * and otherwise, with no stored session, ends on the log-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test has its own server, answers and
     * recorded requests.
     */
    private val server = LocalServer()

    @Before
    fun session() {
        // Committed synchronously so the host is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // One AuthDataStore, passed to the AuthInteractor below.
        val auth = AuthDataStore(server.api(AuthApi::class.java))
        loadKoinModules(module {
            // A Koin single, so every screen that resolves SessionViewModel shares this instance.
            // Its SessionStore comes from Koin through get() when the single is first created.
            single {
                SessionViewModel(
                    AuthInteractor(StaffGetAssignmentsUseCaseImpl(get<SessionStore>(), StaffCoreRepositoryImpl(server.api(StaffCoreApi::class.java))), auth),
                    StaffGetProfileUseCaseImpl(StaffProfileRepositoryImpl(server.api(StaffProfileApi::class.java))),
                    ManagerGetProfileUseCaseImpl(ManagerCoreRepositoryImpl(server.api(ManagerCoreApi::class.java))),
                    CandidateGetProfileUseCaseImpl(CandidateCoreRepositoryImpl(server.api(CandidateCoreApi::class.java))),
                )
            }
        })
    }

    @After
    fun stop() {
        server.close()
        // Clears the global Koin context so the next test's modules start afresh.
        stopKoin()
    }

    private fun splashUntil(destination: Int): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // setGraph resets the back stack and opens the graph's start destination, so the splash
        // runs from its beginning.
        host.navController.setGraph(R.xml.main_nav_graph)

        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops as soon as the destination is current or after 10 s. If the deadline
        // passes first, the caller's assertEquals reports the destination actually reached.
        while (host.navController.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return host
    }

    @Test
    fun aServerUnderMaintenanceOpensTheMaintenanceScreen() {
        server.answer("GET", "/maintenanceStatus", """{"underMaintenance":true}""")

        assertEquals(R.id.maintenanceFragment, splashUntil(R.id.maintenanceFragment).navController.currentDestination?.id)
        // When the maintenance screen is reached, the status check is the only request recorded,
        // in method-and-path form.
        assertEquals(listOf("GET /maintenanceStatus"), server.requests.map { "${it.method} ${it.uri}" })
    }

    @Test
    fun withNoMaintenanceAndNoSessionTheSplashEndsOnTheLogInScreen() {
        server.answer("GET", "/maintenanceStatus", """{"underMaintenance":false}""")

        val host = splashUntil(R.id.loginFragment)

        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        // A non-null view shows the log-in fragment got through onCreateView, not only that the
        // controller changed destination.
        assertNotNull((host.childFragmentManager.primaryNavigationFragment as LoginFragment).view)
        // Only the first request is pinned: the status check comes before any other request the
        // splash makes on this path.
        assertEquals("GET /maintenanceStatus", server.requests.map { "${it.method} ${it.uri}" }.first())
    }
}

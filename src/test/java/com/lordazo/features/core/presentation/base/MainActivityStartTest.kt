package com.lordazo.features.core.presentation.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import com.lordazo.R
import backend.TenantServer
import java.io.FileOutputStream
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the app starts Koin, MainActivity comes up under its splash screen and shows its
 * first screen, the splash screen of the app's nav graph. With -Dstart.screenshot=FILE it saves that screen as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val backend = TenantServer()

    @Before
    fun session() {
        // Radar's server can't be had here: its SDK is pointed at this machine, where nothing
        // answers.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // The tenant's API is the stand-in backend on this machine, with its seed accounts (README);
        // AuthApi's admin host is pointed at it too, so that the log-ins after the splash reach it.
        loadKoinModules(backend.adminHostModule)
        SessionStore(prefs).multiTenantBaseUrl = backend.url
    }

    @After
    fun stop() {
        backend.close()
        stopKoin()
        Locale.setDefault(Locale.US)
    }

    @Test
    fun startShowsTheFirstScreen() {
        Locale.setDefault(Locale.FRENCH)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val host = requireNotNull(activity.findViewById<View>(2131362320))
        assertTrue(host.isShown)
        val navHost = activity.supportFragmentManager.findFragmentById(2131362320) as NavHostFragment
        assertEquals(R.id.splashFragment, navHost.navController.currentDestination?.id)
        // The first launch takes the system's language and remembers that it has run.
        assertEquals("fr", SessionStore(prefs).language)
        assertFalse(prefs.getBoolean("isFirstTimeOpenApp", true))

        System.getProperty("start.screenshot")?.takeIf { it.isNotEmpty() }?.let { path ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

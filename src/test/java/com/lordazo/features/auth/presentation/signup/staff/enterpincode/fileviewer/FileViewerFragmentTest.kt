/*
 * Checks that the file viewer, reached through the nav host, shows the image attachment its view
 * model is given. A red PNG is written to the cache and handed to the viewer as the viewer is
 * created. The window is then redrawn until red pixels appear. Before each test, Koin gets a
 * SessionStore and the session is pointed at the backend's URL; after each test the backend is
 * closed and Koin stopped.
 */
package com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.presentation.base.MainActivity
import java.io.File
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
import org.robolectric.annotation.GraphicsMode

/** The file viewer of the main nav graph shows the attachment that its view model holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileViewerFragmentTest {
    /**
     * The Koin single and the store that sets the base URL both wrap this one preferences object,
     * so the URL written below is in the preferences the app reads.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private val backend = TenantServer()

    @Before
    fun session() {
        // commit writes synchronously, so the host is stored before the activity is built in the
        // test.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        // Loaded before the activity is built, so anything the activity resolves from Koin can
        // find this SessionStore.
        loadKoinModules(module { single { SessionStore(prefs) } })
        SessionStore(prefs).multiTenantBaseUrl = backend.url
    }

    @After
    fun stop() {
        backend.close()
        // stopKoin clears the global Koin context, so this test's single is gone before the next
        // test loads its own modules.
        stopKoin()
    }

    @Test
    fun anImageAttachmentIsShown() {
        val app = RuntimeEnvironment.getApplication()
        val image = File(app.cacheDir, "photo.png")
        // The 60 by 60 bitmap is pure red, so a screen pixel equal to Color.RED marks the drawn
        // image. PNG is lossless (the quality of 100 is ignored for it), so the colour survives
        // the file round trip exactly.
        val red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        image.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val attachment = Attachment(name = "photo", file = AttachmentBase64File("png", image.absolutePath, "image/png", image.name))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The screen that opens the viewer hands it the attachment before the viewer loads.
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is FileViewerFragment) f.viewModel.setAttachment(attachment)
            }
        }, false)
        // Navigating adds the viewer to the host's child manager, which fires the callback above
        // with the new instance.
        host.navController.navigate(R.id.fileViewerFragment)

        val view = activity.window.decorView
        var redPixels = 0
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. Each round runs the main looper's queued work and sleeps 20 ms so
        // that work on other threads can finish. It then renders the window and counts exact red
        // pixels, stopping at the first non-zero count.
        while (redPixels == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // A new bitmap each round, at the decor view's current size. Real pixels come out of
            // view.draw because the class runs in native graphics mode.
            val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(screen))
            val pixels = IntArray(screen.width * screen.height)
            screen.getPixels(pixels, 0, screen.width, 0, 0, screen.width, screen.height)
            redPixels = pixels.count { it == Color.RED }
        }

        // The primary navigation fragment is the fragment of the current destination, so this cast
        // fails if the navigation did not reach the viewer.
        val viewer = host.childFragmentManager.primaryNavigationFragment as FileViewerFragment
        // The view model's state must still hold the attachment that the callback set, compared
        // with Attachment's equals.
        assertEquals(attachment, viewer.viewModel.uiState.value.data)
        // If the loop ran out its deadline, redPixels is still 0 and this fails with the message.
        assertTrue("the image is drawn", redPixels > 0)
    }
}

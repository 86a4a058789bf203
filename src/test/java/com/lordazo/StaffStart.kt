package com.lordazo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.attachment.SessionStore
import backend.TenantServer
import com.google.android.material.textfield.TextInputLayout
import com.lordazo.features.core.presentation.base.MainActivity
import java.io.Closeable
import java.time.Duration
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app from its start, as RoleMenuStartTest runs it: MainActivity against the stand-in backend, logged in with the
 * seed's staff account (or [email]'s, whose menu is [menu]) on the log-in screen until the menu shows. Its screen and
 * the dialogs over it are read and tapped through their semantics.
 */
class StaffStart(email: String = "staff@example.com", password: String = "Staff-pass-1", menu: Int = R.id.homeFragment) : Closeable {
    val backend = TenantServer()
    val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
    private val activity = run {
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
        session.multiTenantBaseUrl = backend.url
        loadKoinModules(backend.adminHostModule)
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    init {
        waitFor { destination() == R.id.loginFragment }
        val screen = activity.get()
        screen.findViewById<TextInputLayout>(R.id.layout1)!!.editText!!.setText(email)
        screen.findViewById<TextInputLayout>(R.id.layout)!!.editText!!.setText(password)
        screen.findViewById<Button>(R.id.button)!!.performClick()
        waitFor { destination() == menu && "Ana Staff" in texts() }
    }

    fun activityController() = activity
    fun pressBack() { activity.get().onBackPressedDispatcher.onBackPressed(); settle() }

    private fun destination() =
        (activity.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes of the screen and of the dialogs shown over it. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        val windows = listOf(activity.get().window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return windows.flatMap { views(it) }.filterIsInstance<RootForTest>().filter { (it as View).isShown }
            .flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Settles until [done] holds, for up to ten seconds. */
    fun waitFor(done: () -> Boolean) {
        (1..100).firstOrNull { settle(); done() || run { Thread.sleep(50); false } } ?: error(texts().toString())
    }

    fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!()

    /** Taps the last node that shows [text] (the one on top), once it shows. */
    fun tap(text: String) {
        waitFor { text in texts() }
        click(nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true })
        settle()
    }

    /** Taps the node that [description] describes. */
    fun tapDescribed(description: String) {
        waitFor { nodes().any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        click(nodes().last { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        settle()
    }

    /** Types [text] into the first text field that shows. */
    fun type(text: String) {
        waitFor { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    override fun close() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }
}

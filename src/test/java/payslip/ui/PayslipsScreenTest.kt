package payslip.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.navigation3.PayslipRoutes
import app.navigation3.registerPayslipDestination
import app.network.LocalServer
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.reflect.KClass

/**
 * The staff graph's payslip route: a payslip ticked in its year tab is sent by its Download button;
 * one with a password, tapped, asks for it and downloads with it.
 */
@RunWith(RobolectricTestRunner::class)
class PayslipsScreenTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: RootForTest): List<SemanticsNode> {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        root.measureAndLayoutForTest()
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun rootOf(v: View): RootForTest {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(v).first { it is RootForTest } as RootForTest
    }

    private fun List<SemanticsNode>.click(text: String) = first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /** Opens the route over the test server, which holds one payslip of June 2025 with the given password status. */
    private fun open(payslipPassword: String): RootForTest {
        server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","statutoryCountry":"Singapore"}]""")
        server.answer("GET", "/payslip/sg", """{"payslipList":[{"_id":"p1","clientName":"Acme","paymentDate":"30 Jun 2025","month":"June","year":"2025","payslipPassword":"$payslipPassword"}]}""")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // Realm's native store can't run here: the chat store that the unread counts read holds nothing.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        SessionStore(prefs).apply { multiTenantBaseUrl = "${server.url}/"; activeRole = "Staff" }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            NavHost(rememberNavController(), startDestination = PayslipRoutes.PAYSLIP.value) { registerPayslipDestination(this) }
        }
        val root = rootOf(activity.window.decorView)
        fun texts() = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // The payslips come on an IO thread.
        (1..50).firstOrNull { Thread.sleep(100); "June 2025" in texts() } ?: error(texts().toString())
        return root
    }

    @Test
    fun aTickedPayslipIsSentByDownloadAndTicksTheWholeYear() {
        server.answer("POST", "/payslip/sg/sendPayslip", """{"message":"Sent"}""")
        val root = open("")
        fun boxes() = nodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // The header's select-all box comes first, then the row's.
        boxes().last().config[SemanticsActions.OnClick].action!!()
        // The only payslip of 2025 ticked ticks the whole year.
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), boxes().map { it.config[SemanticsProperties.ToggleableState] })
        nodes(root).click("DOWNLOAD")
        val sent = (1..50).firstNotNullOfOrNull { Thread.sleep(100); nodes(root); server.requests.firstOrNull { it.method == "POST" } }
        assertEquals("/payslip/sg/sendPayslip", sent?.uri)
        assertEquals("""{"payslipFormIds":["p1"]}""", sent?.body)
    }

    @Test
    fun aPayslipWithAPasswordAsksForItAndDownloadsWithIt() {
        server.answer("GET", "/payslip/sg/download", """{"fileName":"Payslip","base64":"JVBERi0xLjQ="}""")
        val root = open("standard format")
        nodes(root).click("June 2025")
        nodes(root)
        val dialog = rootOf(ShadowDialog.getLatestDialog().window!!.decorView)
        nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(" secret "))
        nodes(dialog).click("Download")
        val sent = (1..50).firstNotNullOfOrNull { Thread.sleep(100); nodes(root); server.requests.firstOrNull { "download" in it.uri } }
        assertEquals("/payslip/sg/download?view=true&payslipId=p1&password=secret", sent?.uri)
    }
}

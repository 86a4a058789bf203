/*
 * Renders ScreenContentInvoker case 0 inside a ComponentActivity, using the view models that the
 * application's Koin modules build. The server answers the claim, its approval details and the
 * delete. A session and a stub Realm store are loaded into Koin first, so the resolved view models
 * use them. Local helpers find Compose roots, flatten semantics trees, settle the looper, read
 * texts and click. The flow waits for "Travel", checks the first six texts and the claim request,
 * presses the first action button, confirms Yes in the dialog, then waits for the DELETE and
 * checks its body.
 */
package claim.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.navigation3.NavAction
import app.network.LocalServer
import com.lordazo.features.jaldelio.data.remote.JaldeLioApi
import forms.FormNavigator
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.reflect.KClass

/**
 * The staff member's claim screen (ScreenContentInvoker case 0, ComposeAndroidUtils.ClaimsScreen),
 * with the view models the application's Koin modules give: it shows the claim from the tenant
 * backend, and deleting the pending claim sends the delete.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimsScreenTest {
    /**
     * Koin is stopped after the test; the server is closed by use below.
     */
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun showsTheClaimAndDeletesItWhenConfirmed() {
        // use closes the server even when an assertion throws.
        LocalServer().use { server ->
            server.answer("GET", "/claim", """{"_id":"c1","claimType":"Travel","status":"pending","currency":"SGD","receiptAmount":"12.50"}""")
            server.answer("GET", "/claim/approvalDetails", "[]")
            server.answer("DELETE", "/claim", """{"_id":"c1","status":"deleted"}""")
            server.api(JaldeLioApi::class.java)
            val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
            // Realm's native store can't run on this machine: the chat store behind the unread counts holds nothing.
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            // Registering the session and the stub store before resolving makes the Koin-built
            // view models receive these instances.
            loadKoinModules(module { single { session }; single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val viewModel = KoinJavaComponent.get<JaldeLioViewModel>(JaldeLioViewModel::class.java)
            val files = KoinJavaComponent.get<AttachmentViewModel>(AttachmentViewModel::class.java)
            val nav = NavController(activity)
            activity.setContent {
                ScreenContentInvoker(activity, session, rememberScaffoldState(), FormNavigator(activity), viewModel, files, "c1", false,
                    NavAction(1, nav), NavAction(10, nav), {}, NavAction(0, nav), 0).invoke(currentComposer, 1)
            }
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            fun root(v: View) = views(v).first { it is RootForTest } as RootForTest
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            // Each settle advances the main looper's clock by twenty times 50 ms, one second in
            // total.
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // texts settles first, so the tree it reads reflects the latest state.
            fun texts(r: RootForTest) = settle().let { nodes(r.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun click(r: RootForTest, text: String) = nodes(r.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The activity's own Compose root, used for every read and click except the dialog's.
            val screen = root(activity.window.decorView)
            // The claim comes on an IO thread.
            val shown = (1..50).asSequence().map { Thread.sleep(100); screen.measureAndLayoutForTest(); texts(screen) }.firstOrNull { "Travel" in it } ?: error(texts(screen).toString())
            // The amount shows as the currency and the receipt amount joined by a space.
            assertEquals(listOf("Details", "Approvals", "Claim type", "Travel", "Receipt amount", "SGD 12.50"), shown.take(6))
            // The claim was fetched with its id as the claimId query parameter.
            assertTrue(server.requests.any { it.uri == "/claim?claimId=c1" })

            // The pending claim's first button asks first; Yes deletes it.
            click(screen, shown[shown.size - 3])
            // Settling lets the confirmation dialog appear before it is looked up.
            settle()
            // The latest dialog is taken to be the confirmation, and its own Compose root is
            // searched for Yes.
            val dialog = root(ShadowDialog.getLatestDialog().window!!.decorView)
            click(dialog, "Yes")
            (1..50).firstOrNull { Thread.sleep(100); settle(); server.requests.any { it.method == "DELETE" } }
            // single() fails unless exactly one DELETE went out, and its body carries the claim
            // id.
            assertEquals("""{"claimId":"c1"}""", server.requests.single { it.method == "DELETE" }.body)
        }
    }
}

/*
 * Renders ClaimsScreen directly in a ComponentActivity and checks its Entitlements view. A
 * LocalServer answers the claim and assignment requests with fixed JSON. The JaldeLioViewModel is
 * taken from Koin after server.api is called with JaldeLioApi and the session and a RealmSource
 * that keeps nothing are loaded. The navigator does nothing, so taps only change this screen.
 * After tapping Entitlements, the test expects only the entitlement whose tab id matches the
 * assignment's claimEntitlementTabId, with both amounts in one SGD-prefixed text.
 */
package app.claim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.network.LocalServer
import app.radar.ClaimsScreen
import com.lordazo.features.jaldelio.data.remote.JaldeLioApi
import handlers.ClaimsNavigator
import io.realm.kotlin.types.RealmObject
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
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

/**
 * The staff's claim entitlements: the claims list's Entitlements shows the entitlements of the
 * assignment from the tenant backend (those of its own tab) on the first commit's entitlement rows,
 * with the remaining and total amounts in the currency of its statutory country.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimEntitlementsTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun entitlementsShowTheAssignmentsOwnTabWithItsAmounts() {
        LocalServer().use { server ->
            server.answer("GET", "/claim", "[]")
            // One assignment on tab t1. Of its two entitlements, only Meal carries t1, so Taxi, on
            // t2, must not appear. Meal is 100 in total, 40 used and 60 remaining.
            server.answer("GET", "/assignment", """[{"_id":"a1","jobOrderName":"Cashier","startDate":"2025-01-01T00:00:00.000Z",
                "endDate":"2025-12-31T00:00:00.000Z","statutoryCountry":"Singapore","modulesActive":["Claims"],"claimEntitlementTabId":"t1","showClaimEntitlements":true,
                "claimEntitlements":[{"claimType":"Meal","claimAmount":"100","amountUsed":"40","remainingAmount":"60","claimEntitlementTabId":"t1"},
                {"claimType":"Taxi","claimAmount":"50","remainingAmount":"50","claimEntitlementTabId":"t2"}]}]""")
            server.api(JaldeLioApi::class.java)
            val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
            // save hands the entity back unchanged and findFirst always returns null, so every
            // local lookup misses.
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            loadKoinModules(module { single { session }; single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // Fetched only after the modules are loaded, so Koin can resolve the session and store
            // it depends on at this call.
            val viewModel = KoinJavaComponent.get<JaldeLioViewModel>(JaldeLioViewModel::class.java)
            val navigator = object : ClaimsNavigator {
                override fun navigateBack() = Unit
                override fun openClaim(claimId: String) = Unit
                override fun addClaim() = Unit
            }
            activity.setContent { ClaimsScreen(activity, rememberScaffoldState(), viewModel, navigator) }
            // Flattens the view hierarchy depth-first so the Compose root can be found among the
            // decor view's descendants.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // texts settles first, then joins each node's Text entries into one string, dropping
            // nodes without text.
            fun texts() = settle().let { nodes(screen.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            // Each of up to 50 rounds sleeps 100 ms, lays out and re-reads the texts. The first
            // list passing done is returned, so callers assert on that screen. On failure, the
            // error appends the view model's assignmentsState.
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); screen.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString() + viewModel.assignmentsState.value)

            waitFor { "Entitlements" in it }
            // Clicks the nearest clickable ancestor of the node whose joined text is exactly
            // Entitlements.
            nodes(screen.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Entitlements" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            val shown = waitFor { "Meal" in it }
            assertTrue(shown.toString(), "Taxi" !in shown)
            // One text must hold the SGD prefix, the remaining 60 and the total 100 together; SGD
            // follows from the Singapore statutory country.
            assertTrue(shown.toString(), shown.any { it.startsWith("SGD ") && "60" in it && "100" in it })
        }
    }
}

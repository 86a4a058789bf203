/*
 * Robolectric tests that compose the claims nested graph with an empty list screen, the add/edit
 * claim destination and the review destination, navigate at once to the new-claim form, and drive
 * it through its semantics tree and dialogs against a TenantServer. open builds the session, a
 * Realm source that keeps nothing, the Koin bindings and the activity, then returns the Compose
 * root. semantics sleeps, advances the looper and lays out before each read, so every call to it
 * is also a step of time. Both tests fill in the amount and receipt date, submit, continue on the
 * review, then poll the server's claim list; the second runs under a decimal-comma locale and
 * restores the default in finally.
 */
package app.navigation3

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import backend.TenantServer
import forms.FormNavigator
import io.realm.kotlin.types.RealmObject
import org.json.JSONArray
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.reflect.KClass

/**
 * A new claim in the claims graph's form (the first commit's ClaimFormContent): the claim type is
 * picked from the assignment's entitlements; Submit, stopped by the form's check while no amount is
 * typed, posts the claim, through its review, once the receipt's amount is typed and its date picked, and the
 * backend stand-in keeps it, with the option picked in the type's description box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AddEditClaimDestinationTest {
    @After
    fun stop() = stopKoin()

    // The new claim's form, as the claims' graph opens it over the backend stand-in; gives the screen's root.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun open(backend: TenantServer): RootForTest {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // This session instance goes to the form directly, while Koin gets another SessionStore
        // over the same preferences.
        val session = SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
        }
        // Realm's native store can't run on this machine: the chat store behind the unread counts holds nothing.
        val store = object : RealmSource {
            // Saves are returned unchanged and nothing is kept, so findFirst always answers null.
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Resolved from the global Koin context, so a definition for it must exist there; the same
        // instance goes to both the form and the review destinations.
        val files = KoinJavaComponent.get<AttachmentViewModel>(AttachmentViewModel::class.java)
        activity.setContent {
            val nav = rememberNavController()
            val scaffold = rememberScaffoldState()
            NavHost(nav, startDestination = ClaimRoutes.CLAIMS_ROUTE.value) {
                navigation(startDestination = "list", route = ClaimRoutes.CLAIMS_ROUTE.value) {
                    composable("list") {}
                    registerAddEditClaimDestination(this, activity, session, scaffold, FormNavigator(activity), files, {}, nav)
                    registerReviewClaimDestination(this, activity, scaffold, FormNavigator(activity), files, nav)
                }
            }
            // Runs once for this nav controller and opens the add/edit route with the argument
            // false, which is how these tests open a new claim.
            LaunchedEffect(nav) { nav.navigate(ClaimRoutes.ADD_EDIT_CLAIM.value + "/false") }
        }
        // The first Compose root found in the decor view's tree.
        return views(activity.window.decorView).first { it is RootForTest } as RootForTest
    }

    /**
     * Pre-order list of a view and all its descendants.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Each call sleeps 100 ms and advances the looper by 250 ms (five 50 ms steps) before laying
     * out. Callers use it both to read the tree and to let time pass.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun semantics(root: RootForTest): List<SemanticsNode> {
        Thread.sleep(100)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Several text entries join with ", "; a node without text gives null.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

    /**
     * Walks up from the node to the nearest ancestor with OnClick; first throws if none has one.
     */
    private fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun submittingANewClaimPostsItsTypeAmountAndDate() {
        TenantServer().use { backend ->
            val screen = open(backend)
            fun nodes(root: RootForTest = screen) = semantics(root)
            // Reads the server's claim list over HTTP and turns each array element into a
            // JSONObject.
            fun claims() = JSONArray(URL(backend.url + "claim").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            // The assignment, and with it its claim types, comes from the backend.
            fun typeField() = nodes().firstOrNull { text(it) in listOf("Meals", "Travel") }
            (1..50).firstOrNull { typeField() != null }
            // The type's field shows the first type until another is picked.
            click(typeField() ?: error(nodes().map(::text).toString()))
            // Advances the looper so the type picker's alert dialog is showing before it is read.
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            val types = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            // Sorted, so the check does not depend on the order of the entitlements.
            assertEquals(listOf("Meals", "Travel"), types.items.map { it.toString() }.sorted())
            // indexOfFirst gives Travel's position in the dialog's own order, which may differ
            // from the sorted list above.
            types.clickOnItem(types.items.indexOfFirst { it.toString() == "Travel" })

            // With no amount typed the form's check stops the claim and says so.
            click(nodes().last { text(it) == "SUBMIT" })
            // Called only for its sleep and looper steps, which let the error dialog appear before
            // its window is looked up.
            nodes()
            // The message dialog hosts its own Compose root, separate from the form's.
            val message = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is RootForTest } as RootForTest
            assertTrue(nodes(message).map(::text).toString(), "Please enter an amount." in nodes(message).map(::text))
            click(nodes(message).first { text(it) == "OK" })
            // Any Travel claim with an id other than cl-1 would have come from this submit, so
            // none must exist.
            assertTrue(claims().none { it.optString("claimType") == "Travel" && it["_id"] != "cl-1" })

            // The first node that accepts SetText is taken as the amount field.
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("25.50"))
            // The receipt date's field, after its label, shows the picked date.
            val all = nodes()
            // Skips every node before the label, then taps the first clickable one after it. If
            // the label is missing, indexOfFirst gives -1 and drop throws.
            click(all.drop(all.indexOfFirst { text(it) == "Optional receipt attachment*" }).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Three days before today. DatePickerDialog counts months from 0, so a March date
            // passes month 2.
            val day = LocalDate.now().minusDays(3)
            picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            // Presses the positive button directly, as a tap on it would.
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
            (1..50).firstOrNull { day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) in nodes().map(::text) }
            // The Travel type's description box (the first commit's DescriptionFieldsContent): a radio box that starts on its first option.
            click(nodes().firstOrNull { text(it) == "Cash" } ?: error(nodes().map(::text).toString()))

            // The last SUBMIT in traversal order is tapped.
            click(nodes().last { text(it) == "SUBMIT" })
            // The claim's review sends it.
            click((1..50).firstNotNullOfOrNull { nodes().lastOrNull { text(it) == "CONTINUE" } } ?: error(nodes().map(::text).toString()))
            // Polls up to 50 times; each nodes() call lets the form and review run before the
            // claim list is fetched again.
            val posted = (1..50).firstNotNullOfOrNull {
                nodes()
                claims().firstOrNull { it.optString("receiptAmount") == "25.50" }
            } ?: error(nodes().map(::text).toString())
            assertEquals("Travel", posted.getString("claimType"))
            // Compared as a prefix against LocalDate's ISO text (year-month-day), so any time part
            // the form adds is allowed.
            assertTrue(posted.toString(), posted.getString("receiptDate").startsWith(day.toString()))
            // The picked option is the first entry of the claim's description array.
            assertEquals("Cash", posted.getJSONArray("description").getJSONObject(0).getString("description"))
        }
    }

    // On a device whose locale writes a decimal comma, the typed amount is still sent with a point.
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anAmountTypedUnderADecimalCommaLocaleIsSentWithAPoint() {
        val locale = Locale.getDefault()
        // A locale that writes a decimal comma; the previous default is kept and restored in
        // finally.
        Locale.setDefault(Locale.forLanguageTag("en-DK"))
        try {
            TenantServer().use { backend ->
                val screen = open(backend)
                fun nodes() = semantics(screen)
                (1..50).firstOrNull { nodes().any { text(it) == "Meals" } }
                // The amount is typed with a point even though the locale writes a comma.
                nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("25.50"))
                val all = nodes()
                click(all.drop(all.indexOfFirst { text(it) == "Optional receipt attachment*" }).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
                repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
                // Confirms the picker's preset date without changing it.
                picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
                click(nodes().last { text(it) == "SUBMIT" })
                click((1..50).firstNotNullOfOrNull { nodes().lastOrNull { text(it) == "CONTINUE" } } ?: error(nodes().map(::text).toString()))
                // Matching on the prefix 25 also finds an amount sent as 25,50, so the exact check
                // below reports the value instead of timing out.
                val posted = (1..50).firstNotNullOfOrNull {
                    nodes()
                    JSONArray(URL(backend.url + "claim").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
                        .firstOrNull { it.optString("receiptAmount").startsWith("25") }
                } ?: error(nodes().map(::text).toString())
                assertEquals("25.50", posted.getString("receiptAmount"))
            }
        } finally {
            // Restores the default locale so later tests in the same process are unaffected.
            Locale.setDefault(locale)
        }
    }
}

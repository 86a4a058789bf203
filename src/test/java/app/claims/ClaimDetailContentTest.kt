/*
 * Composes ClaimDetailContent in a bare ComponentActivity with the claim held in mutable state. It
 * first draws a copy named Sam Lee, then sets the state to the Jane Tan claim, so finding Jane Tan
 * shows the row recomposed with the new value. The name's left edge in root coordinates is then
 * compared with a threshold in dp scaled to pixels by the display density.
 */
package app.claims

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.ClaimPayNoBill
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A manager's claim row: the claim's associate, role and amount laid out by the row's constraint
 * layout, the details placed after the picture rather than over it; a new claim redraws it.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimDetailContentTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun showsTheClaimBesideItsPicture() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Every constructor argument is given explicitly; the checks read only associateName and
        // role.
        val claim = Claim(id = "c1", assignmentId = "a1", role = "Cashier", clientLogoUrl = "", profilePicUrl = "",
            clientName = "Harbour Mart", associateName = "Jane Tan", receiptAmount = "12.5", status = "approved",
            isDraft = false, type = "Travel", subType = "Taxi", submitTime = "", rejectionRemarks = "", currency = "SGD",
            receiptDate = "", conversionRate = "1", currencyAmount = "12.5", costCenter = "", costCenterName = "",
            descriptions = emptyList(), receiptUrls = emptyList(), approvedStatus = emptyList(), rejectedStatus = emptyList(),
            processedStatus = emptyList(), canAddPayNoBill = false, payNoBill = ClaimPayNoBill(), timezone = "",
            assignmentCurrency = "SGD", pendingApprovalManagerName = "", gst = "", gstAmount = 0.0, showGst = false,
            finalReceiptAmount = 12.5, coPaymentValue = 0.0, coPaymentUnit = "", docUrls = emptyList(),
            statutoryCountry = "Singapore", approverDetails = emptyList(), copaymentAmount = 0.0, addressFrom = "",
            latitudeFrom = 0.0, longitudeFrom = 0.0, addressTo = "", latitudeTo = 0.0, longitudeTo = 0.0,
            totalDistance = 0.0, perKmDistanceAmount = 0.0, noReceiptRemarks = "", createdTime = "")
        val session = SessionStore(activity.getSharedPreferences("session", 0))
        // The state starts on a copy with a different associate name, so the first draw cannot
        // pass the name check.
        val shown = mutableStateOf(claim.copy(associateName = "Sam Lee"))
        @Suppress("UNCHECKED_CAST")
        activity.setContent { (ClaimDetailContent(shown.value, session, false, {}) as (Composer, Int) -> Unit)(currentComposer, 0) }
        // Idling the main looper ten times lets the first composition and its frame run.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        // The row follows a new claim: it is drawn again, not kept as first drawn.
        shown.value = claim
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }

        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // Measured and laid out before any bounds are read, so boundsInRoot reflects the
        // recomposed row.
        screen.measureAndLayoutForTest()
        // Pairs each node's joined text with the node, so a match gives back the node whose bounds
        // are checked.
        val texts = nodes(screen.semanticsOwner.unmergedRootSemanticsNode)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.let { it to node } }
        val name = texts.first { it.first == "Jane Tan" }.second
        assertTrue(texts.any { it.first == "Cashier" })
        // 15 dp of padding and the 35 dp picture come before the details.
        val density = activity.resources.displayMetrics.density
        // 15 + 35 = 50 dp in pixels: at density 1 the name must start at x ≥ 50, at density 2 at x
        // ≥ 100.
        assertTrue("name at ${name.boundsInRoot.left}", name.boundsInRoot.left >= 50 * density)
    }
}

/*
 * Renders three variants of PayslipListContent's date rows in a bare ComponentActivity. The test
 * checks the texts the rows show, which taps reach the picker callback and which fields reach the
 * placement callback. The profile holds one date and marks workPermit compulsory and not editable.
 * Nodes are read after the looper advances and the root is laid out, and tap skips rows whose
 * clickable node is flagged Disabled.
 */
package staffprofile.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.types.ProfileField
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile form's compiled date rows (PayslipListContent): each shows its date, "-" when empty,
 * starred and locked as the profile's field settings say, and a tap opens the picker of its own field.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDateRowsTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun eachRowShowsItsDateAndOpensThePickerOfItsOwnFieldUnlessLocked() {
        // setup brings the activity to resumed before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picked = mutableListOf<ProfileField>()
        val placed = mutableListOf<ProfileField>()
        val locked = StaffProfile.CompulsoryEditableField(field = "workPermit", makeCompulsory = true, makeEditable = false, makeEditableDuringOnboarding = false)
        // Only the first PR date is set, so the other two rows are expected to show "-".
        val profile = StaffProfile(firstPrGrantedDate = "2020-01-02", compulsoryEditableFields = listOf(locked))
        activity.setContent {
            Column {
                // AnimatedVisibility, visible from the start, supplies the scope
                // PayslipListContent's result is invoked with.
                for (variant in 0..2) AnimatedVisibility(true) {
                    // Variants 0, 1 and 2 render, in that order, the rows the expected texts list.
                    PayslipListContent(profile, ProfileField.WORK_PERMIT, Modifier, { field: ProfileField -> picked += field },
                        emptyMap<ProfileField, String>(), { _: LayoutCoordinates, field: ProfileField -> placed += field }, variant)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // The first view in the decor tree that is a Compose root.
        val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // Each call settles and lays out first, so reads see the latest composition.
        fun all() = settle().let { screen.measureAndLayoutForTest(); nodes(screen.semanticsOwner.unmergedRootSemanticsNode) }
        fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        fun tap(text: String) = all().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            // A disabled row holds its click action too, but a finger can't use it.
            ?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }?.config?.get(SemanticsActions.OnClick)?.action?.invoke()

        // Every label carries a star, and only the first row has a date.
        assertEquals(listOf("First PR date *", "2020-01-02", "Student pass date *", "-", "Work permit expiry date *", "-"), texts())
        tap("First PR date *")
        tap("Student pass date *")
        // Work permit is locked, so tap finds a Disabled node and does nothing.
        tap("Work permit expiry date *")
        settle()
        // Only the two editable rows reach the picker, in tap order.
        assertEquals(listOf(ProfileField.FIRST_PR_GRANTED_DATE, ProfileField.STUDENT_PASS_EXPIRY_DATE), picked)
        // The placement callback may run more than once per field, so only containment is checked;
        // all three fields must reach it, the locked one included.
        assertTrue(placed.toString(), placed.containsAll(listOf(ProfileField.FIRST_PR_GRANTED_DATE, ProfileField.STUDENT_PASS_EXPIRY_DATE, ProfileField.WORK_PERMIT)))
    }
}

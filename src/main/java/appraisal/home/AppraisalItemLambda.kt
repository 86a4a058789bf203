package appraisal.home

import com.lordazo.features.appraisal.domain.model.Appraisal
import app.navigation.routes.RouteNavigator
import app.ui5.StaffUi
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lazy list item content. With [kind] 0 it draws an appraisal row framed by dividers;
 * the other kind (an option label, selectable through the state in [payload]) stands moved out in
 * AppraisalOptionItemLambda.
 */
class AppraisalItemLambda(
    @JvmField val items: List<*>,
    @JvmField val showSelection: Boolean,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // The kind picks the element and payload types. With 0, items must hold
        // Appraisal.AppraisalItem and payload a RouteNavigator. Otherwise items must hold String
        // and payload the selection state. A mismatch throws ClassCastException on the cast.
        when (kind) {
            0 -> {
                var dirty = changed
                // When the caller left the scope bits unset, the composer decides them: 4 if
                // g(scope) reports a change, 2 if not. Index bits work the same way: 32 means
                // changed, 16 means unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
                }
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Skip when nothing changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The index must be inside items, or the list lookup throws.
                    val item = items[index] as Appraisal.AppraisalItem
                    composerImpl.startReplaceGroup(1402836277)
                    composerImpl.startReplaceGroup(-1063126169)
                    // Add divider at start for first item
                    if (index == 0) {
                        StaffUi.Divider(null, 0.0f, 0L, composerImpl, 0, 7)
                    }
                    // Closes the divider group opened by the second W above. The final q(false)
                    // below closes the first, so the two must stay paired in this order.
                    composerImpl.endReplaceGroup()
                    val navigator = payload as RouteNavigator
                    AppraisalItemCard(showSelection, item, navigator, composerImpl, 512)
                    // Every row draws a trailing divider and only the first adds a leading one, so
                    // n rows draw n + 1 dividers.
                    StaffUi.Divider(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.endReplaceGroup()
                }
            }
            // The option kind (any other) stands moved out whole in AppraisalOptionItemLambda, where it waits.
            else -> Unit
        }
    }
}

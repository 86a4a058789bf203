/*
 * Renders one row of a lazy shift list: a TimesheetCard for shifts[index] followed by a divider.
 * The row whose index equals the last index of allShifts also gets trailing content. That content
 * remembers a CategoryRenderer built from readOnly and onAddClick. It then shows either an
 * empty-state message (when showEmptyHint is set) or a label (when neither the hint nor readOnly
 * applies). Nested replace groups give each conditional section its own slots, so every start call
 * must stay paired with its end.
 */
package app.pelvivan.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.leave2.TimesheetCard
import app.ui.theme.Typography
import app.ui5.StaffUi
import app.util2.CommonHelpers
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class ShiftListItemContent(
    val shifts: List<TimesheetByShift>,
    val onShiftClick: (TimesheetByShift) -> Unit,
    val allShifts: List<TimesheetByShift>,
    val readOnly: Boolean,
    val onAddClick: () -> Unit,
    val showEmptyHint: Boolean
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty starts from the caller's flags. When those leave open whether items or index
        // changed, the composer is asked, and the matching bit is set so the skip test below can
        // decide.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(items)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be valid for shifts or this throws. The trailing block is keyed to
            // allShifts instead, so with an empty allShifts (last index -1) no row ever gets it.
            val shift = shifts[index]
            composer.startReplaceGroup(-1528150387)
            TimesheetCard(shift, false, false, onShiftClick, composer, 64, 29)
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            composer.startReplaceGroup(-187835004)
            // Extra content after the last item
            if (index == allShifts.size - 1) {
                val activeFab = true
                composer.startReplaceGroup(-187833603)
                // Kotlin's `or` on Booleans does not short-circuit, so both changed calls run and
                // both values are recorded on every pass.
                val fabChanged = composer.changed(readOnly) or composer.changed(onAddClick)
                var fabCallback = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet. The callback is therefore built on
                // the first composition and again only when readOnly or onAddClick changed.
                if (fabChanged || fabCallback === Composer.Empty) {
                    fabCallback = CategoryRenderer(readOnly, onAddClick, null)
                    composer.updateRememberedValue(fabCallback)
                }
                composer.endReplaceGroup()
                J0.ComposeCalls.launchedEffect(composer, activeFab, fabCallback as Function2<*, *, *>)

                composer.startReplaceGroup(-187830760)
                // The empty hint and the label never appear together: the hint takes priority.
                if (showEmptyHint) {
                    val emptyHintPrompt = CommonHelpers.getStringResource(composer, 2131952244)
                    android.support.v4.media.session.SharedComposables.LoadingMessage(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.padding(Modifier, 16), 1f),
                        24, emptyHintPrompt, composer, 54, 0
                    )
                }
                composer.endReplaceGroup()

                // Read-only mode hides the label even when there is no hint to show.
                if (!showEmptyHint && !readOnly) {
                    val fabLabel = CommonHelpers.getStringResource(composer, 2131952655)
                    val textStyle = Typography.textStyle11Primary(composer)
                    z0.TextCalls.text(
                        fabLabel,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.padding(Modifier, 16), 1f),
                        0L, 0L, 0L, null, P1.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020
                    )
                }
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}

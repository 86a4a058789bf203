/*
 * Draws one option row of a lazy list: the label at the given index sits in a clickable card. When
 * selection is shown, the card is outlined, and the outline color tells whether this index equals
 * the Number held in the MutableState [payload]. A tap stores the index through a remembered
 * SelectIndexAction. Without selection, the card has no outline and a divider follows it.
 */
package appraisal.home

import cards.ClickableCard
import dividers.LineDivider
import options.OptionContent
import selection.SelectIndexAction
import app.ui.theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/**
 * AppraisalItemLambda's option kind (any kind but 0), moved out whole: it waits on ClickableCard,
 * OptionContent, LineDivider and SelectIndexAction, which no file holds yet. It draws the option
 * label at the given index, selectable through the state in [payload].
 */
class AppraisalOptionItemLambda(
    @JvmField val items: List<*>,
    @JvmField val showSelection: Boolean,
    @JvmField val payload: Any?,
) : Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        when (0) {
            else -> {
                // The state holds the selected index as a Number; each row reads it for its
                // border, and a tap writes it.
                val selectedState = payload as androidx.compose.runtime.MutableState<Any?>
                var dirty = changed
                // When the caller leaves the scope bits (6) at 0, the composer is asked: 4 means
                // changed, 2 unchanged. The index bits (0x30) work the same way with 32 and 16.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
                }
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Skips only when dirty masked with 0x93 is 146: scope unchanged (2), index
                // unchanged (16) and bit 128 set by the caller. For example, a dirty of 18 still
                // draws.
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val label = items[index] as String
                    // This group closes at the last endReplaceGroup, after both inner groups, so
                    // starts and ends must stay paired on every path.
                    composerImpl.startReplaceGroup(-1600049251)
                    val shape = s0.RoundedShapes.rounded(5)
                    // Border only when selection is shown; its color marks the selected option
                    val border: g0.BorderInDp? = if (showSelection) {
                        lk.Borders.stroke(
                            if ((selectedState.value as Number).toInt() == index) AppColors.selectedBorderColor else AppColors.borderColor,
                            1
                        )
                    } else {
                        null
                    }
                    // With selection shown the card is padded by 40 and outlined; without it, the
                    // card has no padding and a divider goes under it.
                    val horizontalPadding = if (showSelection) 40f else 0f
                    val modifierCompanion = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, horizontalPadding, 0.0f, 2)
                    val itemHeight = 40f
                    val itemModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(paddedModifier, itemHeight, 0.0f, 2),
                        1.0f
                    )
                    composerImpl.startReplaceGroup(-2129804418)
                    // True when the index bits say changed (32), or say neither and the composer
                    // reports a change. For example, bits of 16 give false, so the remembered
                    // action is kept.
                    val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composerImpl.changed(index) || (dirty and 0x30) == 32
                    var rememberedClick = composerImpl.rememberedValue()
                    // A new action is stored on the first composition or for a new index, so a tap
                    // writes this row's current index.
                    if (indexChanged || rememberedClick == androidx.compose.runtime.Composer.Empty) {
                        rememberedClick = SelectIndexAction(index, 1, selectedState)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    ClickableCard(
                        onClick, itemModifier, false, shape, border, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(2014395496, OptionContent(label, index, showSelection, selectedState), composerImpl),
                        composerImpl, 805306368, 412
                    )
                    composerImpl.startReplaceGroup(-2129772425)
                    // The group wraps the divider whether it is drawn or not, so the composition
                    // keeps the same group structure in both cases.
                    if (!showSelection) {
                        val dividerColor = AppColors.dividerColor
                        LineDivider(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, itemHeight, 0.0f, 2),
                            dividerColor, 1, 0.0f, composerImpl, 438, 8
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}

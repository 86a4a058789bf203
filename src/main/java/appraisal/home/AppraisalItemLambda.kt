package appraisal.home

import cards.ClickableCard
import com.lordazo.features.appraisal.domain.model.Appraisal
import app.navigation.routes.RouteNavigator
import dividers.LineDivider
import options.OptionContent
import selection.SelectIndexAction
import app.ui.theme.AppColors
import app.ui5.StaffUi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/**
 * Lazy list item content. With [kind] 0 it draws an appraisal row framed by dividers;
 * otherwise it draws the option label at the given index, selectable through the state in [payload].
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
            else -> {
                val selectedState = payload as androidx.compose.runtime.MutableState<Any?>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
                }
                val composerImpl = composer as androidx.compose.runtime.Composer
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val label = items[index] as String
                    composerImpl.startReplaceGroup(-1600049251)
                    val shape = s0.f_2.a(5)
                    // Border only when selection is shown; its color marks the selected option
                    val border: g0.u_2? = if (showSelection) {
                        lk.g.f(
                            if ((selectedState.value as Number).toInt() == index) AppColors.selectedBorderColor else AppColors.borderColor,
                            1
                        )
                    } else {
                        null
                    }
                    // Selectable options are inset 40 on each side. Plain options span the full
                    // width.
                    val horizontalPadding = if (showSelection) 40f else 0f
                    val modifierCompanion = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0.0f, 2)
                    val itemHeight = 40f
                    val itemModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.h(paddedModifier, itemHeight, 0.0f, 2),
                        1.0f
                    )
                    composerImpl.startReplaceGroup(-2129804418)
                    // True when the index is flagged changed (32), or when its bits were unknown
                    // and the composer reports a different index.
                    val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composerImpl.changed(index) || (dirty and 0x30) == 32
                    var rememberedClick = composerImpl.rememberedValue()
                    // The click action is rebuilt only for a new index or an empty slot, so it
                    // always selects the index of this row.
                    if (indexChanged || rememberedClick == androidx.compose.runtime.Composer.Empty) {
                        rememberedClick = SelectIndexAction(index, 1, selectedState)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    ClickableCard(
                        onClick, itemModifier, false, shape, border, null, null,
                        R0.q_2.e(2014395496, OptionContent(label, index, showSelection, selectedState), composerImpl),
                        composerImpl, 805306368, 412
                    )
                    composerImpl.startReplaceGroup(-2129772425)
                    // The divider appears only in the plain list, where no border separates the
                    // options. It is padded by the same 40 as the item height.
                    if (!showSelection) {
                        val dividerColor = AppColors.dividerColor
                        LineDivider(
                            androidx.compose.foundation.layout.a_2.m(modifierCompanion, itemHeight, 0.0f, 2),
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

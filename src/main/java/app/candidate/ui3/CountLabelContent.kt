/*
 * Draws the inside of one filter chip as a row that fills the chip's height: the label text, a
 * count badge that animates in and out, and a chevron icon. The chip fill and border come from the
 * caller, which passes the number of checked entries in the chip's filter group. A count above
 * zero switches the label to a bold scaled style, shows the badge and changes the chevron tint.
 * Below zero behaves like zero. The row node is opened near the top and closed by the final
 * endNode, so every child is emitted between the two.
 */
package app.candidate.ui3

import com.lordazo.R

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.radar.scaledFontSize
import app.ui.support.MeasurePolicies

import app.ui.badge.BadgeLambda
import app.ui.recompose.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import v1.ComposeUiNodeSetters as ComposeUiNodeCompanion
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors
import app.ui.theme.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Holds the label and count for one composition and draws them when invoked with a composer.
 */
class CountLabelContent(val label: String, val count: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags show nothing changed and the composer allows skipping, the whole
        // group is skipped and the earlier output stays on screen.
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val centerVertically = Alignment.CenterVertically
        val modifierCompanion = Modifier
        val m = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion.fillMaxHeight(1.0f), 10f, 0.0f, 5f, 0.0f, 10)
        // The row places its children from the start edge and centres them vertically, so the
        // text, badge and icon share one baseline band.
        val rowMeasurePolicy = MeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
        val composer2 = composer as Composer
        val currentCompositionLocalMap = composer2.compoundKeyHash
        val effectComputeBlock = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock = composer.materialize(m)
        val constructor = ComposeUiNodeCompanion.newNode
        // Existing layout nodes are reused on recomposition and a new one is created only while
        // inserting. The property setters below must run before endNode closes this node.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, rowMeasurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, effectComputeBlock, ComposeUiNodeCompanion.setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        // The key hash is written on first insertion, or when it differs from the value remembered
        // in the slot table.
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(currentCompositionLocalMap, composer2, currentCompositionLocalMap, setCompositeKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, modifier2InstanceBlock, ComposeUiNodeCompanion.setModifier)
        val typography: TextStyle
        // Count drives the style. With 3 checked entries the label becomes bold and scaled from 12
        // sp, coloured in the content background colour. With 0 it falls back to the theme's body
        // style.
        if (count > 0) {
            composer2.startReplaceGroup(715917715)
            Typography.fontRegular
            composer2.startReplaceGroup(45100018)
            val fontFamily = Typography.fontBold
            // This is a composable lambda called straight through the composer, so the font size
            // follows the scaledFontSize scaling rather than a fixed 12 sp.
            val scaled: @Composable () -> TextUnit = { scaledFontSize(12.sp) }
            @Suppress("UNCHECKED_CAST")
            val fontSize = (scaled as (Composer, Int) -> TextUnit).invoke(composer2, 0)
            val color = AppColors.contentBackground
            typography = TextStyle(color = color, fontSize = fontSize, fontFamily = fontFamily)
            composer2.endReplaceGroup()
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(716076435)
            typography = Typography.bodyStyle(composer)
            composer2.endReplaceGroup()
        }
        // Only the label and the chosen style are passed. The final mask marks every other text
        // parameter as taking its default.
        z0.TextCalls.text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65534)
        // The badge is visible only while the count is above zero, so it animates in when the
        // first entry is checked and out when the last is cleared.
        androidx.compose.animation.AnimatedVisibilityCalls.inRow(count > 0, null, null, null, null, ComposableLambdas.rememberComposableLambda(-554096560, BadgeLambda(count, 2), composer), composer, 1572870, 30)
        val m2 = K6.ScreenHelpers.painter(R.drawable.ic_chevron_down, composer, 0)
        // Selected filters tint the chevron with the content background colour
        val tint = if (count > 0) AppColors.contentBackground else AppColors.primary
        z0.IconCalls.painterIcon(m2, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 17f), 0.0f, 2f, 0.0f, 0.0f, 13), tint.value.toLong(), composer, 440, 0)
        // Closes the row node opened by startReusableNode.
        composer2.endNode()
    }
}

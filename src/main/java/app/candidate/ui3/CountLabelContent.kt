package app.candidate.ui3

import com.lordazo.R

import androidx.compose.animation.AnimationHelper
import androidx.compose.foundation.layout.PaddingHelper
import androidx.compose.foundation.layout.SizeHelper
import androidx.lifecycle.ComposeRestartHelper
import app.ui.badge.BadgeLambda
import app.ui.recompose.ComposableLambdas
import dimens.Scaling
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import material.IconKt
import material.TextKt
import node.ComposeUiNodeCompanion
import resources.ResourceHelpers
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import text.TextStyle
import app.ui.theme.AppColors
import app.ui.theme.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import units.TextUnits
import androidx.compose.ui.materializeModifier

/**
 * Content of one filter chip: the label, an animated count badge and a chevron. A count above zero
 * switches the label and chevron to the highlighted colours.
 */
class CountLabelContent(val label: String, val count: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the caller reports no changed parameters and the composer allows
        // skipping; otherwise the whole row is emitted again.
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val centerVertically = Alignment.CenterVertically
        val modifierCompanion = Modifier
        val m = PaddingHelper.padding(SizeHelper.fillMaxHeight(modifierCompanion, 1.0f), 10f, 0.0f, 5f, 0.0f, 10)
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
        val composer2 = composer as Composer
        val currentCompositionLocalMap = composer2.compoundKeyHash
        val effectComputeBlock = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock = ComposedModifier.materialize(composer, m)
        val constructor = ComposeUiNodeCompanion.constructor
        // A new row node is created only while inserting; on recomposition the existing node is
        // reused.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        ComposeRuntime.setNodeProperty(composer, rowMeasurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
        ComposeRuntime.setNodeProperty(composer, effectComputeBlock, ComposeUiNodeCompanion.setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        // The key hash is written on first insert or when it differs from the remembered value,
        // not on every pass.
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap) {
            ComposeRestartHelper.updateCompositeKeyHash(currentCompositionLocalMap, composer2, currentCompositionLocalMap, setCompositeKeyHash)
        }
        ComposeRuntime.setNodeProperty(composer, modifier2InstanceBlock, ComposeUiNodeCompanion.setModifier)
        val typography: TextStyle
        // For any positive count the label uses the 12sp emphasis font, scaled, in the content
        // background colour. Zero or a negative count uses the body style.
        if (count > 0) {
            composer2.startReplaceGroup(715917715)
            Typography.fontRegular
            composer2.startReplaceGroup(45100018)
            val fontFamily = Typography.fontBold
            val fontSize = Scaling.scale(TextUnits.sp(12), composer2)
            val color = AppColors.contentBackground
            typography = TextStyle(color = color, fontSize = fontSize, fontFamily = fontFamily)
            composer2.endReplaceGroup()
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(716076435)
            typography = Typography.bodyStyle(composer)
            composer2.endReplaceGroup()
        }
        TextKt.text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65534)
        // The badge is visible only for a positive count. For example, 3 shows the badge and 0
        // hides it with an animation.
        AnimationHelper.animatedVisibility(count > 0, null, null, null, null, ComposableLambdas.rememberComposableLambda(-554096560, BadgeLambda(count, 2), composer), composer, 1572870, 30)
        val m2 = ResourceHelpers.painterResource(R.drawable.ic_chevron_down, composer, 0)
        // Selected filters tint the chevron with the content background colour
        val tint = if (count > 0) AppColors.contentBackground else AppColors.primary
        IconKt.icon(m2, PaddingHelper.padding(SizeHelper.size(modifierCompanion, 17f), 0.0f, 2f, 0.0f, 0.0f, 13), tint, composer, 440, 0)
        // Closes the row node opened by startReusableNode above.
        composer2.endNode()
    }
}

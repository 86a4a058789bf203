/*
 * Emits the payslip loading indicator as one layout node by driving the composer directly. The
 * node is a row, centred horizontally and vertically and filling the width, holding a 24 dp icon
 * tinted with AppColors.iconTint followed by padded text from a string resource. The node is
 * opened, given its measure policy, composition locals, key hash and modifier, and only then are
 * the icon and text emitted, so they become its children before endNode closes it.
 */
package app.payslip.ui

import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util2.CommonHelpers
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.animation.AnimatedVisibilityScope

object PayslipLoadingContent : Function3<AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val alignment = Alignment.CenterVertically
        val arrangement = Arrangement.Center
        val companion = Modifier
        // A width fraction of 1.0 makes the row take the full available width once the padding is
        // applied.
        val fillMaxWidthModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 15.0f, 0.0f, 0.0f, 13), 1.0f)
        val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 54)
        val composerImpl = composer as androidx.compose.runtime.Composer
        val compoundKey = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val modifier = composer.materializeModifier(fillMaxWidthModifier)
        val nodeConstructor = v1.ComposeUiNodeSetters.newNode
        composerImpl.startReusableNode()
        // A new node is constructed only when `composerImpl.inserting` is set; otherwise the existing node
        // is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
        val compositeKeySetter = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The compound key hash is written on first insertion, or on reuse when the value
        // remembered at this slot differs from the current compoundKeyHash; otherwise the write is
        // skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKey, composerImpl, compoundKey, compositeKeySetter)
        }
        J0.ComposeCalls.setNodeProperty(composer, modifier, v1.ComposeUiNodeSetters.setModifier)
        val icon = D5.BackAndTextSizes.payslipLoadingIcon()
        z0.IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(companion, 24.0f), AppColors.iconTint.value.toLong(), composer, 3504, 0)
        val stringResource = CommonHelpers.getStringResource(composer, 2131952389)
        val textStyle12Primary = Typography.textStyle12Primary(composer)
        z0.TextCalls.text(stringResource, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 5.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle12Primary, composer, 48, 0, 65532)
        // Closes the node opened by startReusableNode; the two calls must stay paired, and every
        // child must be emitted before this line.
        composerImpl.endNode()
    }
}

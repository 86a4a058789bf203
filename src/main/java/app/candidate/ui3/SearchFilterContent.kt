package app.candidate.ui3

import com.lordazo.R

import actions.ScopeActionLambda
import android.content.Context
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.PaddingHelper
import androidx.compose.foundation.layout.SizeHelper
import androidx.lifecycle.ComposeRestartHelper
import app.ui.lambdas4.AnimationSpecs
import borders.Borders
import app.ui.recompose.ComposableLambdas
import coroutines.CoroutineScopeHolder
import di.KoinApp
import filters.ScopeActionLambda2
import graphics.canvas.ShapeDefaults
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnKt
import androidx.compose.foundation.layout.rowMeasurePolicy
import layout.SpacerLayout
import material.CoordinateState
import material.IconButtonKt
import node.ComposeUiNodeCompanion
import results.ResultsContent
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose3.ScreenLambda
import scroll.Scrolls
import shimmer.Shimmer
import strings.StringResources
import surfaces.Surfaces
import app.ui.theme.AppColors
import transitions.Crossfades
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Search results screen: a header bar with an action button and horizontally scrolling filter
 * chips, then a crossfade between the loading and result content.
 */
class SearchFilterContent(
    val uiState: SearchResultViewModel,
    val actions: CoroutineScopeHolder,
    val listState: CoordinateState,
    val scope: MutableState<Any?>,
    val scrollScope: MutableState<Any?>,
    val filterKeys: List<*>,
    val context: Context,
    val title: String?,
    val theme: KoinApp,
    val onBack: Function0<Unit>,
    val footer: String?,
    val showFooter: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the caller reports no changed parameters and the composer allows
        // skipping.
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val backgroundColor = AppColors.screenBackground
        val modifierCompanion = Modifier
        val surface = ShapeDefaults.rectangle
        // An outer column filling the screen on the screen background colour.
        val m = FoundationModifiers.background(modifierCompanion, backgroundColor, surface).then(SizeHelper.fillMaxSize)
        val rowMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
        val composer2 = composer as Composer
        val currentCompositionLocalMap = composer2.compoundKeyHash
        val effectComputeBlock = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock = ComposedModifier.materialize(composer, m)
        val constructor = ComposeUiNodeCompanion.constructor
        // Each layout node below follows the same order: create or reuse the node, then set the
        // measure policy, locals, key hash and modifier.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
        ComposeRuntime.setNodeProperty(composer, rowMeasurePolicy, setMeasurePolicy)
        val setResolvedCompositionLocals = ComposeUiNodeCompanion.setResolvedCompositionLocals
        ComposeRuntime.setNodeProperty(composer, effectComputeBlock, setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        // The key hash is written only on first insert or when it differs from the remembered
        // value.
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap) {
            ComposeRestartHelper.updateCompositeKeyHash(currentCompositionLocalMap, composer2, currentCompositionLocalMap, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNodeCompanion.setModifier
        ComposeRuntime.setNodeProperty(composer, modifier2InstanceBlock, setModifier)
        // Header bar: full width, 45 high, on the content background colour.
        val m2 = SizeHelper.height(SizeHelper.fillMaxWidth(FoundationModifiers.background(modifierCompanion, AppColors.contentBackground, surface), 1.0f), 45f)
        val start = Arrangement.Start
        val boxMeasurePolicy = rowMeasurePolicy(start, Alignment.Top, composer, 0)
        val currentCompositionLocalMap2 = composer2.compoundKeyHash
        val effectComputeBlock2 = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock2 = ComposedModifier.materialize(composer, m2)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        ComposeRuntime.setNodeProperty(composer, boxMeasurePolicy, setMeasurePolicy)
        ComposeRuntime.setNodeProperty(composer, effectComputeBlock2, setResolvedCompositionLocals)
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap2) {
            ComposeRestartHelper.updateCompositeKeyHash(currentCompositionLocalMap2, composer2, currentCompositionLocalMap2, setCompositeKeyHash)
        }
        ComposeRuntime.setNodeProperty(composer, modifier2InstanceBlock2, setModifier)
        IconButtonKt.iconButton(ScopeActionLambda(actions, uiState, listState, scope, scrollScope, 14), null, false, ComposableLambdas.rememberComposableLambda(1051297271, ScreenLambda(10, uiState), composer), composer, 24576, 14)
        val centerVertically = Alignment.CenterVertically
        // The chip row scrolls horizontally, so any number of chips fits in the fixed-height bar.
        val m3 = Scrolls.horizontalScroll(modifierCompanion, Scrolls.rememberScrollState(composer))
        val boxMeasurePolicy2 = rowMeasurePolicy(start, centerVertically, composer, 48)
        val currentCompositionLocalMap3 = composer2.compoundKeyHash
        val effectComputeBlock3 = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock3 = ComposedModifier.materialize(composer, m3)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        ComposeRuntime.setNodeProperty(composer, boxMeasurePolicy2, setMeasurePolicy)
        ComposeRuntime.setNodeProperty(composer, effectComputeBlock3, setResolvedCompositionLocals)
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap3) {
            ComposeRestartHelper.updateCompositeKeyHash(currentCompositionLocalMap3, composer2, currentCompositionLocalMap3, setCompositeKeyHash)
        }
        ComposeRuntime.setNodeProperty(composer, modifier2InstanceBlock3, setModifier)
        composer2.startReplaceGroup(147892522)
        // Every filter key must be a String; any other element throws ClassCastException.
        val itr = filterKeys.iterator()
        while (itr.hasNext()) {
            val key = itr.next() as String
            composer2.startReplaceGroup(147890045)
            composer2.startReplaceGroup(427250269)
            // Keys are compared with localized strings, so matching follows the current locale. A
            // key that matches neither job type nor experience counts location filters.
            val isJobType = key == StringResources.stringResource(composer, R.string.job_type)
            composer2.endReplaceGroup()
            // Number of checked entries in the filter group this chip stands for
            val sizeOfDefaultFilters: Int
            if (isJobType) {
                sizeOfDefaultFilters = uiState.filter().jobType.count { it.isChecked }
            } else {
                composer2.startReplaceGroup(427257535)
                val isExperience = key == StringResources.stringResource(composer, R.string.experience)
                composer2.endReplaceGroup()
                if (isExperience) {
                    sizeOfDefaultFilters = uiState.filter().experience.count { it.isChecked }
                } else {
                    sizeOfDefaultFilters = uiState.filter().location.count { it.isChecked }
                }
            }
            composer2.endReplaceGroup()
            val f = 0f
            var c = AppColors.primary
            // The border is always primary because it is built before c may change; only the fill
            // varies.
            val border = Borders.borderStroke(c, 1)
            // A chip with no checked entries gets the content background fill, and one with any
            // gets the primary fill. For example, 2 checked job types give a primary chip whose
            // label shows a badge of 2.
            if (sizeOfDefaultFilters <= 0) {
                c = AppColors.contentBackground
            }
            val spacing = 10f
            Surfaces.surface(
                Shimmer.shimmer(
                    FoundationModifiers.clickable(PaddingHelper.paddingXY(modifierCompanion, 0.0f, spacing, 1), false, null, ScopeActionLambda2(actions, uiState, key, context, listState, scope, scrollScope), 7),
                    uiState.state().isLoading,
                    null, composer, 2
                ),
                null, c, border, f,
                ComposableLambdas.rememberComposableLambda(1355638540, CountLabelContent(key, sizeOfDefaultFilters), composer), composer, 1794048, 10
            )
            // A 10-wide spacer follows every chip, including the last.
            SpacerLayout.spacer(composer, SizeHelper.size(modifierCompanion, spacing))
        }
        // Closes the loop's replace group, then the chip row, then the header bar.
        composer2.endReplaceGroup()
        composer2.endNode()
        composer2.endNode()
        // A 300 ms tween crossfade switches between the loading and loaded result content.
        Crossfades.crossfade(uiState.state().isLoading, null, AnimationSpecs.tween(300, 0, null, 6), null, ComposableLambdas.rememberComposableLambda(150326774, ResultsContent(uiState, title, theme, onBack, context, footer, showFooter), composer), composer, 24960, 10)
        // Closes the outer column node.
        composer2.endNode()
    }
}

/*
 * Lays out the candidate search results screen as a full-size column on the screen background
 * colour. At the top is a 45-unit bar in the content background colour, holding a filter icon
 * button and a horizontally scrolling row of chips, one per entry in filterKeys. Each chip shows
 * its group's count of checked filters from uiState.searchFilter(), shimmers while job posts load,
 * and on click runs an action given its key, the context, the sheet state and both filter states.
 * Below the bar, a crossfade keyed on the same loading flag swaps in ResultsContent. The nodes are
 * opened column, bar, then scroll row, and the three endNode calls close them in reverse, so the
 * crossfade lands inside the column under the bar.
 */
package app.candidate.ui3

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppHelpers as Shimmer
import app.ui.recompose.ComposableLambdas
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import di.KoinApp
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies
import androidx.compose.material.ModalBottomSheetState as CoordinateState
import v1.ComposeUiNodeSetters as ComposeUiNodeCompanion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.calendar.CalendarComposeCalls as Scrolls
import resources.stringResource
import app.ui.theme.AppColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

/**
 * Holds the view model, coroutine scope, bottom sheet state and filter states for one screen
 * composition, and draws the filter bar and results when invoked.
 */
@OptIn(ExperimentalMaterialApi::class)
class SearchFilterContent(
    val uiState: CandidateSpotlightViewModel,
    val actions: CoroutineScopeHolder,
    val listState: CoordinateState,
    val scope: MutableState<FilterState>,
    val scrollScope: MutableState<CandidateSearchFilter>,
    val filterKeys: List<*>,
    val context: Context,
    val title: String?,
    val theme: KoinApp,
    val onBack: Function0<Unit>,
    val footer: String?,
    val showFooter: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags show nothing changed and the composer allows skipping, the whole
        // screen group is skipped.
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val backgroundColor = AppColors.screenBackground
        val modifierCompanion = Modifier
        val surface = RectangleShape
        val m = androidx.compose.foundation.ModifierCalls.background(modifierCompanion, backgroundColor.value.toLong(), surface).then(Modifier.fillMaxSize())
        // The outer column stacks its children from the top and aligns them to the start edge.
        val rowMeasurePolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val composer2 = composer as Composer
        val currentCompositionLocalMap = composer2.compoundKeyHash
        val effectComputeBlock = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock = composer.materialize(m)
        val constructor = ComposeUiNodeCompanion.newNode
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
        J0.ComposeCalls.setNodeProperty(composer, rowMeasurePolicy, setMeasurePolicy)
        val setResolvedCompositionLocals = ComposeUiNodeCompanion.setCompositionLocals
        J0.ComposeCalls.setNodeProperty(composer, effectComputeBlock, setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(currentCompositionLocalMap, composer2, currentCompositionLocalMap, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNodeCompanion.setModifier
        J0.ComposeCalls.setNodeProperty(composer, modifier2InstanceBlock, setModifier)
        // The top bar is painted in the content background colour, fills the width and is fixed at
        // 45 units high.
        val m2 = androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.ModifierCalls.background(modifierCompanion, AppColors.contentBackground.value.toLong(), surface), 1.0f), 45f)
        val start = Arrangement.Start
        val boxMeasurePolicy = MeasurePolicies.rowMeasurePolicy(start, Alignment.Top, composer, 0)
        val currentCompositionLocalMap2 = composer2.compoundKeyHash
        val effectComputeBlock2 = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock2 = composer.materialize(m2)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, boxMeasurePolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, effectComputeBlock2, setResolvedCompositionLocals)
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap2) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(currentCompositionLocalMap2, composer2, currentCompositionLocalMap2, setCompositeKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, modifier2InstanceBlock2, setModifier)
        // The filter button's click action gets the coroutine scope, the view model, the sheet
        // state and both filter states, so the shown code links it to the same state the chips
        // use.
        val filterButton: @Composable () -> Unit = {
            IconButton(onClick = ScopeActionLambda(actions, uiState, listState, scope, scrollScope, 14)) { FilterIcon(uiState) }
        }
        @Suppress("UNCHECKED_CAST")
        (filterButton as (Composer, Int) -> Unit).invoke(composer, 0)
        val centerVertically = Alignment.CenterVertically
        // The scroll state is remembered, so the chip row keeps its horizontal offset across
        // recompositions.
        val m3 = modifierCompanion.horizontalScroll(Scrolls.rememberScrollState(composer))
        val boxMeasurePolicy2 = MeasurePolicies.rowMeasurePolicy(start, centerVertically, composer, 48)
        val currentCompositionLocalMap3 = composer2.compoundKeyHash
        val effectComputeBlock3 = composer2.currentCompositionLocalMap
        val modifier2InstanceBlock3 = composer.materialize(m3)
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(constructor)
        } else {
            composer2.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, boxMeasurePolicy2, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, effectComputeBlock3, setResolvedCompositionLocals)
        if (composer2.inserting || composer2.rememberedValue() != currentCompositionLocalMap3) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(currentCompositionLocalMap3, composer2, currentCompositionLocalMap3, setCompositeKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, modifier2InstanceBlock3, setModifier)
        // Wraps the whole chip loop in one replaceable group, so adding or removing filter keys
        // replaces this group's content as a unit.
        composer2.startReplaceGroup(147892522)
        val itr = filterKeys.iterator()
        while (itr.hasNext()) {
            // Each filter key is cast to String. A key of any other type throws a
            // ClassCastException.
            val key = itr.next() as String
            composer2.startReplaceGroup(147890045)
            composer2.startReplaceGroup(427250269)
            // Keys are compared with the localized job type and experience strings. Any other key,
            // including unknown ones, is counted against the location group. For example, a key
            // equal to the job type string with 2 of 5 job types checked gives a count of 2.
            val isJobType = key == stringResource(composer, R.string.job_type)
            composer2.endReplaceGroup()
            // Number of checked entries in the filter group this chip stands for
            val sizeOfDefaultFilters: Int
            if (isJobType) {
                sizeOfDefaultFilters = uiState.searchFilter().jobType.count { it.isChecked }
            } else {
                composer2.startReplaceGroup(427257535)
                val isExperience = key == stringResource(composer, R.string.experience)
                composer2.endReplaceGroup()
                if (isExperience) {
                    sizeOfDefaultFilters = uiState.searchFilter().experience.count { it.isChecked }
                } else {
                    sizeOfDefaultFilters = uiState.searchFilter().location.count { it.isChecked }
                }
            }
            composer2.endReplaceGroup()
            val f = 0f
            var c = AppColors.primary
            // The border captures primary before c may change, so every chip keeps a primary
            // border. Only the fill switches to the content background colour when no entries are
            // checked, and stays primary when at least one is.
            val border = BorderStroke(1.dp, c)
            if (sizeOfDefaultFilters <= 0) {
                c = AppColors.contentBackground
            }
            val spacing = 10f
            // The chip is padded, made clickable with the per-key action, and shimmers while
            // jobPostsState reports loading.
            val chipModifier = Shimmer.shimmer(
                androidx.compose.foundation.ModifierCalls.clickable(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, spacing, 1), false, null, ScopeActionLambda2(actions, uiState, key, context, listState, scope, scrollScope), 7),
                uiState.jobPostsState.value.isLoading,
                null, composer, 2
            )
            // The label and count are wrapped in a remembered composable, which the Surface below
            // invokes as its content.
            val chipContent = ComposableLambdas.rememberComposableLambda(1355638540, CountLabelContent(key, sizeOfDefaultFilters), composer)
            val chip: @Composable () -> Unit = {
                Surface(modifier = chipModifier, color = c, border = border, elevation = f.dp) { chipContent.invoke(androidx.compose.runtime.currentComposer, 0) }
            }
            @Suppress("UNCHECKED_CAST")
            (chip as (Composer, Int) -> Unit).invoke(composer, 0)
            // A 10-unit spacer follows every chip, including the last, so the scroll row ends with
            // trailing space.
            l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, spacing))
        }
        composer2.endReplaceGroup()
        // Closes the scroll row and then the top bar, in reverse order of opening.
        composer2.endNode()
        composer2.endNode()
        // The crossfade is keyed on the loading flag and runs a 300 ms tween between the loading
        // and loaded states of ResultsContent.
        Pi.CrossfadeCalls.crossfade(uiState.jobPostsState.value.isLoading, null, f0.Tweens.tweenWithDefaults<Float>(300, 0, null, 6), null, ComposableLambdas.rememberComposableLambda(150326774, ResultsContent(uiState, title, theme, onBack, context, footer, showFooter), composer), composer, 24960, 10)
        // Closes the outer column opened at the top of this method.
        composer2.endNode()
    }
}

/*
 * Renders the approver sheet body as a Compose lambda that takes a loading flag. While loading,
 * nothing is emitted. For the first step, the sheet starts LoadApproversEffect once with the
 * approver data and primaryState, then shows a single SelectionPanel. For later steps, it shows a
 * scrollable column with one ApprovalStepSection per step, read from approversData by a one-based
 * string key, plus an optional footer button. countState sets the number of sections and is shared
 * with ApproverStepsEffect, the per-step callbacks and the footer's remembered StepCountLambda;
 * because it is read during composition, a change to it recomposes the list.
 */
package app.claims.actions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.approvals.ApprovalStepSection
import app.shared.SelectionPanel
import app.ui.theme.AppColors

class ApproverSheetContent(
    val isFirstStep: Boolean,
    val approversData: Map<String, Any?>,
    val primaryApprovers: List<Any?>,
    val tempApprovers: List<Any?>,
    val context: Context,
    val primaryState: MutableState<Int>,
    val titles: List<String>,
    val countState: MutableState<Int>,
    val showFooter: Boolean,
    val sectionTitle: String,
    val expandedState: LinkedHashMap<String, Any?>,
    val onSelect: (Int) -> Unit,
) : Function3<Boolean, Composer, Int, Unit> {

    override fun invoke(isLoading: Boolean, composer: Composer, changed: Int) {
        // If the caller's flags say nothing about isLoading, the composer is asked whether it
        // changed. The answer, 4 for changed and 2 for unchanged, is merged into dirty.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(isLoading)) 4 else 2) else changed
        // The body is skipped only when isLoading is known to be unchanged and the composer allows
        // skipping; otherwise it recomposes.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (!isLoading) {
            // The group opened here is closed by the endReplaceGroup after the first-step block,
            // whichever value isFirstStep has, so those two calls must stay paired.
            composer.startReplaceGroup(-2093175451)
            val shape = RectangleShape
            val empty = Composer.Empty
            if (isFirstStep) {
                // Because the key is the constant true, the effect starts once when it enters
                // composition and is not restarted by later recompositions.
                LaunchedEffect(
                    composer,
                    true,
                    LoadApproversEffect(approversData, primaryApprovers, tempApprovers, context, primaryState, titles, null),
                )
                val primaryModifier = Modifier.fillMaxWidth().background(AppColors.background, shape)
                composer.startReplaceGroup(-2092974709)
                var primaryToggle = composer.rememberedValue()
                // Composer.Empty marks the first composition. The StateUpdateLambda is created
                // then and the same instance is reused afterwards, so SelectionPanel keeps a
                // stable callback.
                if (primaryToggle === empty) {
                    primaryToggle = StateUpdateLambda(primaryState, 0)
                    composer.updateRememberedValue(primaryToggle)
                }
                composer.endReplaceGroup()
                SelectionPanel(
                    primaryModifier, null, null, false, null, null, null, false,
                    primaryToggle as Function1<Any?, Unit>, composer, 100663302, 254,
                )
            }
            composer.endReplaceGroup()
            if (!isFirstStep) {
                // This effect is also keyed on the constant true, so it runs once per entry into
                // composition with the step data and countState.
                LaunchedEffect(composer, true, ApproverStepsEffect(approversData, countState, null))
                val approverList = Modifier.fillMaxWidth()
                    .background(AppColors.background, shape)
                    .verticalScroll(rememberScrollState(composer))

                // Column layout node holding one section per approval step
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(approverList)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only when the node is new or the hash
                // differs from the remembered one, which avoids a redundant update on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater.set(composer, materialized, ComposeUiNode.SetModifier)

                composer.startReplaceGroup(-2056124225)
                // The loop bound is read once, when the range is built. existingCount is read
                // again on each pass and handed to every section.
                for (i in 0 until countState.value) {
                    val existingCount = countState.value
                    val safeMap: MutableMap<String, Any> = try {
                        // Steps are stored under one-based string keys, so i = 0 reads "1" and i =
                        // 2 reads "3". A missing key or a value that is not a map makes the cast
                        // throw, which sends control to the fallback below.
                        approversData[(i + 1).toString()] as MutableMap<String, Any>
                    } catch (unused: Exception) {
                        // Missing or malformed step data falls back to one empty approver entry
                        mutableMapOf(
                            "minRequiredNumApprovers" to 1,
                            "sharedAccess" to false,
                            "approvers" to listOf(mapOf("primary" to "", "temp" to "")),
                        )
                    }
                    // Both callbacks are rebuilt on every pass. Only ApproverUpdateLambda receives
                    // the step index i; ApproverRemoveLambda gets the shared data, the expanded
                    // map, onSelect and countState.
                    val onToggle = ApproverRemoveLambda(approversData, expandedState, onSelect, countState, 0)
                    val removeApprover = ApproverUpdateLambda(approversData, i, expandedState, onSelect)
                    ApprovalStepSection(
                        sectionTitle, safeMap, titles, "", existingCount, i, AppColors.accent,
                        true, true, showFooter, onToggle, removeApprover, composer, 114819648, 0,
                    )
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-2056057799)
                // The footer group is opened even when showFooter is false, so the group structure
                // stays the same in both cases.
                if (showFooter) {
                    val contentPadding = PaddingValues(4.dp)
                    val buttonModifier = Modifier.padding(horizontal = 15.dp)
                    composer.startReplaceGroup(-2056055256)
                    var onAddStep = composer.rememberedValue()
                    // Remembered like the primary toggle, so the TextButton keeps one
                    // StepCountLambda over countState across recompositions.
                    if (onAddStep === empty) {
                        onAddStep = StepCountLambda(countState, 0)
                        composer.updateRememberedValue(onAddStep)
                    }
                    composer.endReplaceGroup()
                    TextButton(
                        onAddStep as () -> Unit, buttonModifier, false, null, null, null, contentPadding,
                        ApproverSheetSingletons.addStepButtonContent, composer, 905969718, 252,
                    )
                }
                composer.endReplaceGroup()
                // Closes the column node opened by startReusableNode, after the sections and the
                // footer have been emitted into it.
                composer.endNode()
            }
        }
    }
}

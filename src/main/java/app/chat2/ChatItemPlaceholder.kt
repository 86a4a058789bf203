/*
 * Draws a full-width row in the item background colour whose body is a constraint-laid-out
 * placeholder, by making the Compose UI node calls directly on the Composer. An outer column node
 * is created or reused and given its measure policy, locals, key hash and modifier. Three
 * remembered slots (a measurer, a layout scope and a Boolean state) then feed a helper that
 * returns a measure policy and a callback, which the multi-measure layout uses with the skeleton
 * content lambda. Everything sits in a restart group, so a restart lambda holding the modifier and
 * change flags lets the row recompose alone.
 */
package app.chat2

// ChatItem.kt's loading row, moved out whole: it is left out for want of its skeleton content
// (app.claims.SkeletonContent) and restart lambda (app.ui.callbacks.ComposeDispatchLambda), which
// exist nowhere; ChatItem joins without it.

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import X1.ConstraintLayoutCalls
import X1.u_2
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.chatlist.ChatItemContent
import app.dropdown.SemanticsCallback
import app.ui.callbacks.ActionLambda
import app.ui.callbacks.ComposeDispatchLambda
import app.claims.SkeletonContent
import app.ui.theme.AppColors
import com.lordazo.features.chat.domain.model.ChatRoom
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import t1.MultiMeasureLayoutCall
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

fun ChatItemPlaceholder(
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    var currentModifier = modifier
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(82407016)
    // Or-ing 6 forces bit 1 on, and the 0xb mask keeps bits 0, 1 and 3, so the test is 2 only when
    // bits 0 and 3 are clear: changed 0 gives 6 and 11 = 2, which can skip, while changed 8 gives
    // 14 and 11 = 10 and changed 1 gives 3, which both compose.
    if (((changed or 6) and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The screen width in dp, as a Float, goes to the skeleton content.
        val screenWidthDp = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp * 1.0f
        val companion = Modifier
        val background = androidx.compose.foundation.ModifierCalls.background(
            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f),
            AppColors.itemBackground,
            RectangleShape
        )
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val currentCompositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materializeModifier(background)
        val factory = v1.ComposeUiNodeSetters.newNode
        // Inserting creates a fresh node and recomposing reuses the one already in the slot table;
        // either way it must be closed by the endNode further down.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composerImpl, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is written on first insert, or when the remembered hash no longer matches,
        // so an unchanged hash costs no update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(composerImpl, materialized, v1.ComposeUiNodeSetters.setModifier)
        val layoutModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
            androidx.compose.foundation.layout.PaddingInDp.padding(companion, 20f, 15f),
            1.0f
        )
        // This replaceable group stays open until the endReplaceGroup just before endNode, and the
        // three inner groups must each close before the next opens.
        composerImpl.startReplaceableGroup(-270267499)
        composerImpl.startReplaceableGroup(-3687241)
        val rememberedMeasurer = composerImpl.rememberedValue()
        val empty: Any = androidx.compose.runtime.Composer.Empty
        // A slot still holding Composer.Empty means first composition, so the value comes from the
        // call; afterwards the remembered instance is reused.
        val measurerValue = if (rememberedMeasurer === empty) n.ComposerSteps.u(composerImpl) else rememberedMeasurer
        composerImpl.endReplaceGroup()
        val measurer = measurerValue as u_2
        composerImpl.startReplaceableGroup(-3687241)
        val rememberedScope = composerImpl.rememberedValue()
        val scopeValue = if (rememberedScope === empty) n.ComposerSteps.t(composerImpl) else rememberedScope
        composerImpl.endReplaceGroup()
        val layoutScope = scopeValue as ConstraintLayoutCalls
        composerImpl.startReplaceableGroup(-3687241)
        var remeasureRequester = composerImpl.rememberedValue()
        if (remeasureRequester === empty) {
            // Structural equality means writing the same Boolean again does not invalidate readers
            // of this state.
            remeasureRequester = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(remeasureRequester)
        }
        composerImpl.endReplaceGroup()
        // The pair's first item is the measure policy for the layout and its second is the
        // callback handed to the skeleton content.
        val measurePolicyPair = K6.ScreenHelpers.p0(layoutScope, remeasureRequester as MutableState<*>, measurer, composerImpl)
        val measurePolicy = measurePolicyPair.first as MeasurePolicy
        val onHelpersChanged = measurePolicyPair.second as Function0<*>
        MultiMeasureLayoutCall.MultiMeasureLayout(
            C1.k_2.a(layoutModifier, false, SemanticsCallback(measurer, 9)),
            R0.ComposableLambdaCalls.composableLambda(composerImpl, -819893854, SkeletonContent(layoutScope, onHelpersChanged, screenWidthDp, 13)),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        // The plain Modifier companion replaces the incoming modifier for the restart lambda; when
        // the group is skipped, the modifier passed in is kept.
        currentModifier = companion
    }
    val restartScope = composerImpl.endRestartGroup()
    // A null scope means nothing needs restarting; otherwise the lambda re-invokes this function
    // with the same modifier and change flags.
    if (restartScope != null) {
        restartScope.updateScope(ComposeDispatchLambda(currentModifier, changed, 28))
    }
}

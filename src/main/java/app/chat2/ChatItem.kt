/*
 * Draws one chat room row as a full-width clickable box with a background. The box holds a column
 * node whose content is a constraint layout filled by ChatItemContent. The function drives the
 * Compose runtime by hand: it opens a restart group and creates or reuses the layout node. It
 * keeps the measurer, layout scope and a remeasure flag in remembered slots, then closes with a
 * restart scope. Clicking the row runs ChatAction kind 0, which calls onClick with item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope as n_2
import androidx.constraintlayout.compose.Measurer as u_2
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.chatlist.ChatItemContent
import app.dropdown.SemanticsCallback
import app.ui.theme.AppColors
import com.lordazo.features.chat.domain.model.ChatRoom
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import t1.MultiMeasureLayoutCall
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.ui.util2.ComposeAndroidUtils
import measure.ErrorDialogs

fun ChatItem(
    currentUserId: String,
    timeFormat: String,
    item: ChatRoom.Detail,
    onClick: ItemClickHandler,
    composer: Composer,
    changed: Int
) {
    // Both composables cast the composer to Composer, so any other Composer implementation throws here.
    val composerImpl = composer as Composer
    // This key opens the restart group that endGroupsAndRestart closes. The restart scope lets
    // Compose re-run ChatItem on its own.
    composerImpl.startRestartGroup(-1236343225)
    val companion = Modifier
    val modifier = androidx.compose.foundation.ModifierCalls.clickable(
        androidx.compose.foundation.ModifierCalls.background(
            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(companion, 1.0f),
            AppColors.itemBackground.value.toLong(),
            RectangleShape
        ),
        false,
        null,
        ChatAction(0, onClick, item),
        7
    )
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
    val currentCompositeKeyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = composerImpl.materializeModifier(modifier)
    val factory = v1.ComposeUiNodeSetters.newNode
    composerImpl.startReusableNode()
    // On first composition a new node is created from the factory. On recomposition the existing
    // node is reused and only its properties are set again.
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composerImpl, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
    val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
    // The key hash is written on insertion or when it differs from the remembered one, so an
    // unchanged row skips the write.
    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, materialized, v1.ComposeUiNodeSetters.setModifier)
    val layoutModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
        androidx.compose.foundation.layout.PaddingInDp.padding(companion, 20f, 15f),
        1.0f
    )
    composerImpl.startReplaceableGroup(-270267499)
    composerImpl.startReplaceableGroup(-3687241)
    // Composer.Empty means this slot holds nothing yet, which happens on first composition. The
    // three slot reads must run in this order every time, because remembered values are matched by
    // position.
    val rememberedMeasurer = composerImpl.rememberedValue()
    val empty: Any = androidx.compose.runtime.Composer.Empty
    val measurerValue = if (rememberedMeasurer === empty) ErrorDialogs.createDateFormatter(composerImpl) else rememberedMeasurer
    composerImpl.endReplaceGroup()
    val measurer = measurerValue as u_2
    composerImpl.startReplaceableGroup(-3687241)
    val rememberedScope = composerImpl.rememberedValue()
    val scopeValue = if (rememberedScope === empty) ErrorDialogs.createConstraintLayoutScope(composerImpl) else rememberedScope
    composerImpl.endReplaceGroup()
    val layoutScope = scopeValue as n_2
    composerImpl.startReplaceableGroup(-3687241)
    var remeasureRequester = composerImpl.rememberedValue()
    // The remeasure flag starts false and is stored, so later compositions reuse the same state
    // object.
    if (remeasureRequester === empty) {
        remeasureRequester = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(remeasureRequester)
    }
    composerImpl.endReplaceGroup()
    // The pair gives the measure policy for the layout and a callback that ChatItemContent
    // receives along with the layout scope.
    val measurePolicyPair = ComposeAndroidUtils.rememberConstraintMeasurer(layoutScope, remeasureRequester as MutableState<Boolean>, measurer, composerImpl)
    val measurePolicy = measurePolicyPair.first as MeasurePolicy
    val onHelpersChanged = measurePolicyPair.second as Function0<*>
    MultiMeasureLayoutCall.MultiMeasureLayout(
        layoutModifier.semantics(false, SemanticsCallback(measurer, 8) as Any as (SemanticsPropertyReceiver) -> Unit),
        R0.ComposableLambdaCalls.composableLambda(
            composerImpl,
            -819893854,
            ChatItemContent(layoutScope, onHelpersChanged, item, currentUserId, timeFormat, 2)
        ),
        measurePolicy,
        composerImpl,
        48
    )
    val restartScope = n.ComposerSteps.endGroupsAndRestart(composerImpl, false, true)
    if (restartScope != null) {
        // On restart, ChatItem is called again with the same arguments and with the low bit of
        // changed set.
        restartScope.updateScope { c, _ -> ChatItem(currentUserId, timeFormat, item, onClick, c, changed or 1) }
    }
}

/*
 * Draws compose content for two cases chosen by caseIndex, casting the untyped constructor fields
 * as each case needs. Case 0 places an underlined, clickable report header in a
 * ConstraintLayoutScope with one column below it. When the availability is available, that column
 * holds the rankings sorted by parsed start and end time and grouped by time slot, each group
 * under a tappable row whose saved expanded flag rotates an arrow and shows or hides its rows;
 * otherwise it holds one message. Case 1 hosts a dialog back stack entry. Both drive the Composer
 * by hand, so groups, nodes and remembered slots must pair and be read in the same order on every
 * pass.
 */
package app.roster.ui

import com.lordazo.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.attachment.SessionStore
import app.chat2.BottomConstraints
import app.chat2.DetailConstraints
import app.chat2.EndConstraints
import app.chat2.TopConstraints
import app.claims.actions.BelowConstraints
import app.claims.actions.CallbackDispatcher
import app.compose.lambda.ContentLambda
import app.navigation.DeepLinkLambda
import app.ui.actions.Left
import app.ui.support.AppHelpers
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.dialog.DateTimeUtils
import app.util2.CommonHelpers
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.ShiftRanking
import kotlin.jvm.internal.Lambda

/**
 * One two-argument function body serves three composable contents, picked by caseIndex: 0 draws
 * the shift ranking report, 1 hosts a dialog destination; any other value drew a chat room row, now
 * app.chatlist.ChatItemContent.
 * The constructor fields are untyped and cast per case, so a case given the wrong kinds of field
 * fails with ClassCastException on its first invoke.
 */
class ShiftUiLambda(
    val state: Any?,
    val controller: Any?,
    val callbacks: Any?,
    val available: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * p1 is the Composer and p2 the caller's change bitmask. Each case casts both and returns
     * Unit, and the else case draws nothing.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (caseIndex) {
            0 -> {
                // Case 0 reads state as the ConstraintLayoutScope, available as the
                // ShiftAvailability, callbacks as the dispatcher for the header click and extra as
                // the SessionStore that supplies the time pattern.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val sessionStore = extra as SessionStore
                val availability = available as ShiftAvailability
                val dispatcher = callbacks as CallbackDispatcher
                val scope = state as ConstraintLayoutScope
                // The body runs unless the masked change bits equal 2 and the composer may skip.
                // For changed = 2, (2 and 11) xor 2 = 0, so a skipping composer jumps to the group
                // end. For changed = 0 the result is 2, and for changed = 10 it is 8; both are
                // non-zero, so the layout is rebuilt.
                if ((changed and 11) xor 2 != 0 || !composer.skipping) {
                    // Resets the scope's reference bookkeeping before createRefs, so each
                    // recomposition hands out references in the same order instead of continuing
                    // from the previous pass.
                    scope.reset()
                    composer.startReplaceGroup(1404868258)
                    // Destructuring takes the first two references: listRef for the ranking column
                    // and headerRef for the report title.
                    val (listRef, headerRef) = scope.createRefs()
                    val header = CommonHelpers.getStringResource(composer, R.string.report)
                    val style = Typography.textStyle18Primary(composer)
                    composer.startReplaceGroup(-1894338966)
                    // The header constraints are a shared stateless singleton, so they are stored
                    // once, when the slot is empty, and never rebuilt.
                    var headerConstraints = composer.rememberedValue()
                    if (headerConstraints === Composer.Empty) {
                        headerConstraints = RankingLambda.HEADER_CONSTRAINTS
                        composer.updateRememberedValue(headerConstraints)
                    }
                    composer.endReplaceGroup()
                    val headerModifier = with(scope) {
                        Modifier.constrainAs(headerRef, headerConstraints as ConstrainScope.() -> Unit)
                    }
                    composer.startReplaceGroup(-1894334369)
                    // The click handler closes over the dispatcher, so it is recreated only when
                    // composer.changed reports a different dispatcher. Otherwise the remembered
                    // instance is passed again, and clickable does not receive a new lambda on
                    // every pass.
                    val dispatcherChanged = composer.changed(dispatcher)
                    var onHeaderClick = composer.rememberedValue()
                    if (dispatcherChanged || onHeaderClick === Composer.Empty) {
                        onHeaderClick = Left(2, dispatcher)
                        composer.updateRememberedValue(onHeaderClick)
                    }
                    composer.endReplaceGroup()
                    // The report title is underlined, gets its typography from style, and is
                    // clickable on top of its constraint modifier.
                    Text(
                        header,
                        headerModifier.clickable(onClick = onHeaderClick as () -> Unit),
                        0L,
                        0L,
                        0L,
                        TextDecoration.Underline,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        100663296,
                        0,
                        65276
                    )
                    composer.startReplaceGroup(-1894331076)
                    // The list constraints are built from headerRef, so they are rebuilt only when
                    // composer.changed sees a different reference; otherwise the remembered
                    // BelowConstraints is reused.
                    val headerChanged = composer.changed(headerRef)
                    var listConstraints = composer.rememberedValue()
                    if (headerChanged || listConstraints === Composer.Empty) {
                        listConstraints = BelowConstraints(headerRef, 8)
                        composer.updateRememberedValue(listConstraints)
                    }
                    composer.endReplaceGroup()
                    val listModifier = with(scope) {
                        Modifier.constrainAs(listRef, listConstraints as ConstrainScope.() -> Unit)
                    }
                    // Column holding the grouped rankings
                    val listPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // From here the column node is emitted by hand: capture the key hash,
                    // composition locals and materialized modifier, then start or reuse the node.
                    val listKeyHash = composer.compoundKeyHash
                    val listLocals = composer.currentCompositionLocalMap
                    val listMaterialized = composer.materializeModifier(listModifier)
                    val listFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only the first time this position is composed. On later
                    // passes useNode moves onto the existing node, so its children are updated in
                    // place.
                    if (composer.inserting) {
                        composer.createNode(listFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value into the node only when inserting or when it
                    // differs from the last one, so an unchanged policy or locals map costs no
                    // node update.
                    Updater<ComposeUiNode>(composer).set(listPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(listLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val listSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash gets the same check written out by hand, and is
                    // applied only on insert or after it changes.
                    if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                        composer.updateRememberedValue(listKeyHash)
                        composer.apply(listKeyHash, listSetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(listMaterialized, ComposeUiNode.SetModifier)
                    // Each branch of isAvailable has its own replace group, so flipping the flag
                    // replaces the other branch's slots instead of misreading them.
                    if (availability.isAvailable) {
                        composer.startReplaceGroup(1059389190)
                        val rankings = availability.rankings
                        composer.startReplaceGroup(-797108148)
                        // Both sort keys are RankingLambda singletons remembered once: byStartTime
                        // parses startTime and byEndTime parses endTime.
                        var byStartTime = composer.rememberedValue()
                        if (byStartTime === Composer.Empty) {
                            byStartTime = RankingLambda.BY_START_TIME
                            composer.updateRememberedValue(byStartTime)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-797105334)
                        var byEndTime = composer.rememberedValue()
                        if (byEndTime === Composer.Empty) {
                            byEndTime = RankingLambda.BY_END_TIME
                            composer.updateRememberedValue(byEndTime)
                        }
                        composer.endReplaceGroup()
                        // Rankings sharing the same time slot are shown together
                        val grouped = rankings
                            .sortedWith(
                                compareBy(
                                    byStartTime as (ShiftRanking) -> Comparable<*>?,
                                    byEndTime as (ShiftRanking) -> Comparable<*>?
                                )
                            )
                            .groupBy { ranking -> ranking.startTime + " & " + ranking.endTime }
                        // Rankings are sorted by parsed start time, then by parsed end time, and
                        // groupBy keeps keys in first-seen order, so the slots follow the order of
                        // the parsed times. For example, if 8:00 parses before 9:00, the slots
                        // 9:00-17:00 (two rankings) and 8:00-12:00 (one ranking) yield "8:00 &
                        // 12:00" first and then "9:00 & 17:00" with two entries.
                        for ((key, value) in grouped) {
                            // No key() wraps the loop body, so each iteration's remembered slots,
                            // the expanded state included, belong to the group's position in the
                            // list rather than to its time slot.
                            composer.startReplaceGroup(590876490)
                            var initExpanded = composer.rememberedValue()
                            if (initExpanded === Composer.Empty) {
                                initExpanded = ExpandedStateInit.instance
                                composer.updateRememberedValue(initExpanded)
                            }
                            composer.endReplaceGroup()
                            // rememberSaveable keeps the expanded flag across saved-instance
                            // restore, and the remembered ExpandedStateInit supplies the initial
                            // MutableState.
                            val expanded = rememberSaveable(
                                arrayOf<Any?>(),
                                null,
                                initExpanded as () -> MutableState<Boolean>,
                                composer,
                                3080,
                                6
                            ) as MutableState<Boolean>
                            // The arrow's angle animates toward 180 degrees while the group is
                            // expanded and back to 0 when it collapses, so the icon turns over
                            // instead of jumping.
                            val rotation = animateFloatAsState(
                                if (expanded.value) 180.0f else 0.0f,
                                null,
                                composer,
                                0,
                                30
                            )
                            // The slot key is split back into its two times. Splitting on "&"
                            // leaves the spaces from " & " on each part, so "8:00 & 12:00" gives
                            // "8:00 " and " 12:00", and trim removes them before both are
                            // formatted with the session's time pattern.
                            val times = key.split("&")
                            val startTime = DateTimeUtils.formatTime(times.first().trim(), sessionStore.timePattern(false))
                            val endTime = DateTimeUtils.formatTime(times.last().trim(), sessionStore.timePattern(false))
                            val groupModifier = Modifier.fillMaxWidth()
                            val groupPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                            val groupKeyHash = composer.compoundKeyHash
                            val groupLocals = composer.currentCompositionLocalMap
                            val groupMaterialized = composer.materializeModifier(groupModifier)
                            val nodeFactory = ComposeUiNode.Constructor
                            // Each group opens a full-width column node and then a row node inside
                            // it, both using the same create-or-reuse and conditional-update steps
                            // as the outer column.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                            Updater<ComposeUiNode>(composer).set(groupPolicy, setMeasurePolicy)
                            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                            Updater<ComposeUiNode>(composer).set(groupLocals, setLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != groupKeyHash) {
                                composer.updateRememberedValue(groupKeyHash)
                                composer.apply(groupKeyHash, setKeyHash)
                            }
                            val setModifier = ComposeUiNode.SetModifier
                            Updater<ComposeUiNode>(composer).set(groupMaterialized, setModifier)
                            composer.startReplaceGroup(444448076)
                            val expandedChanged = composer.changed(expanded)
                            var onToggle = composer.rememberedValue()
                            // The toggle closes over this group's expanded state, so it is rebuilt
                            // when composer.changed sees a different state object.
                            if (expandedChanged || onToggle === Composer.Empty) {
                                onToggle = ToggleExpanded(expanded, 0)
                                composer.updateRememberedValue(onToggle)
                            }
                            composer.endReplaceGroup()
                            val clickableRow = Modifier.clickable(onClick = onToggle as () -> Unit)
                            val rowSpacing = 5.dp
                            // Padding follows clickable in the chain, so the padded area is part
                            // of the touch target. The same 5.dp also sizes the spacer after each
                            // group.
                            val rowModifier = clickableRow.padding(vertical = rowSpacing).fillMaxWidth()
                            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
                            val rowKeyHash = composer.compoundKeyHash
                            val rowLocals = composer.currentCompositionLocalMap
                            val rowMaterialized = composer.materializeModifier(rowModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                composer.updateRememberedValue(rowKeyHash)
                                composer.apply(rowKeyHash, setKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                            val timeRange = "$startTime - $endTime"
                            val timeStyle = Typography.textStyle16Primary(composer)
                            val endPadding = 10.dp
                            val timeModifier = Modifier.padding(end = endPadding)
                            // The time range takes the free width through a filling weight of 1,
                            // which pushes the rank and the arrow to the end of the row.
                            Text(
                                timeRange,
                                timeModifier.then(LayoutWeightElement(1.0f, true)),
                                0L,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                timeStyle,
                                composer,
                                0,
                                0,
                                65532
                            )
                            // Only the slot's first ranking supplies the bracketed rank. groupBy
                            // never yields an empty list, so firstOrNull always finds an element
                            // here.
                            val rank = "[" + value.firstOrNull()?.rank + "]"
                            val rankStyle = Typography.textStyle16Primary(composer)
                            Text(
                                rank,
                                Modifier.padding(end = endPadding),
                                0L,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                rankStyle,
                                composer,
                                48,
                                0,
                                65532
                            )
                            // The 20.dp arrow is tinted with the primary colour and rotated by the
                            // animated angle.
                            Icon(
                                Icons.Filled.KeyboardArrowDown,
                                Modifier.size(20.dp).rotate(rotation.value),
                                AppColors.primary,
                                composer,
                                3120,
                                0
                            )
                            // The first endNode closes the row and the second closes the group
                            // column. The divider, animated rows and spacer that follow are
                            // therefore siblings in the outer list column.
                            composer.endNode()
                            composer.endNode()
                            // Each group header row gets a full-width divider whether or not the
                            // group is expanded.
                            HorizontalDivider(Modifier.fillMaxWidth(), 0.dp, Color.Unspecified, composer, 6, 6)
                            val isExpanded = expanded.value
                            // The expanded content is a remembered composable lambda built from
                            // RankingRowsContent over this group's rankings.
                            val rankingRows = rememberComposableLambda(-1751038492, true, RankingRowsContent(0, value), composer)
                            // ColumnScopeInstance selects the ColumnScope overload of
                            // AnimatedVisibility, so the rows show and hide with that overload's
                            // vertical transitions when isExpanded changes.
                            AnimatedVisibility(
                                ColumnScopeInstance,
                                isExpanded,
                                null,
                                null,
                                null,
                                null,
                                rankingRows,
                                composer,
                                1572870,
                                30
                            )
                            // A 5.dp spacer follows every group, the last one included.
                            Spacer(Modifier.size(rowSpacing), composer)
                        }
                        // Closes the available branch's group. With an empty rankings list the
                        // loop emits nothing, and the column under the header stays empty.
                        composer.endReplaceGroup()
                    } else {
                        // When the availability is not available, a single body-styled message
                        // fills the column in place of the groups.
                        composer.startReplaceGroup(1062885866)
                        Text(
                            CommonHelpers.getStringResource(composer, 2131953267),
                            null,
                            0L,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            Typography.textStyleBody(composer),
                            composer,
                            0,
                            0,
                            65534
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the list column node and then the report's outer replace group.
                    // Removing either call would leave the slot table unbalanced.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // A skip keeps the header, the list and every group exactly as they were last
                    // composed.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Case 1 expects state to be a NavBackStackEntry, controller a DialogNavigator,
            // available a snapshot list of entries, callbacks a SaveableStateHolder and extra the
            // destination.
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val navigator = controller as DialogNavigator
                val entry = state as NavBackStackEntry
                // Only the low two change bits are checked here: changed = 2 lets a skipping
                // composer reuse the old output, while 0, 1 or 3 recompose.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The non-short-circuit or makes both checks run every time. Each check reads
                    // and stores a slot, so skipping the second would shift every remembered value
                    // after it.
                    val keysChanged = composer.changedInstance(entry) or composer.changed(navigator)
                    val dialogsToDispose = available as SnapshotStateList<NavBackStackEntry>
                    var disposeEffect = composer.rememberedValue()
                    if (keysChanged || disposeEffect === Composer.Empty) {
                        // The effect object is rebuilt whenever the entry or the navigator
                        // changes, so it never closes over an old pair.
                        disposeEffect = DeepLinkLambda(dialogsToDispose, entry, navigator, 5)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    // Because the effect is keyed on the entry, it is disposed and started again
                    // when a different entry reaches this content, and disposed when the content
                    // leaves composition.
                    DisposableEffect(
                        entry,
                        disposeEffect as DisposableEffectScope.() -> DisposableEffectResult,
                        composer
                    )
                    // The entry's owners are provided around the destination content, with the
                    // given SaveableStateHolder handling saved state, and ContentLambda renders
                    // the destination for this entry.
                    entry.LocalOwnersProvider(
                        callbacks as SaveableStateHolder,
                        rememberComposableLambda(
                            -497631156,
                            true,
                            ContentLambda(4, extra as DialogNavigator.Destination, entry),
                            composer
                        ),
                        composer,
                        384
                    )
                } else {
                    // As in case 0, a skip leaves the whole dialog content untouched.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // The chat room row (app.chat2.ChatItem's content) moved out whole to app/chatlist/ChatItemContent.kt,
                // which ChatItem names; that file is built, this one waits.
                Unit
            }
        }
}

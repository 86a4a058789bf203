/*
 * Renders a staff event list as Compose content driven by a showLoading flag. Mode 0 builds column
 * nodes by hand: four placeholder cards while loading, otherwise one card per event and a closing
 * spacer, and nothing at all for an empty list. Mode 1 uses lazy columns: remembered
 * StaffEventLoadingRows while loading, EmptyStateMessage for an empty list, otherwise
 * StaffEventListBuilder. Cards are width minus 30 wide, which leaves room for 15 dp of horizontal
 * padding on each side.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.manager.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import lk.ListCalls.lazyColumn as LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.staff.StaffEventListBuilder
import app.ui.list.StaffEventLoadingRows
import com.lordazo.features.managercore.domain.model.StaffEvent
import components.AttachmentList
import widgets.SpacerLayout
import v5.EmptyStateMessage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

/**
 * Staff events shown for a loading flag: mode 0 lays them out in a column,
 * mode 1 in a lazy list.
 */
class StaffEventsContent private constructor(
    val mode: Int,
    val width: Float,
    val events: List<StaffEvent>
) : Function3<Boolean, Composer, Int, Unit> {

    /**
     * Argument order alone selects the mode: (width, events) gives mode 1, the lazy list.
     */
    constructor(width: Float, events: List<StaffEvent>) : this(1, width, events)
    /**
     * (events, width) gives mode 0, the hand-built column.
     */
    constructor(events: List<StaffEvent>, width: Float) : this(0, width, events)

    override fun invoke(showLoading: Boolean, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                var dirty = changed
                // When the caller leaves the showLoading bits under mask 0xe unset, the composer's
                // own change check fills them in: 4 if showLoading changed, 2 if not.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(showLoading)) 4 else 2)
                }
                // Skip when nothing changed and the composer allows it
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each conditional block sits inside its own replaceable group with a fixed
                    // key, so the composer can match slots across recompositions when showLoading
                    // flips.
                    composer.startReplaceableGroup(1003886258)
                    val f: Float = width
                    val modifier = Modifier
                    if (showLoading) {
                        // The column node is emitted by hand: the measure policy, composition
                        // locals, compound key hash and materialized modifier are each written to
                        // the node through Updater.
                        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        // On first composition inserting is true and a new node is created; on
                        // recomposition the existing node is reused instead.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        composer.startReplaceableGroup(1624064830)
                        // Four placeholders, indexes 0 to 3; the check below leaves out the gap
                        // after index 3, giving three 15 dp gaps.
                        for (index in 0 until 4) {
                            val spacing = 15.dp
                            // Placeholder size: width 360 gives Dp(330) wide plus 15 dp padding
                            // per side, and 70 dp tall.
                            AttachmentList.staffEventPlaceholder(
                                modifier.padding(horizontal = spacing).size(Dp(f - 30), 70.dp),
                                composer,
                                0
                            )
                            // A group per iteration keeps the slot layout stable whether or not
                            // the spacer is emitted.
                            composer.startReplaceableGroup(1624076809)
                            if (index != 3) {
                                SpacerLayout.spacer(composer, modifier.height(spacing))
                            }
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()
                        // Closes the node opened by startReusableNode; the calls must stay paired.
                        composer.endNode()
                    }
                    composer.endReplaceableGroup()
                    // A non-loading empty list emits no node here, so mode 0 shows a blank area.
                    if (!showLoading) {
                        if (!events.isEmpty()) {
                            // The event column starts 5 dp down and fills the available size.
                            val columnModifier = modifier.padding(top = 5.dp).fillMaxSize()
                            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                            val compositeKeyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(columnModifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                            composer.startReplaceableGroup(1624090761)
                            // Cards follow list order; for three events, spacers follow only
                            // indexes 0 and 1.
                            events.forEachIndexed { index, event ->
                                val spacing = 15.dp
                                AttachmentList.staffEventCard(
                                    modifier.padding(horizontal = spacing).size(Dp(f - 30), 70.dp),
                                    event,
                                    composer,
                                    0
                                )
                                composer.startReplaceableGroup(1624105123)
                                if (index != events.size - 1) {
                                    SpacerLayout.spacer(composer, modifier.height(spacing))
                                }
                                composer.endReplaceableGroup()
                            }
                            composer.endReplaceableGroup()
                            // A further 15 dp spacer closes the column after the last card.
                            SpacerLayout.spacer(composer, modifier.height(15.dp))
                            composer.endNode()
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0 lands here, and the constructors only ever produce mode 1.
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(showLoading)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1718950210)
                    val f2: Float = width
                    if (showLoading) {
                        val fillModifier = Modifier.fillMaxSize()
                        val spacing = 15.dp
                        // 15 dp of content padding on all four sides of the lazy list.
                        val padding = PaddingValues(spacing, spacing, spacing, spacing)
                        composer.startReplaceableGroup(-1718944245)
                        // The StaffEventLoadingRows builder is remembered and rebuilt only when
                        // width changes or no value is stored yet, so an unchanged width reuses
                        // the same lambda.
                        val widthChanged: Boolean = composer.changed(f2)
                        var content: Any? = composer.rememberedValue()
                        if (widthChanged || content == Composer.Empty) {
                            content = StaffEventLoadingRows(f2)
                            composer.updateRememberedValue(content)
                        }
                        composer.endReplaceableGroup()
                        // The remembered slot is typed Any?, so it is cast back to the
                        // list-builder function type that LazyColumn takes.
                        @Suppress("UNCHECKED_CAST")
                        LazyColumn(
                            fillModifier,
                            null,
                            padding,
                            false,
                            null,
                            null,
                            null,
                            false,
                            content as (LazyListScope) -> Unit,
                            composer,
                            390,
                            250
                        )
                    }
                    composer.endReplaceableGroup()
                    if (!showLoading) {
                        // The empty-list message has its own group so it can appear and disappear
                        // as events changes between compositions.
                        composer.startReplaceableGroup(-1718926570)
                        if (events.isEmpty()) {
                            val emptyState: @Composable () -> Unit = { EmptyStateMessage(Modifier.fillMaxSize()) }
                            (emptyState as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                        }
                        composer.endReplaceableGroup()
                        // Unlike the loading rows, StaffEventListBuilder is created anew on each
                        // recomposition rather than remembered, and it receives width unchanged.
                        if (!events.isEmpty()) {
                            val spacing = 15.dp
                            val padding = PaddingValues(spacing, spacing, spacing, spacing)
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                null,
                                padding,
                                false,
                                null,
                                null,
                                null,
                                false,
                                StaffEventListBuilder(events, f2),
                                composer,
                                390,
                                250
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Builds the roster screen body as a composable lambda. When not skipped, it opens nested layout
 * nodes: a full-size outer column, an inner column, and inside that a header row. The header row
 * holds a background box with the header, followed by the tab row. The horizontal pager comes
 * next, and only while the pager is on page 0 a row of two pill buttons follows. The pager's pages
 * come from RosterPagerContent, built from the same view model, session store, list states and
 * page states held here, and the tab row and pager are both bound to pagerState so they follow one
 * another. pendingCount sets both button labels and whether the buttons are enabled.
 */
package app.claims

import androidx.compose.foundation.layout.FillElement
import app.attachment.SessionStore
import app.claims.actions.MultiLambda
import app.navigation.routes.RouteNavigator
import app.ui.buttons.PillButton
import app.ui.callbacks.RosterButtonCallback
import app.ui.callbacks.TabSelectionCallback
import app.ui.header.RosterHeader
import app.ui.modifier.LoadingModifiers
import app.ui.res.Strings
import app.ui.tabs.RosterTabs
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.UIState
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Roster screen body: a header with the tab row, the horizontal pager with one
 * [RosterPagerContent] page per tab and, on the first page, a row with two buttons
 * whose labels show [pendingCount] when it is positive.
 */
class RosterScreenContent2(
    @JvmField val pagerState: androidx.compose.foundation.pager.PagerState,
    @JvmField val tabs: List<*>,
    @JvmField val tabHandler: TabSelectionCallback,
    @JvmField val selectedTabState: androidx.compose.runtime.MutableIntState,
    @JvmField val showPlaceholder: Boolean,
    @JvmField val expandedState: androidx.compose.runtime.MutableState<*>,
    @JvmField val firstPageState: androidx.compose.runtime.MutableState<*>,
    @JvmField val onTabChange: () -> Unit,
    @JvmField val viewModel: RosterViewModel,
    @JvmField val sessionStore: SessionStore,
    @JvmField val firstListState: LazyListState,
    @JvmField val secondListState: LazyListState,
    @JvmField val thirdListState: LazyListState,
    @JvmField val navigator: RouteNavigator,
    @JvmField val onDateAction: () -> Unit,
    @JvmField val pickerState: androidx.compose.runtime.MutableState<*>,
    @JvmField val secondPageState: androidx.compose.runtime.MutableState<*>,
    @JvmField val thirdPageState: androidx.compose.runtime.MutableState<*>,
    @JvmField val pendingCount: Int,
    @JvmField val onSecondButtonClick: () -> Unit
) : (Any?, Any?) -> Any? {

    /**
     * p1 is the Composer and p2 carries the change flags; both are cast without checks, so any
     * other argument types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // If p2 masked with 0xb equals 2 and the composer reports it may skip, the whole body is
        // skipped and the earlier output is kept; for example, p2 = 2 with skipping true skips,
        // while p2 = 3 always recomposes.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
            val topArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            // The outer column stacks its children from the top, aligned to the start edge, and
            // fillMaxSize makes it take all the space it is offered.
            val outerColumnPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val outerHash = composerImpl.compoundKeyHash
            val outerLocals = composerImpl.currentCompositionLocalMap
            // The modifier is resolved against the current composition before it is set on the
            // node, and the same step is repeated for every node below.
            val outerModifier = composer.materializeModifier(fillMaxSize)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // Each startReusableNode must be matched by an endNode; for this outer column the
            // matching call is the final endNode before the return.
            composerImpl.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and its properties are updated in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, outerColumnPolicy, setMeasurePolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, outerLocals, setLocals)
            val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged node is not touched again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(outerHash, composerImpl, outerHash, setCompositeKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, outerModifier, setModifier)

            val columnScope = ColumnScopeInstance
            val modifierCompanion = Modifier
            // This modifier is built in the column scope, so it applies to the inner column as a
            // child of the outer column, which also holds the page-0 button row below it.
            val innerModifier = f.GroupSteps.weightOne(columnScope, modifierCompanion)
            val innerColumnPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val innerHash = composerImpl.compoundKeyHash
            val innerLocals = composerImpl.currentCompositionLocalMap
            val innerMaterialized = composer.materializeModifier(innerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, innerColumnPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, innerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerHash, composerImpl, innerHash, setCompositeKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, innerMaterialized, setModifier)

            val centerVertically = Alignment.CenterVertically
            val fillWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifierCompanion, 1.0f)
            val startArrangement = Arrangement.Start
            // The header row fills the width and centers its children vertically.
            val headerRowPolicy = rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
            val headerRowHash = composerImpl.compoundKeyHash
            val headerRowLocals = composerImpl.currentCompositionLocalMap
            val headerRowModifier = composer.materializeModifier(fillWidth)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, headerRowPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, headerRowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerRowHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(headerRowHash, composerImpl, headerRowHash, setCompositeKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, headerRowModifier, setModifier)

            val center = Alignment.Center
            // The header box paints headerBackground in a rectangle, and its content is centered
            // by the box policy built next.
            val headerBoxModifier = androidx.compose.foundation.ModifierCalls.background(
                androidx.compose.foundation.layout.SizeInDp.k(modifierCompanion, 54), AppColors.headerBackground,
                androidx.compose.ui.graphics.RectangleShape
            )
            val headerBoxPolicy = maybeCachedBoxMeasurePolicy(center, false)
            val headerBoxHash = composerImpl.compoundKeyHash
            val headerBoxLocals = composerImpl.currentCompositionLocalMap
            val headerBoxMaterialized = composer.materializeModifier(headerBoxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, headerBoxPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, headerBoxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerBoxHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(headerBoxHash, composerImpl, headerBoxHash, setCompositeKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, headerBoxMaterialized, setModifier)

            val expandedState = expandedState
            // Reads whether the header is expanded through RosterTabs.isExpanded, which receives
            // the expandedState holder.
            val expanded = RosterTabs.isExpanded(expandedState)
            val pagerState = pagerState
            val currentPage = pagerState.currentPage
            val firstPageState = firstPageState
            val hasFirstPageData: Boolean
            // hasFirstPageData is true only on page 0 with a non-empty list, and null data counts
            // as empty. For example, page 0 with three items gives true, while page 1 gives false
            // whatever the first page holds.
            if (currentPage == 0) {
                val data = (firstPageState.value as UIState<*>).data as List<*>?
                hasFirstPageData = !(data ?: emptyList<Any?>()).isEmpty()
            } else {
                hasFirstPageData = false
            }
            val indicatorColor = AppColors.indicatorColor
            val contentColor = AppColors.contentColor
            val showPlaceholder = showPlaceholder
            // Header content gets the placeholder modifier, driven by showPlaceholder.
            val headerModifier = LoadingModifiers.placeholder(modifierCompanion, showPlaceholder, null, composer, 2)
            val headerContentColor = d1.asColor(contentColor)
            composerImpl.startReplaceGroup(-1100631728)
            val tabHandler = tabHandler
            val handlerChanged = composerImpl.changed(tabHandler)
            var rememberedSelect = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            val onTabChange = onTabChange
            // The header's select callback is rebuilt only when tabHandler changes or nothing is
            // remembered yet; a new onTabChange on its own keeps the earlier remembered callback.
            if (handlerChanged || rememberedSelect === empty) {
                rememberedSelect = TabSelectionCallback(4, tabHandler, onTabChange)
                composerImpl.updateRememberedValue(rememberedSelect)
            }
            @Suppress("UNCHECKED_CAST")
            val onHeaderSelect = rememberedSelect as (Any?) -> Unit
            composerImpl.endReplaceGroup()
            RosterHeader.rosterHeader(
                headerModifier, 0.0f, expanded, hasFirstPageData, indicatorColor, headerContentColor, null,
                onHeaderSelect, composer, 221184, 66
            )
            // Closes the header box node, so the tab row below becomes a sibling of the box inside
            // the header row.
            composerImpl.endNode()
            composerImpl.startReplaceGroup(1432244176)
            val handlerChangedAgain = composerImpl.changed(tabHandler)
            val selectedTabState = selectedTabState
            // The non-short-circuit or makes both changed calls run on every composition, so the
            // slot positions they consume stay the same.
            val tabInputsChanged = handlerChangedAgain or composerImpl.changed(selectedTabState)
            var rememberedTabSelect = composerImpl.rememberedValue()
            // The tab-selected callback is keyed on both tabHandler and selectedTabState, and on
            // neither of the other two values it captures.
            if (tabInputsChanged || rememberedTabSelect === empty) {
                rememberedTabSelect = MultiLambda(tabHandler, onTabChange, expandedState, selectedTabState, 3, false)
                composerImpl.updateRememberedValue(rememberedTabSelect)
            }
            @Suppress("UNCHECKED_CAST")
            val onTabSelected = rememberedTabSelect as (Any?) -> Unit
            composerImpl.endReplaceGroup()
            // The tab row is driven by pagerState, the same object the pager below uses.
            RosterTabs.tabRow(tabs, pagerState, false, false, onTabSelected, composer, 24576, 9)
            // Closes the header row node.
            composerImpl.endNode()
            // The pager is given a modifier built in the column scope, as the inner column's was.
            // Each page is rendered by RosterPagerContent through its first secondary constructor,
            // which passes onTabChange as its first callback, expandedState as its selection state
            // and onDateAction as its second callback.
            p0.HorizontalPagerCalls.horizontalPager(
                pagerState, f.GroupSteps.weightOne(columnScope, modifierCompanion), null, null, 0.0f, null, null, false, null, null,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    484229740,
                    RosterPagerContent(
                        viewModel, sessionStore, firstListState, secondListState, thirdListState, firstPageState,
                        onTabChange, expandedState, navigator, onDateAction, pickerState, secondPageState,
                        thirdPageState
                    ),
                    composer
                ),
                composer, 0, 8188
            )
            // Closes the inner column, so the button row below is placed directly in the outer
            // column.
            composerImpl.endNode()
            // The replace group wraps the conditional row, so the row can appear or disappear when
            // the page changes without disturbing the slots that follow.
            composerImpl.startReplaceGroup(760740757)
            if (pagerState.currentPage == 0) {
                // The button row gets padding, a height of 35 and the full width.
                val buttonRowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 15, 16), 35
                    ),
                    1.0f
                )
                val buttonRowPolicy = rowMeasurePolicy(startArrangement, Alignment.Top, composer, 0)
                val buttonRowHash = composerImpl.compoundKeyHash
                val buttonRowLocals = composerImpl.currentCompositionLocalMap
                val buttonRowMaterialized = composer.materializeModifier(buttonRowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, buttonRowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, buttonRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != buttonRowHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(buttonRowHash, composerImpl, buttonRowHash, setCompositeKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, buttonRowMaterialized, setModifier)
                // The first label is a string resource, uppercased and then used as a format
                // string.
                val firstTitle = Strings.string(composer, 2131951715)
                // Locale.ROOT keeps the uppercase result the same whatever the device language is.
                val locale = Locale.ROOT
                val firstFormat = firstTitle.uppercase(locale)
                val count = pendingCount
                // The format receives "(count)" only for a positive count. For example, a count of
                // 3 inserts "(3)", and a count of 0 inserts an empty string and also disables the
                // button.
                val firstLabel = String.format(firstFormat, if (count > 0) "($count)" else "")
                val firstEnabled = count > 0
                val rowScope = RowScopeInstance
                // Both buttons get the same row-scope modifier built with a value of 1.0f and
                // true, plus the placeholder tied to showPlaceholder.
                val firstButtonModifier = LoadingModifiers.placeholder(
                    rowScope.a(modifierCompanion, 1.0f, true), showPlaceholder, null, composer, 2
                )
                // A click on the first button goes to RosterButtonCallback, built from the view
                // model, the navigator and firstPageState.
                PillButton.pillButton(
                    null, firstLabel, RosterButtonCallback(viewModel, navigator, firstPageState, 2),
                    firstButtonModifier, false, firstEnabled, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composer,
                    0, 0, 65489
                )
                // This nested group covers the second button, and it is closed before the row node
                // is closed.
                composerImpl.startReplaceGroup(1300514589)
                // The second format comes from spacerThenString and is uppercased in Locale.ROOT,
                // the same as the first.
                val secondFormat = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(modifierCompanion, 10, composer, 2131952882, composer)
                    .uppercase(locale)
                // This follows the same count rule as the first label, so a count of 0 or less
                // gives an empty suffix and a disabled button.
                val secondLabel = String.format(secondFormat, if (count > 0) "($count)" else "")
                val secondEnabled = count > 0
                val secondButtonModifier = LoadingModifiers.placeholder(
                    rowScope.a(modifierCompanion, 1.0f, true), showPlaceholder, null, composer, 2
                )
                // A click on the second button goes straight to onSecondButtonClick.
                PillButton.pillButton(
                    null, secondLabel, onSecondButtonClick, secondButtonModifier, false, secondEnabled, null, null,
                    0L, 0L, 0L, 0L, null, null, 0L, composer, 24960, 0, 65473
                )
                composerImpl.endReplaceGroup()
                // Closes the button row node, which was opened only inside this branch.
                composerImpl.endNode()
            }
            // Closes the group opened before the page check, and it runs on every page, whether or
            // not the row was emitted.
            composerImpl.endReplaceGroup()
            // Closes the outer column opened at the start of the non-skipped branch.
            composerImpl.endNode()
        }
        // The lambda returns Unit on both paths, as composable lambdas do.
        return Unit
    }
}

/*
 * Composes two roster screens as composable function objects. The day view builds a full-size
 * column. It holds a padded header (subtitle, then a row with the formatted date and a search
 * field), a divider, and a list area showing exactly one of a loading list, an empty-list message
 * or the roster items. The search view builds a column with a search field over a lazy list. Both
 * emit layout nodes directly through the composer, so each startReusableNode needs a matching
 * endNode in nesting order.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingInDp
import androidx.compose.foundation.layout.SizeInDp
import dates.DateFormatter
import java.time.LocalDate
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import app.compose.helpers.HorizontalPagers
import resources.StringResources
import rostercommon.ListContentLambda
import rosterlist.RosterListLambda
import searchinput.SearchStateLambda
import searchui.SearchComposables
import textfields.TextFields
import textinput.TextStateLambda
import app.ui.theme.Typography as TextStyles
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Constructor values are captured once; invoke reads isLoading and items to choose the list state
 * and reads viewModel.selectedDate for the date text.
 */
class StaffRosterDayContent(
    val isLoading: Boolean,
    val items: Map<*, *>,
    val subtitle: String?,
    val viewModel: StaffRosterViewModel,
    val onClick: () -> Unit,
    val searchText: MutableState<Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Composer.Empty is what rememberedValue returns for a slot with nothing stored yet, so
        // comparing with it detects the first composition of each remembered lambda.
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        // When the changed flags report nothing new and the composer allows skipping, the stored
        // UI is kept and nothing below runs; otherwise every node is emitted again.
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Outer column filling the available space
            val fillMaxSize = SizeInDp.fillMaxSize
            val columnArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            val columnPolicy = u_2.a(columnArrangement, startAlignment, composer, 0)
            val composerImpl = composer as Composer
            val outerKeyHash = composerImpl.compoundKeyHash
            val outerLocals = composerImpl.currentCompositionLocalMap
            val outerModifier = composer.materializeModifier(fillMaxSize)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // On first composition a new layout node is created from the factory; on recomposition
            // the existing node at this position is reused, and the setters below update it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, outerLocals, setLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the stored value differs from
            // the current compound key hash, so an unchanged node is not updated again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, outerModifier, setModifier)

            // Header column: subtitle, then the date and search row
            val spacing = 20f
            val modifier = Modifier
            // The header column is padded with the values 15 and 20 and reuses the outer column's
            // arrangement and alignment.
            val headerModifier = PaddingInDp.padding(modifier, 15f, spacing)
            val headerPolicy = u_2.a(columnArrangement, startAlignment, composer, 0)
            val headerKeyHash = composerImpl.compoundKeyHash
            val headerLocals = composerImpl.currentCompositionLocalMap
            val materializedHeader = composer.materializeModifier(headerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, headerPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, headerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, materializedHeader, setModifier)
            // A null subtitle is shown as empty text, so a text node is emitted in both cases.
            TextCalls.text(
                subtitle ?: "", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.textStyle(composer), composer, 0, 0, 65534
            )

            // The date-and-search row spans the full width and takes a padding built from the same
            // 20 spacing as the header.
            val rowModifier = SizeInDp.fillMaxWidth(PaddingInDp.paddingWithDefaults(modifier, 0f, spacing, 0f, 0f, 13), 1f)
            val rowPolicy = Y_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val materializedRow = composer.materializeModifier(rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, materializedRow, setModifier)
            // The pattern gives the full weekday name followed by day, month and year separated by
            // slashes; the cast needs selectedDate to hold a LocalDate, which the view model's
            // initial value and onDateChange both supply.
            val dateText = DateFormatter.format(4, "EEEE, dd/MM/yyyy", viewModel.selectedDate.value as LocalDate)
            val rowScope = RowScopeInstance
            HorizontalPagers.b(rowScope.a(modifier, 1f, true), false, null, null, false, false, dateText, onClick, composer, 12582960, 60)
            val searchPlaceholder = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(modifier, 10f, composer, 2131952990, composer)
            // searchText must hold a String here; a null or other value fails the cast.
            val searchValue = searchText.value as String
            val fieldModifier = rowScope.a(SizeInDp.height(modifier, 30f), 1f, true)
            val fieldSlot = StaffRosterComposables.textFieldSlot
            composerImpl.startReplaceGroup(-773839616)
            // changed reports whether a different searchText state object is passed than last
            // time; in that case the remembered change callback is rebuilt, so typing writes into
            // the current state.
            val searchChanged = composerImpl.changed(searchText)
            var onSearchChange = composerImpl.rememberedValue()
            if (searchChanged || onSearchChange === emptyMarker) {
                onSearchChange = TextStateLambda(searchText, 19)
                composerImpl.updateRememberedValue(onSearchChange)
            }
            val onValueChange = onSearchChange as Function1<*, *>
            composerImpl.endReplaceGroup()
            TextFields.AppTextField(
                fieldModifier, null, false, searchPlaceholder, false, 0, 0L, searchValue, false, false, false, false, 0, null, 0, 0L,
                0L, 0L, 0L, null, null, fieldSlot, null, false, false, 0f, 0L, 0L, null, null, onValueChange, composer,
                0, 0, 48, 0, 1071644534
            )
            // The first endNode closes the date-and-search row and the second closes the header
            // column; swapping them or dropping one would leave later nodes under the wrong
            // parent.
            composerImpl.endNode()
            composerImpl.endNode()
            // The divider is emitted directly in the outer column, between the header and the list
            // area.
            r4.DividerCalls.horizontalDivider(null, 0f, 0L, composer, 0, 7)

            // Loading, empty and filled states of the roster list
            composerImpl.startReplaceGroup(-1076991326)
            // The three list states sit in separate replace groups with distinct keys, and their
            // conditions exclude each other, so exactly one emits content; for example, isLoading
            // false with an empty items map shows only the empty-list text.
            if (isLoading) {
                composerImpl.startReplaceGroup(-1076989736)
                var loadingContent = composerImpl.rememberedValue()
                // The loading list content takes no parameter, so it is built once and reused
                // afterwards.
                if (loadingContent === emptyMarker) {
                    loadingContent = ListContentLambda(25)
                    composerImpl.updateRememberedValue(loadingContent)
                }
                val content = loadingContent as Function1<*, *>
                composerImpl.endReplaceGroup()
                lk.ListCalls.lazyColumn(null, null, null, false, null, null, null, false, content, composer, 100663296, 255)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1076981851)
            if (!isLoading && items.isEmpty()) {
                v5.ListStateViews.emptyListText(6, 2, composer, fillMaxSize, null)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1076973452)
            if (!isLoading && !items.isEmpty()) {
                lk.ListCalls.lazyColumn(null, null, null, false, null, null, null, false, RosterListContent(0, items), composer, 0, 255)
            }
            composerImpl.endReplaceGroup()
            // Closes the outer full-size column opened at the top of invoke.
            composerImpl.endNode()
        }
    }
}

/**
 * Search variant: it takes a ready item-content function and passes all list data on, showing no
 * date row or divider.
 */
class StaffRosterSearchContent(
    val searchText: MutableState<Any?>,
    val items: LinkedHashMap<*, *>,
    val isLoading: Boolean,
    val itemContent: Function2<*, *, *>,
    val subtitle: String?,
    val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        // Same skip rule as the day view: with nothing changed and skipping allowed, the previous
        // output is kept.
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Column with the search field above the roster list
            val columnPolicy = u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val composerImpl = composer as Composer
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = composer.materializeModifier(modifier)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // A single column node holds both children, so the one endNode at the end closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
            val placeholder = StringResources.getString(composer, 2131952969)
            val searchValue = searchText.value as String
            val fieldModifier = SizeInDp.fillMaxWidth(SizeInDp.height(PaddingInDp.padding(modifier, 15f, 9f), 30f), 1f)
            val fieldSlot = SearchComposables.textFieldSlot
            composerImpl.startReplaceGroup(-1921328269)
            var onSearchChange = composerImpl.rememberedValue()
            // The change callback is created on first composition and reused afterwards; it wraps
            // the searchText passed at that time.
            if (onSearchChange === emptyMarker) {
                onSearchChange = SearchStateLambda(searchText, 25)
                composerImpl.updateRememberedValue(onSearchChange)
            }
            val onValueChange = onSearchChange as Function1<*, *>
            composerImpl.endReplaceGroup()
            TextFields.AppTextField(
                fieldModifier, null, false, placeholder, false, 0, 0L, searchValue, false, false, false, false, 0, null, 0, 0L,
                0L, 0L, 0L, null, null, fieldSlot, null, false, false, 0f, 0L, 0L, null, null, onValueChange, composer,
                6, 0, 48, 6, 1071644534
            )
            // Items, loading flag, item content, subtitle and onClick are handed together to
            // RosterListLambda as the list content.
            lk.ListCalls.lazyColumn(
                null, null, null, false, null, null, null, false,
                RosterListLambda(items, isLoading, itemContent, subtitle, onClick, 2), composer, 0, 255
            )
            composerImpl.endNode()
        }
    }
}

/*
 * Renders the body of the contacts screen, given an isRefreshing flag. On each pass it reads the
 * active id from shared prefs, asks the view model for the other contacts, and buckets them by
 * first letter into a TreeMap so that the section keys come out sorted. It then draws one of three
 * things: a placeholder lazy column while refreshing; an empty-list text when not refreshing, past
 * the initial load and with no contacts; or a column holding an optional header control above a
 * row with the sectioned list and a letter index. Whether the screen counts as empty is judged on
 * the contacts field, while the sections are filled from the view model's filtered list, so the
 * two can differ. The same LazyListState is passed both to the lazy column and to the object built
 * for the letter index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.contacts

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import java.util.TreeMap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * The fields are captured once at construction. Because invoke reads showSelectAll.value on every
 * pass, a change to that state relabels the select-all button.
 */
class ContactListContent(
    val uiState: ContactsScreenState,
    val contacts: List<*>,
    val coroutineScope: CoroutineScope,
    val repository: LazyListState,
    val canEditContacts: Boolean,
    val isReadOnly: Boolean,
    val callbacks: ChatContactsHolder,
    val showSelectAll: MutableState<Boolean>
) : Function3<Boolean, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        isRefreshing: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val state = uiState
        val viewModel = state.viewModel
        val composerImpl = composer as androidx.compose.runtime.Composer
        var dirty = changed
        // When the caller left these low bits of changed at zero, the composer is asked whether
        // isRefreshing changed: 4 is set if it did, 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composerImpl.changed(isRefreshing)) 4 else 2
        }
        // The masked value can only equal 18 when bit 2 (flag unchanged) and bit 16 are set. A
        // changed flag sets 4 instead of 2, so it always forces a full pass.
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val activeId = state.sharedPrefs.getActiveId()
            // Contacts other than the active id are fetched fresh on every pass, and only this
            // list fills the letter sections.
            val currentContacts = viewModel.filterOtherContacts(activeId)

            // Group contacts by the upper-cased first letter of their name
            val groupedContacts = LinkedHashMap<String, MutableList<ChatContact.Detail>>()
            for (contact in currentContacts) {
                // The cast throws ClassCastException if the view model returns any element that is
                // not a Detail.
                val detail = contact as ChatContact.Detail
                // Locale.ROOT keeps the grouping the same whatever the device locale; for example,
                // "émile" lands under "É".
                val first = detail.chatContactName.take(1).uppercase(Locale.ROOT)
                var group = groupedContacts[first]
                if (group == null) {
                    group = ArrayList()
                    groupedContacts[first] = group
                }
                group.add(detail)
            }
            // TreeMap re-sorts the keys in natural String order (keys inserted as Z, A, B come out
            // A, B, Z), while each group keeps the view model's order.
            val sortedGroups = TreeMap(groupedContacts)
            val indexScroller = Ab.ContactLetterScroll(sortedGroups, state, coroutineScope, repository, 29)

            // Every startReplaceGroup must be matched by an endReplaceGroup on every path, which
            // is why this outer group is closed after the if whether or not the loading branch
            // ran.
            composerImpl.startReplaceGroup(-569885864)
            val modifier = Modifier
            if (isRefreshing) {
                val loadingModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(f.GroupSteps.weightOne(ColumnScopeInstance, modifier), 1.0f)
                composerImpl.startReplaceGroup(-569878481)
                // Created once when the slot holds androidx.compose.runtime.Composer.Empty, then reused on later passes.
                var loadingItems = composerImpl.rememberedValue()
                if (loadingItems === androidx.compose.runtime.Composer.Empty) {
                    loadingItems = ca.ContactPlaceholderRows(19)
                    composerImpl.updateRememberedValue(loadingItems)
                }
                // Because the content comes from the remembered slot, each recomposition hands the
                // lazy column the same placeholder instance.
                val loadingContent = loadingItems as Function1<*, *>
                composerImpl.endReplaceGroup()
                lk.ListCalls.lazyColumn(loadingModifier, null, null, false, null, null, null, false, loadingContent, composerImpl, 100663296, 254)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-569869680)
            //empty view
            val contactList = contacts
            // The empty text needs the initial load to have finished, so during the initial load
            // an empty list draws nothing at all.
            if (!isRefreshing && !state.currentUiState().isInitialLoad && contactList.isEmpty()) {
                v5.ListStateViews.emptyListText(6, 2, composerImpl, androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null)
            }
            composerImpl.endReplaceGroup()
            if (!isRefreshing && contactList.isNotEmpty()) {
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composerImpl.materializeModifier(modifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                // A new layout node is created on first insertion and reused on recomposition; in
                // both cases the properties below are then applied to it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value, which avoids a redundant update on every pass.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)

                composerImpl.startReplaceGroup(801656590)
                // These casts throw if contactsState holds something other than a UIState or if
                // its data is not a ChatContact. Null data leaves groupAccess false, which hides
                // both header controls.
                val data = (viewModel.contactsState.value as UIState<*>).data as ChatContact?
                val groupAccess = data?.chatGroupAccess ?: false
                if (groupAccess) {
                    // With group access, a user who can neither edit nor is read-only gets the
                    // new-group row; every other user gets the select-all text button.
                    if (!canEditContacts && !isReadOnly) {
                        composerImpl.startReplaceGroup(-918367024)
                        lk.ListCalls.newGroupRow(null, false, 0L, CallbackInvoker(callbacks, 2), composerImpl, 48, 5)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-917928715)
                        // The label switches between two string resources according to
                        // showSelectAll, and is upper-cased with Locale.ROOT.
                        val label = Ng.ScreenCalls.stringResource(composerImpl, if (showSelectAll.value) 2131953274 else 2131953001)
                            .uppercase(Locale.ROOT)
                        val accentColor = xb.ScreenColors.brand
                        val backgroundColor = xb.ScreenColors.white
                        val buttonModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f), 1.0f
                        )
                        val onSelectAll = Dd.SelectAllContacts(state, contactList, callbacks, showSelectAll, 14)
                        p2.TextButtons.textButton(
                            null, label, onSelectAll, buttonModifier, false, false, d1.asColor(backgroundColor),
                            d1.asColor(accentColor), accentColor, 0L, 0L, 0L, null, null, 0L, composerImpl,
                            907545600, 0, 64689
                        )
                        composerImpl.endReplaceGroup()
                    }
                }
                composerImpl.endReplaceGroup()

                // The row fills the width, and its lazy list takes weight 1 of the remaining space
                // beside the index.
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerImpl, 0)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContentModifier = composerImpl.materializeModifier(rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, rowContentModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    val message = n.ComposerSteps.message("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                // The sections are built from the same sorted groups and the same flags and
                // select-all state that drive the header above.
                val sections = ContactListSections(
                    sortedGroups, canEditContacts, isReadOnly, state, contactList, callbacks, showSelectAll
                )
                lk.ListCalls.lazyColumn(weightElement, repository, null, false, null, null, null, false, sections, composerImpl, 0, 252)
                // The index letters are the TreeMap keys, so they appear in the same sorted order
                // as the sections.
                A4.ListIndexBar.letterIndex(sortedGroups.keys.toList(), indexScroller, indexScroller, composerImpl, 64)
                // Closes the row node and then the column node, the reverse of the order in which
                // they were opened.
                composerImpl.endNode()
                composerImpl.endNode()
            }
        }
    }
}

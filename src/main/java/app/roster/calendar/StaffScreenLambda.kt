/*
 * Draws one of several Jetpack Compose bodies for staff screens, chosen by an integer variant
 * fixed at construction. The bodies are a shared roster list, tabs above a pager, claim action
 * buttons, a claim attachment section, a listing with error handling and an option dialog,
 * schedule lists, a leave attachment list, or a state screen with three slots. The constructors
 * store up to seven captured values in untyped fields. invoke casts those values back to the types
 * its branch expects, so what is passed to a constructor must match what the branch for that
 * variant reads. Each branch first tests the changed flags and skips when it may. Otherwise it
 * opens layout nodes and replace groups on the composer, passes data from UIState holders and view
 * models to shared composables, and must leave the composer's groups and nodes balanced.
 */
package app.roster.calendar

import androidx.compose.ui.unit.sp
import android.content.Context
import app.attachments.AttachmentRow
import app.bottomslot.BottomSlotContent
import app.claims.attachments.OpenClaimAttachment
import app.claims.attachments.RemoveClaimAttachment
import app.dialogs.OptionDialogs
import app.leave.attachments.OpenLeaveAttachment
import app.leave.attachments.RemoveLeaveAttachment
import app.leave.ui3.StaffLeaveViewModel
import app.listing.ListingAction
import app.listing.ListingActions
import app.listing.ListingContent
import app.listing.ListingState
import app.mainslot.MainSlotContent
import app.onbehalf.OnBehalfAction
import app.pages.PageContent
import app.roster.list.RosterListScreen
import app.roster.list.ScheduleListScreen
import app.schedule.ScheduleHolder
import app.scroll.ScrollAction
import app.shared.ListAction
import app.shared.StateAction
import app.jaldelio.viewmodel.ClaimComposables
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.tabcontent.TabContentActions
import app.tabs.TabsBar
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTextStyles
import app.topslot.TopSlotContent
import app.ui.callbacks.AttachmentCallbacks
import app.ui.callbacks.IntStateSetter
import app.ui.callbacks.LaunchAction
import app.ui.callbacks.MultiActionLambda
import app.ui.common.CommonComposables
import app.ui.state.StateScreens
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration
import com.lordazo.features.staffleave.domain.model.LeaveSupportingDocument
import o.e1_2
import z0.FloatingActionButtonCalls
import androidx.compose.material.Shapes
import z0.d2_2
import z0.TextCalls
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Composable content shared by several staff screens; [variant] selects which body is drawn
 * and the remaining properties hold the values captured for it.
 */
class StaffScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. Values 0 to 6 each have their own branch, and any other value
     * falls through to the state screen with three slots. It is assigned once in a constructor and
     * never reassigned.
     */
    val variant: Int
    /**
     * The seven captured values have no fixed meaning across variants, because each branch casts
     * them to its own types. For example, fourth is a MutableState holding a Boolean in variants 2
     * and 4 but a LazyListState in variant 5. A value of the wrong type is not caught at
     * construction, only by a ClassCastException when invoke reaches that branch.
     */
    val fourth: Any?
    val fifth: Any?
    val first: Any?
    val second: Any?
    val sixth: Any?
    val seventh: Any?
    val third: Any?

    constructor(
        showOnBehalf: androidx.compose.runtime.MutableState<*>,
        assignmentsState: androidx.compose.runtime.MutableState<*>,
        claimViewModel: JaldeLioViewModel,
        controller: jb.n_2,
        assignmentSelection: androidx.compose.runtime.MutableState<*>,
        onBehalfSelection: androidx.compose.runtime.MutableState<*>,
        claimState: androidx.compose.runtime.MutableState<*>,
    ) {
        // Fixes variant 2, the claim button column, and routes each named argument to the slot
        // that branch reads. showOnBehalf lands in fourth and gates the whole column.
        // assignmentsState lands in fifth and supplies the Assignment list. claimState lands in
        // third and, together with assignmentsState, drives both loading placeholders.
        variant = 2
        fourth = showOnBehalf
        fifth = assignmentsState
        first = claimViewModel
        second = controller
        sixth = assignmentSelection
        seventh = onBehalfSelection
        third = claimState
    }

    /**
     * p1 is always cast to androidx.compose.runtime.Composer and p2 to Number, in every branch. The return value is always
     * Unit, whatever was drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Holds androidx.compose.runtime.Composer.Empty. A remembered value is built only when composerImpl.rememberedValue() returns this same
        // instance, compared by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        // Every branch begins with the same skip test. When the changed value masked with 0xb
        // equals 2 and the composer reports skipping, skipToGroupEnd replaces the body, so no
        // captured state is read on that pass. For example, changed 2 or 6 gives 2 and may skip,
        // while changed 3 gives 3 and always draws.
        when (variant) {
            0 -> {
                // shared roster list
                val composer = p1 as androidx.compose.runtime.Composer
                // The casts of fourth and first run before the skip test, so a wrongly typed
                // capture throws even on a pass that would have been skipped.
                val changed = (p2 as Number).toInt()
                val shiftsState = fourth as androidx.compose.runtime.MutableState<*>
                val viewModel = first as StaffRosterViewModel
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Null data becomes an empty list, so RosterList is still called and simply
                    // receives no shifts. The same holds for the shared shifts read from fifth.
                    val data = (shiftsState.value as UIState<*>).data as List<*>?
                    val shifts = data ?: emptyList<Any?>()
                    val data1 = ((fifth as androidx.compose.runtime.MutableState<*>).value as UIState<*>).data as List<*>?
                    val sharedShifts = data1 ?: emptyList<Any?>()
                    // Only the fourth and sixth states decide loading; the fifth state contributes
                    // data but its isLoading is not read. Example: fourth idle and sixth loading
                    // gives true; fourth idle and sixth idle gives false whatever fifth holds.
                    val loading = (shiftsState.value as UIState<*>).isLoading ||
                        ((sixth as androidx.compose.runtime.MutableState<*>).value as UIState<*>).isLoading
                    // This variant always passes SHARED_ROSTER, whatever the captured data holds.
                    val mode = RosterMode.SHARED_ROSTER
                    // Selected items and the date are read from the view model on each pass that
                    // is not skipped and handed over as plain values.
                    val selected = viewModel.selectedItems.value as List<*>
                    val date = viewModel.selectedDate()
                    // Both actions wrap the same view model and differ only in their integer
                    // selector; they fill two separate callback positions of RosterList.
                    val action = StaffRosterAction(viewModel, 2)
                    val action1 = StaffRosterAction(viewModel, 3)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(1189044557)
                    val onClose = third as Function0<*>
                    val state = seventh as androidx.compose.runtime.MutableState<*>
                    // The StateAction is built only when rememberedValue returns the Empty marker,
                    // which is on the first pass through this group. Later passes reuse that
                    // instance even if third or seventh now hold other objects, because no changed
                    // check guards it.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateAction(onClose, state, 4)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val rememberedAction = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    // second must be a Function0 here or the cast throws. The StateAction
                    // remembered above goes into a separate callback position from the two
                    // StaffRosterAction instances.
                    RosterListScreen.RosterList(
                        shifts, null, null, sharedShifts, loading, mode, selected, date, false, true,
                        action, action1, null, rememberedAction, null, null, null, second as Function0<*>,
                        composerImpl, 957907008, 237581
                    )
                }
            }
            1 -> {
                // tab bar above a pager
                val composer = p1 as androidx.compose.runtime.Composer
                // Unlike the other branches, this one casts no capture before the skip test. The
                // casts happen only after it decides to draw.
                if ((((p2 as Number).toInt()) and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The column fills the available size, with the tab bar first and the pager
                    // below it inside the same layout node.
                    val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val tabs = first as List<*>
                    val pagerState = second as androidx.compose.foundation.pager.PagerState
                    val selectedTab = third as androidx.compose.runtime.MutableIntState
                    val items = fourth as List<*>
                    val otherItems = fifth as List<*>
                    val state = sixth as UIState<*>
                    val actions = seventh as TabContentActions
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fillMaxSize)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    // When inserting, a new layout node is made from the factory; on recomposition
                    // the existing node is reused. Measure policy, composition locals and modifier
                    // are set on every pass. The key hash is written only on insertion or when the
                    // remembered value differs from compoundKeyHash. The endNode after the pager
                    // must pair with this call.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                    composerImpl.startReplaceGroup(-716680655)
                    // The setter is rebuilt when changed reports a different selectedTab or
                    // nothing is remembered yet. Otherwise PagerTabs receives the same instance as
                    // on the previous pass, so a new MutableIntState is picked up on the very next
                    // pass.
                    val tabChanged = composerImpl.changed(selectedTab)
                    var remembered = composerImpl.rememberedValue()
                    if (tabChanged || remembered === empty) {
                        remembered = IntStateSetter(selectedTab, 5)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onTabSelected = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // PagerTabs and horizontalPager receive the same pagerState, so the tab row
                    // and the pages are driven by one state object.
                    TabsBar.PagerTabs(tabs, pagerState, false, false, onTabSelected, composer, 0, 25)
                    // The page content is a composable lambda remembered under a fixed key. The
                    // PageContent wrapping items, otherItems, state and actions is built again on
                    // each pass that reaches this line.
                    p0.HorizontalPagerCalls.horizontalPager(
                        pagerState, null, null, null, 0.0f, null, null, false, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(1115650930, PageContent(items, otherItems, state, actions, 4), composer),
                        composer, 100663296, 7934
                    )
                    composerImpl.endNode()
                }
            }
            2 -> {
                // buttons for picking an assignment, and for claiming on behalf when allowed
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // fifth is cast before the skip test, so a non-MutableState there throws even on a
                // skipped pass.
                val assignmentsState = fifth as androidx.compose.runtime.MutableState<*>
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else if ((fourth as androidx.compose.runtime.MutableState<*>).value as Boolean) {
                    // A null assignment list becomes empty. The primary button is then still
                    // drawn, and the on-behalf button is hidden because the filtered list below is
                    // empty.
                    var data = (assignmentsState.value as UIState<*>).data as List<*>?
                    if (data == null) {
                        data = emptyList<Any?>()
                    }
                    val centerHorizontally = Alignment.End
                    val claimViewModel = first as JaldeLioViewModel
                    val controller = second as jb.n_2
                    val assignmentSelection = sixth as androidx.compose.runtime.MutableState<*>
                    val onBehalfSelection = seventh as androidx.compose.runtime.MutableState<*>
                    val claimState = third as androidx.compose.runtime.MutableState<*>
                    // The two buttons and the spacer between them are children of this one column
                    // and share its horizontal alignment.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materializeModifier(modifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                    // The primary button's ListAction captures the full assignment list, not only
                    // the on-behalf ones, together with the view model, the controller and both
                    // selection states.
                    val onClick = ListAction(data, claimViewModel, controller, assignmentSelection, onBehalfSelection, 8)
                    // Each button shows the placeholder while either the claim state or the
                    // assignment state is loading. The states are read again at each button, so
                    // both calls see the values current at that point.
                    val loading = (claimState.value as UIState<*>).isLoading ||
                        (assignmentsState.value as UIState<*>).isLoading
                    (composerImpl.consume(d2_2.a) as c2_2).a
                    val corner = s0.b_2.a()
                    FloatingActionButtonCalls.floatingActionButton(
                        onClick,
                        CommonComposables.placeholder(modifier, loading, androidx.compose.foundation.shape.RoundedCornerShape(corner, corner, corner, corner), composer, 0),
                        null, 0L, 0L, null, ClaimComposables.primaryButtonContent,
                        composer, 12582912, 124
                    )
                    // Keeps only assignments with allowSubmitClaimOnBehalf; every item must be an
                    // Assignment or the cast throws. Example: three assignments with the flag
                    // true, false and true give a two-item list, and the second button appears.
                    val onBehalf = ArrayList<Any?>()
                    for (item in data as Iterable<*>) {
                        if ((item as Assignment).allowSubmitClaimOnBehalf) {
                            onBehalf.add(item)
                        }
                    }
                    // This replace group opens and closes on every pass, whether the filtered list
                    // is empty or not, so the composer sees the same group structure either way.
                    composerImpl.startReplaceGroup(1313427434)
                    if (!onBehalf.isEmpty()) {
                        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, 10f))
                        // OnBehalfAction receives only the filtered list, unlike the primary
                        // button, which received every assignment.
                        val onBehalfClick = OnBehalfAction(6, assignmentSelection, onBehalfSelection, onBehalf, claimViewModel)
                        val onBehalfLoading = (claimState.value as UIState<*>).isLoading ||
                            (assignmentsState.value as UIState<*>).isLoading
                        (composerImpl.consume(d2_2.a) as c2_2).a
                        val onBehalfCorner = s0.b_2.a()
                        FloatingActionButtonCalls.floatingActionButton(
                            onBehalfClick,
                            CommonComposables.placeholder(
                                modifier, onBehalfLoading,
                                androidx.compose.foundation.shape.RoundedCornerShape(onBehalfCorner, onBehalfCorner, onBehalfCorner, onBehalfCorner), composer, 0
                            ),
                            null, 0L, 0L, null, ClaimComposables.onBehalfButtonContent,
                            composer, 12582912, 124
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the column node opened for the buttons; it must follow the replace
                    // group's end so that nesting stays balanced.
                    composerImpl.endNode()
                }
            }
            3 -> {
                // claim attachments section
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // second is cast to the claim view model before the skip test.
                val claimViewModel = second as JaldeLioViewModel
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The outer row spreads its children across the full width with SpaceBetween:
                    // the label, a spacer of size 10 and the attachment column.
                    val spacedBy = Arrangement.SpaceBetween
                    // The modifier from first gets a fourth padding argument of 20 in alternate
                    // mode and 0 otherwise, before fillMaxWidth is applied.
                    val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(
                            first as Modifier, 0.0f, 0.0f, 0.0f,
                            if (claimViewModel.isAlternateMode()) 20f else 0f, 7
                        ),
                        1.0f
                    )
                    // In this variant third through seventh are not used here directly; they are
                    // only handed on to LaunchAction and OpenClaimAttachment below.
                    val launcher = third as kotlinx.coroutines.CoroutineScope
                    val pickerState = fourth as androidx.compose.runtime.MutableState<*>
                    val sheetState = fifth as z1_2
                    val navController = sixth as androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>
                    val viewer = seventh as app.navigation2.H_2
                    val rowPolicy = rowMeasurePolicy(spacedBy, Alignment.Top, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, localMap, setLocalMap)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
                    composerImpl.startReplaceGroup(1481222991)
                    // The label is assembled in builder. One of two string resources is chosen by
                    // isAlternateMode, then a styled " *" is appended when isAttachmentRequired is
                    // true. The result of builder.g() is what LabelText shows.
                    val builder = E1.d_2()
                    if (claimViewModel.isAlternateMode()) {
                        // Each mode has its own replace group key, so the two string lookups
                        // occupy separate slots when the mode flips between passes.
                        composerImpl.startReplaceGroup(265083593)
                        builder.d(Ng.ScreenCalls.stringResource(composer, 2131951740))
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(265181646)
                        builder.d(Ng.ScreenCalls.stringResource(composer, 2131952891))
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.startReplaceGroup(1481231622)
                    if (claimViewModel.isAttachmentRequired()) {
                        // required marker
                        val styleIndex = builder.f(
                            E1.D_2(
                                AppColors.requiredMark, Lg.ScreenBuilders.nonScaledSp(16.sp, composer), null, null, null, null,
                                null, 0L, null, null, null, 0L, null, null, 65532
                            )
                        )
                        try {
                            builder.d(" *")
                        } finally {
                            builder.e(styleIndex)
                        }
                    }
                    composerImpl.endReplaceGroup()
                    val label = builder.g()
                    composerImpl.endReplaceGroup()
                    val modifier = Modifier
                    CommonComposables.LabelText(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 17f, 0.0f, 0.0f, 13), label, composer, 6, 0
                    )
                    // The same modifier instance from the Modifier companion is the base for the
                    // label padding, this spacer and the column width.
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, 10f))
                    val columnModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The inner column reuses the factory and the setters taken for the row; only
                    // its key hash, locals and materialized modifier are read fresh.
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, setModifier)
                    // The first AttachmentItem has no attachment and carries only the
                    // LaunchAction. It is drawn on every pass, ahead of the existing attachments,
                    // even when the list is empty.
                    AttachmentRow.AttachmentItem(
                        null, null, false, null, false, LaunchAction(launcher, pickerState, sheetState, 1), null, null,
                        composer, 0, 223
                    )
                    val attachments = claimViewModel.getAttachments()
                    // Example: attachments that are all receipts give false, so no hint is shown.
                    // One receipt and one non-receipt give true. An empty list gives false.
                    val hasNonReceipt = !attachments.isEmpty() && attachments.any { !(it as Attachment).isReceipt }
                    composerImpl.startReplaceGroup(1532612843)
                    // Each attachment gets an open action and a remove action, built again on
                    // every pass that is not skipped.
                    for (item in attachments) {
                        val attachment = item as Attachment
                        AttachmentRow.AttachmentItem(
                            null, null, false, attachment, false, null,
                            OpenClaimAttachment(navController, attachment, viewer, 1),
                            RemoveClaimAttachment(attachment, claimViewModel, 1), composer, 4096, 55
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(1532639052)
                    // The hint appears only when at least one attachment is not a receipt and the
                    // view model is not in alternate mode.
                    if (hasNonReceipt && !claimViewModel.isAlternateMode()) {
                        val hint = Ng.ScreenCalls.stringResource(composer, 2131951739)
                        val hintStyle = AppTextStyles.hint(composer)
                        TextCalls.text(
                            hint, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 3f, 0.0f, 0.0f, 13), 0L, 0L, 0L,
                            null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65532
                        )
                    }
                    // At this point the last replace group, the inner column node and the outer
                    // row node are all still open, and nothing else in this branch closes them
                    // before the call on this line.
                    f.GroupSteps.endThree(composerImpl, false, true, true)
                }
            }
            4 -> {
                // list screen with error handling and an option dialog
                val actions = third as ListingActions
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // first must be a ListingState and is read before the skip test, so its uiState is
                // fetched even on passes that then skip.
                val state = first as ListingState
                val uiState = state.uiState
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Both helpers get one-element arrays. hasError equals uiState.hasError, and
                    // unauthorized is true only when errorCode is exactly 401.
                    val hasError = util.ArrayUtils.anyTrue(booleanArrayOf(uiState.hasError))
                    val unauthorized = util.ArrayUtils.contains(intArrayOf(uiState.errorCode), 401)
                    var message = arrayOf(uiState.errorMessage)[0]
                    // A null message is folded into the empty string, so it takes the generic-text
                    // path below rather than passing null on.
                    if (message == null) {
                        message = ""
                    }
                    // A non-empty message is kept as is unless K6.ScreenHelpers.containsIgnoringCase matches it against
                    // "timeout", in which case the whole message is replaced. An empty message
                    // always becomes the generic text.
                    if (message.length > 0) {
                        if (K6.ScreenHelpers.containsIgnoringCase(message, "timeout")) {
                            message = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        message = "An error occurred. Please try again"
                    }
                    // ErrorContainer receives two callbacks built from the same actions with
                    // selectors 3 and 4. Its content is a remembered composable lambda built from
                    // state, actions and the tab, pager and selection captures in fifth to
                    // seventh.
                    android.support.v4.media.session.SharedComposables.ErrorContainer(
                        hasError, unauthorized, message, ListingAction(actions, 3), null, ListingAction(actions, 4),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            962154982,
                            ListingContent(state, actions, fifth as List<*>, sixth as androidx.compose.foundation.pager.PagerState, seventh as androidx.compose.runtime.MutableIntState),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                    // The dialog is composed only while fourth holds true. The same onDismiss
                    // fills both trailing callback positions and is also wrapped in
                    // MultiActionLambda with false.
                    if ((fourth as androidx.compose.runtime.MutableState<*>).value as Boolean) {
                        val title = Ng.ScreenCalls.stringResource(composer, 2131953000)
                        val selectedOption = state.selectedOption
                        val options = state.options
                        val cancelText = Ng.ScreenCalls.stringResource(composer, 2131952649)
                        val confirmText = Ng.ScreenCalls.stringResource(composer, 2131953366)
                        val onDismiss = second as Function0<*>
                        OptionDialogs.OptionDialog(
                            title, selectedOption, options, confirmText, cancelText, true,
                            MultiActionLambda(state, actions, false, onDismiss, 17), onDismiss,
                            onDismiss, composer, 197120, 0
                        )
                    }
                }
            }
            5 -> {
                // schedule lists
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // first must be a ScheduleHolder whose uiState is a UIState; both casts run before
                // the skip test.
                val uiState = (first as ScheduleHolder).uiState as UIState<*>
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // Null data becomes an empty list, so ScheduleList is still called with no
                    // items.
                    val data = uiState.data as List<*>?
                    val items = data ?: emptyList<Any?>()
                    val listState = second as LazyListState
                    val secondListState = third as LazyListState
                    val thirdListState = fourth as LazyListState
                    val fourthListState = fifth as LazyListState
                    val fifthListState = sixth as LazyListState
                    val loading = uiState.isLoading
                    val initialLoad = uiState.isInitialLoad
                    val scrollState = seventh as e1_2
                    // The five LazyListStates are passed in the order second to sixth. Loading and
                    // isInitialLoad are passed as separate flags, and seventh reaches the list
                    // only through ScrollAction.
                    ScheduleListScreen.ScheduleList(
                        items, listState, secondListState, thirdListState, fourthListState, fifthListState,
                        loading, initialLoad, ScrollAction(scrollState, 0), composer, 64
                    )
                }
            }
            6 -> {
                // leave attachments that do not match a supporting document
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val center = Alignment.Center
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val columnModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    // In this variant third holds the sheet state and fourth the picker state, the
                    // reverse of variant 3, where fourth is the picker and fifth the sheet.
                    val leaveViewModel = first as StaffLeaveViewModel
                    val launcher = second as kotlinx.coroutines.CoroutineScope
                    val pickerState = fourth as androidx.compose.runtime.MutableState<*>
                    val sheetState = third as z1_2
                    val attachmentCallbacks = fifth as AttachmentCallbacks
                    val navController = sixth as androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>
                    val viewer = seventh as kb.k_2
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, localMap, setLocalMap)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
                    // The upload box is full width and 55 high, clipped to a rounded shape of
                    // radius 5, then filled with cardBackground using RectangleShape, with its
                    // content centred.
                    val boxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.height(modifier, 55f), 1.0f
                    )
                    val cornerRadius = 5f
                    val clipped = v5.ListStateViews.clip(boxSize, s0.RoundedShapes.rounded(cornerRadius))
                    val background = AppColors.cardBackground
                    val shape = androidx.compose.ui.graphics.RectangleShape
                    val boxModifier = androidx.compose.foundation.ModifierCalls.background(clipped, background, shape)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, boxMaterialized, setModifier)
                    val horizontalPadding = 15f
                    // The first AttachmentItem, carrying LaunchAction with selector 2, is the only
                    // child of the upload box; the endNode after it closes that box before the
                    // list starts.
                    AttachmentRow.AttachmentItem(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 0.0f, 2), null, false, null, false,
                        LaunchAction(launcher, pickerState, sheetState, 2), null, null, composer, 6, 222
                    )
                    composerImpl.endNode()
                    composerImpl.startReplaceGroup(-661319371)
                    val extraAttachments = ArrayList<Attachment>()
                    // An attachment is kept only when ci.q_2.R returns false for every supporting
                    // document's docName paired with the attachment's name. The configuration is
                    // read once per attachment. When the configuration or its data is null, the
                    // document list is empty, none is true, and every attachment is kept.
                    for (item in leaveViewModel.attachments.value as Iterable<*>) {
                        val attachment = item as Attachment
                        val config = (leaveViewModel.leaveConfiguration.value as UIState<*>).data as LeaveConfiguration?
                        val documents = config?.supportingDocuments ?: emptyList()
                        if ((documents as Iterable<LeaveSupportingDocument>).none {
                                ci.q_2.R(it.docName, attachment.name, true)
                            }
                        ) {
                            extraAttachments.add(attachment)
                        }
                    }
                    // Each extra attachment gets its own box node, with top spacing 10 and the
                    // same radius and background as the upload box. Each box is opened and closed
                    // within one loop step, so the node count follows the list length inside the
                    // enclosing replace group.
                    for (attachment in extraAttachments) {
                        val spacing = 10f
                        val itemModifier = androidx.compose.foundation.ModifierCalls.background(
                            v5.ListStateViews.clip(
                                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f
                                ),
                                s0.RoundedShapes.rounded(cornerRadius)
                            ),
                            AppColors.cardBackground, shape
                        )
                        val itemPolicy = maybeCachedBoxMeasurePolicy(center, false)
                        val itemKeyHash = composerImpl.compoundKeyHash
                        val itemLocalMap = composerImpl.currentCompositionLocalMap
                        val itemMaterialized = composer.materializeModifier(itemModifier)
                        val itemFactory = v1.ComposeUiNodeSetters.newNode
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(itemFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        J0.ComposeCalls.setNodeProperty(composer, itemPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                        J0.ComposeCalls.setNodeProperty(composer, itemLocalMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                        val itemSetHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != itemKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(itemKeyHash, composerImpl, itemKeyHash, itemSetHash)
                        }
                        J0.ComposeCalls.setNodeProperty(composer, itemMaterialized, v1.ComposeUiNodeSetters.setModifier)
                        // Inside each box the row is padded 15 horizontally and 10 vertically.
                        // OpenLeaveAttachment and RemoveLeaveAttachment capture this attachment
                        // and the view model.
                        val itemPadding = androidx.compose.foundation.layout.PaddingInDp.padding(modifier, horizontalPadding, spacing)
                        val openAction = OpenLeaveAttachment(attachment, attachmentCallbacks, navController, viewer, 1)
                        AttachmentRow.AttachmentItem(
                            itemPadding, null, false, attachment, false, null, openAction,
                            RemoveLeaveAttachment(leaveViewModel, attachment, 1), composer, 4102, 54
                        )
                        composerImpl.endNode()
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the outer column opened at the start of this branch, after the
                    // replace group around the list has ended.
                    composerImpl.endNode()
                }
            }
            else -> {
                // screen driven by a UI state with three content slots
                val context = fifth as Context
                val composer = p1 as androidx.compose.runtime.Composer
                if ((((p2 as Number).toInt()) and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The UIState is read from first's value on each pass that is not skipped, so
                    // StateScreen receives whatever state is current at that time.
                    StateScreens.StateScreen(
                        (first as androidx.compose.runtime.State<*>).value as UIState<*>,
                        R0.ComposableLambdaCalls.rememberComposableLambda(469172285, TopSlotContent(7, second as Function0<*>), composer),
                        R0.ComposableLambdaCalls.rememberComposableLambda(-1130197281, MainSlotContent(fourth as androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>, context, sixth as app.attachment.SessionStore, 15), composer),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -330765142,
                            BottomSlotContent(
                                context, third as Function0<*>, seventh as Function2<*, *, *>, fourth as androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
                                sixth as app.attachment.SessionStore, 14
                            ),
                            composer
                        ),
                        composer,
                        3512
                    )
                }
            }
        }
        // Every branch ends here, so the caller receives Unit whether the body was drawn, skipped
        // or emitted nothing.
        return Unit
    }

    /**
     * Fixes variant 4, and the assignments do not follow parameter order. first is the listing
     * state, second the dismiss callback and third the actions. fourth is the dialog flag, and
     * fifth, sixth and seventh are the tabs, the pager state and the selected tab. The branch
     * casts sixth to PagerState.
     */
    constructor(
        state: ListingState,
        onDismiss: Function0<*>,
        actions: ListingActions,
        tabs: List<*>,
        pagerState: p0.d_2,
        selectedTab: androidx.compose.runtime.MutableIntState,
        showDialog: androidx.compose.runtime.MutableState<*>,
    ) {
        variant = 4
        first = state
        second = onDismiss
        third = actions
        fifth = tabs
        sixth = pagerState
        seventh = selectedTab
        fourth = showDialog
    }

    /**
     * Fixes variant 6. Note that pickerState goes to fourth and sheetState to third, matching the
     * slots the leave branch reads.
     */
    constructor(
        leaveViewModel: StaffLeaveViewModel,
        launcher: kotlinx.coroutines.CoroutineScope,
        pickerState: androidx.compose.runtime.MutableState<*>,
        sheetState: z1_2,
        attachmentCallbacks: AttachmentCallbacks,
        navController: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
        viewer: kb.k_2,
    ) {
        variant = 6
        first = leaveViewModel
        second = launcher
        fourth = pickerState
        third = sheetState
        fifth = attachmentCallbacks
        sixth = navController
        seventh = viewer
    }

    /**
     * Accepts any variant, including those with dedicated constructors, and stores every capture
     * in its own slot. A value outside 0 to 6 selects the state-screen branch, whose casts then
     * apply to these arguments.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Like the generic constructor, but it types second and third as Function0 and takes them in
     * the order first, second, fourth, fifth, sixth, third, seventh. Variant 0 and the
     * state-screen branch are the branches that cast second and third to Function0.
     */
    constructor(
        first: Any?,
        second: Function0<*>,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        third: Function0<*>,
        seventh: Any?,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.third = third
        this.seventh = seventh
    }
}

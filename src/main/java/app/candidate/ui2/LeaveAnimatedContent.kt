/*
 * Composes one of four Compose UI bodies, chosen by the integer branch stored at construction,
 * when the object is called as a three-argument function with a scope or flag, the active Composer
 * and a changed-bits integer. The constructors fill the state, data, callback and flag fields, and
 * each branch casts them to its own types, so the constructor used must match the branch. Branch 0
 * draws a padded column with either a loading message or a horizontal pager over a list, and
 * branch 1 draws a timesheet column of overtime, off-in-lieu balance and compensation sections.
 * Branch 2 chooses between a loading list, an empty placeholder and a lazy list of items. Any
 * other branch draws a sub-leave dropdown from a leave view model.
 */
package app.candidate.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context
import androidx.lifecycle.a0_2
import app.claims.actions.ComposeContentLambda2
import app.leave.ui3.StaffLeaveViewModel
import app.leave.ui4.EntitlementSelectionHandler
import app.pager.PageItemHandler
import app.pager.ui.PageContentLambda
import app.pager.ui.PagerStateLambda
import app.roster.ui.LoadingItemsContent
import app.schedule.ui.LeaveListLambda
import app.schedule.ui.StaffPanelContent
import app.schedule.ui.TimesheetLambda
import app.staff.ui.StaffTimesheetEditViewModel
import app.fendaza.LazyListConfigurator
import app.ui.helpers.ComposeExtensions
import app.ui.states.EmptyStates
import app.ui.theme.AppColors
import app.compose.helpers.AppTheme
import app.util.DateFormatter
import app.util2.CommonHelpers
import com.lordazo.features.core.domain.model.RadioButtonItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration
import app.ui.animation.v_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import app.compose.helpers.HorizontalPagers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Composable content shared by several screens; [branch] selects which content is composed.
 */
class LeaveAnimatedContent : Function3<Any?, Any?, Any?, Any> {
    /**
     * Selects the body in invoke: 0 pager column, 1 timesheet column, 2 list, and any other value
     * the sub-leave dropdown.
     */
    @JvmField val branch: Int
    /**
     * Holds a PagerState, StaffTimesheetEditViewModel, LazyListState or StaffLeaveViewModel,
     * depending on the branch; invoke casts it without checking, so a mismatched type throws
     * ClassCastException.
     */
    @JvmField val state: Any?
    @JvmField val data: Any?
    @JvmField val callback: Any?
    @JvmField val flag: Boolean

    /**
     * General constructor, used for branches 1 and above; the view model goes into state, and
     * data, callback and flag are stored as given.
     */
    constructor(viewModel: a0_2, data: Any?, callback: Any?, flag: Boolean, branch: Int) {
        this.branch = branch
        state = viewModel
        this.data = data
        this.callback = callback
        this.flag = flag
    }

    /**
     * Dispatches on branch; every path emits its UI into the Composer passed as p2 and returns
     * Unit, so callers only use the side effect on the composition.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branch) {
            // Pager branch: data must be a List, callback a PageItemHandler and state a
            // PagerState.
            0 -> {
                p1 as v_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Used both as the column's horizontal padding and as the pager's spacing
                // argument, so the two stay equal.
                val horizontalPadding = 15f
                val baseModifier = Modifier
                val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, horizontalPadding, 0.0f, 2)
                val pagerState = state as PagerState
                val items = data as List<*>
                val itemHandler = callback as PageItemHandler
                // The column is built by hand: measure policy first, then a node that is started,
                // filled with properties, populated with children and closed by endNode.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as Composer
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(paddedModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                // Column layout node
                composerImpl.startReusableNode()
                // While inserting (first composition of this spot) a fresh layout node is created;
                // on later passes the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered hash differs,
                // which avoids resetting an unchanged node.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materializedModifier, v1.ComposeUiNodeSetters.setModifier)
                // Each conditional child sits in its own replace group so that toggling flag swaps
                // group contents without shifting later groups.
                composerImpl.startReplaceGroup(759880213)
                // With flag true only the loading message is shown, 200 tall and full width with
                // an 11 top padding; the pager below is then skipped entirely.
                if (flag) {
                    val message = CommonHelpers.getString(composer, 2131952436)
                    android.support.v4.media.session.SharedComposables.LoadingMessage(androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier,
                            0.0f, 11f, 0.0f, 0.0f, 13), 1.0f), 200f), 0.0f, message, composer, 6, 2)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(759894297)
                // With flag false the pager is composed, each page drawn by PageContentLambda over
                // items and itemHandler.
                if (!flag) {
                    HorizontalPagers.horizontalPager(pagerState,
                            ComposeExtensions.loadingPlaceholder(androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier,
                            0.0f, 11f, 0.0f, 0.0f, 13), 1.0f), 200f), flag, null, composer, 2), null, null, horizontalPadding, null, null,
                            false, null, null, R0.ComposableLambdaCalls.rememberComposableLambda(382200486, PageContentLambda(4, items, itemHandler), composer), composer, 196608, 8156)
                }
                composerImpl.endReplaceGroup()
                // The extra pager-state content is shown through AnimatedVisibility with visible =
                // !flag, so it fades in and out rather than being removed at once when flag
                // changes.
                val pagerContent = R0.ComposableLambdaCalls.rememberComposableLambda(523731210, PagerStateLambda(pagerState, 1), composer)
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(ColumnScopeInstance, !flag, null, null, null, null, pagerContent, composer, 1572870, 30)
                // Closes the column node opened above; every child from this branch must be
                // emitted before this call.
                composerImpl.endNode()
            }
            // Timesheet branch: state is the edit view model, data holds the overtime UIState and
            // callback the off-in-lieu UIState, both read through MutableState.
            1 -> {
                p1 as v_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val baseModifier = Modifier
                val fullWidthModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(baseModifier, 1.0f)
                val viewModel = state as StaffTimesheetEditViewModel
                val overtimeState = data as MutableState<Any?>
                val offInLieuState = callback as MutableState<Any?>
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val composerImpl = composer as Composer
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(fullWidthModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                // Column layout node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materializedModifier, v1.ComposeUiNodeSetters.setModifier)
                // Reads the overtime result from the UIState's data; null data counts as no
                // overtime, so the overtime section stays hidden until data arrives.
                val overtimeDuration = (overtimeState.value as UIState<*>).data as TimesheetOvertimeDuration?
                val hasOvertime = overtimeDuration != null && overtimeDuration.hasOvertime()
                val overtimeContent = R0.ComposableLambdaCalls.rememberComposableLambda(-1348695273, TimesheetLambda(overtimeState, 0), composer)
                val columnScope = ColumnScopeInstance
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope, hasOvertime, null, null, null, null, overtimeContent, composer, 1572870, 30)
                val spacing = 10f
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, spacing))
                val balanceLabel = CommonHelpers.getString(composer, 2131951957) + " (hours)"
                // The balance is formatted with two decimals, so a balance of 7.5 shows as 7.50
                // beside the label ending in " (hours)".
                val offInLieuBalance = (offInLieuState.value as UIState<*>).data as TimesheetOffInLieuBalance?
                val balanceText = String.format("%.2f", offInLieuBalance?.balance)
                val textStyle = AppTheme.textFieldStyle(composer)
                val contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, spacing, 0.0f)
                val background = AppColors.fieldBackground
                // The balance field is wrapped in a loading placeholder that is active while
                // either the overtime or the off-in-lieu state reports isLoading.
                p0.j.a(ComposeExtensions.loadingPlaceholder(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.SizeInDp.height(baseModifier,
                        55f), 1.0f),
                        (overtimeState.value as UIState<*>).isLoading || (offInLieuState.value as UIState<*>).isLoading, null, composer,
                        2), background, 0L, balanceLabel, false, balanceText, false, false, false, null, textStyle, null, null, 0.0f, contentPadding, 0.0f, null,
                        null, null, composer, 100663344, 24576, 506580)
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, spacing))
                // Two compensation choices are built as radio items and shared by both
                // compensation sections below.
                val compensationOptions = zg.ArrayCopies.toList(arrayOf(RadioButtonItem(label = CommonHelpers.getString(composer, 2131953360)),
                        RadioButtonItem(label = CommonHelpers.getString(composer, 2131952649))))
                // Sections for data with overtime (variant 0) and without (variant 1) are mutually
                // exclusive; when data is null neither is visible.
                val overtimeWithHours = (overtimeState.value as UIState<*>).data as TimesheetOvertimeDuration?
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope, overtimeWithHours != null && overtimeWithHours.hasOvertime(), null, null, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(718179854, LeaveListLambda(flag, overtimeState, viewModel, compensationOptions, 0), composer), composer, 1572870, 30)
                val overtimeWithoutHours = (overtimeState.value as UIState<*>).data as TimesheetOvertimeDuration?
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope, overtimeWithoutHours != null && !overtimeWithoutHours.hasOvertime(), null, null, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(129245327, LeaveListLambda(flag, overtimeState, viewModel, compensationOptions, 1), composer), composer, 1572870, 30)
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, spacing))
                // Visibility comes straight from the view model's balanceDetailsVisible value,
                // cast to Boolean; a null value there would throw.
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope, viewModel.balanceDetailsVisible.value as Boolean, null, null, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-459689200, ComposeContentLambda2(overtimeState, offInLieuState), composer), composer, 1572870, 30)
                // Compensation details follow compensationDetailsVisible in the same way and
                // receive flag and the overtime state.
                androidx.compose.animation.AnimatedVisibilityCalls.inColumn(columnScope, viewModel.compensationDetailsVisible.value as Boolean, null, null, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-1048623727, StaffPanelContent(viewModel, flag, overtimeState), composer), composer, 1572870, 30)
                // Ends the column node; every section above is a child of it.
                composerImpl.endNode()
            }
            // List branch: p1 is the loading flag, data is the item list, state a LazyListState
            // and callback the per-item action, as set by the constructor that fixes branch to 2.
            2 -> {
                val isLoading = p1 as Boolean
                val composer = p2 as Composer
                // Carries bits telling whether isLoading changed, which the check below combines
                // with composerImpl.changed(isLoading) to decide whether this body may be skipped.
                val changed = (p3 as Number).toInt()
                val items = data as List<*>
                val composerImpl = composer as Composer
                // Skip recomposition when the loading flag is unchanged and the composer allows skipping
                if (((if ((changed and 0xe) == 0) changed or (if (composerImpl.changed(isLoading)) 4 else 2) else changed) and 0x5b)
                        == 18 && composerImpl.skipping) {
                    // Skipping leaves the previously emitted list untouched.
                    composerImpl.skipToGroupEnd()
                } else {
                    composerImpl.startReplaceGroup(-1161298340)
                    // While loading, a full-size lazy column shows the remembered
                    // LoadingItemsContent rows and ignores items.
                    if (isLoading) {
                        val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                        composerImpl.startReplaceGroup(-1161295870)
                        var remembered = composerImpl.rememberedValue()
                        // The LoadingItemsContent instance is built only when M() returns androidx.compose.runtime.Composer.Empty
                        // and is then handed to g0, so later passes reuse it instead of allocating
                        // a new one.
                        if (remembered == androidx.compose.runtime.Composer.Empty) {
                            // Created once and stored in the composer slot; later passes take the
                            // same instance from rememberedValue.
                            remembered = LoadingItemsContent(14)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val content = remembered as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        lk.ListCalls.lazyColumn(fillModifier, null, null, false, null, null, null, false, content, composerImpl, 100663302, 254)
                    }
                    composerImpl.endReplaceGroup()
                    // Once loading ends, the empty placeholder and the real list are each decided
                    // separately.
                    if (!isLoading) {
                        composerImpl.startReplaceGroup(-1161287853)
                        // The empty placeholder appears only when flag is false; with flag true
                        // and no items nothing is drawn.
                        if (!flag && items.isEmpty()) {
                            EmptyStates.EmptyListPlaceholder(6, 2, composerImpl, androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null)
                        }
                        composerImpl.endReplaceGroup()
                        // With for example three items the lazy column gets listState and a
                        // LazyListConfigurator over the items and the callback, so scroll position
                        // is kept in the caller's state.
                        if (!items.isEmpty()) {
                            val fillModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                            val listState = state as LazyListState
                            val onItem = callback as Function1<Any?, Any?>
                            lk.ListCalls.lazyColumn(fillModifier, listState, null, false, null, null, null, false, LazyListConfigurator(2, items, onItem),
                                    composerImpl, 6, 252)
                        }
                    }
                }
            }
            else -> {
                // Dropdown branch: state is a StaffLeaveViewModel, callback a Context used for
                // annotations, and data a no-argument callback passed on to the dropdown.
                p1 as v_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val context = callback as Context
                val viewModel = state as StaffLeaveViewModel
                // The loading flag, selected index and option labels are all read from the view
                // model on each composition.
                val loading = viewModel.isLoadingSubLeaves()
                val entitlementIndex = viewModel.selectedEntitlementIndex
                val label = CommonHelpers.getString(composer, 2131953134)
                val selectedIndex = viewModel.selectedSubLeaveIndex.j()
                // Edit mode and non-edit mode run separate mappings that build the same label from
                // each sub-leave entitlement.
                val options = if (viewModel.isEditMode()) {
                    (viewModel.subLeaveEntitlements() as Iterable<SubLeaveEntitlement>).map { entitlement ->
                        val assignment = viewModel.assignment()
                        // Without an assignment, or when showMCLeaveBalance is false, the label is
                        // just the entitlement type.
                        if (assignment != null && assignment.showMCLeaveBalance) {
                            val earnedAssignment = viewModel.assignment()
                            // The earned-versus-entitled choice indexes leaveEntitlements() with
                            // the selected entitlement index, so that index must be in range when
                            // the assignment is earned-based.
                            if (earnedAssignment != null && earnedAssignment.isBasedOnEarnedEntitlement
                                    && (viewModel.leaveEntitlements()[entitlementIndex.j()] as LeaveEntitlement).isAnnualLeave
                                    && (viewModel.leaveEntitlements()[entitlementIndex.j()] as LeaveEntitlement).containsGeneralAnnualLeave()) {
                                entitlement.earned
                            } else {
                                entitlement.entitledAmount
                            }
                            val hoursAssignment = viewModel.assignment()
                            val leaveEntitlementAnnotation = entitlement.getLeaveEntitlementAnnotation(context,
                                    hoursAssignment?.isLeaveHoursType ?: false)
                            // A year suffix in parentheses, taken from the start date formatted as
                            // yyyy, is added only when ci.q_2.R returns true for the type and
                            // "General"; otherwise the suffix is empty.
                            val yearSuffix = if (ci.q_2.R(entitlement.type, "General", true)) {
                                "(" + DateFormatter.format(entitlement.startDate, "yyyy") + ")"
                            } else {
                                ""
                            }
                            // The label reads type, then balance and annotation in parentheses,
                            // then the suffix; a type T with balance 5.0 and an empty suffix gives
                            // "T (5.0" plus the annotation, then ") ".
                            entitlement.type + " (" + entitlement.balance + leaveEntitlementAnnotation + ") " + yearSuffix
                        } else {
                            entitlement.type
                        }
                    }
                } else {
                    (viewModel.subLeaveEntitlements() as Iterable<SubLeaveEntitlement>).map { entitlement ->
                        val assignment = viewModel.assignment()
                        // Same rule as the edit-mode mapping: without an assignment showing the
                        // balance, only the type is used.
                        if (assignment != null && assignment.showMCLeaveBalance) {
                            val earnedAssignment = viewModel.assignment()
                            if (earnedAssignment != null && earnedAssignment.isBasedOnEarnedEntitlement
                                    && (viewModel.leaveEntitlements()[entitlementIndex.j()] as LeaveEntitlement).isAnnualLeave
                                    && (viewModel.leaveEntitlements()[entitlementIndex.j()] as LeaveEntitlement).containsGeneralAnnualLeave()) {
                                entitlement.earned
                            } else {
                                entitlement.entitledAmount
                            }
                            // Here the suffix is computed before the annotation, but the final
                            // string has the same shape as in edit mode.
                            val yearSuffix = if (ci.q_2.R(entitlement.type, "General", true)) {
                                "(" + DateFormatter.format(entitlement.startDate, "yyyy") + ")"
                            } else {
                                ""
                            }
                            val hoursAssignment = viewModel.assignment()
                            val leaveEntitlementAnnotation = entitlement.getLeaveEntitlementAnnotation(context,
                                    hoursAssignment?.isLeaveHoursType ?: false)
                            entitlement.type + " (" + entitlement.balance + leaveEntitlementAnnotation + ") " + yearSuffix
                        } else {
                            entitlement.type
                        }
                    }
                }
                // Indices of sub-leave entitlements with no balance left
                val zeroBalanceIndices = viewModel.subLeaveEntitlements().indices.filter { index ->
                    (viewModel.subLeaveEntitlements()[index] as SubLeaveEntitlement).balance == "0.0"
                }
                // The match is made on the balance text, so only an entry whose balance is exactly
                // "0.0" is listed; the dropdown gets these indices with the options, the selected
                // index, an EntitlementSelectionHandler for choices and data as its other
                // callback.
                ComposeExtensions.SubLeaveDropdown(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 20f, 0.0f, 0.0f, 13), loading, label, selectedIndex,
                        options, zeroBalanceIndices, EntitlementSelectionHandler(viewModel, flag, 1), data as Function0<Unit>, composer, 294918, 0)
            }
        }
        // Every branch ends here; the return value carries no information.
        return Unit
    }

    /**
     * Builds the list body, fixing branch to 2; state must be the LazyListState and callback the
     * per-item action.
     */
    constructor(flag: Boolean, data: List<*>, state: LazyListState, callback: Function1<*, *>) {
        branch = 2
        this.flag = flag
        this.data = data
        this.state = state
        this.callback = callback
    }

    /**
     * Builds the pager body, fixing branch to 0; flag decides whether the loading message or the
     * pager is shown.
     */
    constructor(flag: Boolean, state: p0.d_2, data: List<*>, callback: PageItemHandler) {
        branch = 0
        this.flag = flag
        this.state = state
        this.data = data
        this.callback = callback
    }
}

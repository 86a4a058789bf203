/*
 * Renders one of five roster screen pieces from a single Compose lambda body. The piece is chosen
 * by an integer kind that is fixed by whichever constructor built the instance. Each constructor
 * puts its arguments into six untyped slots plus an enabled flag, and invoke casts those slots
 * back to the types its branch expects, so a slot means something different in each kind. The
 * receiver argument is also read per kind: as a ColumnScope for the dropdown, as a loading Boolean
 * for the list, and not at all elsewhere. Kinds 0 and 1 draw shift section parts, kind 2 a
 * filterable dropdown, kind 3 a list with loading and empty states, and any other kind a voucher
 * bottom sheet.
 */
package app.roster.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.ListItemActions
import app.candidate.Candidate
import app.dropdown.DropdownOptionList
import app.dropdown.NoResultsText
import app.dropdown.SearchIcon
import app.list.ListViewModel
import app.list.loadingItems
import app.list.resultItems
import app.roster.calendar.ShiftSection
import app.ui.callbacks.ClickActionHandler
import app.ui.components.EmptyListContent
import app.ui.components.ExpandableSection
import app.ui.components.SearchTextField
import app.ui.dialog.DateTimeUtils
import app.ui.shimmer.loadingShimmer
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTextStyles
import app.voucher.ui.VoucherScreenContent
import app.voucher.ui.VoucherSheetContent
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * The Compose runtime invokes each instance with a receiver, the composer and a changed bitmask;
 * invoke never reads the bitmask and never skips recomposition on its own.
 */
class RosterContentLambda : Function3<Any?, Composer, Int, Unit> {
    /**
     * Builds kind 4, the voucher sheet. The slot order differs from the parameter order: first
     * holds the sheet state and sixth the action handler, matching the casts in the else branch of
     * invoke.
     */
    constructor(actions: ClickActionHandler, candidate: Candidate, context: Context, voucher: Voucher, coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState, enabled: Boolean) {
        kind = 4
        this.enabled = enabled
        first = sheetState
        second = voucher
        third = coroutineScope
        fourth = candidate
        fifth = context
        sixth = actions
    }

    /**
     * Builds kind 0, the shift section header. Nothing but this slot order ties the arguments to
     * the casts at the top of branch 0, so both must change together.
     */
    constructor(section: ShiftSection, enabled: Boolean, clickState: MutableState<*>, onShiftClick: () -> Unit, shiftToLogId: Function2<*, *, *>, nonDroppedShift: List<LocalDate>, dates: List<LocalDate>) {
        kind = 0
        this.enabled = enabled
        first = section
        second = clickState
        third = onShiftClick
        fourth = shiftToLogId
        fifth = nonDroppedShift
        sixth = dates
    }

    /**
     * Builds kind 3, the result list. Third holds onAction and fourth holds itemActions, the
     * reverse of the parameter order, and branch 3 casts them back that way.
     */
    constructor(viewModel: ListViewModel, primaryText: String, itemActions: ListItemActions, onAction: () -> Unit, context: Context, secondaryText: String, enabled: Boolean) {
        kind = 3
        this.enabled = enabled
        first = viewModel
        second = primaryText
        third = onAction
        fourth = itemActions
        fifth = context
        sixth = secondaryText
    }

    /**
     * Builds kind 1, the expandable shift section. The nullable calendar goes into third while
     * section goes into first, so branch 1 reads slot three as RosterCalendar?.
     */
    constructor(calendar: RosterCalendar?, enabled: Boolean, section: ShiftSection, availabilityExpanded: MutableState<Boolean>, shiftsExpanded: MutableState<Boolean>, dates: List<*>, onShiftClick: Function1<*, *>) {
        kind = 1
        this.enabled = enabled
        first = section
        second = availabilityExpanded
        third = calendar
        fourth = shiftsExpanded
        fifth = dates
        sixth = onShiftClick
    }

    /**
     * Builds kind 2, the dropdown. Placeholder, query and selected fill the first three slots, and
     * the option list lands in fifth, which the filter in branch 2 reads.
     */
    constructor(options: List<String>, enabled: Boolean, placeholder: String, query: MutableState<String>, selected: String, onSelect: Function1<*, *>, expanded: MutableState<*>) {
        kind = 2
        this.enabled = enabled
        first = placeholder
        second = query
        third = selected
        fourth = onSelect
        fifth = options
        sixth = expanded
    }

    /**
     * Picks the branch in invoke. Values 0 to 3 have their own branches, and every other value,
     * which only the voucher constructor sets (to 4), falls through to the else branch.
     */
    private val kind: Int
    /**
     * One flag whose effect depends on kind. In kinds 0 and 1 it turns on the loading shimmer and
     * changes the click and count behaviour. In kind 2 it shows the search field. Kinds 3 and 4
     * pass it on unchanged.
     */
    private val enabled: Boolean
    /**
     * The slots are typed Any?, so if a constructor and a branch disagree, the error only shows up
     * as a ClassCastException during composition.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        // Each branch reads only the slots its own constructor filled. Reading another kind's
        // slots would cast the wrong objects.
        when (kind) {
            0 -> {
                val section: ShiftSection = this.first as ShiftSection
                val recentToast: MutableState<*> = this.second as MutableState<*>
                val onShiftClick: () -> Unit = this.third as () -> Unit
                val shiftToLogId: Function2<*, *, *> = this.fourth as Function2<*, *, *>
                val nonDroppedShift: List<LocalDate> = this.fifth as List<LocalDate>
                val dates: List<LocalDate> = this.sixth as List<LocalDate>
                // CenterEnd alignment places the circular button over the right end of the
                // divider. The button is drawn only for the availability section.
                Box(contentAlignment = Alignment.CenterEnd) {
                    HorizontalDivider()
                    if (section == ShiftSection.SHIFT_AVAILABILITY) {
                        Box(
                            modifier = Modifier
                                .padding(end = 20.dp)
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(AppColors.iconBackground)
                                .loadingShimmer(this@RosterContentLambda.enabled)
                                .clickable(enabled = !this@RosterContentLambda.enabled) {
                                    // Passes the stored click callback, the two-argument function
                                    // and the click state (slots three, four and two) to the
                                    // availability dialog.
                                    openAvailabilityDialog(onShiftClick, shiftToLogId, recentToast)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(2131231029),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                }
                // The legend row appears only for the availability section. It is pulled up 10dp
                // with a negative offset so it sits close to the header above.
                if (section == ShiftSection.SHIFT_AVAILABILITY) {
                    Row(
                        modifier = Modifier.padding(horizontal = 15.dp).offset(y = (-10).dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Legend marker for the first availability state
                        Box(
                            Modifier
                                .padding(end = 10.dp)
                                .size(16.dp, 5.dp)
                                .clip(RoundedCornerShape(1.dp))
                                .background(AppColors.availableLegend)
                                .loadingShimmer(this@RosterContentLambda.enabled)
                        )
                        // Label for the first legend marker. Like the marker, it shimmers while
                        // enabled is true.
                        Text(
                            text = stringResource(2131951748),
                            modifier = Modifier.loadingShimmer(this@RosterContentLambda.enabled),
                            style = AppTextStyles.legendText(currentComposer)
                        )
                        Spacer(Modifier.size(30.dp))
                        // Legend marker for the second availability state
                        Box(
                            Modifier
                                .padding(end = 10.dp)
                                .size(16.dp, 5.dp)
                                .clip(RoundedCornerShape(1.dp))
                                .background(AppColors.unavailableLegend)
                                .loadingShimmer(this@RosterContentLambda.enabled)
                        )
                        // Label for the second legend marker, in the same legend text style.
                        Text(
                            text = stringResource(2131953267),
                            modifier = Modifier.loadingShimmer(this@RosterContentLambda.enabled),
                            style = AppTextStyles.legendText(currentComposer)
                        )
                    }
                    HorizontalDivider()
                }
                Column(Modifier.padding(horizontal = 15.dp, vertical = 12.dp)) {
                    // With more than one non-dropped shift, the header shows a range from dates[0]
                    // to dates[nonDroppedShift.size - 1]. For example, with 3 shifts it formats
                    // dates[0] and dates[2]. Otherwise it shows dates[0] alone. Both lists must be
                    // non-empty, and dates needs at least as many entries as nonDroppedShift.
                    val shiftDate: String = if (nonDroppedShift.size > 1) {
                        DateTimeUtils.format(dates[0], "EEE dd", true) + " - " +
                            DateTimeUtils.format(dates[nonDroppedShift.size - 1], "EEE dd", true)
                    } else {
                        DateTimeUtils.format(dates[0], "EEE dd", true)
                    }
                    Text(
                        text = shiftDate,
                        modifier = Modifier.loadingShimmer(this@RosterContentLambda.enabled),
                        style = AppTextStyles.dateRangeText(currentComposer)
                    )
                    // The month line comes from the first non-dropped shift rather than from
                    // dates. It is formatted as the full month name and year.
                    val nextShiftDate: LocalDate = nonDroppedShift[0]
                    Text(
                        text = DateTimeUtils.format(nextShiftDate, "MMMM yyyy", true),
                        modifier = Modifier.padding(top = 1.dp).loadingShimmer(this@RosterContentLambda.enabled),
                        style = AppTextStyles.monthText(currentComposer)
                    )
                }
                HorizontalDivider()
            }
            // Draws one collapsible section whose title shows how many non-dropped shifts there
            // are.
            1 -> {
                val state: RosterCalendar? = this.third as RosterCalendar?
                val section: ShiftSection = this.first as ShiftSection
                val availabilityExpanded: MutableState<Boolean> = this.second as MutableState<Boolean>
                val shiftsExpanded: MutableState<Boolean> = this.fourth as MutableState<Boolean>
                // This is true only when a calendar exists and its non-dropped list is empty. A
                // null calendar gives false.
                val tooltipVisibleState: Boolean = state?.nonDroppedShift?.isEmpty() == true
                val index: Int = state?.nonDroppedShift?.size ?: 0
                // The count text is empty when there are no entries or the calendar is null.
                val searchIndicatorIndex: String = if (index > 0) state?.nonDroppedShift?.size.toString() else ""
                // Title example: with 4 shifts and enabled false, the suffix is "(4)". When
                // enabled is true or the list is empty, it is "(N/A)". With a null calendar and
                // enabled false, the suffix becomes "()", because the count text is empty.
                val title: String = String.format(
                    stringResource(2131952166),
                    if (!tooltipVisibleState && !this.enabled) "($searchIndicatorIndex)" else "(N/A)"
                )
                // The title and icon are dimmed exactly when the section is disabled for having no
                // shifts.
                val textColor = if (tooltipVisibleState) AppColors.disabledText else AppColors.primaryText
                val dates: List<*> = this.fifth as List<*>
                val onShiftClick: Function1<*, *> = this.sixth as Function1<*, *>
                // The section reads and toggles the MutableState that belongs to its own section.
                // This keeps the availability and shifts sections expanding independently.
                ExpandableSection(
                    title = title,
                    enabled = !tooltipVisibleState,
                    expanded = if (section == ShiftSection.SHIFT_AVAILABILITY) availabilityExpanded.value else shiftsExpanded.value,
                    titleColor = textColor,
                    iconColor = textColor,
                    onClick = {
                        if (section == ShiftSection.SHIFT_AVAILABILITY) {
                            availabilityExpanded.value = !availabilityExpanded.value
                        } else {
                            shiftsExpanded.value = !shiftsExpanded.value
                        }
                    }
                ) {
                    // The calendar is passed through as nullable, so RosterShiftList must handle
                    // the case where no calendar has loaded yet.
                    RosterShiftList(state, dates, onShiftClick)
                }
                HorizontalDivider()
            }
            // Draws the searchable option list inside a dropdown column.
            2 -> {
                // The receiver must be a ColumnScope, because the AnimatedVisibility calls below
                // are the ColumnScope variants.
                val columnScope: ColumnScope = receiver as ColumnScope
                val query: MutableState<String> = this.second as MutableState<String>
                // Matching is a case-sensitive substring test, and an empty query keeps every
                // option. For example, the query "ab" keeps "Cab" but drops "AB".
                val searchIndicatorIndex: List<String> = (this.fifth as List<String>).filter { it.contains(query.value) }
                // The search field shows only when enabled is true. Each edit writes into query,
                // which triggers recomposition and re-runs the filter above.
                if (this.enabled) {
                    SearchTextField(
                        modifier = Modifier
                            .padding(start = 15.dp, end = 15.dp, bottom = 9.dp)
                            .height(30.dp)
                            .fillMaxWidth(),
                        placeholder = this.first as String,
                        value = query.value,
                        leadingIcon = { SearchIcon() },
                        onValueChange = { query.value = it }
                    )
                }
                // These two flags are complements, so the no-results text and the option list
                // never both target visible at once.
                val tooltipVisibleState: Boolean = searchIndicatorIndex.isEmpty()
                val index: Boolean = !searchIndicatorIndex.isEmpty()
                // The selected value, the onSelect callback and the expanded state go to
                // DropdownOptionList along with the filtered options.
                val remaining: String = this.third as String
                val candidate: Function1<*, *> = this.fourth as Function1<*, *>
                val expanded: MutableState<*> = this.sixth as MutableState<*>
                with(columnScope) {
                    AnimatedVisibility(visible = tooltipVisibleState) {
                        NoResultsText()
                    }
                    AnimatedVisibility(visible = index) {
                        DropdownOptionList(searchIndicatorIndex, remaining, candidate, expanded)
                    }
                }
            }
            // Draws the list area, switching between loading placeholders, an empty view and
            // results.
            3 -> {
                // The receiver carries the loading flag for this kind.
                val isLoading: Boolean = receiver as Boolean
                val viewModel: ListViewModel = this.first as ListViewModel
                // Null data is treated as an empty list, so the empty and results checks below
                // behave the same for null and for no items.
                val data: List<*> = viewModel.uiState().data ?: emptyList<Any?>()
                // While loading, placeholder items fill the remaining height. The weight comes
                // through ColumnScopeInstance because this branch has no column receiver.
                if (isLoading) {
                    LazyColumn(modifier = with(ColumnScopeInstance) { Modifier.weight(1f) }.fillMaxWidth()) {
                        loadingItems()
                    }
                }
                // The empty view waits for the initial load to finish. While isInitialLoad is
                // still true with no data and no loading, nothing is drawn here.
                if (!isLoading && !viewModel.uiState().isInitialLoad && data.isEmpty()) {
                    EmptyListContent(modifier = Modifier.fillMaxSize())
                }
                // Results appear only when not loading, so placeholders and real rows never show
                // together.
                if (!isLoading && data.isNotEmpty()) {
                    val primaryText: String = this.second as String
                    val itemActions: ListItemActions = this.fourth as ListItemActions
                    val onAction: () -> Unit = this.third as () -> Unit
                    val context: Context = this.fifth as Context
                    val secondaryText: String = this.sixth as String
                    val enabled: Boolean = this.enabled
                    // The results column uses the same weight, so it takes the space the
                    // placeholders had.
                    LazyColumn(modifier = with(ColumnScopeInstance) { Modifier.weight(1f) }.fillMaxWidth()) {
                        resultItems(data, primaryText, itemActions, viewModel, onAction, context, secondaryText, enabled)
                    }
                }
            }
            else -> {
                // Fallback branch: wraps the voucher screen in a modal bottom sheet.
                val sheetState: ModalBottomSheetState = this.first as ModalBottomSheetState
                val voucher: Voucher = this.second as Voucher
                val coroutineScope: CoroutineScope = this.third as CoroutineScope
                val candidate: Candidate = this.fourth as Candidate
                val context: Context = this.fifth as Context
                val actions: ClickActionHandler = this.sixth as ClickActionHandler
                val enabled: Boolean = this.enabled
                // The sheet has 20dp rounded top corners. The sheet content and the main content
                // receive the same sheetState and coroutineScope.
                ModalBottomSheetLayout(
                    sheetContent = { VoucherSheetContent(voucher, coroutineScope, sheetState, candidate) },
                    sheetState = sheetState,
                    sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                ) {
                    // The enabled flag is forwarded unchanged to the main voucher screen content.
                    VoucherScreenContent(actions, candidate, context, voucher, coroutineScope, sheetState, enabled)
                }
            }
        }
    }
}

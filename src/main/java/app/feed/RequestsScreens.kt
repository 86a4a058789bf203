/*
 * Lays out a request-review screen in Jetpack Compose. StateContent crossfades between a skeleton
 * loading card and request tabs. RequestsContent shows one associate's summary card above a week
 * tab row and a horizontal pager, and each pager page lists that week's timesheets through
 * AssociateList. The pager page, the week tab, the entry of weeks and the entry of byRequester's
 * values all share one index, so those lists must match in order and length. Selection state is
 * not held here: isUrgency and the callbacks come from the caller, and overloads taking a Composer
 * and change bits run the composable versions through callWith.
 */
package app.feed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.attachment.SessionStore
import v5.CardPlaceholderContent as SkeletonContent
import app.timesheet.ui3.RequestTabs
import app.timesheet.ui3.TimesheetActionHandler
import app.timesheet.ui3.TimesheetCardContent
import app.timesheet.ui3.TimesheetSelectHandler
import app.timesheet.ui5.TimesheetContent
import app.types.RequestStatus
import app.ui.components.AppCheckBox as SelectAllCheckbox
import app.ui.components.WeekTabRow
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.dialog.DateTimeUtils as DateFormatter
import androidx.compose.material.Divider
import app.ui.util2.ComposeAndroidUtils.formatNumberForCountry as formatAmount
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.staffmywallet.domain.model.Transaction
import kotlinx.coroutines.launch

object RequestsScreens {
    fun onSelectionChanged(selected: Boolean) {
    }

    fun onExpandedChanged(expanded: Boolean) {
    }

    @Composable
    fun WideContainer(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // BoxWithConstraints fills the space it is given, and content is drawn inside it without
        // reading the constraints.
        BoxWithConstraints(modifier = modifier.fillMaxSize()) {
            content()
        }
    }

    @Composable
    fun RequestsContent(
        modifier: Modifier,
        sharedPrefs: SessionStore,
        pagerState: PagerState,
        weeks: List<Int>,
        requestsData: TimesheetByAssociate,
        byRequester: Map<String, List<Timesheet>>,
        list: String,
        isUrgency: Boolean,
        toggleAllChecked: () -> Unit,
        finishEditingLambda: (Int, Boolean) -> Unit,
        onGiveReview: (Timesheet) -> Unit,
        updateSelectedRequestsByAssociate: (TimesheetByAssociate) -> Unit,
        viewModel: TimesheetSelectHandler,
        viewModel2: TimesheetActionHandler,
    ) {
        // The scope is tied to this composition so that a tab click can run the suspending page
        // animation, and it is cancelled when RequestsContent leaves composition.
        val scope = rememberCoroutineScope()

        Column(modifier = modifier) {
            // The associate summary card is passed requestStatus false here rather than its
            // default of true.
            TimesheetCard(
                sharedPrefs = sharedPrefs,
                timesheet = requestsData,
                requestStatus = false,
            )

            Divider()

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The select-all box only shows when the current week still has pending entries
                val bolComposition = try {
                    // The week's entries are taken by position in byRequester's iteration order.
                    // An empty map, or a current page past its end, throws here, and the catch
                    // turns that into false, which hides the checkbox.
                    byRequester.values.toList().get(pagerState.currentPage)
                        .any { it.managerStatus == RequestStatus.PENDING.value }
                } catch (e: Exception) {
                    false
                }

                // The checkbox needs both conditions: the list kind must equal the pending value
                // ignoring case, and the current week must hold at least one pending entry.
                if (list.equals(RequestStatus.PENDING.value, ignoreCase = true) &&
                    bolComposition
                ) {
                    // isUrgency is the checked state. On a change, the current week's number and
                    // the new value go to finishEditingLambda first, and then toggleAllChecked
                    // flips the shared all-checked flag.
                    SelectAllCheckbox(
                        modifier = Modifier.padding(
                            start = 15.dp,
                            end = 10.dp
                        ),
                        checked = isUrgency,
                        color = AppColors.Primary,
                        onCheckedChange = { checked ->
                            finishEditingLambda(weeks[pagerState.currentPage], checked)
                            toggleAllChecked()
                        }
                    )
                }

                // Tab labels are built from the week numbers, so weeks [12, 13] give "Week 12" and
                // "Week 13".
                val weekStrings: List<String> = weeks.map {
                    "Week $it"
                }

                WeekTabRow(
                    tabs = weekStrings,
                    pagerState = pagerState,
                    isScrollable = false,
                    onTabClick = { page ->
                        if (isUrgency) {
                            // This runs before the scroll starts, so currentPage is still the week
                            // being left. On page 0 with weeks [12, 13], a click on tab 1 while
                            // all are checked clears the flag and calls finishEditingLambda(12,
                            // false), then animates to page 1.
                            toggleAllChecked()
                            finishEditingLambda(weeks[pagerState.currentPage], false)
                        }
                        scope.launch {
                            // animateScrollToPage suspends until the animation ends, which is why
                            // it is launched in the remembered scope.
                            pagerState.animateScrollToPage(page)
                        }
                    }
                )
            }

            Divider()

            // weight(1f) gives the pager the column height left after the card, the dividers and
            // the tab row. Each page reads byRequester's values by the same index, so the map
            // needs an entry for every page or the indexing throws.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                AssociateList(
                    modifier = Modifier,
                    associate = requestsData,
                    timesheets = byRequester.values.toList()[page],
                    weeks = weeks,
                    page = page,
                    isUrgency = isUrgency,
                    toggleAllChecked = toggleAllChecked,
                    updateSelectedRequestsByAssociate = updateSelectedRequestsByAssociate,
                    viewModel = viewModel,
                    viewModel2 = viewModel2,
                    onGiveReview = onGiveReview,
                )
            }
        }
    }

    @Composable
    fun HeaderText(
        modifier: Modifier,
        title: String,
        subtitle: String,
    ) {
        // Title and subtitle sit side by side, separated by the title's 2dp end padding.
        Row(modifier = modifier) {
            Text(
                text = title,
                modifier = Modifier.padding(end = 2.dp),
                style = Typography.textStyle12PrimaryBase(currentComposer)
            )
            Text(
                text = subtitle,
                style = Typography.textStyle12Primary(currentComposer)
            )
        }
    }

    @Composable
    fun ColorBar(
        modifier: Modifier = Modifier,
        color: Color,
        thickness: Dp,
        startIndent: Dp = 0.dp,
    ) {
        // Padding is added only for a non-zero indent; otherwise the bare Modifier leaves the
        // chain as it was.
        val indentMod = if (startIndent.value != 0f) {
            Modifier.padding(start = startIndent)
        } else {
            Modifier
        }
        // A hairline thickness is drawn as a single physical pixel
        val targetThickness = if (thickness == Dp.Hairline) {
            (1f / LocalDensity.current.density).dp
        } else {
            thickness
        }
        // The bar spans the full width after the indent and is targetThickness tall. With a
        // density of 2.0, a hairline becomes 0.5dp, which is one pixel.
        Box(
            modifier
                .then(indentMod)
                .fillMaxWidth()
                .height(targetThickness)
                .background(color = color)
        )
    }

    /**
     * Forwards to the top-level TransactionItem of this package with the same arguments.
     */
    @Composable
    fun TransactionItem(
        transaction: Transaction,
        onClick: (Transaction) -> Unit,
    ) = app.feed.TransactionItem(transaction, onClick)

    @Composable
    fun TransactionItemSkeleton(modifier: Modifier = Modifier) {
        // The screen width in dp comes from the current configuration and is passed to the
        // skeleton so its placeholder shapes can size to the screen.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp

        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.CardBackground)
        ) {
            SkeletonContent(screenWidth = screenWidth)
        }
    }

    @Composable
    fun StateContent(
        data: UIState<List<TimesheetByAssociate>>,
        innerPadding: (Int) -> Unit,
        innerPadding2: Int,
        foregroundColor: (TimesheetByAssociate) -> Unit,
    ) {
        // The screen width is handed to RequestTabs, and the two string resources become the tab
        // titles in that order.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
        val items: List<String> = listOf(
            stringResource(2131953080),
            stringResource(2131953078)
        )
        // A null data list is treated as an empty list, so the tabs still show.
        val requestByAssociate = data.data ?: emptyList()

        // A change in isLoading fades between the skeleton and the tabs over 300 ms. innerPadding2
        // is the selected tab index, innerPadding receives tab changes, and foregroundColor
        // receives a tapped request.
        Crossfade(
            targetState = data.isLoading,
            animationSpec = tween(durationMillis = 300)
        ) { isLoading ->
            if (isLoading) {
                LoadingIndicator()
            } else {
                RequestTabs(
                    tabs = items,
                    requests = requestByAssociate,
                    selectedTab = innerPadding2,
                    screenWidth = screenWidthDp,
                    onTabSelected = innerPadding,
                    onRequestClick = foregroundColor,
                )
            }
        }
    }

    @Composable
    fun AssociateList(
        modifier: Modifier,
        associate: TimesheetByAssociate,
        timesheets: List<Timesheet>,
        weeks: List<Int>,
        page: Int,
        isUrgency: Boolean,
        toggleAllChecked: () -> Unit,
        updateSelectedRequestsByAssociate: (TimesheetByAssociate) -> Unit,
        viewModel: TimesheetSelectHandler,
        viewModel2: TimesheetActionHandler,
        onGiveReview: (Timesheet) -> Unit,
    ) {
        // Every row on one page gets the same week, weeks[page], so weeks needs an entry for each
        // page. isUrgency is passed to every row as its all-checked state.
        LazyColumn(modifier = modifier) {
            items(timesheets) { timesheet ->
                TimesheetContent(
                    timesheet = timesheet,
                    associate = associate,
                    week = weeks[page],
                    isAllChecked = isUrgency,
                    toggleAllChecked = toggleAllChecked,
                    onSelect = updateSelectedRequestsByAssociate,
                    selectHandler = viewModel,
                    actionHandler = viewModel2,
                    onGiveReview = onGiveReview,
                )
            }
        }
    }

    /**
     * Forwards to the top-level TimesheetCard of this package. requestStatus defaults to true and
     * the click handler to a no-op.
     */
    @Composable
    fun TimesheetCard(
        sharedPrefs: SessionStore,
        timesheet: TimesheetByAssociate,
        requestStatus: Boolean = true,
        onTimesheetClick: (TimesheetByAssociate) -> Unit = {},
    ) = app.feed.TimesheetCard(sharedPrefs, timesheet, requestStatus, onTimesheetClick)

    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp

        // A full-width, zero-elevation Card with the card background holds the same skeleton that
        // TransactionItemSkeleton places in a ConstraintLayout.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.CardBackground),
            elevation = 0.dp
        ) {
            SkeletonContent(screenWidth = screenWidth)
        }
    }

    // The compiled list rows call these two with a composer and change bits, a null modifier
    // standing for the default: the loading card, and a list's loading row (the transaction
    // skeleton).
    fun LoadingIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
        callWith(composer) { LoadingIndicator(modifier ?: Modifier) }

    fun listItem(modifier: Modifier?, composer: Composer, changed: Int) =
        callWith(composer) { TransactionItemSkeleton(modifier ?: Modifier) }

    // The approval screen (PelviVanScreen2, and its page AssociatePagerContent2) calls these two in
    // compiled form, with the composer, its handlers as plain functions.
    @Suppress("UNCHECKED_CAST")
    fun RequestsContent(
        modifier: Modifier, sharedPrefs: SessionStore, pagerState: PagerState, weeks: List<Int>, requestsData: TimesheetByAssociate,
        byRequester: Map<*, *>, list: String, isUrgency: Boolean, toggleAllChecked: () -> Unit, finishEditingLambda: (Int, Boolean) -> Unit,
        onGiveReview: Function1<*, *>, updateSelectedRequestsByAssociate: Function1<*, *>, viewModel: TimesheetSelectHandler,
        viewModel2: TimesheetActionHandler, composer: Composer, changed: Int,
    ) = callWith(composer) {
        // The raw map and function types are cast back to their typed forms. Generic casts are
        // unchecked at run time, so a map with the wrong element types fails only where its values
        // are later used. updateSelectedRequestsByAssociate is wrapped in a lambda that calls it
        // through an (Any?) -> Any? cast and discards the result.
        RequestsContent(modifier, sharedPrefs, pagerState, weeks, requestsData, byRequester as Map<String, List<Timesheet>>, list, isUrgency,
            toggleAllChecked, finishEditingLambda, onGiveReview as (Timesheet) -> Unit, { (updateSelectedRequestsByAssociate as (Any?) -> Any?)(it) },
            viewModel, viewModel2)
    }

    @Suppress("UNCHECKED_CAST")
    fun AssociateList(
        modifier: Modifier, associate: TimesheetByAssociate, timesheets: List<*>, weeks: List<*>, page: Int, isUrgency: Boolean,
        toggleAllChecked: () -> Unit, updateSelectedRequestsByAssociate: Function1<*, *>, viewModel: TimesheetSelectHandler,
        viewModel2: TimesheetActionHandler, onGiveReview: Function1<*, *>, composer: Composer, changed: Int,
    ) = callWith(composer) {
        // These are the same casts as in the RequestsContent overload: timesheets, weeks and both
        // callbacks are restored to their typed forms, and the selection callback is wrapped so
        // its result is dropped.
        AssociateList(modifier, associate, timesheets as List<Timesheet>, weeks as List<Int>, page, isUrgency, toggleAllChecked,
            { (updateSelectedRequestsByAssociate as (Any?) -> Any?)(it) }, viewModel, viewModel2, onGiveReview as (Timesheet) -> Unit)
    }

    /**
     * Calls the composable body directly as a function of a Composer and an Int, passing the given
     * composer and a fixed value of 1.
     */
    private fun callWith(composer: Composer, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

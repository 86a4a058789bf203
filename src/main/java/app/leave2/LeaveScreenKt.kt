/*
 * Compose screens for timesheet periods and leave details, plus several standalone helpers.
 * ShiftPagerContent keeps the picker's visibility in local state and sends each arrow and tab
 * click through one handler. That handler scrolls the shared PagerState, passes the chosen title
 * to PayrollViewModel and reports the shifts upward; the pager then renders one TimesheetPage per
 * page. LeaveDetails reads UIState values and shows shimmer placeholders while leave or assignment
 * data is loading, with attachments in a second pager tied to a dot indicator. The remaining
 * functions build signature strings from mapped types, wrap a view's autofill id on newer Android
 * versions, make compact read-only copies of lists and maps, and give prompt callbacks no-op
 * defaults.
 */
package app.leave2

import Qh.a0_2
import Xg.p_2
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fileviewer.AttachmentPreview
import app.fileviewer.FileViewerViewModel
import app.leave.LeaveStatus
import app.leave.LeaveViewModel
import app.navigation.AppNavigator
import app.payroll.PayrollViewModel
import app.payroll.PeriodPickerButton
import app.timesheet.TimesheetCardContent
import app.timesheet.TimesheetCardShimmer
import app.timesheet.TimesheetPage
import app.timesheet.TimesheetViewModel
import app.ui.common.shimmer
import app.ui.components.AppCard
import app.ui.components.ArrowRightIcon
import app.ui.components.DetailItem
import app.ui.components.PagerIndicator
import app.ui.components.ShimmerBox
import app.ui.icons.ArrowLeftIcon
import app.ui.layout.sectionModifier
import app.ui.theme.AppColors.cardBackground as CardBackground
import app.ui.theme.AppColors.iconInactive as DisabledIconColor
import app.ui.theme.AppColors.unselectedIndicator as InactiveIndicatorColor
import app.ui.theme.AppColors.primaryColor as PrimaryColor
import app.ui.theme.AppColors.rejectionBackground as RejectionBackground
import app.ui.theme.AppColors.barBackground as TabBarBackground
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.rejectionRemarksStyle
import app.ui.theme.Typography.sectionTitleStyle
import app.util.DateUtils
import app.util.TimeZones
import app.util.equal
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import dh.I_2
import dh.S_2
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Period header with previous/next arrows and a scrollable tab row, followed by a pager
 * showing the timesheets of the selected period.
 */
@Composable
fun ShiftPagerContent(
    modifier: Modifier,
    shifts: List<TimesheetByShift>,
    isLoading: Boolean,
    pagerState: PagerState,
    pageTitles: List<String>,
    payrollViewModel: PayrollViewModel,
    timesheetViewModel: TimesheetViewModel,
    onPayrollDataChange: (List<TimesheetByShift>) -> Unit
) {
    // Scope tied to this composition; animateScrollToPage is a suspend function, so the click
    // handlers must launch it rather than call it.
    val coroutineScope = rememberCoroutineScope()
    // Kept across recompositions; the picker button toggles it, any page selection clears it, and
    // it is forwarded to every TimesheetPage.
    var showPicker by remember { mutableStateOf(false) }
    // Remembered without keys, so the same lambda instance survives recompositions; it writes
    // through the delegated state, so it still closes the picker.
    val closePicker: () -> Unit = remember { { showPicker = false } }
    // Not remembered, so it captures the shifts list of the current composition and reports the
    // latest data.
    val notifyChange: () -> Unit = { onPayrollDataChange(shifts) }
    // Order matters: the picker closes first, then the scroll is launched and returns at once, so
    // selectPeriod and notifyChange run before the animation ends. pageTitles[page] throws for an
    // index out of range; the arrow guards keep page within 0..size-1. Example: currentPage 2 and
    // the previous arrow gives page 1, which selects pageTitles[1].
    val onPageSelected: (Int) -> Unit = { page ->
        closePicker()
        coroutineScope.launch {
            pagerState.animateScrollToPage(page)
        }
        payrollViewModel.selectPeriod(pageTitles[page])
        notifyChange()
    }

    // Nothing is drawn when loading has finished and there are no shifts; while loading, the
    // header and pager are drawn so their shimmer can show.
    if (isLoading || shifts.isNotEmpty()) {
        Column(modifier = modifier) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .background(CardBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // Shimmers while loading but stays clickable, so the picker can be toggled
                    // even then.
                    PeriodPickerButton(
                        modifier = Modifier.shimmer(isLoading),
                        isExpanded = showPicker,
                        tint = PrimaryColor,
                        onClick = { showPicker = !showPicker }
                    )
                }

                // Previous period
                Box(
                    modifier = Modifier
                        .size(40.dp, 50.dp)
                        .background(TabBarBackground)
                        .clickable(enabled = pagerState.currentPage != 0) {
                            // Enabled only when currentPage != 0, so the target index is never
                            // negative.
                            onPageSelected(pagerState.currentPage - 1)
                        }
                        .shimmer(isLoading),
                    contentAlignment = Alignment.Center
                ) {
                    // The tint uses the same condition as the clickable above, so a greyed arrow
                    // never responds to clicks.
                    Icon(
                        imageVector = ArrowLeftIcon,
                        contentDescription = null,
                        tint = if (pagerState.currentPage != 0) PrimaryColor else DisabledIconColor
                    )
                }

                // Indicator and divider are empty, so only the Tab selected flag marks the current
                // period. weight(1f) gives the row whatever width remains after the 54dp picker
                // box and the two 40dp arrow boxes.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.weight(1f),
                    containerColor = TabBarBackground,
                    edgePadding = 0.dp,
                    indicator = {},
                    divider = {}
                ) {
                    // One tab per title; tabs are disabled while loading, but the arrows are not.
                    pageTitles.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { onPageSelected(index) },
                            enabled = !isLoading,
                            text = { Text(text = title) }
                        )
                    }
                }

                // Next period
                Box(
                    modifier = Modifier
                        .size(40.dp, 50.dp)
                        .background(TabBarBackground)
                        .clickable(enabled = pagerState.currentPage < pageTitles.size - 1) {
                            // Enabled only while currentPage < size - 1. With 3 titles, next works
                            // on pages 0 and 1. With no titles the bound is -1, so the arrow stays
                            // disabled.
                            onPageSelected(pagerState.currentPage + 1)
                        }
                        .shimmer(isLoading),
                    contentAlignment = Alignment.Center
                ) {
                    // The tint mirrors the next arrow's enabled condition.
                    Icon(
                        imageVector = ArrowRightIcon,
                        contentDescription = null,
                        tint = if (pagerState.currentPage < pageTitles.size - 1) PrimaryColor else DisabledIconColor
                    )
                }
            }

            // The page count comes from pagerState, not from pageTitles. Each page gets the full
            // shifts list and its index, so TimesheetPage must choose its own data. Swiping here
            // does not call onPageSelected.
            HorizontalPager(state = pagerState) { page ->
                TimesheetPage(
                    page = page,
                    isLoading = isLoading,
                    shifts = shifts,
                    pageTitles = pageTitles,
                    viewModel = timesheetViewModel,
                    onPayrollDataChange = onPayrollDataChange,
                    isPickerVisible = showPicker
                )
            }
        }
    }
}

/**
 * Card showing a single timesheet.
 *
 * @param timesheet Timesheet data
 * @param showDetails Whether the card content shows its details
 * @param isClickable Whether the card reacts to clicks
 * @param onClick Called with the timesheet when the card is clicked
 */
@Composable
fun TimesheetCard(
    timesheet: TimesheetByShift,
    showDetails: Boolean = true,
    isClickable: Boolean = true,
    onClick: (TimesheetByShift) -> Unit = {}
) {
    // When isClickable is false the clickable modifier is disabled, so onClick is never called.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .background(CardBackground)
            .clickable(enabled = isClickable) { onClick(timesheet) }
    ) {
        // isClickable is also passed to the content so it can match the card's click state.
        TimesheetCardContent(
            timesheet = timesheet,
            isClickable = isClickable,
            showDetails = showDetails
        )
    }
}

/**
 * Loading placeholder shown in place of a timesheet card.
 */
@Composable
fun TimesheetCardPlaceholder(modifier: Modifier = Modifier) {
    // Screen width in dp from the current configuration; it sizes the shimmer blocks of the
    // placeholder.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .background(CardBackground)
    ) {
        TimesheetCardShimmer(screenWidth = screenWidth)
    }
}

/**
 * Composable function for displaying leave details
 *
 * @param leaveData The state of the leave details
 * @param leaveAttachmentsData The state of the leave attachments
 * @param assignmentsData The state of the assignments
 * @param attachmentsPagerState The pager state of the attachments
 */
@Composable
fun LeaveDetails(
    leaveData: UIState<Leave>,
    leaveAttachmentsData: UIState<List<Any>>,
    assignmentsData: UIState<*>,
    fileViewerViewModel: FileViewerViewModel,
    attachmentsPagerState: PagerState,
    leaveViewModel: LeaveViewModel,
    navigator: AppNavigator
) {
    // Format the leave ID for display
    val leaveId = leaveData.data?.id?.uppercase()?.takeLast(6) ?: UUID.randomUUID().toString()
    // Abbreviated month of the start date in the Singapore time zone constant; when there is no
    // start date it is an empty string.
    val month = if (leaveData.data?.startDate != null) {
        DateUtils.toDateTimeString(leaveData.data.startDate, "MMM", true, TimeZones.singaporeTimeZone)
    } else {
        ""
    }
    // The format fills in leaveId and month. For id "abc123xyz789", uppercase gives "ABC123XYZ789"
    // and takeLast(6) gives "XYZ789". With no data, leaveId is a full random UUID string.
    val headerText = stringResource(2131952283).format(leaveId, month)
    // Used below for minimum text widths and for the sizes of the loading placeholders.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // The whole page scrolls vertically. That gives children an unbounded height, which is why the
    // attachment pager below has a fixed height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = sectionModifier(Modifier)) {
            // The rejection title and remarks appear only when the status matches REJECTED's value
            // through the equal extension; a null status skips them.
            if (leaveData.data?.status?.equal(LeaveStatus.REJECTED.value) == true) {
                Text(
                    text = stringResource(2131952510),
                    modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                    style = sectionTitleStyle(currentComposer)
                )

                Box(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5))
                        .background(RejectionBackground)
                ) {
                    Text(
                        text = leaveData.data.rejectionRemarks,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 17.dp),
                        style = rejectionRemarksStyle(currentComposer)
                    )
                }
            }

            // 40% of the screen width, for example 144dp on a 360dp screen. It is reused for the
            // attachment header placeholder so both shimmer blocks line up.
            val headerWidth = screenWidth * 0.4f
            // The minimum width keeps the shimmer block visible even when the header text is short
            // during loading.
            Text(
                text = headerText,
                modifier = Modifier
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                    .widthIn(min = headerWidth)
                    .shimmer(leaveData.isLoading || assignmentsData.isLoading),
                style = sectionTitleStyle(currentComposer)
            )

            // Role line with a minimum width of 60% of the screen, for the same shimmer reason as
            // the header.
            Text(
                text = stringResource(2131951997).format(leaveData.data?.role),
                modifier = Modifier
                    .padding(start = 15.dp, top = 5.dp, end = 15.dp)
                    .widthIn(min = screenWidth * 0.6f)
                    .shimmer(leaveData.isLoading || assignmentsData.isLoading),
                style = sectionTitleStyle(currentComposer)
            )

            // The leave type row is always shown; it is empty when there is no data yet, and it
            // shimmers until it loads.
            DetailItem(
                modifier = Modifier.padding(top = 10.dp),
                title = stringResource(2131953262),
                value = leaveData.data?.leaveType ?: "",
                isLoading = leaveData.isLoading || assignmentsData.isLoading
            )

            // The subtype row appears only for a non-empty subtype.
            if (!leaveData.data?.leaveSubType.isNullOrEmpty()) {
                DetailItem(
                    modifier = Modifier.padding(top = 3.dp),
                    title = stringResource(2131953134),
                    value = leaveData.data.leaveSubType,
                    isLoading = leaveData.isLoading || assignmentsData.isLoading
                )
            }

            // Hours-type leave shows date and time using DateUtils.timeFormat with no time zone
            // argument. Other leave shows the date in the Singapore time zone plus startAmPm
            // uppercased, so "pm" becomes a " PM" suffix.
            if (!leaveData.data?.startDate.isNullOrEmpty()) {
                DetailItem(
                    modifier = Modifier.padding(top = 3.dp),
                    title = stringResource(2131953110),
                    value = if (leaveData.data.isLeaveHoursType) {
                        DateUtils.toDateTimeString(leaveData.data.startDate, "dd/MM/yyyy, ${DateUtils.timeFormat}")
                    } else {
                        DateUtils.toDateTimeString(
                            leaveData.data.startDate,
                            "dd/MM/yyyy",
                            tzForFormatting = TimeZones.singaporeTimeZone
                        ) + " " + leaveData.data.startAmPm.uppercase()
                    },
                    isLoading = leaveData.isLoading || assignmentsData.isLoading
                )
            }

            // End date follows the same rules as the start date, using endDate and endAmPm.
            if (!leaveData.data?.endDate.isNullOrEmpty()) {
                DetailItem(
                    modifier = Modifier.padding(top = 3.dp),
                    title = stringResource(2131952049),
                    value = if (leaveData.data.isLeaveHoursType) {
                        DateUtils.toDateTimeString(leaveData.data.endDate, "dd/MM/yyyy, ${DateUtils.timeFormat}")
                    } else {
                        DateUtils.toDateTimeString(
                            leaveData.data.endDate,
                            "dd/MM/yyyy",
                            tzForFormatting = TimeZones.singaporeTimeZone
                        ) + " " + leaveData.data.endAmPm.uppercase()
                    },
                    isLoading = leaveData.isLoading || assignmentsData.isLoading
                )
            }

            // Total shown in hours or in days depending on the leave type
            val totalFormat = if (leaveData.data?.isLeaveHoursType == true) {
                // When data is null, the check above is false, so this branch is not taken and the
                // days format applies.
                stringResource(2131952365)
            } else {
                stringResource(2131951975)
            }
            // totalLeaveDays fills whichever format was chosen, for both hours and days leave.
            DetailItem(
                modifier = Modifier.padding(top = 3.dp),
                title = stringResource(2131953245),
                value = totalFormat.format(leaveData.data?.totalLeaveDays),
                isLoading = leaveData.isLoading || assignmentsData.isLoading
            )

            // Each description is a title and value pair. A blank title becomes "Description" and
            // a blank value becomes "N/A". The title is trimmed, but a non-blank description is
            // shown as is.
            leaveData.data?.descriptions?.forEach { (title, description) ->
                DetailItem(
                    modifier = Modifier.padding(top = 3.dp),
                    title = if (title.trim().isEmpty()) "Description" else title.trim(),
                    value = if (description.trim().isEmpty()) "N/A" else description,
                    isLoading = leaveData.isLoading || assignmentsData.isLoading
                )
            }

            // Show cancellation info if available
            if (leaveData.data?.status.orEmpty().equal("Cancellation")) {
                // Shown only when the status equals the literal "Cancellation"; a null status
                // becomes "" first. Null or empty remarks display as "N/A".
                DetailItem(
                    modifier = Modifier.padding(top = 3.dp),
                    title = stringResource(2131951816),
                    value = leaveData.data?.cancellationRemarks?.takeIf { it.isNotEmpty() } ?: "N/A",
                    isLoading = leaveData.isLoading || assignmentsData.isLoading
                )
            }

            // Attachments render only after both attachments and assignments have loaded; if the
            // loaded list is null or empty, the section is left out entirely.
            if (!leaveAttachmentsData.isLoading && !assignmentsData.isLoading) {
                if (!leaveAttachmentsData.data.isNullOrEmpty()) {
                    Text(
                        text = stringResource(2131953204),
                        modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                        style = sectionTitleStyle(currentComposer)
                    )

                    // Fixed 200dp height, since the parent scroll gives no height bound. Each page
                    // gets the whole attachments state plus its index.
                    HorizontalPager(
                        state = attachmentsPagerState,
                        modifier = Modifier
                            .padding(top = 11.dp)
                            .fillMaxWidth()
                            .height(200.dp),
                        pageSpacing = 15.dp
                    ) { page ->
                        AttachmentPreview(
                            attachments = leaveAttachmentsData,
                            page = page,
                            viewModel = leaveViewModel,
                            fileViewerViewModel = fileViewerViewModel,
                            navigator = navigator
                        )
                    }

                    Box(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shares attachmentsPagerState with the pager above, so the dots follow
                        // swipes.
                        PagerIndicator(
                            pagerState = attachmentsPagerState,
                            activeColor = PrimaryColor,
                            inactiveColor = InactiveIndicatorColor
                        )
                    }
                }
            } else {
                // Placeholders for the attachments header and pager while loading
                Column {
                    // Placeholder for the attachments header, using headerWidth and a height of
                    // 22.
                    ShimmerBox(
                        modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                        width = headerWidth,
                        height = 22
                    )
                    // Placeholder for the attachment pager, full screen width and 200 high to
                    // match the real pager.
                    ShimmerBox(
                        modifier = Modifier.padding(start = 15.dp, top = 11.dp, end = 15.dp),
                        width = screenWidth,
                        height = 200
                    )
                }
            }

            // Remarks title and text appear only when the remarks are non-empty.
            if (!leaveData.data?.remarks.isNullOrEmpty()) {
                Text(
                    text = stringResource(2131952919),
                    modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                    style = sectionTitleStyle(currentComposer)
                )
                Text(
                    text = leaveData.data.remarks,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = bodyTextStyle(currentComposer)
                )
            }
        }
    }
}

/**
 * Builds the JVM descriptor of a function, optionally prefixed with its name
 * ("<init>" for constructors) and followed by its return type.
 */
fun ah.v_2.jvmSignatureOf(
    requireReturnType: Boolean = true,
    includeName: Boolean = true,
): String {
    // The result is assembled in order: optional name, "(", mapped receiver and parameter types,
    // ")", optional return type. With name n, parameters mapping to A and B, and return mapping R,
    // the result is "n(AB)R".
    val builder = StringBuilder()

    if (includeName) {
        // An ah.k_2 receiver writes "<init>"; any other receiver is cast to dh.m_2 for its name,
        // and that cast throws ClassCastException if it fails.
        builder.append(if (this is ah.k_2) "<init>" else (this as dh.m_2).name.b())
    }

    builder.append("(")
    // When j0() returns a value, its type is written before the regular parameters, inside the
    // same parentheses.
    val extensionReceiver = j0()
    // One configuration object is shared by every type-mapping call, so receiver, parameters and
    // return type are all mapped the same way.
    val mappingConfiguration = Zh.c_2.a
    if (extensionReceiver != null) {
        builder.append(qa.c_2.j(extensionReceiver.type, sh.u_2.k, mappingConfiguration))
    }
    // Parameters are appended in X() order with no separators between them.
    for (parameter in X()) {
        builder.append(qa.c_2.j((parameter as S_2).type, sh.u_2.k, mappingConfiguration))
    }
    builder.append(")")

    // Omitting the return type lets callers get just the name and parameter part.
    if (requireReturnType) {
        // An ah.k_2 receiver always ends in "V".
        if (this is ah.k_2) {
            builder.append("V")
        } else if (Xg.i_2.D(returnType!!, p_2.d) && !a0_2.e(returnType!!) && this !is I_2) {
            builder.append("V")
        } else {
            // In every other case the mapped return type is written.
            builder.append(qa.c_2.j(returnType!!, sh.u_2.k, mappingConfiguration))
        }
    }
    return builder.toString()
}

/**
 * Signature of a non-local member declared in a named class, or null when there is none.
 */
fun ah.b_2.jvmSignatureOfClass(): String? {
    // Null is returned unless Ch.f_2.o(this) is false, the container is an ah.f_2 whose name.b is
    // false, and a() is a dh.K_2.
    if (!Ch.f_2.o(this)) {
        val container = j_3() as? ah.f_2
        if (container != null && !container.name.b) {
            val original = a() as? dh.K_2
            if (original != null) {
                // Uses the full form of jvmSignatureOf, with name and return type, and passes it
                // with the container to buildSignature.
                return buildSignature(container, original.jvmSignatureOf())
            }
        }
    }
    return null
}

fun getAutofillId(view: View): N0.e_2? {
    // AutofillId only exists from API 26, so it is touched only inside this check; older versions
    // get null.
    if (Build.VERSION.SDK_INT >= 26) {
        val id: AutofillId = z1.e_2.a(view)
        return N0.e_2(id)
    }
    return null
}

/**
 * Read-only snapshot. Sizes 0 and 1 use the shared empty list and a singleton, and larger lists
 * are copied first, so later changes to the input never show through.
 */
fun <T> toCompactReadOnlyList(list: ArrayList<T>): List<T> =
    when (list.size) {
        0 -> emptyList()
        // For example, [x] becomes a singleton list that holds the same element x.
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }

/**
 * Same pattern as the list helper: empty, singleton or wrapped copy.
 */
fun <K, V> toCompactReadOnlyMap(map: Map<K, V>): Map<K, V> =
    when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }

/**
 * Every callback has an empty default body, so a subclass overrides only the outcomes it handles.
 */
abstract class PromptCallback {
    /**
     * Receives the error code and message; the default ignores them.
     */
    open fun onError(errorCode: Int, message: CharSequence) {}

    open fun onFailed() {}

    open fun onSucceeded(result: s.r_2) {}
}

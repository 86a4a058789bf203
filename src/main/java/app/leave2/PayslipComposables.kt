/*
 * Renders payslip rows and leave-request screens in Compose, alongside three standalone helpers
 * that hold no UI state. LeaveScreen creates the sheet, date-picker and pager state, starts one
 * fetch when it enters composition, and passes all of it to LeaveScreenContent inside
 * AppContainer. LeaveRequestTabs renders a three-page pager whose pages get their data, dates and
 * callbacks from its parameters, while it keeps each page's scroll state itself. PayslipDetail
 * shows one payroll row with two separate tap targets. The helpers map a type value, delete a tree
 * through a store and pick a biometric crypto object, and none of them touches the composables.
 */
package app.leave2

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.security.identity.IdentityCredential
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.ui.callbacks.DispatchingFunction
import app.chat.ui.SelectionUpdater
import app.claims.CategoryHelper
import app.handlers.LeaveFilterAction
import app.leave.ui3.StaffLeaveViewModel
import app.navigation3.NavigateAction2
import app.ui.callbacks.ClaimActionHandlers
import app.util2.CommonHelpers
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import java.io.FileNotFoundException
import java.io.IOException
import java.security.Signature
import java.time.LocalDate
import javax.crypto.Cipher
import javax.crypto.Mac
import androidx.compose.material.ScaffoldState

object PayslipComposables {

    /**
     * Shows one payroll as a row of month, taxable income and an arrow; tapping the row calls the
     * view model, while tapping the arrow calls onClick instead, because the IconButton handles
     * its own tap.
     */
    @Composable
    fun PayslipDetail(
        payroll: Payroll,
        viewModel: ChatContactsViewModel,
        onClick: SelectionUpdater,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    viewModel.onPayslipClick(payroll)
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // An empty string is shown when base_payroll_id is null, so the row still lays out
                // with a blank first column.
                Text(
                    text = payroll.base_payroll_id?.monthName.orEmpty(),
                    style = MaterialTheme.typography.body1
                )

                Text(
                    text = payroll.taxable_income.toString(),
                    style = MaterialTheme.typography.body1
                )

                IconButton(onClick = onClick) {
                    Icon(
                        imageVector = Icons.Default.ArrowForward,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Drives the pending, approved and rejected tabs from hoisted values; it only reports tab
     * changes through updateCurrentPagerTabIndex and never changes the dates or data itself.
     */
    @Composable
    fun LeaveRequestTabs(
        currentPagerTabIndex: Int,
        pendingStartDate: LocalDate?,
        pendingEndDate: LocalDate?,
        pendingRequestsData: UIState, pendingTabCount: Int,
        onPendingStartDateChanged: ClaimActionHandlers,
        approvedStartDate: LocalDate?,
        approvedEndDate: LocalDate?,
        approvedRequestsData: UIState, approvedTabCount: Int,
        onApprovedStartDateChanged: ClaimActionHandlers,
        rejectedStartDate: LocalDate?,
        rejectedEndDate: LocalDate?,
        rejectedRequestsData: UIState, rejectedTabCount: Int,
        onRejectedStartDate: ClaimActionHandlers,
        onRejectedEndDate: ClaimActionHandlers,
        updateCurrentPagerTabIndex: (Int) -> Unit,
        onCreateLeaveRequestClick: ClaimActionHandlers,
        onLeaveTypeFilter: LeaveFilterAction,
        toggleDatePicker: (String) -> Unit,
    ) {
        val tabs = listOf(
            CommonHelpers.getStringResource(2131952761),
            CommonHelpers.getStringResource(2131951717),
            CommonHelpers.getStringResource(2131952907)
        )

        // currentPagerTabIndex is used only when the pager state is first created; later changes
        // to the parameter do not move the pager.
        val pagerState = rememberPagerState(
            initialPage = currentPagerTabIndex,
            pageCount = { tabs.size }
        )

        // The three list states live here rather than inside each page, so a tab keeps its scroll
        // position after the pager removes it while it is off screen.
        val pendingListState = rememberLazyListState()
        val approvedListState = rememberLazyListState()
        val rejectedListState = rememberLazyListState()

        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxSize()
        ) {
            CategoryHelper.PagerTabRow(
                tabs,
                pagerState,
                false,
                onTabSelected = updateCurrentPagerTabIndex
            )

            // The when has no else branch, so a page outside 0 to 2 would be blank; pageCount is
            // tied to the three tabs, so that case does not arise.
            HorizontalPager(
                state = pagerState
            ) { page ->
                when (page) {
                    // Only the pending page gets the create-request, leave-type filter and
                    // date-picker callbacks.
                    0 -> PendingTabContent(
                        data = pendingRequestsData,
                        startDate = pendingStartDate,
                        endDate = pendingEndDate,
                        listState = pendingListState,
                        tabCount = pendingTabCount,
                        onStartDateChanged = onPendingStartDateChanged,
                        toggleDatePicker = toggleDatePicker,
                        onCreateLeaveRequestClick = onCreateLeaveRequestClick,
                        onLeaveTypeFilter = onLeaveTypeFilter
                    )

                    1 -> ApprovedTabContent(
                        data = approvedRequestsData,
                        startDate = approvedStartDate,
                        endDate = approvedEndDate,
                        listState = approvedListState,
                        tabCount = approvedTabCount,
                        onStartDateChanged = onApprovedStartDateChanged
                    )

                    // Unlike the other pages, rejected gets separate start-date and end-date
                    // callbacks.
                    2 -> RejectedTabContent(
                        data = rejectedRequestsData,
                        startDate = rejectedStartDate,
                        endDate = rejectedEndDate,
                        listState = rejectedListState,
                        tabCount = rejectedTabCount,
                        onStartDateChanged = onRejectedStartDate,
                        onEndDateChanged = onRejectedEndDate
                    )
                }
            }
        }
    }

    /**
     * Builds the screen's local state, fetches leave requests once, and passes that state, the
     * view model's values and the navigation callbacks to LeaveScreenContent.
     */
    @Composable
    fun LeaveScreen(
        payrollActionLogger: Context,
        sharedPrefs: SessionStore,
        onExitLeaveScreen: ScaffoldState,
        onMessageStateChanged: forms.FormNavigator,
        leaveViewModel: StaffLeaveViewModel,
        fileViewerViewModel: AttachmentViewModel,
        userRole: String,
        permissions: Boolean,
        onTimesheetDateSelected: DispatchingFunction,
        onLeaveStatsCardSwipedLeftToRight: NavigateAction2,
        onNavigateToMeScreen: NavigateAction2,
        bottomSheetState: Function0<Unit>,
        onNavigateToMoreScreen: NavigateAction2,
    ) {
        val showMessage: (String) -> Unit = { message ->
            Toast.makeText(payrollActionLogger, message, Toast.LENGTH_SHORT).show()
        }

        // Without permissions, refresh does nothing, both on first composition and when
        // LeaveScreenContent calls onRefresh.
        val refresh: () -> Unit = {
            if (permissions) {
                leaveViewModel.fetchLeaveRequests(payrollActionLogger, sharedPrefs, userRole)
            }
        }

        // The filter and details sheet flags use rememberSaveable, so an open sheet stays open
        // after the activity is recreated.
        val showFilterSheet = rememberSaveable { mutableStateOf(false) }
        val toggleFilterSheet = { showFilterSheet.value = !showFilterSheet.value }

        val showDetailsSheet = rememberSaveable { mutableStateOf(false) }
        val toggleDetailsSheet = { showDetailsSheet.value = !showDetailsSheet.value }

        // The date picker flag and its target use plain remember, so after recreation the picker
        // is closed and the target is empty again.
        val showDatePicker = remember { mutableStateOf(false) }
        val toggleDatePicker = { showDatePicker.value = !showDatePicker.value }

        val datePickerTarget = remember { mutableStateOf("") }

        val leaveRequests = leaveViewModel.leaveRequests
        val leaveTypes = leaveViewModel.leaveTypes
        val selectedLeaveTypes = leaveViewModel.selectedLeaveTypes
        val leaveStats = leaveViewModel.leaveStats
        val isLoading = leaveViewModel.isLoading
        val summaryPages = leaveViewModel.summaryPages

        // The saved tab index is only the pager's starting page; LeaveScreenContent receives both
        // objects and must keep them in step.
        val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }

        val tabs = listOf(
            CommonHelpers.getStringResource(2131951999),
            CommonHelpers.getStringResource(2131951711)
        )

        val pagerState = rememberPagerState(
            initialPage = selectedTabIndex.intValue,
            pageCount = { tabs.size }
        )

        val initialSummaryPage = rememberSaveable { mutableIntStateOf(0) }.intValue
        // The page count lambda reads summaryPages.value.size each time, so the summary pager
        // follows the current list length.
        val summaryPagerState = rememberPagerState(
            initialPage = initialSummaryPage,
            pageCount = { summaryPages.value.size }
        )

        // A constant key makes this run once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(true) {
            refresh()
        }

        AppContainer(
            hostState = onExitLeaveScreen,
            topAppBarTitle = CommonHelpers.getStringResource(2131953319),
            onNavigateToMoreScreen = onNavigateToMoreScreen,
            showTopAppBar = true,
        ) {
            LeaveScreenContent(
                bottomSheetState = bottomSheetState,
                onRefresh = refresh,
                toggleDetailsSheet = toggleDetailsSheet,
                toggleFilterSheet = toggleFilterSheet,
                toggleDatePicker = toggleDatePicker,
                isLoading = isLoading,
                onMessageStateChanged = onMessageStateChanged,
                leaveViewModel = leaveViewModel,
                datePickerTarget = datePickerTarget,
                showMessage = showMessage,
                onNavigateToMoreScreen = onNavigateToMoreScreen,
                leaveStats = leaveStats,
                leaveRequests = leaveRequests,
                leaveTypes = leaveTypes,
                selectedLeaveTypes = selectedLeaveTypes,
                summaryPages = summaryPages,
                tabs = tabs,
                pagerState = pagerState,
                selectedTabIndex = selectedTabIndex,
                fileViewerViewModel = fileViewerViewModel,
                summaryPagerState = summaryPagerState,
                onTimesheetDateSelected = onTimesheetDateSelected,
                onNavigateToMeScreen = onNavigateToMeScreen,
                onLeaveStatsCardSwipedLeftToRight = onLeaveStatsCardSwipedLeftToRight,
                showDetailsSheet = showDetailsSheet,
                context = payrollActionLogger,
                showFilterSheet = showFilterSheet,
                showDatePicker = showDatePicker
            )
        }
    }

    /**
     * When boxPrimitive is false, the input is returned unchanged and no cast is made.
     */
    fun mapPossiblePrimitive(
        possiblyPrimitiveType: Any,
        boxPrimitive: Boolean,
    ): Any {
        var mappedType = possiblyPrimitiveType
        if (boxPrimitive) {
            // The cast throws ClassCastException if boxPrimitive is true and the input is not an
            // sh.l_2.
            mappedType = mappedType as sh.l_2
            if (mappedType is sh.k_2) {
                val wrapper: Hh.c_2? = mappedType.i
                if (wrapper != null) {
                    val internalName: String = Hh.b_2.b(wrapper.getWrapperFqName()).d()
                    // The value is replaced only when it is an sh.k_2 with a non-null i; any other
                    // sh.l_2 is returned as it came in.
                    mappedType = sh.g.d(internalName)
                }
            }
        }
        return mappedType
    }

    /**
     * Calls d on every descendant, deepest first, but never on header itself; a caller that wants
     * header gone must call d on it afterwards.
     */
    fun deleteTree(sessionStore: Vi.p_2, header: Vi.A_2) {
        val children: List<Vi.A_2>
        try {
            // A FileNotFoundException here ends the call quietly, so a header that cannot be
            // listed counts as having nothing to delete.
            children = sessionStore.g(header)
        } catch (e: FileNotFoundException) {
            return
        }

        // Keep deleting the remaining children and rethrow the first failure at the end.
        val failures: MutableList<IOException> = mutableListOf()
        children.forEach { child: Vi.A_2 ->
            try {
                // The recursion runs before d(child), so a child's own children are handled first;
                // if that recursion throws, d(child) is skipped for that child.
                if (sessionStore.h(child).c) {
                    deleteTree(sessionStore, child)
                }
                sessionStore.d(child)
            } catch (e: IOException) {
                // Only IOException is collected; any other exception stops the loop at once and
                // leaves the later children untouched.
                failures.add(e)
            }
        }
        // Example: with three children where the second and third fail, all three are attempted
        // and only the second one's exception is thrown, so the third failure is lost.
        if (failures.size > 0) {
            throw failures[0]
        }
    }

    /**
     * Checks the fields in the order c, b, d, e and returns a result for the first non-null one,
     * so an object with several fields set yields only one.
     */
    fun toCryptoObject(crypto: g7.l_2?): BiometricPrompt.CryptoObject? {
        if (crypto == null) return null
        (crypto.c as Cipher?)?.let { return s.y_2.b(it) }
        (crypto.b as Signature?)?.let { return s.y_2.a(it) }
        (crypto.d as Mac?)?.let { return s.y_2.c(it) }
        // Field e is read only on API level R or higher; on older devices an object with only e
        // set returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (crypto.e as IdentityCredential?)?.let { return s.z_2.a(it) }
        }
        return null
    }
}

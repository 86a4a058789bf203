package app.valdadex.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffmywallet.domain.StaffDownloadInstantPayReportUseCase
import com.lordazo.features.staffmywallet.domain.StaffGetWalletBalanceUseCase
import com.lordazo.features.staffmywallet.domain.StaffGetWalletTransactionUseCase
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest
import com.lordazo.features.staffmywallet.domain.model.Transaction
import errors.ErrorHandler
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen state for the staff wallet: the balance of the selected period, the transactions between
 * the picked dates, the staff's active assignments and the instant pay report of a month. Each load
 * sets its UIState to loading before launching its coroutine on the main dispatcher.
 */
class ValdaDexViewModel(
    val walletBalanceUseCase: StaffGetWalletBalanceUseCase,
    val walletTransactionUseCase: StaffGetWalletTransactionUseCase,
    val instantPayReportUseCase: StaffDownloadInstantPayReportUseCase,
    val activeAssignmentsUseCase: StaffGetAssignmentsUseCase,
) : ViewModel() {

    /** Tab 0 shows the whole balance; any other tab the period named by its label. */
    val selectedTab = mutableIntStateOf(0)
    val tabSelectionHandler = WalletStateSetterLambda(this, 0)
    val selectedPeriodLabel = mutableStateOf<List<String>>(emptyList())
    val startDate = mutableStateOf<LocalDate>(LocalDate.now().withDayOfMonth(1))
    val startDateHandler = WalletStateSetterLambda(this, 1)
    val endDate = mutableStateOf<LocalDate>(LocalDate.now())
    val endDateHandler = WalletStateSetterLambda(this, 2)
    val selectedDate = mutableStateOf("")
    /** The transaction whose details are open. */
    val selectedMonth = mutableStateOf<Transaction?>(null)
    val onTransactionSelected = WalletStateSetterLambda(this, 4)

    /** The balance of the selected period. */
    val walletState = mutableStateOf(UIState<Any?>())
    /** The transactions between startDate and endDate. */
    val uiState = mutableStateOf(UIState<Any?>())
    /** The active assignments, whose ids the pay report asks for. */
    val balanceState = mutableStateOf(UIState<Any?>())
    /** The downloaded pay report, as a file URI, once there is one. */
    val urlState = mutableStateOf<String?>(null)

    init {
        loadAssignments()
    }

    fun loadReports() {
        walletState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            fetchWalletPeriodCoroutine(this@ValdaDexViewModel)
        }
    }

    fun loadAssignments() {
        balanceState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            refreshAssignmentsCoroutine(this@ValdaDexViewModel)
        }
    }

    /** Downloads the pay report of the month for the active assignments and publishes its URI. */
    suspend fun loadReports(month: Int, year: Int, context: Context) {
        val assignments = balanceState.value.data as List<Assignment>?
        try {
            val request = MyWalletRequest(assignmentIds = assignments?.map { it.id }, month = month, year = year)
            val fileRef = Ref.ObjectRef<File?>()
            withContext(Dispatchers.IO) {
                downloadPayReportCoroutine(this@ValdaDexViewModel, request, month, year, fileRef, context)
            }
            urlState.value = Uri.fromFile(fileRef.element).toString()
            balanceState.value = UIState(isLoading = false, data = assignments)
        } catch (t: Throwable) {
            ErrorHandler.handleError(t, balanceState)
        }
    }

    /**
     * A date picked for the transactions' range: "FromDate" in any case snaps to the first of the
     * month and sets the start date; any other field snaps to the month end and sets the end date
     * (the 14th of a 30-day month becomes the 1st or the 30th). The transactions then load again.
     */
    fun onDateSelected(field: String, localDate: LocalDate, context: Context) {
        val dateSelected = if (field.equals("FromDate", ignoreCase = true)) {
            localDate.withDayOfMonth(1)
        } else {
            YearMonth.from(localDate).atEndOfMonth()
        }
        if (field.equals("FromDate", ignoreCase = true)) {
            startDateHandler.invoke(dateSelected)
        } else {
            endDateHandler.invoke(dateSelected)
        }
        loadTransactions(deepLoad = true, context = context)
    }

    /** deepLoad shows the full loading state; otherwise the shown list stays while it refreshes. */
    fun loadTransactions(deepLoad: Boolean, context: Context) {
        uiState.value = if (deepLoad) UIState(isLoading = true) else uiState.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val from = DateTimeUtils.formatDateOrToday(pattern = "dd MM yyyy", date = startDate.value)
                val to = DateTimeUtils.formatDateOrToday(pattern = "dd MM yyyy", date = endDate.value)
                val result = withContext(Dispatchers.IO) {
                    walletTransactionUseCase("startDate:$from;endDate:$to;")
                }
                uiState.value = UIState(isLoading = false, data = result.transactions)
            } catch (t: Throwable) {
                ErrorHandler.handleError(t, uiState)
            }
        }
    }
}

/*
 * Holds the Compose state behind the payslip and payroll screens and starts the work that fills
 * it. Each load, download and email call first publishes a loading UIState, then launches on
 * Dispatchers.Main in viewModelScope. The work then either hands this view model to a helper
 * object's run, or calls a use case on Dispatchers.IO and publishes its data, sending failures to
 * handleError. Two assignment indexes coexist: getCurrentAssignmentCountry reads assignmentIndex
 * and getSelectedAssignmentCountry reads selectedAssignmentIndex. The payslip email send uses the
 * first and the payroll email send the second. Listener lambdas let composables write the
 * selection fields without calling their setters.
 */
package app.payslip.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roster.options.RosterFormOptions
import errors.handleError
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayrollPdfUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipPdfUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipsPdfUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayrollsUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayslipsUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffSendPayrollToEmailUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffSendPayslipToEmailUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollSendToEmail
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All constructor dependencies are public properties, reachable by anything holding this view
 * model, including the helper objects its methods build with this@PayslipViewModel.
 */
class PayslipViewModel(
    val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    val staffGetPayslipsUseCase: StaffGetPayslipsUseCase,
    val staffGetPayrollsUseCase: StaffGetPayrollsUseCase,
    val staffDownloadPayslipPdfUseCase: StaffDownloadPayslipPdfUseCase,
    val staffDownloadPayslipsPdfUseCase: StaffDownloadPayslipsPdfUseCase,
    val staffDownloadPayrollPdfUseCase: StaffDownloadPayrollPdfUseCase,
    val staffSendPayslipToEmailUseCase: StaffSendPayslipToEmailUseCase,
    val staffSendPayrollToEmailUseCase: StaffSendPayrollToEmailUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {
    
    // Selected assignment index
    var selectedAssignmentIndex by mutableIntStateOf(0)

    /**
     * Each setter lambda is created once per view model, so composables receive the same reference
     * on every recomposition.
     */
    val onSelectedAssignmentIndexChange: (Int) -> Unit = { selectedAssignmentIndex = it }
    
    // Assignment index used for the payslip API calls
    var assignmentIndex by mutableIntStateOf(0)

    val onAssignmentIndexChange: (Int) -> Unit = { assignmentIndex = it }

    var selectedPayslipList by mutableStateOf<Payslip.PayslipList?>(null)

    val onSelectedPayslipListChange: (Payslip.PayslipList?) -> Unit = { selectedPayslipList = it }

    var selectedItems by mutableStateOf<List<Any>?>(null)

    val onSelectedItemsChange: (List<Any>?) -> Unit = { selectedItems = it }

    var selectedItem by mutableStateOf<Any?>(null)

    val onSelectedItemChange: (Any?) -> Unit = { selectedItem = it }

    var selectedValue by mutableStateOf<String?>(null)

    val onSelectedValueChange: (String?) -> Unit = { selectedValue = it }
    
    // A tick changes a payslip of the list in place: like payslipsUiState, every write notifies.
    var unreadItemsUiState = mutableStateOf(UIState<Any>(), neverEqualPolicy())
        private set
    
    var payslipsUiState = mutableStateOf(UIState<List<Payroll>>(), neverEqualPolicy())
        private set

    val onPayslipsUiStateChange: (UIState<List<Payroll>>) -> Unit = { payslipsUiState.value = it }
    
    /**
     * Typed UIState<*>, so onPayrollsUiStateChange accepts a state of any payload type.
     */
    var payrollsUiState = mutableStateOf<UIState<*>>(UIState<Any>(), neverEqualPolicy())
        private set

    val onPayrollsUiStateChange: (UIState<*>) -> Unit = { payrollsUiState.value = it }
    
    /**
     * These states keep Compose's default structural policy: a write that is equal, by equals, to
     * the current value does not notify readers.
     */
    var assignmentsUiState = mutableStateOf(UIState<List<Assignment>>())
        private set
    
    var payslipDownloadUiState = mutableStateOf(UIState<Any>())
        private set
    
    var payslipsDownloadUiState = mutableStateOf(UIState<Any>())
        private set    
    var payrollDownloadUiState = mutableStateOf(UIState<Any>())
        private set    
    
    var payslipEmailUiState = mutableStateOf(UIState<Message>())
        private set
    
    var payrollEmailUiState = mutableStateOf(UIState<List<PayrollSendToEmail?>>())
        private set
    
    // Country code of the selected assignment
    fun getSelectedAssignmentCountry(): String {
        // Only emptiness is checked; selectedAssignmentIndex must also be below the assignment
        // count, or the list access throws IndexOutOfBoundsException. With no assignments loaded
        // the result is an empty string.
        return if (getAssignments().isNotEmpty()) {
            RosterFormOptions.countryCode(getAssignments()[selectedAssignmentIndex].statutoryCountry)
        } else {
            ""
        }
    }
    
    // Country code of the assignment used for the payslip API calls
    fun getCurrentAssignmentCountry(): String {
        // The same guard, indexed by assignmentIndex; the two indexes can differ, for example
        // assignment 1 shown as selected while calls still use assignment 0.
        return if (getAssignments().isNotEmpty()) {
            RosterFormOptions.countryCode(getAssignments()[assignmentIndex].statutoryCountry)
        } else {
            ""
        }
    }
    
    
    /**
     * Loads the active assignments; once some are there, the unread items and the payslips of the
     * current assignment load too (refreshAssignmentsCoroutine).
     */
    fun loadAssignments() {
        // The loading flag is set before the launch, so a reader right after this call already
        // sees isLoading.
        assignmentsUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            refreshAssignmentsCoroutine()
        }
    }

    // Unread items, published to assignmentsLoadingState
    val assignmentsLoadingState = mutableStateOf(UIState<Any>())

    fun loadUnreadItems() {
        assignmentsLoadingState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // Nothing is written here after run returns; any result reaches the states through the
            // helper.
            LoadUnreadItemsState(this@PayslipViewModel).run()
        }
    }

    fun getAssignments(): List<Assignment> {
        // Empty while loading, after an error or before any load, so callers get an empty list
        // rather than null.
        return assignmentsUiState.value.data ?: emptyList()
    }

    // The payroll whose form is open, named in the downloaded payroll file
    val payslipFormIdsState = mutableStateOf<Payroll?>(null)

    val payslipFormIdsListener: (Payroll?) -> Unit = { payslipFormIdsState.value = it }

    // The payslip picked for a single download, and the payslips picked for a multiple one
    val payslipListState = mutableStateOf<Payslip.PayslipList?>(null)

    val payslipListListener: (Payslip.PayslipList?) -> Unit = { payslipListState.value = it }

    val payrollListState = mutableStateOf<List<Any?>?>(null)

    val payrollListListener: (List<Any?>?) -> Unit = { payrollListState.value = it }

    val statutoryCountryState = mutableStateOf("")

    fun getPayslipList(): Payslip.PayslipList? = payslipListState.value

    fun getPayrollList(): List<Any?>? = payrollListState.value

    /** The path of the payslip PDF that the last download saved, or null before one is saved. */
    fun getStatutoryCountry2(): String? = payslipDownloadUiState.value.data as String?

    fun loadPayslips() {
        // The payslips of the assignment at assignmentIndex go to unreadItemsUiState.
        unreadItemsUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // As with the other helper-based loads, the coroutine only runs the helper; the
            // loading state was set beforehand.
            LoadAssignmentPayslipsState(this@PayslipViewModel).run()
        }
    }

    fun loadPayrolls() {
        // Uses the selected assignment, unlike loadPayslips, which uses assignmentIndex; the
        // payrolls go to payslipsUiState.
        payslipsUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadPayslipsCoroutine()
        }
    }

    fun downloadPayslipPdf(context: Context, payslipPassword: String?) {
        // Only the single-payslip download state is marked loading; a null password is passed on
        // to the helper unchanged.
        payslipDownloadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            PayslipPdfDownloadAction(this@PayslipViewModel, payslipPassword, context).run()
        }
    }

    fun downloadPayslipsPdf(context: Context, payslipFormIds: PayslipsDownloadRequest) {
        // Marks the multiple-payslip state, separate from the single download's state, so the two
        // can be observed independently.
        payslipsDownloadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            DownloadPayslipsAndPublish(this@PayslipViewModel, payslipFormIds, context).run()
        }
    }

    fun downloadPayrollPdf(context: Context, payrollIds: List<String>) {
        // Payroll downloads report through their own state, which resetPayslipDownloadState leaves
        // untouched.
        payrollDownloadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            DownloadPayrollAndPublish(this@PayslipViewModel, payrollIds, context).run()
        }
    }

    fun sendPayslipsToEmail(payslipIds: List<String>) {
        payslipEmailUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = SendPayslipsToEmailRequest(
                    payslipFormIds = payslipIds,
                )
                var data: Message? = null
                // The use case runs on the IO dispatcher and hands its result back through the
                // captured var; the state write follows once withContext returns to Main.
                withContext(Dispatchers.IO) {
                    // The country comes from assignmentIndex, the assignment used for payslip
                    // calls.
                    data = staffSendPayslipToEmailUseCase(getCurrentAssignmentCountry(), request)
                }
                payslipEmailUiState.value = UIState(isLoading = false, data = data)
            } catch (e: Throwable) {
                // A failure anywhere in building the request or running the use case goes to
                // handleError with this state instead of ending the coroutine with an exception.
                handleError(e, payslipEmailUiState)
            }
        }
    }

    fun sendPayrollsToEmail(payrollFormIds: List<String>){
        payrollEmailUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = PayrollsRequest(
                    payrollFormIds = payrollFormIds,
                )
                var data: List<PayrollSendToEmail?>? = null
                withContext(Dispatchers.IO) {
                    // Unlike the payslip send, the country here comes from
                    // selectedAssignmentIndex.
                    data = staffSendPayrollToEmailUseCase(getSelectedAssignmentCountry(), request)
                }
                payrollEmailUiState.value = UIState(isLoading = false, data = data)
            } catch (e: Throwable) {
                handleError(e, payrollEmailUiState)
            }
        }
    }
    
    fun resetPayslipEmailState() {
        // Writing an empty UIState drops both the loading flag and any data, so the next send
        // starts from a blank result.
        payslipEmailUiState.value = UIState()
    }
    
    fun resetPayrollEmailState() {
        payrollEmailUiState.value = UIState()
    }
    
    fun resetPayslipDownloadState() {
        // Clears the single and the multiple payslip download states together.
        payslipDownloadUiState.value = UIState()
        payslipsDownloadUiState.value = UIState()
    }
}

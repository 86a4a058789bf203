package app.payslip.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.country.getCountryCode
import errors.handleError
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItems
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
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayrollsToEmailResponse
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailRequest
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.SendPayslipsToEmailResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the Compose state for the payslip and payroll screens. Payslip calls use assignmentIndex,
 * while payroll calls use selectedAssignmentIndex, so the two lists can follow different
 * assignments.
 */
class PayslipViewModel(
    private val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    private val staffGetPayslipsUseCase: StaffGetPayslipsUseCase,
    private val staffGetPayrollsUseCase: StaffGetPayrollsUseCase,
    private val staffDownloadPayslipPdfUseCase: StaffDownloadPayslipPdfUseCase,
    private val staffDownloadPayslipsPdfUseCase: StaffDownloadPayslipsPdfUseCase,
    private val staffDownloadPayrollPdfUseCase: StaffDownloadPayrollPdfUseCase,
    private val staffSendPayslipToEmailUseCase: StaffSendPayslipToEmailUseCase,
    private val staffSendPayrollToEmailUseCase: StaffSendPayrollToEmailUseCase,
    private val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {
    
    // Selected assignment index
    var selectedAssignmentIndex by mutableIntStateOf(0)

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
    
    var unreadItemsUiState = mutableStateOf(UIState<UnreadItems>())
        private set
    
    /**
     * neverEqualPolicy makes every write notify observers, even when the new UIState equals the
     * old one, so posting the same result again still recomposes.
     */
    var payslipsUiState = mutableStateOf(UIState<Payslip.PayslipList>(), neverEqualPolicy())
        private set

    val onPayslipsUiStateChange: (UIState<Payslip.PayslipList>) -> Unit = { payslipsUiState.value = it }
    
    /**
     * The star projection lets this hold whatever UIState the payroll use case returns. The
     * loading value is written as UIState<Any>.
     */
    var payrollsUiState = mutableStateOf<UIState<*>>(UIState<Any>(), neverEqualPolicy())
        private set

    val onPayrollsUiStateChange: (UIState<*>) -> Unit = { payrollsUiState.value = it }
    
    var assignmentsUiState = mutableStateOf(UIState<List<Assignment>>())
        private set
    
    var payslipDownloadUiState = mutableStateOf(UIState<File>())
        private set
    
    var payslipsDownloadUiState = mutableStateOf(UIState<File>())
        private set    
    var payrollDownloadUiState = mutableStateOf(UIState<File>())
        private set    
    
    var payslipEmailUiState = mutableStateOf(UIState<SendPayslipsToEmailResponse>())
        private set
    
    var payrollEmailUiState = mutableStateOf(UIState<SendPayrollsToEmailResponse>())
        private set
    
    // Country code of the selected assignment
    private fun getSelectedAssignmentCountry(): String {
        // With no assignments loaded the country code is "". Once assignments exist,
        // selectedAssignmentIndex must be below the list size or the lookup throws
        // IndexOutOfBoundsException.
        return if (getAssignments().isNotEmpty()) {
            getAssignments()[selectedAssignmentIndex].statutoryCountry.getCountryCode()
        } else {
            ""
        }
    }
    
    // Country code of the assignment used for the payslip API calls
    private fun getCurrentAssignmentCountry(): String {
        return if (getAssignments().isNotEmpty()) {
            // Same bounds rule as above, but for assignmentIndex.
            getAssignments()[assignmentIndex].statutoryCountry.getCountryCode()
        } else {
            ""
        }
    }
    
    
    /**
     * Starts two independent coroutines, so unread items and assignments load in parallel and can
     * finish in either order.
     */
    fun loadAssignments() {
        // Loading is set before the launch so the UI shows it at once, not after the coroutine
        // starts.
        unreadItemsUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            unreadItemsUiState.value = getUnreadItemsUseCase()
        }
        assignmentsUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = staffGetAssignmentsUseCase()
            assignmentsUiState.value = result
        }
    }
    
    fun getAssignments(): List<Assignment> {
        return assignmentsUiState.value.data ?: emptyList()
    }
    
    fun loadPayslips() {
        payslipsUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The country is read when the coroutine runs. If assignments have not arrived yet,
            // the call goes out with "".
            val result = staffGetPayslipsUseCase(getCurrentAssignmentCountry())
            payslipsUiState.value = result
        }
    }

    fun loadPayrolls() {
        payrollsUiState.value = UIState<Any>(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // Uses the selected assignment, unlike loadPayslips, which uses assignmentIndex.
            val result = staffGetPayrollsUseCase(getSelectedAssignmentCountry())
            payrollsUiState.value = result
        }
    }
    
    fun downloadPayslipPdf(context: Context,payslipFormId: String) {
        payslipDownloadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = staffDownloadPayslipPdfUseCase(getCurrentAssignmentCountry(), payslipFormId)
            payslipDownloadUiState.value = result
            // The opener event is posted only when a file came back and the result is not flagged
            // as an error.
            if(result.data!=null && !result.isError){
                context.eventBusPost(Event("setPdfOpener"))
            }

        }
    }
    
    fun downloadPayslipsPdf(context: Context, payslipFormIds: PayslipsDownloadRequest) {
        payslipsDownloadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // Payslips are downloaded for the assignment at assignmentIndex.
            val result = staffDownloadPayslipsPdfUseCase(getCurrentAssignmentCountry(), payslipFormIds)
            payslipsDownloadUiState.value = result
            if(result.data!=null && !result.isError){
                context.eventBusPost(Event("setMultiPdfOpener"))
            }
        }
    }

    fun sendPayslipsToEmail(payslipIds: List<String>) {
        payslipEmailUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = SendPayslipsToEmailRequest(
                    payslipFormIds = payslipIds,
                )
                // This is a var because it is assigned inside the withContext lambda and read
                // after it returns.
                var data: SendPayslipsToEmailResponse? = null
                // Only the use case call runs on IO. The state write below happens back on Main
                // after withContext returns.
                withContext(Dispatchers.IO) {
                    data = staffSendPayslipToEmailUseCase(getCurrentAssignmentCountry(), request)
                }
                payslipEmailUiState.value = UIState(isLoading = false, data = data)
            } catch (e: Throwable) {
                // Any throwable from building the request or the call is passed to handleError
                // together with this state.
                handleError(e, payslipEmailUiState)
            }
        }
    }

    fun sendPayrollsToEmail(payrollFormIds: List<String>){
        payrollEmailUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val request = PayrollsRequest(
                    payrollFormNames = payrollFormIds,
                )
                var data: SendPayrollsToEmailResponse? = null
                withContext(Dispatchers.IO) {
                    // Payroll email follows selectedAssignmentIndex, matching loadPayrolls.
                    data = staffSendPayrollToEmailUseCase(getSelectedAssignmentCountry(), request)
                }
                payrollEmailUiState.value = UIState(isLoading = false, data = data)
            } catch (e: Throwable) {
                handleError(e, payrollEmailUiState)
            }
        }
    }
    
    fun resetPayslipEmailState() {
        payslipEmailUiState.value = UIState()
    }
    
    fun resetPayrollEmailState() {
        payrollEmailUiState.value = UIState()
    }
    
    /**
     * Single and multiple download states are cleared together, so neither stale file remains
     * after one reset.
     */
    fun resetPayslipDownloadState() {
        payslipDownloadUiState.value = UIState()
        payslipsDownloadUiState.value = UIState()
    }
}

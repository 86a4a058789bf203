package app.di

import com.lordazo.features.managerclaim.domain.ManagerApproveRejectClaimUseCaseImpl
import com.lordazo.features.managerclaim.domain.ManagerGetClaimsUseCaseImpl
import com.lordazo.features.managerclaim.domain.ManagerRerouteClaimUseCaseImpl
import com.lordazo.features.managerleave.domain.ManagerApproveRejectLeaveUseCaseImpl
import com.lordazo.features.managerleave.domain.ManagerGetLeavesUseCaseImpl
import com.lordazo.features.managerleave.domain.ManagerRerouteLeaveUseCaseImpl
import com.lordazo.features.quararix.domain.ManagerAssignStaffShiftUseCaseImpl
import com.lordazo.features.quararix.domain.ManagerDropStaffShiftUseCaseImpl
import com.lordazo.features.quararix.domain.ManagerGetRosterCalendarByDateUseCaseImpl
import com.lordazo.features.quararix.domain.ManagerGetRosterCalendarByMonthYearUseCaseImpl
import com.lordazo.features.quararix.domain.ManagerGetStaffShiftsByRangeUseCaseImpl
import com.lordazo.features.quararix.domain.ManagerGetStaffsForRosteringUseCaseImpl
import com.lordazo.features.staffcore.domain.StaffGetActiveAssignmentsUseCaseImpl
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCaseImpl
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayrollPdfUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipPdfUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipsPdfUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayrollsUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayslipsUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffSendPayrollToEmailUseCaseImpl
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffSendPayslipToEmailUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffSubmitShiftAvailabilitesUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffFendaZaShortcutShiftForSwapUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffFendaZaShortcutShiftToSwapUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffFendaZaUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffFendaZaWithOpenShiftUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffUpdateShiftRemarksUseCaseImpl

import app.chat2.ChatViewModel
import appraisal.AppraisalViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Holds the Koin modules for each feature. They take effect only when passed to Koin's module list
 * at startup. Each get() is resolved when its definition is first requested, so a missing
 * dependency fails then, not at startup.
 */
object FeatureDefinitionFactory {

    /**
     * factory builds a new instance on every injection, so no use case here shares state between
     * the screens that inject it.
     */
    val staffRosterFeature = module {
        // Shared preferences first, then the staff core repository
        factory { StaffGetAssignmentsUseCaseImpl(get(), get()) }

        factory { StaffSubmitShiftAvailabilitesUseCaseImpl(get()) }
        factory { StaffFendaZaUseCaseImpl(get()) }
        factory { StaffUpdateShiftRemarksUseCaseImpl(get()) }

        // Swap Shift Shortcut
        factory { StaffFendaZaShortcutShiftForSwapUseCaseImpl(get()) }
        factory { StaffFendaZaShortcutShiftToSwapUseCaseImpl(get()) }
        factory { StaffFendaZaWithOpenShiftUseCaseImpl(get()) }
    }

    /**
     * viewModel keeps one ChatViewModel per ViewModelStore owner, so it survives configuration
     * changes and is cleared with its owner.
     */
    val managerChatFeature = module {
        // Chat rooms use case, then chat profile use case
        viewModel { ChatViewModel(get(), get()) }
    }

    val managerLeaveFeature = module {
        factory { ManagerGetLeavesUseCaseImpl(get()) }
        factory { ManagerApproveRejectLeaveUseCaseImpl(get()) }
        factory { ManagerRerouteLeaveUseCaseImpl(get()) }
    }

    val managerClaimFeature = module {
        factory { ManagerGetClaimsUseCaseImpl(get()) }
        factory { ManagerApproveRejectClaimUseCaseImpl(get()) }
        factory { ManagerRerouteClaimUseCaseImpl(get()) }
    }

    val quaraRixFeature = module {
        factory { ManagerGetStaffsForRosteringUseCaseImpl(get()) }
        factory { ManagerGetStaffShiftsByRangeUseCaseImpl(get()) }
        factory { ManagerAssignStaffShiftUseCaseImpl(get()) }
        factory { ManagerDropStaffShiftUseCaseImpl(get()) }
        factory { ManagerGetRosterCalendarByMonthYearUseCaseImpl(get()) }
        factory { ManagerGetRosterCalendarByDateUseCaseImpl(get()) }
    }

    val staffPayslipFeature = module {
        factory { StaffGetPayslipsUseCaseImpl(get()) }
        factory { StaffDownloadPayslipPdfUseCaseImpl(get()) }
        factory { StaffDownloadPayslipsPdfUseCaseImpl(get()) }
        factory { StaffSendPayslipToEmailUseCaseImpl(get()) }
        factory { StaffGetPayrollsUseCaseImpl(get()) }
        factory { StaffDownloadPayrollPdfUseCaseImpl(get()) }
        factory { StaffSendPayrollToEmailUseCaseImpl(get()) }
    }

    /**
     * All seven get() calls must resolve when the AppraisalViewModel is first requested. One
     * unresolved type fails the whole construction.
     */
    val appraisalFeature = module {
        // Appraisal use cases: get, submit 360, update 360, update 360 for peers,
        // approve/reject, assignments popup, approval details
        viewModel { AppraisalViewModel(get(), get(), get(), get(), get(), get(), get()) }
    }

    /**
     * These use cases are factories too, so each injection gets its own instance.
     */
    val staffCoreFeature = module {
        factory { StaffGetCostCentersUseCaseImpl(get()) }
        factory { StaffGetActiveAssignmentsUseCaseImpl(get()) }
    }
}

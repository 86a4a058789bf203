/*
 * Declares Koin dependency-injection modules that bind use-case interfaces to their
 * implementations and build two view models. Each module is only a value until it is loaded into
 * Koin at startup; after that, a request for an interface type runs the lambda registered for it.
 * Each constructor argument comes from get(), which Koin resolves by the type inferred from that
 * constructor parameter, looking across every loaded module. The modules share no state with one
 * another; they connect only through the one container that resolves types across them.
 */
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
import com.lordazo.features.staffcore.domain.StaffGetOtherStaffAssignmentsUseCaseImpl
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

import com.lordazo.features.managerclaim.domain.ManagerApproveRejectClaimUseCase
import com.lordazo.features.managerclaim.domain.ManagerGetClaimsUseCase
import com.lordazo.features.managerclaim.domain.ManagerRerouteClaimUseCase
import com.lordazo.features.managerleave.domain.ManagerApproveRejectLeaveUseCase
import com.lordazo.features.managerleave.domain.ManagerGetLeavesUseCase
import com.lordazo.features.managerleave.domain.ManagerRerouteLeaveUseCase
import com.lordazo.features.quararix.domain.ManagerAssignStaffShiftUseCase
import com.lordazo.features.quararix.domain.ManagerDropStaffShiftUseCase
import com.lordazo.features.quararix.domain.ManagerGetRosterCalendarByDateUseCase
import com.lordazo.features.quararix.domain.ManagerGetRosterCalendarByMonthYearUseCase
import com.lordazo.features.quararix.domain.ManagerGetStaffShiftsByRangeUseCase
import com.lordazo.features.quararix.domain.ManagerGetStaffsForRosteringUseCase
import com.lordazo.features.staffcore.domain.StaffGetActiveAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCase
import com.lordazo.features.staffcore.domain.StaffGetOtherStaffAssignmentsUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayrollPdfUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipPdfUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffDownloadPayslipsPdfUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayrollsUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffGetPayslipsUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffSendPayrollToEmailUseCase
import com.lordazo.features.staffpayslipandtaxfiling.domain.StaffSendPayslipToEmailUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaShortcutShiftForSwapUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaShortcutShiftToSwapUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaWithOpenShiftUseCase
import com.lordazo.features.staffroster.domain.StaffSubmitShiftAvailabilitesUseCase
import com.lordazo.features.staffroster.domain.StaffUpdateShiftRemarksUseCase

import app.chat2.ChatViewModel
import app.appraisal.load.AppraisalViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A Kotlin object, so each module value is created once, when the object is first accessed, and
 * that same instance is handed to Koin on every later read.
 */
object FeatureDefinitionFactory {

    /**
     * Every binding here is a factory, so each injection runs the lambda again and returns a new
     * instance; no instance is shared between callers or kept between requests.
     */
    val staffRosterFeature = module {
        // Shared preferences first, then the staff core repository
        factory<StaffGetAssignmentsUseCase> { StaffGetAssignmentsUseCaseImpl(get(), get()) }

        // The single get() resolves the one constructor parameter. If no loaded module provides
        // that type, Koin throws when this use case is first requested, not when the module is
        // loaded.
        factory<StaffSubmitShiftAvailabilitesUseCase> { StaffSubmitShiftAvailabilitesUseCaseImpl(get()) }
        factory<StaffFendaZaUseCase> { StaffFendaZaUseCaseImpl(get()) }
        factory<StaffUpdateShiftRemarksUseCase> { StaffUpdateShiftRemarksUseCaseImpl(get()) }

        // Swap Shift Shortcut
        factory<StaffFendaZaShortcutShiftForSwapUseCase> { StaffFendaZaShortcutShiftForSwapUseCaseImpl(get()) }
        // The two shortcut bindings sit beside the open-shift binding below, and each has its own
        // interface key. Binding a second definition to an interface already used in this module
        // would clash with the first one.
        factory<StaffFendaZaShortcutShiftToSwapUseCase> { StaffFendaZaShortcutShiftToSwapUseCaseImpl(get()) }
        factory<StaffFendaZaWithOpenShiftUseCase> { StaffFendaZaWithOpenShiftUseCaseImpl(get()) }
    }

    /**
     * A viewModel definition ties the instance to a ViewModelStoreOwner, so a screen that is
     * recreated after a configuration change gets the same ChatViewModel back instead of a new
     * one.
     */
    val managerChatFeature = module {
        // Chat rooms use case, then chat profile use case
        viewModel { ChatViewModel(get(), get()) }
    }

    /**
     * Three leave bindings, each with one constructor dependency resolved by type; callers inject
     * the interface, so the implementation can be swapped here without touching them.
     */
    val managerLeaveFeature = module {
        factory<ManagerGetLeavesUseCase> { ManagerGetLeavesUseCaseImpl(get()) }
        factory<ManagerApproveRejectLeaveUseCase> { ManagerApproveRejectLeaveUseCaseImpl(get()) }
        factory<ManagerRerouteLeaveUseCase> { ManagerRerouteLeaveUseCaseImpl(get()) }
    }

    /**
     * Has the same shape as the leave module: three factory bindings, each taking one dependency
     * resolved from the container.
     */
    val managerClaimFeature = module {
        factory<ManagerGetClaimsUseCase> { ManagerGetClaimsUseCaseImpl(get()) }
        factory<ManagerApproveRejectClaimUseCase> { ManagerApproveRejectClaimUseCaseImpl(get()) }
        factory<ManagerRerouteClaimUseCase> { ManagerRerouteClaimUseCaseImpl(get()) }
    }

    /**
     * Rostering bindings for the manager side. Each is a factory, so a caller that injects two of
     * them gets two separate objects even when their dependencies resolve to the same shared
     * instance.
     */
    val quaraRixFeature = module {
        factory<ManagerGetStaffsForRosteringUseCase> { ManagerGetStaffsForRosteringUseCaseImpl(get()) }
        factory<ManagerGetStaffShiftsByRangeUseCase> { ManagerGetStaffShiftsByRangeUseCaseImpl(get()) }
        factory<ManagerAssignStaffShiftUseCase> { ManagerAssignStaffShiftUseCaseImpl(get()) }
        factory<ManagerDropStaffShiftUseCase> { ManagerDropStaffShiftUseCaseImpl(get()) }
        // The month/year calendar and the by-date calendar are separate interface keys, so each
        // one can be injected on its own.
        factory<ManagerGetRosterCalendarByMonthYearUseCase> { ManagerGetRosterCalendarByMonthYearUseCaseImpl(get()) }
        factory<ManagerGetRosterCalendarByDateUseCase> { ManagerGetRosterCalendarByDateUseCaseImpl(get()) }
    }

    /**
     * Seven bindings, for payslips and payrolls. Fetching, PDF download and emailing are separate
     * use cases, and each is built with a single resolved dependency.
     */
    val staffPayslipFeature = module {
        factory<StaffGetPayslipsUseCase> { StaffGetPayslipsUseCaseImpl(get()) }
        factory<StaffDownloadPayslipPdfUseCase> { StaffDownloadPayslipPdfUseCaseImpl(get()) }
        factory<StaffDownloadPayslipsPdfUseCase> { StaffDownloadPayslipsPdfUseCaseImpl(get()) }
        factory<StaffSendPayslipToEmailUseCase> { StaffSendPayslipToEmailUseCaseImpl(get()) }
        factory<StaffGetPayrollsUseCase> { StaffGetPayrollsUseCaseImpl(get()) }
        factory<StaffDownloadPayrollPdfUseCase> { StaffDownloadPayrollPdfUseCaseImpl(get()) }
        factory<StaffSendPayrollToEmailUseCase> { StaffSendPayrollToEmailUseCaseImpl(get()) }
    }

    /**
     * All seven get() calls must resolve at the moment the view model is created. One missing type
     * makes the whole construction throw, and Koin fills each one by its parameter type, not by
     * its position.
     */
    val appraisalFeature = module {
        // Appraisal use cases: get, submit 360, update 360, update 360 for peers,
        // approve/reject, assignments popup, approval details
        viewModel { AppraisalViewModel(get(), get(), get(), get(), get(), get(), get()) }
    }

    /**
     * Each of these three factories takes one dependency. StaffGetAssignmentsUseCase is bound in
     * staffRosterFeature, not here, so injecting it requires that module to be loaded.
     */
    val staffCoreFeature = module {
        factory<StaffGetCostCentersUseCase> { StaffGetCostCentersUseCaseImpl(get()) }
        factory<StaffGetActiveAssignmentsUseCase> { StaffGetActiveAssignmentsUseCaseImpl(get()) }
        factory<StaffGetOtherStaffAssignmentsUseCase> { StaffGetOtherStaffAssignmentsUseCaseImpl(get()) }
    }
}

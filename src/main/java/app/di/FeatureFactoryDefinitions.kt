/*
 * Builds one of thirty objects, either use cases or view models, chosen by the integer index fixed
 * at construction, and resolves each constructor dependency from the Koin Scope passed in. Each
 * instance has the Function2<Scope, ParametersHolder, Any> shape of a Koin definition lambda, so
 * this one class can act as the builder for many definitions, each made with its own index. Every
 * call to invoke constructs a new object. The result is typed Any, so whoever registered the
 * definition must pair each index with the type it expects.
 */
package app.di

import app.attachments4.AttachmentViewModel
import appraisal.home.AppraisalViewModel
import app.form.RerouteViewModel
import com.lordazo.features.appraisal.domain.GetAppraisalsUseCase
import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.core.domain.GetBanksUseCaseImpl
import com.lordazo.features.core.domain.GetClientUseCaseImpl
import com.lordazo.features.core.domain.GetManagersUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.form.domain.ApproveRejectFormUseCase
import com.lordazo.features.form.domain.GetFormSubmissionsUseCase
import com.lordazo.features.form.domain.GetFormUseCase
import com.lordazo.features.form.domain.GetFormsUseCase
import com.lordazo.features.form.domain.RerouteFormUseCase
import com.lordazo.features.form.domain.SubmitFormUseCase
import com.lordazo.features.form.domain.UpdateFormUseCase
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffSubmitLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffUpdateLeaveUseCaseImpl
import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.StaffDropShiftUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetAvailabilityRequestsUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetGiftShiftPeersUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetOpenShiftsUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetRosterCalendarUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetSharedRosterCalendarUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetSharedRosterUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetShiftAvailabilitiesUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGetFendaZaAvailableOptionsUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffGiftShiftUseCaseImpl
import com.lordazo.features.staffroster.domain.StaffSubmitOpenShiftUseCaseImpl
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.StaffDeleteTimesheetUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGenerateTimesheetReportUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetApprovalDetailsUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetDefaultBreakDurationUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetOffInLieuBalanceUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetOvertimeDurationUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetWorkDayInfoUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffSubmitTimesheetsUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory/viewModel definitions; index selects which instance is built.
class FeatureFactoryDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The index never changes after construction, so a given instance always returns the same
     * concrete class. Every scope.get call runs at invoke time, not at construction, so each
     * requested type must already be resolvable in that scope, or Koin raises an error when the
     * object is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indices are positional and not grouped by feature: for example, 9 and 21 take
        // CoreRepository while their neighbours take timesheet or roster repositories. Renumbering
        // a branch changes what every definition built with that number returns.
        return when (index) {
            // Indices 0 to 2 share StaffLeaveRepository, and each use case gets whatever instance
            // the scope resolves for that type.
            0 -> StaffGetSharedLeavesUseCaseImpl(scope.get<StaffLeaveRepository>())
            1 -> StaffSubmitLeaveUseCaseImpl(scope.get<StaffLeaveRepository>())
            2 -> StaffUpdateLeaveUseCaseImpl(scope.get<StaffLeaveRepository>())
            3 -> StaffDeleteTimesheetUseCaseImpl(scope.get<StaffTimesheetRepository>())
            4 -> StaffGenerateTimesheetReportUseCaseImpl(scope.get<StaffTimesheetRepository>())
            // AttachmentViewModel takes no arguments, so this branch makes no scope lookups.
            5 -> AttachmentViewModel()
            // Timesheet use cases (3, 4, 6 to 8 and 10 to 14) all take StaffTimesheetRepository.
            6 -> StaffGetClockInOutButtonConfigUseCaseImpl(scope.get<StaffTimesheetRepository>())
            7 -> StaffGetTimesheetApprovalDetailsUseCaseImpl(scope.get<StaffTimesheetRepository>())
            8 -> StaffGetTimesheetDefaultBreakDurationUseCaseImpl(scope.get<StaffTimesheetRepository>())
            9 -> GetBanksUseCaseImpl(scope.get<CoreRepository>())
            10 -> StaffGetTimesheetOffInLieuBalanceUseCaseImpl(scope.get<StaffTimesheetRepository>())
            11 -> StaffGetTimesheetOvertimeDurationUseCaseImpl(scope.get<StaffTimesheetRepository>())
            12 -> StaffGetTimesheetWorkDayInfoUseCaseImpl(scope.get<StaffTimesheetRepository>())
            13 -> StaffSubmitTimesheetsUseCaseImpl(scope.get<StaffTimesheetRepository>())
            14 -> StaffUpdateTimesheetUseCaseImpl(scope.get<StaffTimesheetRepository>())
            15 -> StaffDropShiftUseCaseImpl(scope.get<StaffRosterRepository>())
            // Each of the ten arguments is resolved by its explicit type argument, and the
            // compiler checks it against the constructor parameter at that position. Every
            // argument must still be resolvable in the scope at runtime, so if one is missing the
            // whole view model fails to build.
            16 -> RerouteViewModel(
                scope.get<ApproveRejectFormUseCase>(),
                scope.get<GetFormSubmissionsUseCase>(),
                scope.get<GetFormsUseCase>(),
                scope.get<GetFormUseCase>(),
                scope.get<RerouteFormUseCase>(),
                scope.get<SubmitFormUseCase>(),
                scope.get<UpdateFormUseCase>(),
                scope.get<GetManagersUseCase>(),
                scope.get<ManagerGetPeersUseCase>(),
                scope.get<GetUnreadItemsUseCase>()
            )
            // Roster use cases (15, 17 to 20, 22 to 26, 28 and the fallback) all draw on
            // StaffRosterRepository.
            17 -> StaffGetAvailabilityRequestsUseCaseImpl(scope.get<StaffRosterRepository>())
            18 -> StaffGetGiftShiftPeersUseCaseImpl(scope.get<StaffRosterRepository>())
            19 -> StaffGetOpenShiftsUseCaseImpl(scope.get<StaffRosterRepository>())
            20 -> StaffGetRosterCalendarUseCaseImpl(scope.get<StaffRosterRepository>())
            21 -> GetClientUseCaseImpl(scope.get<CoreRepository>())
            22 -> StaffGetRosterPeersCalendarUseCaseImpl(scope.get<StaffRosterRepository>())
            23 -> StaffGetSharedRosterCalendarUseCaseImpl(scope.get<StaffRosterRepository>())
            24 -> StaffGetSharedRosterUseCaseImpl(scope.get<StaffRosterRepository>())
            25 -> StaffGetShiftAvailabilitiesUseCaseImpl(scope.get<StaffRosterRepository>())
            26 -> StaffGetFendaZaAvailableOptionsUseCaseImpl(scope.get<StaffRosterRepository>())
            // GetUnreadItemsUseCase is also requested for index 16, and each view model receives
            // whatever the scope resolves for that type.
            27 -> AppraisalViewModel(scope.get<GetAppraisalsUseCase>(), scope.get<GetUnreadItemsUseCase>())
            // Any index other than 0 to 28, including 29, a negative number or anything larger,
            // reaches the else branch and yields StaffSubmitOpenShiftUseCaseImpl. An index outside
            // that range therefore still returns an object instead of failing.
            28 -> StaffGiftShiftUseCaseImpl(scope.get<StaffRosterRepository>())
            else -> StaffSubmitOpenShiftUseCaseImpl(scope.get<StaffRosterRepository>())
        }
    }
}

/*
 * Builds one object per call, chosen by the integer given at construction. invoke compares
 * definitionId against 0 to 28 and runs the matching stored lambda; any other value runs the last
 * one. Each lambda pulls its constructor arguments from the Koin Scope with get and returns a
 * brand-new use case or view model, so nothing is cached here. The class is itself a two-argument
 * function of Scope and ParametersHolder returning Any. The id is fixed for the instance's
 * lifetime, and no other state is kept between calls.
 */
package app.di

import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.chat.domain.GetUnreadChatMessagesCountUseCase
import com.lordazo.features.chatbot.domain.GetUnreadChatBotNotificationCountUseCase
import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.core.domain.GetLocationAddressUseCaseImpl
import com.lordazo.features.core.domain.GetLocationCoordinatesDistanceUseCaseImpl
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCaseImpl
import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCase
import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.domain.ContactUsUseCaseImpl
import com.lordazo.features.settings.domain.GetFaqsUseCaseImpl
import com.lordazo.features.settings.domain.ResetManagerPasswordUseCaseImpl
import com.lordazo.features.settings.domain.ResetStaffPasswordUseCaseImpl
import com.lordazo.features.settings.domain.StaffDecryptPayslipPasswordUseCaseImpl
import com.lordazo.features.settings.domain.StaffUpdateAssignmentSettingsUseCaseImpl
import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.StaffCalculateClaimFinalReceiptAmountUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffDeleteClaimUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffGetClaimApprovalDetailsUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffGetClaimConfigurationUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffGetClaimCurrencyConversionUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffGetClaimUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffGetClaimsUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffSubmitClaimsUseCaseImpl
import com.lordazo.features.jaldelio.domain.StaffUpdateClaimUseCaseImpl
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCase
import com.lordazo.features.staffhome.data.StaffHomeRepository
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementUseCaseImpl
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementsUseCaseImpl
import com.lordazo.features.staffhome.domain.StaffGetRemindersUseCaseImpl
import com.lordazo.features.staffhome.domain.StaffUpdateAnnouncementUseCaseImpl
import com.lordazo.features.staffprofile.data.StaffProfileRepository
import com.lordazo.features.staffprofile.domain.StaffGetClientCountriesUseCaseImpl
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCaseImpl
import com.lordazo.features.staffprofile.domain.StaffUpdateClientAttachmentsUseCaseImpl
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCaseImpl
import com.lordazo.features.stafftimesheet.domain.StaffDeleteTimesheetUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGenerateTimesheetReportUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetClockInOutButtonConfigUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetApprovalDetailsUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetDefaultBreakDurationUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetOffInLieuBalanceUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetOvertimeDurationUseCase
import com.lordazo.features.stafftimesheet.domain.StaffGetTimesheetWorkDayInfoUseCase
import com.lordazo.features.stafftimesheet.domain.StaffSubmitTimesheetsUseCase
import com.lordazo.features.stafftimesheet.domain.StaffUpdateTimesheetUseCase
import com.lordazo.features.stafftraining.data.TrainingRepository
import com.lordazo.features.stafftraining.domain.TrainingInteractor
import app.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pincode.EnterPinCodeViewModel
import app.attachment.SessionStore
import app.staff.ui.StaffTimesheetEditViewModel

/**
 * definitionId selects which of the thirty stored lambdas invoke runs. It is a val, so a given
 * FactoryDefinitions instance always produces the same kind of object. All thirty lambdas are
 * created for every instance, whichever id it holds.
 */
class FactoryDefinitions(val definitionId: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Each definition resolves its dependencies through the Scope when it is invoked, not when
     * FactoryDefinitions is constructed. A missing binding therefore surfaces as an exception from
     * get only when this id is actually called.
     */
    private val factoryDefinition0 = { bridge0: Scope, bridge1: ParametersHolder ->
                 ContactUsUseCaseImpl(bridge0.get<SettingsRepository>())
        }

    /**
     * Ids are positional: a caller passing 1 gets EnterPinCodeViewModel. Renumbering or reordering
     * these properties changes what an existing id builds unless the branches in invoke are
     * changed to match.
     */
    private val factoryDefinition1 = { bridge0: Scope, bridge1: ParametersHolder ->
                 EnterPinCodeViewModel(bridge0.get<AuthUseCase>())
        }

    /**
     * Indices 0, 2, 4, 5, 6 and 7 each take a single SettingsRepository, looked up anew on every
     * call to that index.
     */
    private val factoryDefinition2 = { bridge0: Scope, bridge1: ParametersHolder ->
                 GetFaqsUseCaseImpl(bridge0.get<SettingsRepository>())
        }

    private val factoryDefinition3 = { bridge0: Scope, bridge1: ParametersHolder ->
                 GetLocationAddressUseCaseImpl(bridge0.get<CoreRepository>())
        }

    private val factoryDefinition4 = { bridge0: Scope, bridge1: ParametersHolder ->
                 ResetManagerPasswordUseCaseImpl(bridge0.get<SettingsRepository>())
        }

    private val factoryDefinition5 = { bridge0: Scope, bridge1: ParametersHolder ->
                 ResetStaffPasswordUseCaseImpl(bridge0.get<SettingsRepository>())
        }

    private val factoryDefinition6 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffDecryptPayslipPasswordUseCaseImpl(bridge0.get<SettingsRepository>())
        }

    private val factoryDefinition7 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffUpdateAssignmentSettingsUseCaseImpl(bridge0.get<SettingsRepository>())
        }

    /**
     * Arguments are passed by position here, so their order must follow TrainingInteractor's
     * constructor. Each get resolves its own type independently of the other.
     */
    private val factoryDefinition8 = { bridge0: Scope, bridge1: ParametersHolder ->
                 TrainingInteractor(bridge0.get<TrainingRepository>(), bridge0.get<NotificationsRepository>())
        }

    /**
     * Indices 9, 10, 11 and 13 draw on StaffHomeRepository, while 12 between them builds
     * HomeViewModel. Ids are therefore not grouped by repository.
     */
    private val factoryDefinition9 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetAnnouncementsUseCaseImpl(bridge0.get<StaffHomeRepository>())
        }

    private val factoryDefinition10 = { bridge0: Scope, bridge1: ParametersHolder ->
                    StaffGetAnnouncementUseCaseImpl(bridge0.get<StaffHomeRepository>())
        }

    private val factoryDefinition11 = { bridge0: Scope, bridge1: ParametersHolder ->
                    StaffUpdateAnnouncementUseCaseImpl(bridge0.get<StaffHomeRepository>())
        }

    /**
     * Named arguments tie each resolved value to its parameter, so reordering HomeViewModel's
     * constructor parameters does not affect this call. Both dependencies are fetched each time a
     * HomeViewModel is built.
     */
    private val factoryDefinition12 = { bridge0: Scope, bridge1: ParametersHolder ->
                 HomeViewModel(
                    staffGetAssignmentsUseCase = bridge0.get<StaffGetAssignmentsUseCase>(),
                    getUnreadItemsUseCase = bridge0.get<GetUnreadItemsUseCase>()
                )
        }

    private val factoryDefinition13 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetRemindersUseCaseImpl(bridge0.get<StaffHomeRepository>())
        }

    /**
     * Indices 14, 16, 17 and 18 use StaffProfileRepository, and 3 and 15 use CoreRepository, so
     * related use cases are spread across non-adjacent ids.
     */
    private val factoryDefinition14 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetClientCountriesUseCaseImpl(bridge0.get<StaffProfileRepository>())
        }

    private val factoryDefinition15 = { bridge0: Scope, bridge1: ParametersHolder ->
                 GetLocationCoordinatesDistanceUseCaseImpl(bridge0.get<CoreRepository>())
        }

    private val factoryDefinition16 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetProfileUseCaseImpl(bridge0.get<StaffProfileRepository>())
        }

    private val factoryDefinition17 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffUpdateClientAttachmentsUseCaseImpl(bridge0.get<StaffProfileRepository>())
        }

    private val factoryDefinition18 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffUpdateProfileUseCaseImpl(bridge0.get<StaffProfileRepository>())
        }

    /**
     * Indices 19 to 22, 24 to 26, 28 and 29 all take JaldeLioRepository. The timesheet view model
     * at 23 and the unread-items use case at 27 sit among them.
     */
    private val factoryDefinition19 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffCalculateClaimFinalReceiptAmountUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    private val factoryDefinition20 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffDeleteClaimUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    private val factoryDefinition21 = { bridge0: Scope, bridge1: ParametersHolder ->
                    StaffGetClaimApprovalDetailsUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    private val factoryDefinition22 = { bridge0: Scope, bridge1: ParametersHolder ->
                    StaffGetClaimConfigurationUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    /**
     * Thirteen dependencies are resolved left to right before the constructor runs. If any one get
     * throws, no view model is created and the exception leaves invoke. Every timesheet use case
     * listed here needs a binding in the scope for index 23 to succeed.
     */
    private val factoryDefinition23 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffTimesheetEditViewModel(
                    staffGetAssignmentsUseCase = bridge0.get<StaffGetAssignmentsUseCase>(),
                    staffGetCostCentersUseCase = bridge0.get<StaffGetCostCentersUseCase>(),
                    staffGetClockInOutButtonConfigUseCase = bridge0.get<StaffGetClockInOutButtonConfigUseCase>(),
                    staffGetTimesheetWorkDayInfoUseCase = bridge0.get<StaffGetTimesheetWorkDayInfoUseCase>(),
                    staffGetTimesheetDefaultBreakDurationUseCase = bridge0.get<StaffGetTimesheetDefaultBreakDurationUseCase>(),
                    staffGetTimesheetOvertimeDurationUseCase = bridge0.get<StaffGetTimesheetOvertimeDurationUseCase>(),
                    staffGetTimesheetOffInLieuBalanceUseCase = bridge0.get<StaffGetTimesheetOffInLieuBalanceUseCase>(),
                    staffSubmitTimesheetsUseCase = bridge0.get<StaffSubmitTimesheetsUseCase>(),
                    staffUpdateTimesheetUseCase = bridge0.get<StaffUpdateTimesheetUseCase>(),
                    staffDeleteTimesheetUseCase = bridge0.get<StaffDeleteTimesheetUseCase>(),
                    staffGetTimesheetApprovalDetailsUseCase = bridge0.get<StaffGetTimesheetApprovalDetailsUseCase>(),
                    staffGenerateTimesheetReportUseCase = bridge0.get<StaffGenerateTimesheetReportUseCase>(),
                    getUnreadItemsUseCase = bridge0.get<GetUnreadItemsUseCase>()
                )
        }

    private val factoryDefinition24 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetClaimCurrencyConversionUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    private val factoryDefinition25 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetClaimsUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    private val factoryDefinition26 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffGetClaimUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    /**
     * Combines three unread-count use cases with a SessionStore, passed under the parameter name
     * sharedPrefs as written. Index 27 is the only entry that constructs
     * GetUnreadItemsUseCaseImpl, while indices 12 and 23 only ask the scope for a
     * GetUnreadItemsUseCase.
     */
    private val factoryDefinition27 = { bridge0: Scope, bridge1: ParametersHolder ->
                 GetUnreadItemsUseCaseImpl(
                    getUnreadChatMessagesCountUseCase = bridge0.get<GetUnreadChatMessagesCountUseCase>(),
                    getUnreadNotificationsCountUseCase = bridge0.get<GetUnreadNotificationsCountUseCase>(),
                    getUnreadChatBotNotificationCountUseCase = bridge0.get<GetUnreadChatBotNotificationCountUseCase>(),
                    sharedPrefs = bridge0.get<SessionStore>()
                )
        }

    private val factoryDefinition28 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffSubmitClaimsUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    /**
     * Index 29 has no branch of its own in invoke. It is reached by falling through every earlier
     * test, which is why it also serves as the default.
     */
    private val factoryDefinition29 = { bridge0: Scope, bridge1: ParametersHolder ->
                 StaffUpdateClaimUseCaseImpl(bridge0.get<JaldeLioRepository>())
        }

    // Picks the definition by index; any index past 28 builds the update-claim use case.
    override fun invoke(bridge0: Scope, bridge1: ParametersHolder): Any {
        // acc holds a copy of definitionId and is never reassigned, so i equals definitionId on
        // the single pass.
        var acc = definitionId
        // Every path through the body ends in a return, so the loop body runs exactly once.
        while (true) {
            val i = acc
            if (i == 0 ) return factoryDefinition0(bridge0, bridge1)
            if (i == 1 ) return factoryDefinition1(bridge0, bridge1)
            if (i == 2 ) return factoryDefinition2(bridge0, bridge1)
            if (i == 3 ) return factoryDefinition3(bridge0, bridge1)
            if (i == 4 ) return factoryDefinition4(bridge0, bridge1)
            if (i == 5 ) return factoryDefinition5(bridge0, bridge1)
            if (i == 6 ) return factoryDefinition6(bridge0, bridge1)
            if (i == 7 ) return factoryDefinition7(bridge0, bridge1)
            if (i == 8 ) return factoryDefinition8(bridge0, bridge1)
            if (i == 9 ) return factoryDefinition9(bridge0, bridge1)
            if (i == 10 ) return factoryDefinition10(bridge0, bridge1)
            if (i == 11 ) return factoryDefinition11(bridge0, bridge1)
            // Index 12 returns HomeViewModel, which resolves GetUnreadItemsUseCase from the scope
            // rather than calling index 27 directly.
            if (i == 12 ) return factoryDefinition12(bridge0, bridge1)
            if (i == 13 ) return factoryDefinition13(bridge0, bridge1)
            if (i == 14 ) return factoryDefinition14(bridge0, bridge1)
            if (i == 15 ) return factoryDefinition15(bridge0, bridge1)
            if (i == 16 ) return factoryDefinition16(bridge0, bridge1)
            if (i == 17 ) return factoryDefinition17(bridge0, bridge1)
            if (i == 18 ) return factoryDefinition18(bridge0, bridge1)
            if (i == 19 ) return factoryDefinition19(bridge0, bridge1)
            if (i == 20 ) return factoryDefinition20(bridge0, bridge1)
            if (i == 21 ) return factoryDefinition21(bridge0, bridge1)
            if (i == 22 ) return factoryDefinition22(bridge0, bridge1)
            if (i == 23 ) return factoryDefinition23(bridge0, bridge1)
            if (i == 24 ) return factoryDefinition24(bridge0, bridge1)
            if (i == 25 ) return factoryDefinition25(bridge0, bridge1)
            if (i == 26 ) return factoryDefinition26(bridge0, bridge1)
            if (i == 27 ) return factoryDefinition27(bridge0, bridge1)
            // 28 is the last explicit case. A new thirty-first definition needs its own test
            // inserted before the final return; otherwise its lambda is never called and its id
            // builds StaffUpdateClaimUseCaseImpl instead.
            if (i == 28 ) return factoryDefinition28(bridge0, bridge1)
            // Reached for 29 and also for any id below 0 or above 29. For example, both -1 and 45
            // return a new StaffUpdateClaimUseCaseImpl, so no error is raised for an id outside 0
            // to 29.
            return factoryDefinition29(bridge0, bridge1)
        }
    }

}

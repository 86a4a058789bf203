/*
 * Registers the app's use cases and two view models with Koin, grouped into one module per feature
 * area. Each `factory` block binds a use case interface to its implementation and builds that
 * implementation from a single repository. Koin resolves the repository with `get()` by the
 * constructor parameter's type. The two `viewModel` blocks pull their dependencies from the graph
 * the same way, so they depend on use case and repository definitions registered elsewhere. No
 * definition here is built until something requests it, and a module's definitions only take
 * effect after it is loaded into Koin.
 */
package app.di

import app.clockin.actions.StaffViewModel
import app.ui.callbacks.StaffProfileViewModel

import com.lordazo.features.appraisal.domain.ApproveRejectAppraisalUseCase
import com.lordazo.features.appraisal.domain.ApproveRejectAppraisalUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAppraisalApprovalDetailsUseCase
import com.lordazo.features.appraisal.domain.GetAppraisalApprovalDetailsUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAppraisalUseCase
import com.lordazo.features.appraisal.domain.GetAppraisalUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAppraisalsUseCase
import com.lordazo.features.appraisal.domain.GetAppraisalsUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAssignmentsPopupUseCase
import com.lordazo.features.appraisal.domain.GetAssignmentsPopupUseCaseImpl
import com.lordazo.features.appraisal.domain.SubmitThreeSixtyAppraisalUseCase
import com.lordazo.features.appraisal.domain.SubmitThreeSixtyAppraisalUseCaseImpl
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalForPeersUseCase
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalForPeersUseCaseImpl
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalUseCase
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalUseCaseImpl
import com.lordazo.features.auth.domain.ResetCandidatePasswordUseCase
import com.lordazo.features.auth.domain.ResetCandidatePasswordUseCaseImpl
import com.lordazo.features.chatbot.domain.DeleteChatBotRoomUseCase
import com.lordazo.features.chatbot.domain.DeleteChatBotRoomUseCaseImpl
import com.lordazo.features.chatbot.domain.UpdateChatBotRoomReadStatusUseCase
import com.lordazo.features.chatbot.domain.UpdateChatBotRoomReadStatusUseCaseImpl
import com.lordazo.features.core.domain.GetManagersUseCase
import com.lordazo.features.core.domain.GetManagersUseCaseImpl
import com.lordazo.features.form.domain.ApproveRejectFormUseCase
import com.lordazo.features.form.domain.ApproveRejectFormUseCaseImpl
import com.lordazo.features.form.domain.GetFormSubmissionsUseCase
import com.lordazo.features.form.domain.GetFormSubmissionsUseCaseImpl
import com.lordazo.features.form.domain.GetFormUseCase
import com.lordazo.features.form.domain.GetFormUseCaseImpl
import com.lordazo.features.form.domain.GetFormsUseCase
import com.lordazo.features.form.domain.GetFormsUseCaseImpl
import com.lordazo.features.form.domain.RerouteFormUseCase
import com.lordazo.features.form.domain.RerouteFormUseCaseImpl
import com.lordazo.features.form.domain.SubmitFormUseCase
import com.lordazo.features.form.domain.SubmitFormUseCaseImpl
import com.lordazo.features.form.domain.UpdateFormUseCase
import com.lordazo.features.form.domain.UpdateFormUseCaseImpl
import com.lordazo.features.notifications.domain.DeleteNotificationUseCase
import com.lordazo.features.notifications.domain.DeleteNotificationUseCaseImpl
import com.lordazo.features.notifications.domain.GetNotificationsUseCase
import com.lordazo.features.notifications.domain.GetNotificationsUseCaseImpl
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCase
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCaseImpl
import com.lordazo.features.notifications.domain.NotifyFcmTokenUseCase
import com.lordazo.features.notifications.domain.NotifyFcmTokenUseCaseImpl
import com.lordazo.features.notifications.domain.UpdateAllNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateAllNotificationsUseCaseImpl
import com.lordazo.features.notifications.domain.UpdateNotificationUseCase
import com.lordazo.features.notifications.domain.UpdateNotificationUseCaseImpl
import com.lordazo.features.staffmywallet.domain.StaffDownloadInstantPayReportUseCase
import com.lordazo.features.staffmywallet.domain.StaffDownloadInstantPayReportUseCaseImpl
import com.lordazo.features.staffmywallet.domain.StaffGetWalletBalanceUseCase
import com.lordazo.features.staffmywallet.domain.StaffGetWalletBalanceUseCaseImpl
import com.lordazo.features.staffmywallet.domain.StaffGetWalletTransactionUseCase
import com.lordazo.features.staffmywallet.domain.StaffGetWalletTransactionUseCaseImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Holds the staff view model as well as the two chat bot room use cases, so loading this module is
 * what makes `StaffViewModel` injectable.
 */
val chatBotUseCaseModule = module {
    // Koin ties this instance to the owning Android ViewModel store, so a screen keeps the same
    // instance across configuration changes. All thirteen `get()` calls run when the view model is
    // first requested, and a missing definition for any of their types fails only at that moment,
    // not at startup.
    viewModel {
        StaffViewModel(
            announcementsUseCase = get(),
            announcementUseCase = get(),
            updateAnnouncementUseCase = get(),
            remindersUseCase = get(),
            costCentersUseCase = get(),
            assignmentsUseCase = get(),
            managersUseCase = get(),
            clockInOutConfigUseCase = get(),
            submitTimesheetsUseCase = get(),
            updateTimesheetUseCase = get(),
            profileUseCase = get(),
            updateProfileUseCase = get(),
            unreadItemsUseCase = get()
        )
    }
    // `factory` returns a fresh instance on every injection. Registering under the interface type
    // means callers must ask for `UpdateChatBotRoomReadStatusUseCase`; asking for the `Impl` class
    // alone would not match this definition.
    factory<UpdateChatBotRoomReadStatusUseCase> {
        UpdateChatBotRoomReadStatusUseCaseImpl(chatBotRepository = get())
    }

    // Uses the same chat bot repository definition as the read-status use case above, resolved
    // separately for each new instance.
    factory<DeleteChatBotRoomUseCase> {
        DeleteChatBotRoomUseCaseImpl(chatBotRepository = get())
    }
}
/**
 * Six notification use cases, each a new instance per injection and each built from whatever
 * definition is registered for the notifications repository type.
 */
val notificationsUseCaseModule = module {
    // Same pattern as the rest of this module: the implementation receives only the repository and
    // carries no state between injections.
    factory<NotifyFcmTokenUseCase> {
        NotifyFcmTokenUseCaseImpl(notificationsRepository = get())
    }

    factory<GetNotificationsUseCase> {
        GetNotificationsUseCaseImpl(notificationsRepository = get())
    }

    factory<UpdateNotificationUseCase> {
        UpdateNotificationUseCaseImpl(notificationsRepository = get())
    }

    factory<DeleteNotificationUseCase> {
        DeleteNotificationUseCaseImpl(notificationsRepository = get())
    }

    factory<UpdateAllNotificationsUseCase> {
        UpdateAllNotificationsUseCaseImpl(notificationsRepository = get())
    }

    factory<GetUnreadNotificationsCountUseCase> {
        GetUnreadNotificationsCountUseCaseImpl(notificationsRepository = get())
    }
}
/**
 * Holds the single auth use case. Loading it is needed before anything that injects
 * `ResetCandidatePasswordUseCase` can be resolved.
 */
val authUseCaseModule = module {
    factory<ResetCandidatePasswordUseCase> {
        ResetCandidatePasswordUseCaseImpl(authRepository  = get())
    }
}
/**
 * Seven form use cases covering listing, single lookup, submissions, submit, update, approve or
 * reject, and reroute. All are built against one repository type.
 */
val formUseCaseModule = module {
    factory<GetFormsUseCase> {
        GetFormsUseCaseImpl(formsRepository = get())
    }
    factory<GetFormUseCase> {
        GetFormUseCaseImpl(formsRepository = get())
    }
    factory<GetFormSubmissionsUseCase> {
        GetFormSubmissionsUseCaseImpl(formsRepository = get())
    }

    factory<SubmitFormUseCase> {
        SubmitFormUseCaseImpl(formsRepository = get())
    }

    factory<UpdateFormUseCase> {
        UpdateFormUseCaseImpl(formsRepository = get())
    }

    // Approval and rejection go through one use case rather than two, so both actions depend on
    // the same binding.
    factory<ApproveRejectFormUseCase> {
        ApproveRejectFormUseCaseImpl(formsRepository = get())
    }

    factory<RerouteFormUseCase> {
        RerouteFormUseCaseImpl(formsRepository = get())
    }
}
/**
 * Eight appraisal use cases all built on the appraisal repository, including the assignments popup
 * use case, which lives in the appraisal package and therefore uses that repository rather than a
 * core one.
 */
val appraisalUseCaseModule = module {
    factory<GetAppraisalsUseCase> {
        GetAppraisalsUseCaseImpl(appraisalRepository = get())
    }

    factory<ApproveRejectAppraisalUseCase> {
        ApproveRejectAppraisalUseCaseImpl(appraisalRepository = get())
    }

    factory<GetAppraisalApprovalDetailsUseCase> {
        GetAppraisalApprovalDetailsUseCaseImpl(appraisalRepository = get())
    }

    // The three 360 appraisal bindings (update, submit, update for peers) are separate interfaces,
    // so each must be registered individually for its injection site to resolve.
    factory<UpdateThreeSixtyAppraisalUseCase> {
        UpdateThreeSixtyAppraisalUseCaseImpl(appraisalRepository = get())
    }

    factory<SubmitThreeSixtyAppraisalUseCase> {
        SubmitThreeSixtyAppraisalUseCaseImpl(appraisalRepository = get())
    }

    factory<UpdateThreeSixtyAppraisalForPeersUseCase> {
        UpdateThreeSixtyAppraisalForPeersUseCaseImpl(appraisalRepository = get())
    }

    factory<GetAppraisalUseCase> {
        GetAppraisalUseCaseImpl(appraisalRepository = get())
    }

    factory<GetAssignmentsPopupUseCase> {
        GetAssignmentsPopupUseCaseImpl(appraisalRepository = get())
    }
}
/**
 * Provides `GetManagersUseCase` from the core package, built on the core repository type.
 */
val organizationUseCaseModule = module {
    factory<GetManagersUseCase> {
        GetManagersUseCaseImpl(coreRepository = get())
    }
}
/**
 * Three wallet use cases for balance, transactions and the instant pay report download. Each
 * receives the same wallet repository type.
 */
val staffMyWalletUseCaseModule = module {
    factory<StaffGetWalletBalanceUseCase> {
        StaffGetWalletBalanceUseCaseImpl(staffMyWalletRepository = get())
    }

    factory<StaffGetWalletTransactionUseCase> {
        StaffGetWalletTransactionUseCaseImpl(staffMyWalletRepository = get())
    }

    factory<StaffDownloadInstantPayReportUseCase> {
        StaffDownloadInstantPayReportUseCaseImpl(staffMyWalletRepository = get())
    }
}
/**
 * Only the staff profile view model is defined here. Its eight dependencies, such as the client
 * countries, banks and attachment use cases, must come from definitions loaded in other modules,
 * or resolution fails when the screen first requests this view model.
 */
val staffProfileUseCaseModule = module {
    viewModel {
        // The arguments are passed by name, so reordering them is harmless. Each `get()` still
        // resolves by that parameter's declared type, so two parameters of one type receive
        // instances from the same definition.
        StaffProfileViewModel(
            staffGetClientCountriesUseCase = get(),
            getBanksUseCase = get(),
            staffGetProfileUseCase = get(),
            staffUpdateProfileUseCase = get(),
            staffUpdateClientAttachmentsUseCase = get(),
            staffGetAssignmentsUseCase = get(),
            getClientUseCase = get(),
            getUnreadItemsUseCase = get(),
        )
    }
}

/*
 * Builds the Koin modules that wire the app. networkModule and databaseModule register singles,
 * and repositoryModule adds one repository per type over them. useCaseModule adds factories that
 * make a fresh use case on each request, and viewModelModule adds view models kept per
 * ViewModelStoreOwner. Definitions run lazily against one shared registry, so a get() inside one
 * module finds types from any loaded module, whatever the order in which the modules were loaded.
 * A large part of the entries pass a numbered lambda class through definition(); the rest call
 * constructors inline, and their get() calls take their types from the constructor parameters.
 */
package app.di

import app.account.AccountSettingsViewModel
import app.auth.forgetpassword.ForgetPasswordViewModel
import app.auth.signup.SignUpViewModel
import app.features.whatsnew.SessionViewModel
import app.leave.LeaveManagerViewModel
import app.claims.ManagerClaimsViewModel
import app.lookup.GlobalLookupViewModel
import app.payslip.ui.PayslipViewModel
import app.profile.ProfileViewModel
import app.valdadex.ui.ValdaDexViewModel
import app.auth.login.LoginViewModel
import app.ui.list.SelectJobCategoryViewModel
import chat.viewmodel.ChatRoomViewModel
import com.lordazo.features.auth.domain.LogoutUseCase
import com.lordazo.features.auth.domain.LogoutUseCaseImpl
import app.candidate.dashboard.CandidateHomeViewModel as CandidateApplicationsViewModel
import com.lordazo.features.candidatecore.domain.CandidateGetJobCategoriesUseCase
import com.lordazo.features.candidatecore.domain.CandidateGetJobCategoriesUseCaseImpl
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCaseImpl
import com.lordazo.features.candidatecore.domain.CandidateUpdateProfileUseCase
import com.lordazo.features.candidatecore.domain.CandidateUpdateProfileUseCaseImpl
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCase
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCaseImpl
import com.lordazo.features.candidatemyapplications.domain.CandidateGetJobApplicationsUseCase
import com.lordazo.features.candidatemyapplications.domain.CandidateGetJobApplicationsUseCaseImpl
import com.lordazo.features.candidatemyapplications.domain.CandidateGetSavedJobPostsUseCase
import com.lordazo.features.candidatemyapplications.domain.CandidateGetSavedJobPostsUseCaseImpl
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCase
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCaseImpl
import com.lordazo.features.chat.domain.CreateChatRoomUseCase
import com.lordazo.features.chat.domain.CreateChatRoomUseCaseImpl
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCaseImpl
import com.lordazo.features.managercore.domain.ManagerGetProfileUseCase
import com.lordazo.features.managercore.domain.ManagerGetProfileUseCaseImpl
import com.lordazo.features.managercore.domain.ManagerUpdateProfileUseCase
import com.lordazo.features.managercore.domain.ManagerUpdateProfileUseCaseImpl
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.chatbot.ui.ChatBotViewModel
import app.compose.lambda.DefinitionLambda
import app.form.RerouteViewModel
import app.home.HomeViewModel
import app.jobdetail.ui.FaqViewModel
import app.network.ApiServiceFactory
import app.staff.ui.StaffTimesheetEditViewModel
import io.github.jan.supabase.SupabaseClient
import app.ui.compose3.ContactUsViewModel
import app.ui.screens3.StaffRosterViewModel
import appraisal.home.AppraisalViewModel
import approvalscreen.NotificationsViewModel
import chatbotroom.ChatBotRoomViewModel
import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.appraisal.data.AppraisalRepositoryImpl
import com.lordazo.features.appraisal.data.remote.AppraisalApi
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.candidateapplyjob.data.CandidateApplyJobRepository
import com.lordazo.features.candidateapplyjob.data.CandidateApplyJobRepositoryImpl
import com.lordazo.features.candidateapplyjob.data.remote.CandidateApplyJobApi
import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.data.CandidateCoreRepositoryImpl
import com.lordazo.features.candidatecore.data.remote.CandidateCoreApi
import com.lordazo.features.candidatehome.data.CandidateHomeRepository
import com.lordazo.features.candidatehome.data.CandidateHomeRepositoryImpl
import com.lordazo.features.candidatehome.data.remote.CandidateHomeApi
import com.lordazo.features.candidatejobdetails.data.CandidateJobDetailsRepository
import com.lordazo.features.candidatejobdetails.data.CandidateJobDetailsRepositoryImpl
import com.lordazo.features.candidatejobdetails.data.remote.CandidateJobDetailsApi
import com.lordazo.features.candidatemyapplications.data.CandidateMyApplicationsRepository
import com.lordazo.features.candidatemyapplications.data.CandidateMyApplicationsRepositoryImpl
import com.lordazo.features.candidatemyapplications.data.remote.CandidateMyApplicationsApi
import com.lordazo.features.candidatesearchresult.data.CandidateSearchResultRepository
import com.lordazo.features.candidatesearchresult.data.CandidateSearchResultRepositoryImpl
import com.lordazo.features.candidatesearchresult.data.remote.CandidateSearchResultApi
import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.data.ChatRepositoryImpl
import com.lordazo.features.chat.data.local.ChatDb
import com.lordazo.features.chat.data.remote.ChatApi
import com.lordazo.features.chat.data.remote.ChatSupabaseApi
import com.lordazo.features.chat.domain.DeleteChatRoomUseCase
import com.lordazo.features.chat.domain.GetChatContactsUseCase
import com.lordazo.features.chat.domain.GetChatProfileUseCase
import com.lordazo.features.chat.domain.GetChatRoomMessagesUseCase
import com.lordazo.features.chat.domain.GetChatRoomUseCase
import com.lordazo.features.chat.domain.GetChatRoomsUseCase
import com.lordazo.features.chat.domain.GetUnreadChatMessagesCountUseCase
import com.lordazo.features.chat.domain.InsertChatRoomUseCase
import com.lordazo.features.chat.domain.LeaveChatGroupUseCase
import com.lordazo.features.chat.domain.SendChatMessageUseCase
import com.lordazo.features.chat.domain.SubscribeToChatRoomUseCase
import com.lordazo.features.chat.domain.SyncChatMessagesUseCase
import com.lordazo.features.chat.domain.UnsubscribeToChatRoomsUseCase
import com.lordazo.features.chat.domain.UpdateChatGroupProfileUseCase
import com.lordazo.features.chat.domain.UpdateChatProfileUseCase
import com.lordazo.features.chat.domain.UpdateChatRoomUseCase
import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.data.ChatBotRepositoryImpl
import com.lordazo.features.chatbot.data.remote.ChatBotApi
import com.lordazo.features.chatbot.domain.CreateChatBotRoomUseCase
import com.lordazo.features.chatbot.domain.GetChatBotQuickActionsUseCase
import com.lordazo.features.chatbot.domain.GetChatBotRoomMessagesUseCase
import com.lordazo.features.chatbot.domain.GetChatBotRoomsUseCase
import com.lordazo.features.chatbot.domain.GetUnreadChatBotNotificationCountUseCase
import com.lordazo.features.chatbot.domain.SendChatBotMessageUseCase
import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.core.data.CoreRepositoryImpl
import com.lordazo.features.core.data.remote.CoreApi
import com.lordazo.features.core.domain.GetBanksUseCase
import com.lordazo.features.core.domain.GetClientUseCase
import com.lordazo.features.core.domain.GetLocationAddressUseCase
import com.lordazo.features.core.domain.GetLocationCoordinatesDistanceUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.form.data.FormsRepository
import com.lordazo.features.form.data.FormsRepositoryImpl
import com.lordazo.features.form.data.remote.FormsApi
import com.lordazo.features.jaldelio.data.remote.JaldeLioApi
import com.lordazo.features.jaldelio.domain.StaffCalculateClaimFinalReceiptAmountUseCase
import com.lordazo.features.jaldelio.domain.StaffDeleteClaimUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimApprovalDetailsUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimConfigurationUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimCurrencyConversionUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimUseCase
import com.lordazo.features.jaldelio.domain.StaffGetClaimsUseCase
import com.lordazo.features.jaldelio.domain.StaffSubmitClaimsUseCase
import com.lordazo.features.jaldelio.domain.StaffUpdateClaimUseCase
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import com.lordazo.features.managercore.data.remote.ManagerCoreApi
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import com.lordazo.features.managershiftrequests.data.remote.JalvoNixRequestsApi
import com.lordazo.features.notifications.data.remote.NotificationsApi
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByShiftUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByShiftUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerGetTimesheetsByRangeUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetTimesheetsByRangeUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerRateTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerRateTimesheetUseCaseImpl
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCaseImpl
import com.lordazo.features.quararix.data.remote.QuaraRixApi
import com.lordazo.features.settings.data.SettingsRepository
import com.lordazo.features.settings.data.SettingsRepositoryImpl
import com.lordazo.features.settings.data.remote.SettingsApi
import com.lordazo.features.settings.domain.ContactUsUseCase
import com.lordazo.features.settings.domain.GetFaqsUseCase
import com.lordazo.features.settings.domain.StaffDecryptPayslipPasswordUseCase
import com.lordazo.features.settings.domain.StaffUpdateAssignmentSettingsUseCase
import com.lordazo.features.staffcore.data.StaffCoreRepository
import com.lordazo.features.staffcore.data.StaffCoreRepositoryImpl
import com.lordazo.features.staffcore.data.remote.StaffCoreApi
import com.lordazo.features.staffhome.data.StaffHomeRepository
import com.lordazo.features.staffhome.data.StaffHomeRepositoryImpl
import com.lordazo.features.staffhome.data.remote.StaffHomeApi
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementUseCase
import com.lordazo.features.staffhome.domain.StaffGetAnnouncementsUseCase
import com.lordazo.features.staffhome.domain.StaffGetRemindersUseCase
import com.lordazo.features.staffhome.domain.StaffUpdateAnnouncementUseCase
import com.lordazo.features.staffleave.data.remote.StaffLeaveApi
import com.lordazo.features.staffleave.domain.StaffGetLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesCalendarUseCase
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesUseCase
import com.lordazo.features.staffleave.domain.StaffSubmitLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffUpdateLeaveUseCase
import com.lordazo.features.staffmywallet.data.remote.MyWalletApi
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.StaffPayslipApi
import com.lordazo.features.staffprofile.data.remote.StaffProfileApi
import com.lordazo.features.staffprofile.domain.StaffGetClientCountriesUseCase
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCase
import com.lordazo.features.staffprofile.domain.StaffUpdateClientAttachmentsUseCase
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCase
import com.lordazo.features.staffroster.data.remote.StaffRosterApi
import com.lordazo.features.staffroster.domain.StaffDropShiftUseCase
import com.lordazo.features.staffroster.domain.StaffGetAvailabilityRequestsUseCase
import com.lordazo.features.staffroster.domain.StaffGetFendaZaAvailableOptionsUseCase
import com.lordazo.features.staffroster.domain.StaffGetGiftShiftPeersUseCase
import com.lordazo.features.staffroster.domain.StaffGetOpenShiftsUseCase
import com.lordazo.features.staffroster.domain.StaffGetRosterCalendarUseCase
import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCase
import com.lordazo.features.staffroster.domain.StaffGetSharedRosterCalendarUseCase
import com.lordazo.features.staffroster.domain.StaffGetSharedRosterUseCase
import com.lordazo.features.staffroster.domain.StaffGetShiftAvailabilitiesUseCase
import com.lordazo.features.staffroster.domain.StaffGiftShiftUseCase
import com.lordazo.features.staffroster.domain.StaffSubmitOpenShiftUseCase
import com.lordazo.features.staffshiftrequests.data.remote.StaffFendaZaRequestsApi
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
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
import com.lordazo.features.stafftraining.data.remote.TrainingApi
import com.lordazo.features.stafftraining.domain.TrainingUseCase
import com.lordazo.features.teltalor.data.remote.TeltaLorApi
import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.data.ZalreTixRepositoryImpl
import com.lordazo.features.zalretix.data.remote.ZalreTixApi
import com.lordazo.features.zalretix.domain.CandidateClaimVoucherUseCase
import com.lordazo.features.zalretix.domain.CandidateEnterVoucherPromoCodeUseCase
import com.lordazo.features.zalretix.domain.CandidateRedeemVoucherUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module
import pincode.EnterPinCodeViewModel

/**
 * The app's Koin modules: the five that the application and the restarts after a server switch
 * load, in that order. Each registers the definition lambdas of the first commit by their ids, under
 * the type their callers resolve, and includes the modules that are written out as module blocks.
 */
object Dependencies {

    /** The Retrofit services, each over the session and the application context. */
    val networkModule = module {
        // The type argument names the API that callers resolve, and definition() casts the lambda
        // to it without checking. If the lambda built with an id returns some other type, the
        // mismatch shows up only when that API is first requested, not when the module loads. As a
        // single, each service is built once per Koin container on its first request, and that one
        // instance goes to every definition that asks for it.
        single<StaffHomeApi>(definition = definition(ServiceDefinitionLambda(0)))
        single<StaffProfileApi>(definition = definition(ServiceDefinitionLambda(1)))
        single<StaffTimesheetApi>(definition = definition(ServiceDefinitionLambda(2)))
        single<JaldeLioApi>(definition = definition(ServiceDefinitionLambda(3)))
        // Id 4 is not used here because ServiceDefinitionLambda(4) registers ContactUsViewModel in
        // viewModelModule, so renumbering a service means checking that entry too.
        single<StaffLeaveApi>(definition = definition(ServiceDefinitionLambda(5)))
        single<StaffRosterApi>(definition = definition(ServiceDefinitionLambda(6)))
        single<StaffPayslipApi>(definition = definition(ServiceDefinitionLambda(7)))
        single<MyWalletApi>(definition = definition(ServiceDefinitionLambda(8)))
        single<TrainingApi>(definition = definition(ServiceDefinitionLambda(9)))
        single<SettingsApi>(definition = definition(ServiceDefinitionLambda(10)))
        single<StaffFendaZaRequestsApi>(definition = definition(ServiceDefinitionLambda(11)))
        single<ManagerCoreApi>(definition = definition(ServiceDefinitionLambda(12)))
        single<TeltaLorApi>(definition = definition(ServiceDefinitionLambda(13)))
        single<QuaraRixApi>(definition = definition(ServiceDefinitionLambda(14)))
        // Id 15 is skipped for the same reason: it is FaqViewModel's definition further down, and
        // 26 is NotificationsViewModel's. That leaves each of this class's ids 0 to 26 used
        // exactly once in the object.
        single<JalvoNixRequestsApi>(definition = definition(ServiceDefinitionLambda(16)))
        single<PelviVanApi>(definition = definition(ServiceDefinitionLambda(17)))
        single<ManagerClaimApi>(definition = definition(ServiceDefinitionLambda(18)))
        single<ManagerLeaveApi>(definition = definition(ServiceDefinitionLambda(19)))
        single<CandidateCoreApi>(definition = definition(ServiceDefinitionLambda(20)))
        single<CandidateApplyJobApi>(definition = definition(ServiceDefinitionLambda(21)))
        single<NotificationsApi>(definition = definition(ServiceDefinitionLambda(22)))
        single<CandidateHomeApi>(definition = definition(ServiceDefinitionLambda(23)))
        single<CandidateMyApplicationsApi>(definition = definition(ServiceDefinitionLambda(24)))
        single<CandidateJobDetailsApi>(definition = definition(ServiceDefinitionLambda(25)))
        // From here the services come from DefinitionLambda, ids 14 to 19 and 22. Its other ids,
        // 20 to 29, are spread over the database, use case and view model modules, each also used
        // once.
        single<CandidateSearchResultApi>(definition = definition(DefinitionLambda(14)))
        single<ZalreTixApi>(definition = definition(DefinitionLambda(15)))
        single<FormsApi>(definition = definition(DefinitionLambda(16)))
        single<AppraisalApi>(definition = definition(DefinitionLambda(17)))
        single<ChatApi>(definition = definition(DefinitionLambda(18)))
        single<ChatBotApi>(definition = definition(DefinitionLambda(19)))
        single<CoreApi>(definition = definition(DefinitionLambda(22)))
        // This one is written inline. androidContext() returns the Context given to Koin at start
        // and throws if none was given. get() resolves whatever type createApiService declares for
        // its third parameter, at the moment AuthApi is first requested.
        single<AuthApi> { ApiServiceFactory.createApiService(AuthApi::class.java, androidContext(), get()) }
        // It has the same shape as AuthApi but is a separate single, so this API class gets its
        // own service instance from the same factory call.
        single<StaffCoreApi> { ApiServiceFactory.createApiService(StaffCoreApi::class.java, androidContext(), get()) }
    }

    /** The session store and the local and remote chat stores. */
    val databaseModule = module {
        // The container's one SessionStore. Every definition whose constructor takes a
        // SessionStore, DashboardViewModel's sharedPrefs among them, receives this same instance.
        single<SessionStore>(definition = definition(DefinitionLambda(23)))
        // Order inside a module does not matter to Koin. Each definition is built on first
        // request, and by then the definitions of every loaded module are known.
        single<SupabaseClient>(definition = definition(DefinitionLambda(20)))
        single<ChatSupabaseApi>(definition = definition(DefinitionLambda(21)))
        // RealmSource and ChatDb use ids 25 and 26. Id 24 of the same class is the attachment2
        // view model's definition in viewModelModule.
        single<RealmSource>(definition = definition(DefinitionLambda(25)))
        // As a single, the one ChatDb instance is shared by every definition that takes a ChatDb,
        // for as long as the container lives.
        single<ChatDb>(definition = definition(DefinitionLambda(26)))
    }

    /** The repositories, with the data stores and the use cases that their modules hold. */
    val repositoryModule = module {
        // includes() loads the listed modules together with this one. Those feature modules are
        // present only when repositoryModule is loaded; leaving this module out of a start drops
        // their definitions as well.
        includes(
            coreModule,
            staffProfileFeatureModule,
            staffTimesheetFeatureModule,
            jaldeLioFeatureModule,
            staffLeaveFeatureModule,
            staffRosterFeatureModule,
            staffPayslipFeatureModule,
            staffMyWalletFeatureModule,
            staffTrainingFeatureModule,
            staffFendaZaRequestsFeatureModule,
            managerCoreFeatureModule,
            notificationsFeatureModule,
            teltaLorFeatureModule,
            quaraRixFeatureModule,
            jalvoNixRequestsFeatureModule,
            pelviVanFeatureModule,
            managerClaimFeatureModule,
            managerLeaveFeatureModule
        )
        // Repositories are singles, built once per container on first request, so every use case
        // that takes a repository shares the same instance. Each get() takes its type from the
        // Impl's constructor parameter. That type must be registered in some loaded module, or
        // creation fails with Koin's no-definition error.
        single<AppraisalRepository> { AppraisalRepositoryImpl(get()) }
        single<CandidateApplyJobRepository> { CandidateApplyJobRepositoryImpl(get()) }
        single<CandidateCoreRepository> { CandidateCoreRepositoryImpl(get()) }
        single<CandidateHomeRepository> { CandidateHomeRepositoryImpl(get()) }
        single<CandidateJobDetailsRepository> { CandidateJobDetailsRepositoryImpl(get()) }
        single<CandidateMyApplicationsRepository> { CandidateMyApplicationsRepositoryImpl(get()) }
        single<CandidateSearchResultRepository> { CandidateSearchResultRepositoryImpl(get()) }
        // Three get() calls fill ChatRepositoryImpl's three parameters, each inferred from its own
        // position. Reordering parameters needs no change here, but adding or removing one needs a
        // matching get() added or removed, or the call won't compile.
        single<ChatRepository> { ChatRepositoryImpl(get(), get(), get()) }
        single<ChatBotRepository> { ChatBotRepositoryImpl(get()) }
        single<CoreRepository> { CoreRepositoryImpl(get()) }
        single<FormsRepository> { FormsRepositoryImpl(get()) }
        single<SettingsRepository> { SettingsRepositoryImpl(get()) }
        single<StaffCoreRepository> { StaffCoreRepositoryImpl(get()) }
        single<StaffHomeRepository> { StaffHomeRepositoryImpl(get()) }
        // Each repository is registered under its interface type only, so a request for
        // ZalreTixRepositoryImpl itself, or any other Impl in this block, finds no definition.
        single<ZalreTixRepository> { ZalreTixRepositoryImpl(get()) }
    }

    /** The use cases: a new instance on every injection. */
    val useCaseModule = module {
        // The included modules load with useCaseModule. Whether their entries are singles or
        // factories is set inside them, not by the module that includes them.
        includes(
            FeatureDefinitionFactory.staffRosterFeature,
            FeatureDefinitionFactory.managerLeaveFeature,
            FeatureDefinitionFactory.managerClaimFeature,
            FeatureDefinitionFactory.quaraRixFeature,
            FeatureDefinitionFactory.staffPayslipFeature,
            FeatureDefinitionFactory.staffCoreFeature,
            notificationsUseCaseModule,
            authUseCaseModule,
            formUseCaseModule,
            appraisalUseCaseModule,
            organizationUseCaseModule,
            staffMyWalletUseCaseModule
        )
        // With factory, each get() runs the definition again, so two view models that take the
        // same use case each get their own instance and no state in a use case is shared.
        // FeatureFactory's ids 0 to 29 are used once each across the object; 6, 17 and 28 are view
        // model definitions below.
        factory<CandidateClaimVoucherUseCase>(definition = definition(FeatureFactory(0)))
        factory<CandidateRedeemVoucherUseCase>(definition = definition(FeatureFactory(1)))
        factory<CandidateEnterVoucherPromoCodeUseCase>(definition = definition(FeatureFactory(2)))
        factory<GetChatRoomsUseCase>(definition = definition(FeatureFactory(3)))
        factory<GetChatRoomMessagesUseCase>(definition = definition(FeatureFactory(4)))
        factory<GetChatContactsUseCase>(definition = definition(FeatureFactory(5)))
        // Id 6 is skipped; FeatureFactory(6) builds the screens3 StaffRosterViewModel in
        // viewModelModule.
        factory<UpdateChatProfileUseCase>(definition = definition(FeatureFactory(7)))
        factory<GetUnreadChatMessagesCountUseCase>(definition = definition(FeatureFactory(8)))
        factory<SubscribeToChatRoomUseCase>(definition = definition(FeatureFactory(9)))
        factory<UnsubscribeToChatRoomsUseCase>(definition = definition(FeatureFactory(10)))
        factory<SendChatMessageUseCase>(definition = definition(FeatureFactory(11)))
        factory<SyncChatMessagesUseCase>(definition = definition(FeatureFactory(12)))
        factory<GetChatProfileUseCase>(definition = definition(FeatureFactory(13)))
        // Written fully qualified because the auth and settings packages each have a
        // ResetStaffPasswordUseCase. They are different classes, so this entry and the settings
        // one below are separate definitions, and a caller gets the one its declared type names.
        factory<com.lordazo.features.auth.domain.ResetStaffPasswordUseCase>(definition = definition(FeatureFactory(14)))
        factory<UpdateChatGroupProfileUseCase>(definition = definition(FeatureFactory(15)))
        factory<DeleteChatRoomUseCase>(definition = definition(FeatureFactory(16)))
        // Id 17 is skipped; it is ChatBotViewModel's definition.
        factory<LeaveChatGroupUseCase>(definition = definition(FeatureFactory(18)))
        factory<UpdateChatRoomUseCase>(definition = definition(FeatureFactory(19)))
        factory<InsertChatRoomUseCase>(definition = definition(FeatureFactory(20)))
        factory<GetChatRoomUseCase>(definition = definition(FeatureFactory(21)))
        factory<CreateChatBotRoomUseCase>(definition = definition(FeatureFactory(22)))
        factory<GetChatBotQuickActionsUseCase>(definition = definition(FeatureFactory(23)))
        factory<GetChatBotRoomMessagesUseCase>(definition = definition(FeatureFactory(24)))
        factory<GetChatBotRoomsUseCase>(definition = definition(FeatureFactory(25)))
        // This is the auth package's ResetManagerPasswordUseCase, separate from the settings one
        // registered with FactoryDefinitions(4).
        factory<com.lordazo.features.auth.domain.ResetManagerPasswordUseCase>(definition = definition(FeatureFactory(26)))
        factory<GetUnreadChatBotNotificationCountUseCase>(definition = definition(FeatureFactory(27)))
        // Id 28 is skipped; it is ChatBotRoomViewModel's definition.
        factory<SendChatBotMessageUseCase>(definition = definition(FeatureFactory(29)))
        // FeatureFactoryDefinitions follows the same scheme, with ids 0 to 29 used once each. Ids
        // 5, 16 and 27 build the attachments4 AttachmentViewModel, RerouteViewModel and
        // AppraisalViewModel in viewModelModule.
        factory<StaffGetSharedLeavesUseCase>(definition = definition(FeatureFactoryDefinitions(0)))
        factory<StaffSubmitLeaveUseCase>(definition = definition(FeatureFactoryDefinitions(1)))
        factory<StaffUpdateLeaveUseCase>(definition = definition(FeatureFactoryDefinitions(2)))
        factory<StaffDeleteTimesheetUseCase>(definition = definition(FeatureFactoryDefinitions(3)))
        factory<StaffGenerateTimesheetReportUseCase>(definition = definition(FeatureFactoryDefinitions(4)))
        factory<StaffGetClockInOutButtonConfigUseCase>(definition = definition(FeatureFactoryDefinitions(6)))
        factory<StaffGetTimesheetApprovalDetailsUseCase>(definition = definition(FeatureFactoryDefinitions(7)))
        factory<StaffGetTimesheetDefaultBreakDurationUseCase>(definition = definition(FeatureFactoryDefinitions(8)))
        // GetBanksUseCase comes from the core domain package although it sits among the timesheet
        // entries. Only its id ties it to the lambda, so the line's position in the block changes
        // nothing.
        factory<GetBanksUseCase>(definition = definition(FeatureFactoryDefinitions(9)))
        factory<StaffGetTimesheetOffInLieuBalanceUseCase>(definition = definition(FeatureFactoryDefinitions(10)))
        factory<StaffGetTimesheetOvertimeDurationUseCase>(definition = definition(FeatureFactoryDefinitions(11)))
        factory<StaffGetTimesheetWorkDayInfoUseCase>(definition = definition(FeatureFactoryDefinitions(12)))
        factory<StaffSubmitTimesheetsUseCase>(definition = definition(FeatureFactoryDefinitions(13)))
        factory<StaffUpdateTimesheetUseCase>(definition = definition(FeatureFactoryDefinitions(14)))
        // Id 16 is skipped; it is RerouteViewModel's definition.
        factory<StaffDropShiftUseCase>(definition = definition(FeatureFactoryDefinitions(15)))
        factory<StaffGetAvailabilityRequestsUseCase>(definition = definition(FeatureFactoryDefinitions(17)))
        factory<StaffGetGiftShiftPeersUseCase>(definition = definition(FeatureFactoryDefinitions(18)))
        factory<StaffGetOpenShiftsUseCase>(definition = definition(FeatureFactoryDefinitions(19)))
        factory<StaffGetRosterCalendarUseCase>(definition = definition(FeatureFactoryDefinitions(20)))
        factory<GetClientUseCase>(definition = definition(FeatureFactoryDefinitions(21)))
        factory<StaffGetRosterPeersCalendarUseCase>(definition = definition(FeatureFactoryDefinitions(22)))
        factory<StaffGetSharedRosterCalendarUseCase>(definition = definition(FeatureFactoryDefinitions(23)))
        factory<StaffGetSharedRosterUseCase>(definition = definition(FeatureFactoryDefinitions(24)))
        factory<StaffGetShiftAvailabilitiesUseCase>(definition = definition(FeatureFactoryDefinitions(25)))
        factory<StaffGetFendaZaAvailableOptionsUseCase>(definition = definition(FeatureFactoryDefinitions(26)))
        factory<StaffGiftShiftUseCase>(definition = definition(FeatureFactoryDefinitions(28)))
        factory<StaffSubmitOpenShiftUseCase>(definition = definition(FeatureFactoryDefinitions(29)))
        // ContactUsUseCase is a factory, so DashboardViewModel's contactUsUseCase is a fresh
        // instance made when that view model is created. FactoryDefinitions' ids 0 to 29 are used
        // once each; 1, 12 and 23 build EnterPinCodeViewModel, HomeViewModel and
        // StaffTimesheetEditViewModel below.
        factory<ContactUsUseCase>(definition = definition(FactoryDefinitions(0)))
        factory<GetFaqsUseCase>(definition = definition(FactoryDefinitions(2)))
        factory<GetLocationAddressUseCase>(definition = definition(FactoryDefinitions(3)))
        // These are the settings package's two reset-password use cases, kept apart from the auth
        // ones by their fully qualified types.
        factory<com.lordazo.features.settings.domain.ResetManagerPasswordUseCase>(definition = definition(FactoryDefinitions(4)))
        factory<com.lordazo.features.settings.domain.ResetStaffPasswordUseCase>(definition = definition(FactoryDefinitions(5)))
        factory<StaffDecryptPayslipPasswordUseCase>(definition = definition(FactoryDefinitions(6)))
        factory<StaffUpdateAssignmentSettingsUseCase>(definition = definition(FactoryDefinitions(7)))
        factory<TrainingUseCase>(definition = definition(FactoryDefinitions(8)))
        factory<StaffGetAnnouncementsUseCase>(definition = definition(FactoryDefinitions(9)))
        factory<StaffGetAnnouncementUseCase>(definition = definition(FactoryDefinitions(10)))
        factory<StaffUpdateAnnouncementUseCase>(definition = definition(FactoryDefinitions(11)))
        factory<StaffGetRemindersUseCase>(definition = definition(FactoryDefinitions(13)))
        factory<StaffGetClientCountriesUseCase>(definition = definition(FactoryDefinitions(14)))
        factory<GetLocationCoordinatesDistanceUseCase>(definition = definition(FactoryDefinitions(15)))
        factory<StaffGetProfileUseCase>(definition = definition(FactoryDefinitions(16)))
        factory<StaffUpdateClientAttachmentsUseCase>(definition = definition(FactoryDefinitions(17)))
        factory<StaffUpdateProfileUseCase>(definition = definition(FactoryDefinitions(18)))
        // The claim use cases run from 19 to 29, with 23 left for StaffTimesheetEditViewModel and
        // 27 taken by GetUnreadItemsUseCase.
        factory<StaffCalculateClaimFinalReceiptAmountUseCase>(definition = definition(FactoryDefinitions(19)))
        factory<StaffDeleteClaimUseCase>(definition = definition(FactoryDefinitions(20)))
        factory<StaffGetClaimApprovalDetailsUseCase>(definition = definition(FactoryDefinitions(21)))
        factory<StaffGetClaimConfigurationUseCase>(definition = definition(FactoryDefinitions(22)))
        factory<StaffGetClaimCurrencyConversionUseCase>(definition = definition(FactoryDefinitions(24)))
        factory<StaffGetClaimsUseCase>(definition = definition(FactoryDefinitions(25)))
        factory<StaffGetClaimUseCase>(definition = definition(FactoryDefinitions(26)))
        factory<GetUnreadItemsUseCase>(definition = definition(FactoryDefinitions(27)))
        factory<StaffSubmitClaimsUseCase>(definition = definition(FactoryDefinitions(28)))
        factory<StaffUpdateClaimUseCase>(definition = definition(FactoryDefinitions(29)))
        // These three use case definitions, DefinitionLambda ids 27 to 29, are the last numbers of
        // that class.
        factory<AuthUseCase>(definition = definition(DefinitionLambda(27)))
        factory<StaffGetLeaveUseCase>(definition = definition(DefinitionLambda(28)))
        factory<StaffGetSharedLeavesCalendarUseCase>(definition = definition(DefinitionLambda(29)))
        // Use cases that the view models below take and that no definition of the lambda classes makes.
        factory<ManagerGetProfileUseCase> { ManagerGetProfileUseCaseImpl(get()) }
        // Like the one above, each factory in this run passes a single get(), the Impl's one
        // constructor argument resolved by type. An Impl that gains a parameter needs another
        // get() here.
        factory<ManagerUpdateProfileUseCase> { ManagerUpdateProfileUseCaseImpl(get()) }
        factory<ManagerGetPeersUseCase> { ManagerGetPeersUseCaseImpl(get()) }
        factory<CandidateGetProfileUseCase> { CandidateGetProfileUseCaseImpl(get()) }
        factory<CandidateUpdateProfileUseCase> { CandidateUpdateProfileUseCaseImpl(get()) }
        factory<LogoutUseCase> { LogoutUseCaseImpl(get()) }
        factory<CreateChatRoomUseCase> { CreateChatRoomUseCaseImpl(get()) }
        factory<CandidateGetJobCategoriesUseCase> { CandidateGetJobCategoriesUseCaseImpl(get()) }
        factory<CandidateGetJobApplicationsUseCase> { CandidateGetJobApplicationsUseCaseImpl(get()) }
        factory<CandidateGetSavedJobPostsUseCase> { CandidateGetSavedJobPostsUseCaseImpl(get()) }
        factory<CandidateSaveJobPostUseCase> { CandidateSaveJobPostUseCaseImpl(get()) }
        factory<GetUnreadNotificationsCountUseCase> { GetUnreadNotificationsCountUseCaseImpl(get()) }
        factory<com.lordazo.features.zalretix.domain.CandidateGetVouchersUseCase> { com.lordazo.features.zalretix.domain.CandidateGetVouchersUseCaseImpl(get()) }
        factory<com.lordazo.features.zalretix.domain.CandidateGetVoucherByIdUseCase> { com.lordazo.features.zalretix.domain.CandidateGetVoucherByIdUseCaseImpl(get()) }
        // Each manager timesheet use case is resolved by its interface. Its Impl's get() runs
        // whenever the use case is made, which for a factory is every time a view model is created
        // that takes it.
        factory<ManagerApproveRejectTimesheetUseCase> { ManagerApproveRejectTimesheetUseCaseImpl(get()) }
        factory<ManagerGetStaffTimesheetsByShiftUseCase> { ManagerGetStaffTimesheetsByShiftUseCaseImpl(get()) }
        factory<ManagerGetStaffTimesheetsByStaffUseCase> { ManagerGetStaffTimesheetsByStaffUseCaseImpl(get()) }
        factory<ManagerGetTimesheetsByRangeUseCase> { ManagerGetTimesheetsByRangeUseCaseImpl(get()) }
        factory<ManagerRateTimesheetUseCase> { ManagerRateTimesheetUseCaseImpl(get()) }
        // Candidate use cases, grouped by feature package. Each is registered under its interface,
        // which is the type a view model's constructor must declare to receive it.
        factory<com.lordazo.features.candidateapplyjob.domain.CandidateGetApplicationManagementUseCase> { com.lordazo.features.candidateapplyjob.domain.CandidateGetApplicationManagementUseCaseImpl(get()) }
        factory<com.lordazo.features.candidateapplyjob.domain.CandidateSubmitJobApplicationUseCase> { com.lordazo.features.candidateapplyjob.domain.CandidateSubmitJobApplicationUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatecore.domain.CandidateGetJobPostsUseCase> { com.lordazo.features.candidatecore.domain.CandidateGetJobPostsUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatecore.domain.CandidateGetJobSubCategoriesUseCase> { com.lordazo.features.candidatecore.domain.CandidateGetJobSubCategoriesUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatehome.domain.CandidateGetCarouselsUseCase> { com.lordazo.features.candidatehome.domain.CandidateGetCarouselsUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatehome.domain.CandidateUpdateCarouselTotalClicksUseCase> { com.lordazo.features.candidatehome.domain.CandidateUpdateCarouselTotalClicksUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatehome.domain.CandidateUpdateCarouselTotalViewsUseCase> { com.lordazo.features.candidatehome.domain.CandidateUpdateCarouselTotalViewsUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatejobdetails.domain.CandidateGetJobPostUseCase> { com.lordazo.features.candidatejobdetails.domain.CandidateGetJobPostUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatejobdetails.domain.CandidateGetJobPostsFromACompanyUseCase> { com.lordazo.features.candidatejobdetails.domain.CandidateGetJobPostsFromACompanyUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatejobdetails.domain.CandidateUpdateJobPostTotalViewsUseCase> { com.lordazo.features.candidatejobdetails.domain.CandidateUpdateJobPostTotalViewsUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalClicksUseCase> { com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalClicksUseCaseImpl(get()) }
        factory<com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalViewsUseCase> { com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalViewsUseCaseImpl(get()) }
        factory<ManagerRerouteTimesheetUseCase> { ManagerRerouteTimesheetUseCaseImpl(get()) }
        // The teltalor manager use cases. Being factories, they are built anew for each view model
        // created that takes them, with one get() per Impl.
        factory<com.lordazo.features.teltalor.domain.ManagerGetBankDataUseCase> { com.lordazo.features.teltalor.domain.ManagerGetBankDataUseCaseImpl(get()) }
        factory<com.lordazo.features.teltalor.domain.ManagerGetClientsUseCase> { com.lordazo.features.teltalor.domain.ManagerGetClientsUseCaseImpl(get()) }
        factory<com.lordazo.features.teltalor.domain.ManagerGetClientTemplatesUseCase> { com.lordazo.features.teltalor.domain.ManagerGetClientTemplatesUseCaseImpl(get()) }
        factory<com.lordazo.features.teltalor.domain.ManagerCreateStaffUseCase> { com.lordazo.features.teltalor.domain.ManagerCreateStaffUseCaseImpl(get()) }
        factory<com.lordazo.features.teltalor.domain.ManagerGetStaffsUseCase> { com.lordazo.features.teltalor.domain.ManagerGetStaffsUseCaseImpl(get()) }
        factory<com.lordazo.features.teltalor.domain.ManagerGetStaffAssignmentsUseCase> { com.lordazo.features.teltalor.domain.ManagerGetStaffAssignmentsUseCaseImpl(get()) }
        // ManagerGetStaffEventsUseCase and StaffGetManagersUseCase are registered only here in
        // this object. Removing either makes any view model that declares it fail on first
        // request.
        factory<com.lordazo.features.managercore.domain.ManagerGetStaffEventsUseCase> { com.lordazo.features.managercore.domain.ManagerGetStaffEventsUseCaseImpl(get()) }
        factory<com.lordazo.features.staffcore.domain.StaffGetManagersUseCase> { com.lordazo.features.staffcore.domain.StaffGetManagersUseCaseImpl(get()) }
    }

    /** The view models, one per ViewModelStoreOwner. */
    val viewModelModule = module {
        // Some included modules have use case in their names. Koin goes by the definition kind
        // written inside each entry, not by the module that includes it.
        includes(
            jaldeLioViewModelModule,
            staffLeaveViewModelModule,
            FeatureDefinitionFactory.managerChatFeature,
            FeatureDefinitionFactory.appraisalFeature,
            chatBotUseCaseModule,
            staffProfileUseCaseModule
        )
        // This is the screens3 StaffRosterViewModel, imported under that simple name. The
        // app.roster.calendar class of the same simple name below is a different type, so the two
        // definitions do not collide.
        viewModel<StaffRosterViewModel>(definition = definition(FeatureFactory(6)))
        // The staff roster graph's view model, its use cases in its constructor's order.
        viewModel {
            // Sixteen get() calls, one per constructor parameter, each typed by its position.
            // Parameters that share a type receive the same single, or separate instances if that
            // type is a factory.
            app.roster.calendar.StaffRosterViewModel(get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get())
        }
        // ChatBotViewModel and ChatBotRoomViewModel come from FeatureFactory ids 17 and 28, the
        // two gaps in that class's use case entries.
        viewModel<ChatBotViewModel>(definition = definition(FeatureFactory(17)))
        viewModel<ChatBotRoomViewModel>(definition = definition(FeatureFactory(28)))
        // Two AttachmentViewModel classes are registered, this attachments4 one and attachment2's
        // further down. A caller gets the one its declared type names.
        viewModel<app.attachments4.AttachmentViewModel>(definition = definition(FeatureFactoryDefinitions(5)))
        viewModel<RerouteViewModel>(definition = definition(FeatureFactoryDefinitions(16)))
        viewModel<AppraisalViewModel>(definition = definition(FeatureFactoryDefinitions(27)))
        // FactoryDefinitions ids 1, 12 and 23, the gaps in its use case entries, build these three
        // view models.
        viewModel<EnterPinCodeViewModel>(definition = definition(FactoryDefinitions(1)))
        viewModel<HomeViewModel>(definition = definition(FactoryDefinitions(12)))
        // One instance per ViewModelStoreOwner, so screens under different owners each get their
        // own state.
        viewModel<StaffTimesheetEditViewModel>(definition = definition(FactoryDefinitions(23)))
        // ContactUsViewModel comes from ServiceDefinitionLambda(4), so that class's ids serve view
        // models as well as services.
        viewModel<ContactUsViewModel>(definition = definition(ServiceDefinitionLambda(4)))
        // The three get() calls fill contactUsUseCase, staffGetAssignmentsUseCase and sharedPrefs,
        // in that order. The first runs the FactoryDefinitions(0) factory afresh, and the third
        // returns the container's one SessionStore. StaffGetAssignmentsUseCase must be registered
        // in some loaded module, or creation fails. The view model reads biometric, notification
        // and time-format values from that store while it is being constructed.
        viewModel { app.dashboard.viewmodel.DashboardViewModel(get(), get(), get()) }
        viewModel { app.contract.signing.SignEmploymentContractViewModel(get()) }
        // FaqViewModel and NotificationsViewModel come from ServiceDefinitionLambda ids 15 and 26.
        viewModel<FaqViewModel>(definition = definition(ServiceDefinitionLambda(15)))
        viewModel<NotificationsViewModel>(definition = definition(ServiceDefinitionLambda(26)))
        // This is attachment2's AttachmentViewModel, from DefinitionLambda id 24, separate from
        // the attachments4 one above.
        viewModel<app.attachment2.AttachmentViewModel>(definition = definition(DefinitionLambda(24)))
        // The screens' view models that no definition of the lambda classes makes.
        viewModel { SessionViewModel(get(), get(), get(), get()) }
        // View models built inline. Each argument list must match its constructor's parameter
        // count, because every get() fills one parameter by type.
        viewModel { ForgetPasswordViewModel(get()) }
        viewModel { SignUpViewModel(get()) }
        // GlobalLookupViewModel takes no arguments, so Koin only manages its per-owner lifetime.
        viewModel { GlobalLookupViewModel() }
        viewModel { AccountSettingsViewModel(get(), get(), get(), get()) }
        // The settings package's StaffSettingsViewModel. Its five get() calls each receive
        // whichever ResetStaffPasswordUseCase, auth or settings, its constructor declares.
        viewModel { app.settings.password.StaffSettingsViewModel(get(), get(), get(), get(), get()) }
        viewModel { ProfileViewModel(get(), get(), get(), get()) }
        // There are two ChatRoomViewModel classes: chat.viewmodel's with five dependencies here,
        // and app.chat's with ten on the next line. Each screen gets the one its import names.
        viewModel { ChatRoomViewModel(get(), get(), get(), get(), get()) }
        viewModel { app.chat.ChatRoomViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { app.chat.contacts.ChatContactsViewModel(get()) }
        viewModel { ValdaDexViewModel(get(), get(), get(), get()) }
        viewModel { LoginViewModel(get()) }
        viewModel { SelectJobCategoryViewModel(get(), get()) }
        // LeaveManagerViewModel and ManagerClaimsViewModel take five dependencies each, resolved
        // when a screen first asks for them under an owner.
        viewModel { LeaveManagerViewModel(get(), get(), get(), get(), get()) }
        viewModel { ManagerClaimsViewModel(get(), get(), get(), get(), get()) }
        // CandidateApplicationsViewModel is the import alias of
        // app.candidate.dashboard.CandidateHomeViewModel. The app.candidate.coroutines
        // CandidateHomeViewModel below is another class, with nine dependencies.
        viewModel { CandidateApplicationsViewModel(get(), get(), get(), get()) }
        viewModel { PayslipViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // There are two VoucherViewModel classes, from zalretix.ui and compose.wrappers, plus
        // VoucherHomeViewModel. Their fully qualified names keep the definitions apart.
        viewModel { zalretix.ui.VoucherViewModel(get(), get(), get()) }
        viewModel { compose.wrappers.VoucherViewModel(get()) }
        viewModel { app.candidate.vouchers.VoucherHomeViewModel(get()) }
        viewModel { app.candidate.coroutines.CandidateHomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { app.candidate.ui3.CandidateSpotlightViewModel(get(), get(), get(), get()) }
        viewModel { app.candidate.jobs.CandidateJobViewModel(get(), get(), get(), get(), get()) }
        viewModel { app.candidate.ui.CandidateApplyViewModel(get(), get(), get(), get()) }
        // PelviVanViewModel takes eight dependencies. The manager timesheet use cases registered
        // above can reach it only through the interface types its constructor declares.
        viewModel { app.timesheet.ui2.PelviVanViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        // ManagerViewModel takes nine dependencies. Each is a fresh factory instance or a shared
        // single, depending on how its type is registered.
        viewModel { app.compose.ManagerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { app.ui.actions.StaffAssignmentsViewModel(get()) }
        // ManagerDashboardViewModel takes sixteen dependencies. A get() whose inferred type has no
        // definition in any loaded module fails when a screen first requests this view model, not
        // when the modules load.
        viewModel { manager.dashboard.ManagerDashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The manager's roster and weekly roster view models, and the shift patterns use case that
        // the weekly roster's view model takes.
        viewModel { app.roster.RosterViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        // A factory inside viewModelModule. The keyword, not the module, sets its lifetime, so
        // each injection makes a new ManagerGetShiftPatternsUseCase, and definitions in any module
        // can resolve it once this module is loaded.
        factory<com.lordazo.features.quararix.domain.ManagerGetShiftPatternsUseCase> { com.lordazo.features.quararix.domain.ManagerGetShiftPatternsUseCaseImpl(get()) }
        viewModel { app.quararix.ui.QuaraRixViewModel(get(), get(), get(), get()) }
        // The fourth argument is the Context Koin was started with, not a screen's own Context.
        viewModel { app.attachments2.CandidateProfileViewModel(get(), get(), get(), androidContext()) }
        // TrainingViewModel, CourseLoadState and QuizViewModel take no arguments; the container
        // only keeps them per ViewModelStoreOwner.
        viewModel { app.leave.ui2.TrainingViewModel() }
        viewModel { app.training.course.CourseLoadState() }
        viewModel { app.quiz.ui.QuizViewModel() }
    }

    /** The lambda classes are Function2 over (Scope, ParametersHolder), the shape of a Definition. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> definition(lambda: Function2<*, *, *>): Definition<T> = lambda as Definition<T>
}

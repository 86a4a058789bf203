/*
 * Declares the Koin modules that wire the app's data, domain and view model layers. Each feature
 * module binds one repository interface to an implementation built from its API type, and a few
 * modules also register use cases as factories, plus view models that pull in those use cases.
 * Objects are built at resolution time: a view model request triggers the use case factories,
 * which fetch the shared repository singles, which fetch their API objects. Nothing is built until
 * a module is loaded into Koin and something asks for a type, so the order of the module values
 * here does not matter, but every requested type must be declared in some loaded module.
 */
package app.di

import app.core.viewmodel.CoreViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.leave.ui3.StaffLeaveViewModel

import com.lordazo.features.auth.data.AuthDataStore
import com.lordazo.features.auth.data.remote.AuthApi
import com.lordazo.features.core.domain.ApproveRejectFendaZaRequestsUseCaseImpl
import com.lordazo.features.core.domain.GetLocationAddressUseCase
import com.lordazo.features.core.domain.GetLocationCoordinatesDistanceUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.managerclaim.data.ManagerClaimRepositoryImpl
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import com.lordazo.features.managercore.data.remote.ManagerCoreApi
import com.lordazo.features.managercore.data.remote.ManagerCoreRepositoryImpl
import com.lordazo.features.managerleave.data.ManagerLeaveRepositoryImpl
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import com.lordazo.features.teltalor.data.TeltaLorRepositoryImpl
import com.lordazo.features.teltalor.data.remote.TeltaLorApi
import com.lordazo.features.quararix.data.QuaraRixRepositoryImpl
import com.lordazo.features.quararix.data.remote.QuaraRixApi
import com.lordazo.features.managershiftrequests.data.JalvoNixRequestsRepository
import com.lordazo.features.managershiftrequests.data.JalvoNixRequestsRepositoryImpl
import com.lordazo.features.managershiftrequests.data.remote.JalvoNixRequestsApi
import com.lordazo.features.pelvivan.data.PelviVanRepositoryImpl
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.notifications.data.NotificationsRepositoryImpl
import com.lordazo.features.notifications.data.remote.NotificationsApi
import com.lordazo.features.jaldelio.data.JaldeLioRepositoryImpl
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
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.StaffGetCostCentersUseCase
import com.lordazo.features.staffcore.domain.StaffGetOtherStaffAssignmentsUseCase
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.data.StaffLeaveRepositoryImpl
import com.lordazo.features.staffleave.data.remote.StaffLeaveApi
import com.lordazo.features.staffleave.domain.StaffCancelLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffCancelLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffDeleteLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffDeleteLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetLeaveApprovalDetailsUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveApprovalDetailsUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetLeaveCancellationApprovalDetailsUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveCancellationApprovalDetailsUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetLeaveConfigurationUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveConfigurationUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetLeaveDurationUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveDurationUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetLeaveMaternityEndDateUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveMaternityEndDateUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeavesUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeavesUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesCalendarUseCase
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesUseCase
import com.lordazo.features.staffleave.domain.StaffSubmitLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffUpdateLeaveUseCase
import com.lordazo.features.staffmywallet.data.StaffMyWalletRepositoryImpl
import com.lordazo.features.staffmywallet.data.remote.MyWalletApi
import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepositoryImpl
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.StaffPayslipApi
import com.lordazo.features.staffprofile.data.StaffProfileRepositoryImpl
import com.lordazo.features.staffprofile.data.remote.StaffProfileApi
import com.lordazo.features.staffroster.data.StaffRosterRepositoryImpl
import com.lordazo.features.staffroster.data.remote.StaffRosterApi
import com.lordazo.features.staffshiftrequests.data.StaffFendaZaRequestsRepositoryImpl
import com.lordazo.features.staffshiftrequests.data.remote.StaffFendaZaRequestsApi
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepositoryImpl
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import com.lordazo.features.stafftraining.data.TrainingDataStore
import com.lordazo.features.stafftraining.data.remote.TrainingApi

import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.staffprofile.data.StaffProfileRepository
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffpayslipandtaxfiling.data.StaffPayslipRepository
import com.lordazo.features.staffmywallet.data.StaffMyWalletRepository
import com.lordazo.features.stafftraining.data.TrainingRepository
import com.lordazo.features.managercore.data.remote.ManagerCoreRepository
import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.teltalor.data.TeltaLorRepository
import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.managerclaim.data.ManagerClaimRepository
import com.lordazo.features.managerleave.data.ManagerLeaveRepository
import com.lordazo.features.core.domain.ApproveRejectFendaZaRequestsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Holds the auth repository and the core view model. The single is created on the first request
 * for AuthRepository, not when the module loads, and that one AuthDataStore is then returned to
 * every later request in the same Koin context.
 */
val coreModule = module {
    single<AuthRepository> {
        // Koin matches on the declared binding type, so this object is reachable as
        // AuthRepository; a get<AuthDataStore>() elsewhere would not find it.
        AuthDataStore(get<AuthApi>())
    }

    // viewModel ties each CoreViewModel to the owner that requests it, so a screen keeps its
    // instance across configuration changes while a different owner gets its own.
    viewModel {
        CoreViewModel()
    }
}

val staffProfileFeatureModule = module {
    // Typed with the repository interface, which is what the use cases ask for; the same holds
    // for the singles in the modules below.
    single<StaffProfileRepository> {
        // get<StaffProfileApi>() is resolved when this single is first built, not when the module
        // loads, so if no loaded module declares StaffProfileApi, that first request throws. The
        // same timing applies to every API lookup below.
        StaffProfileRepositoryImpl(get<StaffProfileApi>())
    }
}

val staffTimesheetFeatureModule = module {
    single<StaffTimesheetRepository> {
        StaffTimesheetRepositoryImpl(get<StaffTimesheetApi>())
    }
}

val jaldeLioFeatureModule = module {
    single<JaldeLioRepository> {
        JaldeLioRepositoryImpl(get<JaldeLioApi>())
    }
}

/**
 * Unlike most feature modules, this one also registers use cases, all built on top of the one
 * repository single.
 */
val staffLeaveFeatureModule = module {
    single<StaffLeaveRepository> {
        StaffLeaveRepositoryImpl(get<StaffLeaveApi>())
    }

    // factory builds a new use case on each request, but every one is handed the same
    // StaffLeaveRepositoryImpl. For example, two StaffLeaveViewModel instances get two different
    // StaffCancelLeaveUseCaseImpl objects wrapping one shared repository, so state held in a use
    // case is not shared while state in the repository is.
    factory<StaffCancelLeaveUseCase> {
        StaffCancelLeaveUseCaseImpl(get<StaffLeaveRepository>())
    }
    factory<StaffDeleteLeaveUseCase> {
        StaffDeleteLeaveUseCaseImpl(get<StaffLeaveRepository>())
    }
    factory<StaffGetLeaveApprovalDetailsUseCase> {
        StaffGetLeaveApprovalDetailsUseCaseImpl(get<StaffLeaveRepository>())
    }
    factory<StaffGetLeaveCancellationApprovalDetailsUseCase> {
        StaffGetLeaveCancellationApprovalDetailsUseCaseImpl(get<StaffLeaveRepository>())
    }
    factory<StaffGetLeaveConfigurationUseCase> {
        StaffGetLeaveConfigurationUseCaseImpl(get<StaffLeaveRepository>())
    }
    factory<StaffGetLeaveDurationUseCase> {
        StaffGetLeaveDurationUseCaseImpl(get<StaffLeaveRepository>())
    }
    factory<StaffGetLeaveMaternityEndDateUseCase> {
        StaffGetLeaveMaternityEndDateUseCaseImpl(get<StaffLeaveRepository>())
    }
    // This binding answers only get<StaffGetLeavesUseCase>(). The similarly named
    // StaffGetLeaveUseCase is a separate type and is matched separately.
    factory<StaffGetLeavesUseCase> {
        StaffGetLeavesUseCaseImpl(get<StaffLeaveRepository>())
    }
}

val staffRosterFeatureModule = module {
    single<StaffRosterRepository> {
        StaffRosterRepositoryImpl(get<StaffRosterApi>())
    }
}

val staffPayslipFeatureModule = module {
    single<StaffPayslipRepository> {
        StaffPayslipRepositoryImpl(get<StaffPayslipApi>())
    }
}

/**
 * The API is requested as MyWalletApi. Koin resolves this exact class, so the API must be
 * registered under that type.
 */
val staffMyWalletFeatureModule = module {
    single<StaffMyWalletRepository> {
        StaffMyWalletRepositoryImpl(get<MyWalletApi>())
    }
}

/**
 * As with AuthDataStore, the implementation is a data store class bound under the repository
 * interface, so callers must request TrainingRepository.
 */
val staffTrainingFeatureModule = module {
    single<TrainingRepository> {
        TrainingDataStore(get<TrainingApi>())
    }
}

val staffFendaZaRequestsFeatureModule = module {
    // The repository type is written out in full because only its implementation and API are
    // imported at the top. The binding is to the interface in the staffshiftrequests data package.
    single<com.lordazo.features.staffshiftrequests.data.StaffFendaZaRequestsRepository> {
        StaffFendaZaRequestsRepositoryImpl(get<StaffFendaZaRequestsApi>())
    }
    // The staff swap-request screen's view model and the use case that pages its requests.
    factory<com.lordazo.features.staffshiftrequests.domain.GetStaffFendaZaRequestsUseCase> {
        // The untyped get() takes its type from the constructor parameter. It resolves to the
        // StaffFendaZaRequestsRepository single above only if that parameter is declared as that
        // interface type.
        com.lordazo.features.staffshiftrequests.domain.GetStaffFendaZaRequestsUseCaseImpl(get())
    }
    // Each of the three untyped get() calls is inferred from the matching constructor parameter,
    // so their order here follows the constructor automatically. A change in the number of
    // parameters still needs a matching change in the number of get() calls.
    viewModel { app.fendaza.FendaZaRequestsViewModel(get(), get(), get()) }
}

val managerCoreFeatureModule = module {
    single<ManagerCoreRepository> {
        // ManagerCoreRepositoryImpl and its interface are both imported from the data.remote
        // package, unlike the other repositories, so moving either class means changing the import
        // at the top.
        ManagerCoreRepositoryImpl(get<ManagerCoreApi>())
    }
}

val notificationsFeatureModule = module {
    single<NotificationsRepository> {
        NotificationsRepositoryImpl(get<NotificationsApi>())
    }
}

val teltaLorFeatureModule = module {
    single<TeltaLorRepository> {
        TeltaLorRepositoryImpl(get<TeltaLorApi>())
    }
}

val quaraRixFeatureModule = module {
    single<QuaraRixRepository> {
        QuaraRixRepositoryImpl(get<QuaraRixApi>())
    }
}

val jalvoNixRequestsFeatureModule = module {
    // Typed for the same reason as the staff leave repository. The use case below asks for
    // JalvoNixRequestsRepository, which only this typed single satisfies.
    single<JalvoNixRequestsRepository> {
        JalvoNixRequestsRepositoryImpl(get<JalvoNixRequestsApi>())
    }

    // Typed with the use case interface, which the requests view model asks for.
    factory<ApproveRejectFendaZaRequestsUseCase> {
        // Each request builds a new use case, but it always receives the same repository instance,
        // because the single above is built once and cached.
        ApproveRejectFendaZaRequestsUseCaseImpl(get<JalvoNixRequestsRepository>())
    }
}

val pelviVanFeatureModule = module {
    single<PelviVanRepository> {
        PelviVanRepositoryImpl(get<PelviVanApi>())
    }
}

/**
 * The manager claim and manager leave modules follow the plain pattern: one lazily built single
 * per interface, with no use cases or view model registered in them.
 */
val managerClaimFeatureModule = module {
    single<ManagerClaimRepository> {
        ManagerClaimRepositoryImpl(get<ManagerClaimApi>())
    }
}

val managerLeaveFeatureModule = module {
    single<ManagerLeaveRepository> {
        ManagerLeaveRepositoryImpl(get<ManagerLeaveApi>())
    }
}

/**
 * The claim view model draws on use cases from several features: the claim feature, staffcore
 * assignments and cost centers, and the core location and unread-item lookups.
 */
val jaldeLioViewModelModule = module {
    // Fifteen typed lookups run each time a new JaldeLioViewModel is created for an owner. A
    // failure in any of them aborts the whole creation.
    viewModel {
        // Arguments are positional and must follow the JaldeLioViewModel constructor order. Each
        // get<T>() is resolved when the ViewModel is created, so every listed type must be defined
        // in some loaded module or creation throws.
        JaldeLioViewModel(
            get<StaffCalculateClaimFinalReceiptAmountUseCase>(),
            get<StaffDeleteClaimUseCase>(),
            get<StaffGetClaimApprovalDetailsUseCase>(),
            get<StaffGetClaimConfigurationUseCase>(),
            get<StaffGetClaimCurrencyConversionUseCase>(),
            get<StaffGetClaimsUseCase>(),
            get<StaffGetClaimUseCase>(),
            get<StaffSubmitClaimsUseCase>(),
            get<StaffUpdateClaimUseCase>(),
            get<StaffGetCostCentersUseCase>(),
            get<StaffGetAssignmentsUseCase>(),
            get<GetLocationAddressUseCase>(),
            get<GetLocationCoordinatesDistanceUseCase>(),
            get<GetUnreadItemsUseCase>(),
            get<StaffGetOtherStaffAssignmentsUseCase>()
        )
    }
}

/**
 * Same creation rules as the claim view model module. Eight of the use cases this view model asks
 * for are the factories in staffLeaveFeatureModule. Those factories resolve their repository at
 * that same moment, so if nothing has requested the StaffLeaveRepository single before, the first
 * StaffLeaveViewModel is what builds it.
 */
val staffLeaveViewModelModule = module {
    viewModel {
        // Shares StaffGetAssignmentsUseCase and GetUnreadItemsUseCase with the claim view model.
        // Whether the two view models also share instances depends on whether those types are
        // declared as single or factory.
        StaffLeaveViewModel(
            get<StaffGetAssignmentsUseCase>(),
            get<StaffGetLeavesUseCase>(),
            get<StaffGetLeaveUseCase>(),
            get<StaffCancelLeaveUseCase>(),
            get<StaffDeleteLeaveUseCase>(),
            get<StaffUpdateLeaveUseCase>(),
            get<StaffSubmitLeaveUseCase>(),
            get<StaffGetLeaveApprovalDetailsUseCase>(),
            get<StaffGetLeaveCancellationApprovalDetailsUseCase>(),
            get<StaffGetLeaveDurationUseCase>(),
            get<StaffGetLeaveConfigurationUseCase>(),
            get<StaffGetLeaveMaternityEndDateUseCase>(),
            get<StaffGetSharedLeavesUseCase>(),
            get<StaffGetSharedLeavesCalendarUseCase>(),
            get<GetUnreadItemsUseCase>()
        )
    }
}

/*
 * Builds a different object for each case index behind one two-argument function type. Cases 0–26
 * take a Koin Scope and a ParametersHolder. Most of them create a network API interface through
 * ApiServiceFactory, and three build view models from use cases found in that scope. Case 27
 * left-pads a string. Case 28 and the fallback branch look up a kotlinx.serialization serializer
 * for a generic class from its type arguments. The file-level suppression is what allows those
 * serializer cases to call declarations they otherwise could not see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.app.Application
import app.network.ApiServiceFactory
import com.lordazo.features.candidateapplyjob.data.remote.CandidateApplyJobApi
import com.lordazo.features.candidatecore.data.remote.CandidateCoreApi
import com.lordazo.features.candidatehome.data.remote.CandidateHomeApi
import com.lordazo.features.candidatejobdetails.data.remote.CandidateJobDetailsApi
import com.lordazo.features.candidatemyapplications.data.remote.CandidateMyApplicationsApi
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import com.lordazo.features.managercore.data.remote.ManagerCoreApi
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import com.lordazo.features.teltalor.data.remote.TeltaLorApi
import com.lordazo.features.quararix.data.remote.QuaraRixApi
import com.lordazo.features.managershiftrequests.data.remote.JalvoNixRequestsApi
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.notifications.data.remote.NotificationsApi
import com.lordazo.features.notifications.domain.DeleteNotificationUseCase
import com.lordazo.features.notifications.domain.GetNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateAllNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateNotificationUseCase
import com.lordazo.features.settings.data.remote.SettingsApi
import com.lordazo.features.settings.domain.ContactUsUseCase
import com.lordazo.features.settings.domain.GetFaqsUseCase
import com.lordazo.features.jaldelio.data.remote.JaldeLioApi
import com.lordazo.features.staffhome.data.remote.StaffHomeApi
import com.lordazo.features.staffleave.data.remote.StaffLeaveApi
import com.lordazo.features.staffmywallet.data.remote.MyWalletApi
import com.lordazo.features.staffpayslipandtaxfiling.data.remote.StaffPayslipApi
import com.lordazo.features.staffprofile.data.remote.StaffProfileApi
import com.lordazo.features.staffroster.data.remote.StaffRosterApi
import com.lordazo.features.staffshiftrequests.data.remote.StaffFendaZaRequestsApi
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import com.lordazo.features.stafftraining.data.remote.TrainingApi
import app.ui.compose3.ContactUsViewModel
import org.koin.android.ext.koin.androidContext
import app.jobdetail.ui.FaqViewModel
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.builtins.nullable
import kotlin.reflect.KType
import kotlin.reflect.KClass
import approvalscreen.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializersForParameters
import app.attachment.SessionStore

/**
 * caseIndex is set once per instance and selects the branch that invoke runs. The mapping from
 * index to product is positional, so renumbering a case changes what every caller holding that
 * index receives. Implementing Function2 directly lets this one class cover every two-argument
 * lambda shape used here: scope-based definitions, the padding helper and the serializer lookups.
 */
class ServiceDefinitionLambda(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Any?, so the concrete type of each case is erased for the caller. The when is
     * exhaustive through else, which means any caseIndex above 28, or any negative one, runs the
     * nullable serializer branch. Each branch casts its arguments before doing any work, so
     * passing the wrong kinds of argument fails with a cast exception up front. For case 27,
     * amount "42" with width 5 leaves three characters missing. That gives six spaces and the
     * eight-character result "      42". A width at or below the length returns amount unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // API service pattern, repeated for every createApiService case with only the interface
        // class changed. The context is the scope's androidContext, and
        // the SessionStore comes from the scope with no qualifier. The trailing cast makes a wrong
        // service type fail here, not at the injection site.
        0 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffHomeApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffHomeApi }
        // Cases 1–3, 5–14 and 16–25 follow the case 0 pattern, and only the interface class and
        // the cast target differ between them. The two must name the same interface, because the
        // cast checks the returned object against the type the factory was asked for.
        1 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffProfileApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffProfileApi }
        2 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffTimesheetApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffTimesheetApi }
        3 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(JaldeLioApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as JaldeLioApi }
        // Builds a view model rather than a network service. ContactUsUseCase and SessionStore are
        // both resolved with no qualifier and no parameters. This case never reads the Android
        // context and has no trailing cast, so its result type comes straight from the
        // constructor.
        4 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ContactUsViewModel(scope.get(ContactUsUseCase::class, null, null), scope.get(SessionStore::class, null, null)) }
        5 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffLeaveApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffLeaveApi }
        6 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffRosterApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffRosterApi }
        7 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffPayslipApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffPayslipApi }
        8 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(MyWalletApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as MyWalletApi }
        9 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(TrainingApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as TrainingApi }
        // SettingsApi is created here like the other services. The FAQ and contact use cases that
        // cases 4 and 15 resolve are looked up separately, so this case is not needed for those
        // view models to be constructed.
        10 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(SettingsApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as SettingsApi }
        11 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(StaffFendaZaRequestsApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as StaffFendaZaRequestsApi }
        12 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(ManagerCoreApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as ManagerCoreApi }
        13 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(TeltaLorApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as TeltaLorApi }
        14 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(QuaraRixApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as QuaraRixApi }
        // Same two-dependency shape as case 4, with GetFaqsUseCase taking the place of the contact
        // use case. A missing registration for either dependency fails in its get call when this
        // case is invoked.
        15 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; FaqViewModel(scope.get(GetFaqsUseCase::class, null, null), scope.get(SessionStore::class, null, null)) }
        16 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(JalvoNixRequestsApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as JalvoNixRequestsApi }
        17 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(PelviVanApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as PelviVanApi }
        18 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(ManagerClaimApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as ManagerClaimApi }
        19 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(ManagerLeaveApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as ManagerLeaveApi }
        20 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(CandidateCoreApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as CandidateCoreApi }
        21 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(CandidateApplyJobApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as CandidateApplyJobApi }
        // NotificationsApi is built like the other services. Case 26 does not resolve it directly;
        // it asks the scope only for the four notification use cases.
        22 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(NotificationsApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as NotificationsApi }
        23 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(CandidateHomeApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as CandidateHomeApi }
        24 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(CandidateMyApplicationsApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as CandidateMyApplicationsApi }
        // The last of the API cases. After it, case 26 switches to use-case dependencies, and case
        // 27 no longer treats its arguments as a scope and parameters.
        25 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; ApiServiceFactory.createApiService(CandidateJobDetailsApi::class.java, scope.androidContext(), scope.get(SessionStore::class, null, null)) as CandidateJobDetailsApi }
        // The four use cases are resolved left to right, in constructor order: get, update one,
        // update all, delete. If any of them is not registered, its get call throws after the
        // earlier ones have already been resolved, and the view model is never constructed.
        26 -> { val scope = p1 as Scope; val p = p2 as ParametersHolder; NotificationsViewModel(scope.get(GetNotificationsUseCase::class, null, null), scope.get(UpdateNotificationUseCase::class, null, null), scope.get(UpdateAllNotificationsUseCase::class, null, null), scope.get(DeleteNotificationUseCase::class, null, null)) }
        // Left-pads the amount with two spaces per missing character up to the given width
        27 -> { val amount = p1 as String; val width = p2 as Int; if (amount.length < width) " ".repeat((width - amount.length) * 2) + amount else amount }
        // The serializersForParameters result is forced non-null, so a null there throws
        // NullPointerException before parametrizedSerializerOrNull runs. A null from it is returned
        // as is. The else branch repeats this lookup and makes only a non-null result nullable.
        28 -> { val clazz = p1 as KClass<*>; val types = p2 as List<*>; (clazz as KClass<Any>).parametrizedSerializerOrNull(EmptySerializersModule().serializersForParameters(types as List<KType>, true)!!) { types[0].classifier } }
        else -> { val clazz = p1 as KClass<*>; val types = p2 as List<*>; (clazz as KClass<Any>).parametrizedSerializerOrNull(EmptySerializersModule().serializersForParameters(types as List<KType>, true)!!) { types[0].classifier }?.nullable }
    }
}

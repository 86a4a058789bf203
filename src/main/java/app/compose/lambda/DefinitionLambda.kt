/*
 * Packs many small two-argument functions into one class: the constructor fixes an integer kind,
 * and invoke switches on it and casts the two untyped arguments to what that kind expects. Kinds
 * 0, 4, 7, 11, 12 and 13 take a Composer and an Int and run one composable body; kinds 1 and 2 are
 * fold steps over CoroutineContext elements; kinds 14 to 28 and the fallback take a Koin Scope and
 * each build one dependency. Those builders depend on each other through the scope: the API
 * services in 14–19 and 22 fetch the SessionStore that kind 23 builds, and kind 21 fetches the
 * SupabaseClient from kind 20. Kinds 3, 5, 6, 8 and 10 only check their argument types and return
 * Unit. The suppression lets this file call Realm's internal platform functions, appFilesDirectory
 * and realmObjectCompanionOrNull.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import app.attachment.RealmClient
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.chat.renderPlaceholder
import v5.ClaimsPlaceholder
import app.network.ApiServiceFactory
import io.realm.kotlin.internal.platform.appFilesDirectory
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull
import io.realm.kotlin.Realm
import app.realtime.RealtimeListener
import app.roster.ui5.AppUtils
import io.github.jan.supabase.createSupabaseClient
import app.types.BookmarkAction
import io.realm.kotlin.RealmConfiguration
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.SupabaseClient
import app.ui.calendar.WalletUiHelpers

import android.app.Application
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.lordazo.features.appraisal.data.remote.AppraisalApi
import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.auth.domain.AuthInteractor
import com.lordazo.features.candidatesearchresult.data.remote.CandidateSearchResultApi
import com.lordazo.features.zalretix.data.remote.ZalreTixApi
import com.lordazo.features.chat.data.local.ChatDbImpl
import com.lordazo.features.chat.data.local.model.ChatContactEntity
import com.lordazo.features.chat.data.local.model.ChatEntity
import com.lordazo.features.chat.data.local.model.ChatRoomEntity
import com.lordazo.features.chat.data.remote.ChatApi
import com.lordazo.features.chat.data.remote.ChatSupabaseApiImpl
import com.lordazo.features.chatbot.data.remote.ChatBotApi
import com.lordazo.features.core.data.remote.CoreApi
import com.lordazo.features.form.data.remote.FormsApi
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.StaffGetLeaveUseCaseImpl
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesCalendarUseCaseImpl

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions and composable restart lambdas, selected by [kind]. */
class DefinitionLambda(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Discards its first argument, so DefinitionLambda(7, 5) behaves exactly like
     * DefinitionLambda(5).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * The return type depends on kind: Unit, a String, a CoroutineContext, an id, or a built
     * dependency. A cast throws if an argument does not match what its kind expects.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> {
                val c = a as Composer
                // The incoming change flags are only type-checked and are not passed on. The body
                // below always receives the fixed value updateChangedFlags(1).
                b as Int
                // Calling this lambda with a Composer and an Int relies on composable lambdas
                // taking those two extra parameters at run time.
                val content: @Composable () -> Unit = { renderPlaceholder() }
                (content as (Composer, Int) -> Unit)(c, updateChangedFlags(1))
                return Unit
            }

            1 -> {
                // This is the step of a fold that joins context elements with ", ". For example,
                // starting from "" with a Job gives "Job", and then a dispatcher gives "Job,
                // Dispatcher".
                val acc = a as String
                val el = b as kotlin.coroutines.CoroutineContext.Element
                // An empty accumulator means this is the first element, so no leading separator is
                // added.
                return if (acc.isEmpty()) el.toString() else "$acc, $el"
            }

            // This is the step of CoroutineContext.plus. It adds an element to a context and
            // always leaves any ContinuationInterceptor as the outermost, last element.
            2 -> {
                val left = a as CoroutineContext
                val element = b as CoroutineContext.Element
                var combined: CoroutineContext = element
                // Removing the element's own key first means a new element replaces any earlier
                // one with the same key instead of sitting next to it.
                val removed = left.minusKey(element.key)
                // If nothing is left after removal, the result is just the element on its own.
                if (removed !== EmptyCoroutineContext) {
                    // The interceptor is pulled out so that it can be put back at the end.
                    val interceptor = removed[ContinuationInterceptor] as ContinuationInterceptor?
                    combined = if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        // For example, with left = [Job, Dispatcher] and element = Name, left2 is
                        // Job and the result is ((Job, Name), Dispatcher).
                        val left2 = removed.minusKey(ContinuationInterceptor)
                        // If the interceptor was the only thing left, the result has just two
                        // parts: the element, then the interceptor.
                        if (left2 === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(
                                CombinedContext(left2, element), interceptor
                            )
                        }
                    }
                }
                return combined
            }

            3 -> {
                // This kind accepts a Boolean and a String and does nothing with them beyond
                // checking their types.
                a as Boolean
                b as String
                return Unit
            }

            4 -> {
                val c = a as Composer
                b as Int
                val content: @Composable () -> Unit = { AppUtils.renderEmpty() }
                (content as (Composer, Int) -> Unit)(c, updateChangedFlags(1))
                return Unit
            }

            // These three kinds share one body. They check for a String and a BookmarkAction and
            // return Unit.
            5, 6, 8 -> {
                a as String
                b as BookmarkAction
                return Unit
            }

            7 -> {
                val c = a as Composer
                b as Int
                val content: @Composable () -> Unit = { ClaimsPlaceholder() }
                (content as (Composer, Int) -> Unit)(c, updateChangedFlags(1))
                return Unit
            }

            9 -> {
                a as Int
                // The Int argument is not used. The result is only the assignment's id.
                val data = b as NewAssignment
                return data.id
            }

            10 -> {
                a as Int
                b as String
                return Unit
            }

            11 -> {
                val c = a as Composer
                b as Int
                val content: @Composable () -> Unit = { RealtimeListener() }
                (content as (Composer, Int) -> Unit)(c, updateChangedFlags(1))
                return Unit
            }

            12 -> {
                val c = a as Composer
                b as Int
                val content: @Composable () -> Unit = { WalletUiHelpers.getClaimMessage() }
                (content as (Composer, Int) -> Unit)(c, updateChangedFlags(1))
                return Unit
            }

            // AppHelpers.LeaveEntitlementRowPlaceholder's restart: the same rows as ClaimsPlaceholder.
            13 -> {
                val c = a as Composer
                b as Int
                val content: @Composable () -> Unit = { ClaimsPlaceholder() }
                (content as (Composer, Int) -> Unit)(c, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                // Kinds 14 to 19 follow one pattern: they take the Application and the
                // SessionStore from the scope and ask ApiServiceFactory for a service of the given
                // interface.
                val c = a as Scope
                // This resolves only if the Koin graph has an Application binding and a
                // SessionStore definition, which kind 23 provides.
                val ctx = c.get<Application>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    CandidateSearchResultApi::class.java, ctx, store
                ) as CandidateSearchResultApi
            }

            15 -> {
                val c = a as Scope
                val ctx = c.get<Application>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    ZalreTixApi::class.java, ctx, store
                ) as ZalreTixApi
            }

            16 -> {
                val c = a as Scope
                val ctx = c.get<Application>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    FormsApi::class.java, ctx, store
                ) as FormsApi
            }

            17 -> {
                val c = a as Scope
                val ctx = c.get<Application>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    AppraisalApi::class.java, ctx, store
                ) as AppraisalApi
            }

            18 -> {
                val c = a as Scope
                val ctx = c.get<Application>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    ChatApi::class.java, ctx, store
                ) as ChatApi
            }

            19 -> {
                val c = a as Scope
                val ctx = c.get<Application>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    ChatBotApi::class.java, ctx, store
                ) as ChatBotApi
            }

            20 -> {
                val c = a as Scope
                // The parameters are cast but not read.
                val p = b as ParametersHolder
                // The key is the anon-key placeholder that the app's other Supabase call sends. The
                // setting supabase.url (the start's and the tests' stand-in) takes the host's place.
                return createSupabaseClient(
                    System.getProperty("supabase.url") ?: "https://chat-backend.example",
                    "YOUR_SUPABASE_ANON_KEY"
                ) {
                    // Both plugins are installed inside the builder block before the client is
                    // returned.
                    install(Postgrest)
                    install(Realtime)
                }
            }

            // Depends on the SupabaseClient binding (kind 20), not on SessionStore.
            21 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                // The local is named store, but it holds the SupabaseClient.
                val store = c.get<SupabaseClient>()
                return ChatSupabaseApiImpl(store)
            }

            22 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                // Unlike kinds 14 to 19, this kind resolves a Context binding rather than the
                // Application.
                val ctx = c.get<Context>()
                val store = c.get<SessionStore>()
                return ApiServiceFactory.createApiService(
                    CoreApi::class.java, ctx, store
                ) as CoreApi
            }

            23 -> {
                val c = a as Scope
                // Each call builds a new master key object and a new preferences wrapper. Both
                // point at the same named file, so separate instances read the same stored values.
                val context: Context = c.get<Application>()
                // The master key must exist before EncryptedSharedPreferences.create, because it
                // encrypts the keys and values of the file.
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                val prefs = EncryptedSharedPreferences.create(
                    context,
                    "OctomatePrefs",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                // This is the SessionStore that the API-service kinds fetch from the scope.
                return SessionStore(prefs)
            }

            24 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                // This kind takes nothing from the scope or the parameters.
                return AttachmentViewModel()
            }

            25 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                // The set lists each chat entity and each nested DetailEntity, MemberEntity and
                // ReadByEntity class. Realm stores only classes that appear in this schema.
                val schema = setOf(
                    ChatRoomEntity::class,
                    ChatRoomEntity.DetailEntity::class,
                    ChatRoomEntity.DetailEntity.MemberEntity::class,
                    ChatEntity::class,
                    ChatEntity.DetailEntity::class,
                    ChatEntity.DetailEntity.ReadByEntity::class,
                    ChatContactEntity::class,
                    ChatContactEntity.DetailEntity::class
                )
                for (cls in schema) {
                    // A class that lacks a Realm companion fails here, before any file is opened,
                    // with a message naming that class.
                    if (realmObjectCompanionOrNull(cls) == null) {
                        throw IllegalArgumentException(
                            "Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " +
                                "${cls.qualifiedName}. If ${cls.qualifiedName} is a valid subclass: This class has not been " +
                                "modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the " +
                                "project with this model class?"
                        )
                    }
                }
                val dir = appFilesDirectory()
                // The default Realm file, with the builder's default notifier and writer
                // dispatchers (notifier-default.realm, writer-default.realm).
                val config = RealmConfiguration.Builder(schema)
                    .directory(dir)
                    .build()
                // Each call opens a Realm on this configuration and hands the open instance to
                // RealmClient.
                val session = Realm.open(config)
                return RealmClient(session)
            }

            26 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                // This fetches a RealmSource binding from the scope rather than building one.
                val store = c.get<RealmSource>()
                return ChatDbImpl(store)
            }

            27 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                // Both parts are resolved from the scope, so their definitions must be registered
                // for this to succeed.
                val getAssignments = c.get<StaffGetAssignmentsUseCase>()
                val repository = c.get<AuthRepository>()
                return AuthInteractor(getAssignments, repository)
            }

            28 -> {
                val c = a as Scope
                val p = b as ParametersHolder
                val repository = c.get<StaffLeaveRepository>()
                return StaffGetLeaveUseCaseImpl(repository)
            }

            else -> {
                // Every kind not listed above lands here, including negative values and values of
                // 29 or more. Any such kind builds the shared-leaves calendar use case.
                val c = a as Scope
                val p = b as ParametersHolder
                val repository = c.get<StaffLeaveRepository>()
                return StaffGetSharedLeavesCalendarUseCaseImpl(repository)
            }
        }
    }
}

package com.lordazo

import android.view.Choreographer
import app.attachment.RealmSource
import app.attachment.SessionStore
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import app.di.Dependencies
import com.google.android.gms.common.GoogleApiAvailability
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app as the Robolectric tests run it (robolectric.properties). Compose keeps one main-thread
 * dispatcher for the whole JVM, while Robolectric drops the main looper's messages and starts a new
 * Choreographer between tests: a dispatch or frame that a test left posted would leave the dispatcher
 * waiting for it for good, and no screen of a later test would recompose or animate. Before each test
 * the dispatcher is pointed at this test's Choreographer and set going again, with what it still holds.
 */
class TestLordazoApplication : LordazoApplication(), TestLifecycleApplication {
    /**
     * Robolectric has no Android keystore for the encrypted preferences, and Realm's native store
     * can't run here: the project's own database module hands out a session on plain preferences and
     * a chat store that keeps the saved objects in memory (not managed by Realm, so not copied out of
     * it: the chat's search and its live updates need Realm), also in the Koin that a log-in starts anew.
     */
    override fun onCreate() {
        Dependencies.databaseModule.single { SessionStore(getSharedPreferences("session", 0)) }
        Dependencies.databaseModule.single<RealmSource> {
            object : RealmSource {
                val saved = mutableListOf<RealmObject>()
                /** The value of an object's property, read through its class's field table, as Realm reads it. */
                fun RealmObject.value(name: String?): Any? = (javaClass.getField("Companion").get(null) as RealmObjectCompanion)
                    .let { it.io_realm_kotlin_fields[name ?: it.io_realm_kotlin_primaryKey!!.name]!!.get(this) }
                override suspend fun <T : RealmObject> save(entity: T): T = entity.also {
                    synchronized(saved) { saved.removeAll { s -> s.javaClass == it.javaClass && s.value(null) == it.value(null) }; saved += it }
                }
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? =
                    synchronized(saved) { saved.firstOrNull { clazz.isInstance(it) && it.value(query) == args } as T? }
            }
        }
        super.onCreate()
        // Play services read the manifest's version once for the whole JVM and keep what they read:
        // the first test reads it here, while its package is installed, so that a later log-in's
        // check finds it whatever ran before it.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
    }

    override fun beforeTest(method: Method) {
        val main = field(AndroidUiDispatcher::class.java, "Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        field(dispatcher.javaClass, "choreographer").set(dispatcher, choreographer)
        field(dispatcher.frameClock.javaClass, "choreographer").set(dispatcher.frameClock, choreographer)
        field(dispatcher.javaClass, "scheduledTrampolineDispatch").set(dispatcher, false)
        field(dispatcher.javaClass, "scheduledFrameDispatch").set(dispatcher, false)
        dispatcher.dispatch(EmptyCoroutineContext) {}
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}

    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
}

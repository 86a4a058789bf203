package app.attachment

import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

/**
 * The app's local Realm store, as the local data sources use it: an object is saved whole (its
 * stored copy under the same primary key is replaced), and read back by one property's value.
 */
interface RealmSource {

    /** Saves entity, replacing the stored object with its primary key; returns the saved object. */
    suspend fun <T : RealmObject> save(entity: T): T

    /** The first stored object of clazz whose property [query] equals args, or null. */
    suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T?
}

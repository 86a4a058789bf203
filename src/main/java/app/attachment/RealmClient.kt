package app.attachment

import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

/**
 * RealmSource over the app's open Realm (which RealmWriteJob, SafeRealmWriteJob and ObjectQueryJob
 * read as realm): a save is one write transaction that copies the object in with UpdatePolicy.ALL
 * and hands back the object passed in, as RealmWriteJob does; a read is a query on one property,
 * the value passed as a parameter.
 */
class RealmClient(val realm: Realm) : RealmSource {

    override suspend fun <T : RealmObject> save(entity: T): T {
        realm.write { copyToRealm(entity, UpdatePolicy.ALL) }
        return entity
    }

    override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? =
        realm.query(clazz, "$query == $0", args).first().find()
}

/*
 * Fills a dictionary property, found by key on the target object, from the dictionary held in the
 * value field. A dictionary accessor is built over the property's native pointer, then every entry
 * is put with the given update policy and cache.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.v_2
import io.realm.kotlin.internal.RealmObjectReference
import realmhelpers.ManagedObjectFactory
import realmmaps.putAllEntries
import io.realm.kotlin.UpdatePolicy
import realmtypes.RealmScope

class ChatRoomEntitySpecialSetValue8(
    private val target: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : (RealmScope) -> Unit {

    override fun invoke(realmValue: RealmScope) {
        val dictionaryPointer = v_2.m(key, target.objectPointer)
        v_2.c(dictionaryPointer)
        val accessor = ManagedObjectFactory.createDictionaryAccessor(
            target.mediator,
            target.owner,
            dictionaryPointer,
            false,
            false,
        )
        // A value that is not a RealmScope fails here with ClassCastException, and unlike the list
        // variant nothing is returned.
        accessor.putAllEntries((value as RealmScope).asRealmDictionary(), updatePolicy, cache)
    }
}

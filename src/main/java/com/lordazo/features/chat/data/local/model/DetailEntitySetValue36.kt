package com.lordazo.features.chat.data.local.model

import accessors.ManagedObjectFactory
import app.radar.RadarCore
import io.realm.kotlin.internal.interop.v_2
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.UpdatePolicy
import types.RealmScope

// Fills the dictionary stored under the property with the entries of the captured value.
class DetailEntitySetValue36(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (RealmScope) -> Unit {

    /**
     * The argument is ignored. Entries come from the captured value, which must be a
     * RealmAny or the cast throws.
     */
    override fun invoke(realmValue: RealmScope) {
        val objectPointer = obj.objectPointer
        val wrapper = v_2.m(key, objectPointer)
        v_2.c(wrapper)
        val target = obj
        // Entries go through a new accessor that shares the target's mediator and owner.
        RadarCore.putAllEntries(
            ManagedObjectFactory.createDictionaryAccessor(target.mediator, target.owner, wrapper, false, false),
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}

package com.lordazo.features.chat.data.local.model

import accessors.ManagedObjectFactory
import app.radar.RadarCore
import io.realm.kotlin.internal.interop.v_2
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.RealmObjectValue
import app.version.ObjectImportContext
import types.RealmScope

// Fills the dictionary stored under the property with the entries of the captured value.
class DetailEntitySetValue8(
    private val obj: LinkTarget,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: ObjectImportContext,
    private val cache: Map<*, *>
) : (RealmScope) -> Unit {

    /**
     * The argument is ignored. Entries come from the captured value, which must be a
     * RealmObjectValue or the cast throws.
     */
    override fun invoke(realmValue: RealmScope) {
        val objectPointer = obj.objectPointer
        val wrapper = v_2.m(key, objectPointer)
        v_2.c(wrapper)
        val target = obj
        // Entries go through a new accessor that shares the target's mediator and owner.
        RadarCore.putAllEntries(
            ManagedObjectFactory.createDictionaryAccessor(target.mediator, target.owner, wrapper, false, false),
            (value as RealmObjectValue).asDictionary(),
            updatePolicy,
            cache
        )
    }
}

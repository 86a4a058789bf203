/*
 * Copies the entries of a RealmAny dictionary into the field named by key on obj, through a map
 * accessor built for that field and RadarCore.putAllEntries.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.v_2
import app.radar.RadarCore
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.RealmAny
import realmsupport.ManagedObjectFactory
import realmvalue.RealmScope

class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$20`(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any>
) : (RealmScope) -> Unit {
    override fun invoke(realmValue: RealmScope) {
        val mapPtr = v_2.m(key, obj.objectPointer)
        v_2.c(mapPtr)
        val mapAccessor = ManagedObjectFactory.mapOperator(obj.mediator, obj.owner, mapPtr, false, false)
        // A value that is not a RealmAny fails this cast, and asDictionary throws when the
        // RealmAny holds another type.
        RadarCore.putAllEntries(mapAccessor, (value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}

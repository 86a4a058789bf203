package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.v_2
import app.util2.CommonHelpers
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.RealmAny
import realmvalue.RealmScope

/**
 * Fills the list in column `key` of obj from the captured `value`, inserting at index 0.
 */
class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$19`(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<Any?, Any>
) : (RealmScope) -> Any? {
    override fun invoke(realmValue: RealmScope): Any? {
        val listPtr = v_2.n(key, obj.objectPointer)
        v_2.k(listPtr)
        val listAccessor = CommonHelpers.listOperator(obj.mediator, obj.owner, listPtr, false, false)
        // Elements come only from `value`, not from the realmValue argument. A value that is not a
        // RealmAny fails the cast.
        return listAccessor.insertAll(
            0, (value as RealmAny).asList(), updatePolicy, cache
        )
    }
}

package com.lordazo.features.chat.data.local.model

import app.version.ObjectImportContext
import io.realm.kotlin.internal.interop.v_2
import app.util2.CommonHelpers
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.RealmObjectValue
import realmvalue.RealmScope

/**
 * Fills the list in column `key` of obj from the captured `value`, inserting at index 0.
 */
class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$19`(
    private val obj: LinkTarget,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: ObjectImportContext,
    private val cache: Map<Any?, Any>
) : (RealmScope) -> Any? {
    override fun invoke(realmValue: RealmScope): Any? {
        val listPtr = v_2.n(key, obj.objectPointer)
        v_2.k(listPtr)
        val listAccessor = CommonHelpers.listOperator(obj.mediator, obj.owner, listPtr, false, false)
        // Elements come only from `value`, not from the realmValue argument. A value that is not a
        // RealmObjectValue fails the cast.
        return listAccessor.insertAll(
            0, (value as RealmObjectValue).asList(), updatePolicy, cache
        )
    }
}

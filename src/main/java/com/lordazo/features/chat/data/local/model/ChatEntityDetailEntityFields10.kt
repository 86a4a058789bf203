/*
 * Reads and writes the readBy list of a DetailEntity, a RealmList of ReadByEntity items, through a
 * mutable property reference.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity.ReadByEntity
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityFields10 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "readBy", "getReadBy()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).readBy
    /**
     * The cast checks only for RealmList because the generic type is erased. A list with other
     * element types passes here and throws only when an element is read as ReadByEntity.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).readBy = value as RealmList<ReadByEntity>
    }
}

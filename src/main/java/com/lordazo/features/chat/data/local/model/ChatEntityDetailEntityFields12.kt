/*
 * Reads and writes the access list of DetailEntity, a RealmList of String, through a mutable
 * property reference.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityFields12 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "access", "getAccess()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).access
    /**
     * The cast checks only the RealmList type. The String element type is erased, so the elements
     * are not verified.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).access = value as RealmList<String>
    }
}

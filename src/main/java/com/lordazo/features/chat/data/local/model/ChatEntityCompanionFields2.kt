/*
 * Reads and writes the chats list of ChatEntity through a mutable property reference. The get
 * method returns the receiver's RealmList of DetailEntity items.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityCompanionFields2 : MutablePropertyReference1Impl(ChatEntity::class.java, "chats", "getChats()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ChatEntity).chats
    /**
     * Generic types are erased at runtime, so this cast only checks that the value is a RealmList.
     * The DetailEntity element type is never verified here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatEntity).chats = value as RealmList<DetailEntity>
    }
}

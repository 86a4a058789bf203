/*
 * Reads and writes the String associateId of ChatEntity.DetailEntity.ReadByEntity through a
 * mutable property reference. Both get and set cast the receiver to ReadByEntity first.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity.ReadByEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityReadByEntityFields1 : MutablePropertyReference1Impl(ChatEntity.DetailEntity.ReadByEntity::class.java, "associateId", "getAssociateId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReadByEntity).associateId
    /**
     * A null or non-String value makes the cast throw, so this setter never stores null in
     * associateId.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReadByEntity).associateId = value as String
    }
}

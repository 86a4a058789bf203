/*
 * Reads and writes ReadByEntity.associateId. Its get and set behave exactly like those in
 * ChatEntityReadByEntityFields1, but it is a separate reference object under the primary-key name.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity.ReadByEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityReadByEntityPrimaryKey1 : MutablePropertyReference1Impl(ChatEntity.DetailEntity.ReadByEntity::class.java, "associateId", "getAssociateId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReadByEntity).associateId
    /**
     * A null or non-String value makes the cast throw, so associateId is never set to null through
     * this reference.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReadByEntity).associateId = value as String
    }
}

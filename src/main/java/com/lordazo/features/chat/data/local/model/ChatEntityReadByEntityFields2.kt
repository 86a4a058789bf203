/*
 * Reads and writes the String associateName of ReadByEntity through a mutable property reference.
 * Both get and set cast the receiver to ReadByEntity first.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity.ReadByEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityReadByEntityFields2 : MutablePropertyReference1Impl(ChatEntity.DetailEntity.ReadByEntity::class.java, "associateName", "getAssociateName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReadByEntity).associateName
    /**
     * A receiver of another type, or a null or non-String value, makes the cast throw before
     * assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReadByEntity).associateName = value as String
    }
}

/*
 * Reads and writes the String chatName of DetailEntity through a mutable property reference. The
 * descriptor must match its getter, getChatName.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityFields8 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "chatName", "getChatName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).chatName
    /**
     * A receiver that is not a DetailEntity, or a null or non-String value, makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).chatName = value as String
    }
}

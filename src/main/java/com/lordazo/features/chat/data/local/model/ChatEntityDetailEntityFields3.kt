/*
 * Reads and writes the String message of DetailEntity through a mutable property reference. Both
 * get and set cast the receiver to DetailEntity first.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityFields3 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "message", "getMessage()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).message
    /**
     * A null or non-String value makes the cast throw, so message is never set to null here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).message = value as String
    }
}

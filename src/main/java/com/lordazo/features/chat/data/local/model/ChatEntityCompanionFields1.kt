/*
 * Reads and writes ChatEntity.roomId through a mutable property reference. The reference's name
 * and JVM getter descriptor must match that property.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityCompanionFields1 : MutablePropertyReference1Impl(ChatEntity::class.java, "roomId", "getRoomId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ChatEntity).roomId
    /**
     * If the receiver is not a ChatEntity, or the value is not a non-null String, the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatEntity).roomId = value as String
    }
}

/*
 * Reads and writes ChatEntity.roomId. Its get and set behave exactly like those in
 * ChatEntityCompanionFields1, but it is a separate reference object under the primary-key name.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityCompanionPrimaryKey1 : MutablePropertyReference1Impl(ChatEntity::class.java, "roomId", "getRoomId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ChatEntity).roomId
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatEntity).roomId = value as String
    }
}

/*
 * Gives untyped get and set access to the String chatNameFormat of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityChatNameFormatField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "chatNameFormat",
    "getChatNameFormat()Ljava/lang/String;",
    0
) {
    /**
     * Returns the receiver's current chatNameFormat, and the receiver must be a DetailEntity or
     * the cast throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).chatNameFormat
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).chatNameFormat = value as String
    }

}

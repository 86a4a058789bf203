/*
 * Gives untyped get and set access to the String chatName of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityChatNameField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "chatName",
    "getChatName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).chatName
    }

    /**
     * The value must be a non-null String, because a null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).chatName = value as String
    }

}

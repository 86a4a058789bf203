/*
 * Gives untyped get and set access to the Boolean chatGroupAccess of ChatContactEntity through a
 * mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityChatGroupAccessField : MutablePropertyReference1Impl(
    ChatContactEntity::class.java,
    "chatGroupAccess",
    "getChatGroupAccess()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity).chatGroupAccess
    }

    /**
     * The receiver must be a ChatContactEntity and the value a non-null Boolean, or a cast throws
     * before any write.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity).chatGroupAccess = value as Boolean
    }

}

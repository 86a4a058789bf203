/*
 * Gives untyped get and set access to the String chatRoomId of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityChatRoomIdField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "chatRoomId",
    "getChatRoomId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).chatRoomId
    }

    /**
     * Both casts run before the assignment, so a wrong receiver or a null value leaves chatRoomId
     * unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).chatRoomId = value as String
    }

}

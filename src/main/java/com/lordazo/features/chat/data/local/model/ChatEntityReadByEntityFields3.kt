/*
 * Reads and writes the String profilePicUrl of ReadByEntity through a mutable property reference.
 * Both get and set cast the receiver to ReadByEntity first.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity.ReadByEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityReadByEntityFields3 : MutablePropertyReference1Impl(ChatEntity.DetailEntity.ReadByEntity::class.java, "profilePicUrl", "getProfilePicUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReadByEntity).profilePicUrl
    /**
     * A receiver of another type, or a null or non-String value, makes the cast throw before
     * assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReadByEntity).profilePicUrl = value as String
    }
}

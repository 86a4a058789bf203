/*
 * Gives untyped get and set access to the String profilePicUrl of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityProfilePicUrlField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "profilePicUrl",
    "getProfilePicUrl()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).profilePicUrl
    }

    /**
     * The value must be a non-null String and the receiver a DetailEntity, or a cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).profilePicUrl = value as String
    }

}

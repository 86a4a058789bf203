/*
 * Reads and writes ChatEntity.lastUpdateDate, a String property, through a mutable property
 * reference.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityCompanionFields3 : MutablePropertyReference1Impl(ChatEntity::class.java, "lastUpdateDate", "getLastUpdateDate()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ChatEntity).lastUpdateDate
    /**
     * The assignment throws on the cast if the value is null or is not a String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatEntity).lastUpdateDate = value as String
    }
}

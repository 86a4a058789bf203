/*
 * Reads and writes the String createdByName of DetailEntity through a mutable property reference.
 * The descriptor must match its getter, getCreatedByName.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityFields4 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "createdByName", "getCreatedByName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).createdByName
    /**
     * A receiver that is not a DetailEntity, or a null or non-String value, makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).createdByName = value as String
    }
}

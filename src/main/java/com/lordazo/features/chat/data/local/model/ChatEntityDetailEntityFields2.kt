/*
 * Reads and writes the String status of DetailEntity through a mutable property reference. The
 * getter descriptor must name getStatus returning java.lang.String.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityFields2 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "status", "getStatus()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).status
    /**
     * A receiver of another type, or a null or non-String value, makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).status = value as String
    }
}

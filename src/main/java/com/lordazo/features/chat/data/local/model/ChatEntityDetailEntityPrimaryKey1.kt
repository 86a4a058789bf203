/*
 * Reads and writes DetailEntity.id. Its get and set behave exactly like those in
 * ChatEntityDetailEntityFields1, but it is a separate reference object under the primary-key name.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityDetailEntityPrimaryKey1 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).id = value as String
    }
}

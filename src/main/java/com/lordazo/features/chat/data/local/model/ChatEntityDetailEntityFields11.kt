/*
 * Reads and writes the Boolean isEvent of DetailEntity through a mutable property reference.
 */
package com.lordazo.features.chat.data.local.model

import com.lordazo.features.chat.data.local.model.ChatEntity.DetailEntity
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The getter descriptor is isEvent()Z rather than getIsEvent. A Kotlin property whose name starts
 * with "is" keeps that name as its JVM getter.
 */
internal object ChatEntityDetailEntityFields11 : MutablePropertyReference1Impl(ChatEntity.DetailEntity::class.java, "isEvent", "isEvent()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DetailEntity).isEvent
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DetailEntity).isEvent = value as Boolean
    }
}

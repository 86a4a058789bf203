@file:JvmName("RealmKeys")

package app.chat

import io.realm.kotlin.internal.interop.ClassKey
import io.realm.kotlin.internal.interop.PropertyKey

/** Realm's class key for [key], boxed, for Java callers (which can't build the value class). */
fun classKey(key: Long): Any = ClassKey(key)

/** Realm's property key for [key], boxed, for Java callers. */
fun propertyKey(key: Long): Any = PropertyKey(key)

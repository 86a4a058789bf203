package io.realm.kotlin.internal.interop

/** Realm's ClassKey and PropertyKey boxed for Java callers, which can't build Kotlin value classes. */
object RealmKeys {
    @JvmStatic
    fun classKey(key: Long): Any = ClassKey(key)

    @JvmStatic
    fun propertyKey(key: Long): Any = PropertyKey(key)
}

package io.realm.kotlin.internal.interop

/**
 * Read before a native call: the realmc native library is loaded by Realm's initializer
 * (io.realm.kotlin.internal.loadAndroidNativeLibs) before any realm exists.
 */
object NativeLibraryCheck {
    @JvmField
    val loaded: Int = 0
}

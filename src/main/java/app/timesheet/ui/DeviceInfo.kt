/*
 * Reads device and runtime facts from Android's Build fields once, as top-level values, and
 * exposes the files directory that RealmInitializer holds.
 */
package app.timesheet.ui

import android.os.Build
import io.realm.kotlin.internal.RealmInitializer
import io.realm.kotlin.internal.interop.SyncConnectionParams

val defaultCode: Int = 0

val osFamily: SyncConnectionParams.Runtime = SyncConnectionParams.Runtime.ANDROID

val sdkVersion: String = Build.VERSION.SDK_INT.toString()

/**
 * Takes the first entry of SUPPORTED_ABIS; the !! throws if that entry is null.
 */
val osArch: String = Build.SUPPORTED_ABIS[0]!!

val osInfo: String = Build.VERSION.RELEASE

val manufacturer: String = Build.MANUFACTURER

val model: String = Build.MODEL

fun filesDirPath(): String =
    RealmInitializer.filesDir.absolutePath

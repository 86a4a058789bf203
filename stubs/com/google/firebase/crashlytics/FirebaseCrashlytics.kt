// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry
// does not serve: a crash-reporting service. The menus tag reports with the user's id and role;
// here the tags stay in the process, and nothing is sent anywhere.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val customKeys = mutableMapOf<String, String>()
    var userId: String? = null
        private set

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

package app.logging

import android.util.Log

/** Writes message to the info log under tag (a screen's name). */
fun logInfo(tag: String, message: String) {
    Log.i(tag, message)
}

package api

import android.os.Handler

/** A request queue: once started, its handler takes the messages that ask it to send. */
class RequestQueue {
    @JvmField
    val lock = Any()

    @JvmField
    var started = false

    @JvmField
    var handler: Handler? = null
}

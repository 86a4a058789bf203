package audio

import android.os.Handler

/** An audio renderer; its audio sink's errors go out through eventDispatcher. */
open class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    /** Posts renderer events to the listener on handler; with no handler nothing is sent. */
    class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Listener?)

    interface Listener {
        fun onAudioSinkError(error: Exception)
    }
}

package audio

/** Runs one renderer event on the dispatcher's handler: kind 2 is an audio sink error. */
class DispatchRunnable(
    private val dispatcher: AudioRenderer.EventDispatcher,
    private val error: Exception,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 2) {
            dispatcher.listener?.onAudioSinkError(error)
        }
    }
}

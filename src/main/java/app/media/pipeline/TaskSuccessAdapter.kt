package app.media.pipeline

import com.google.android.gms.tasks.OnSuccessListener

/**
 * CallbackAdapter's onSuccess (its kind 7 and the kinds after it), moved out: CallbackAdapter
 * merges it with copies of camera and media internals that can't compile against the real
 * libraries. It hands a task's result to the callback in [target].
 */
class TaskSuccessAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : OnSuccessListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> (target as (Any?) -> Any?).invoke(result)
            else -> (target as (Any?) -> Any?).invoke(result)
        }
    }
}

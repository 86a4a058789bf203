/*
 * When invoked, builds a CameraBindTask from the captured mode, executor, state, lifecycle owner,
 * scope, callback, detector and mutable state, and registers it as a listener on the captured
 * future, to run on the executor once the future completes.
 */
package app.camera2

import D.X
import androidx.compose.runtime.MutableState
import W.k_2
import V.d_2
import androidx.lifecycle.y_2
import app.camera.BlinkDetector
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class FutureCallbackLambda(
    val future: ListenableFuture<*>,
    val executor: Executor,
    val mode: Int,
    val state: d_2,
    val lifecycleOwner: y_2,
    val scope: X,
    val callback: k_2,
    val detector: BlinkDetector,
    val mutableState: MutableState<*>
) : Function1<k_2, Unit> {

    override operator fun invoke(it: k_2) {
        // Inside also, it is the new task rather than invoke's argument, so the task itself is
        // added as the listener.
        CameraBindTask(mode, executor, state, lifecycleOwner, scope, callback, detector, mutableState)
            .also { future.addListener(it, executor) }
    }
}

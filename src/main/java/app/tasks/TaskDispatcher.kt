/*
 * Runs one of many small jobs behind a single Runnable, chosen by kind, with target cast to
 * whatever that job needs. The jobs include a client disconnect, freeing native handles, view
 * refreshes, a fingerprint dialog reset, session and channel shutdown, resolver refresh, stream
 * retry and hedging, socket closing, a backoff counter increase, and replaying a pointer event for
 * a host view. A target of the wrong type fails with a cast exception only when run is called.
 */
package app.tasks

import com.lordazo.R

import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import biometric.FingerprintDialog
import callbacks.PendingCall
import channel.BackoffCounter
import channel.ChannelImpl
import channel.ChannelTask
import channel.DelegatingTask
import channel.InternalSubchannel
import channel.ListenerTask
import channel.ResolverRefreshTask
import channel.RetryState
import channel.RetryTask
import channel.RetryingStream
import channel.StreamListenerTask
import channel.StreamState
import channel.SubchannelHolder
import channel.SubchannelTask
import com.google.common.base.Preconditions
import app.roster.ui4.NativeObjectReference
import hedging.FutureCanceller
import hosting.ComposeHostView
import io.realm.kotlin.internal.interop.NativeLibraryCheck
import io.realm.kotlin.internal.interop.realmcJNI
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import rpc.RpcStatus
import session.SessionController
import session.SessionState
import status.ConnectionStatus
import support.Holder
import tracing.Tracer
import transport.AsyncSink
import transport.SocketTransport
import transport.TransportStream
import util.BackoffSnapshot
import widget.HoverListView

/**
 * kind selects the branch in run and target is its only input; neither is checked at construction.
 */
class TaskDispatcher(val kind: Int, val target: Any?) : Runnable {

    constructor(owner: TaskOwner?, call: PendingCall?) : this(3, call)

    override fun run() {
        when (kind) {
            0 -> (target as DetailContent).process()

            1 -> {
                val client = ((target as Holder).value as DetailContent).client
                // The disconnect reason is the client's runtime class name followed by a fixed
                // sign-out sentence.
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }

            2 -> (target as ClientConnection).callback.deliver(ConnectionStatus(4))
            // This task kind always fails.
            3 -> throw NullPointerException()
            4 -> {
                // Releases native handles as their references get enqueued.
                try {
                    // remove blocks until a reference is enqueued, so this loop ends only through
                    // interruption.
                    while (true) {
                        val reference = (target as ReferenceQueue<*>).remove() as NativeObjectReference
                        synchronized(reference.lock) {
                            // The compareAndSet under the reference's lock frees the native
                            // pointer at most once. The registry entry is dropped whether or not
                            // this pass freed it.
                            if (reference.released.compareAndSet(false, true)) {
                                val pointer = reference.pointer
                                NativeLibraryCheck.loaded
                                realmcJNI.realm_release(pointer)
                            }
                        }
                        NativeObjectReference.registry.remove(reference)
                    }
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag for the thread before reporting that freeing has
                    // stopped.
                    Thread.currentThread().interrupt()
                    println("The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore")
                }
            }

            5 -> {
                val listView = target as HoverListView
                // Clears the stored hover runnable before the drawable state is refreshed.
                listView.hoverRunnable = null
                listView.drawableStateChanged()
            }

            6 -> {
                val autoComplete = target as SearchAutoComplete
                // The keyboard is requested only while the flag is set. The flag is then cleared,
                // so later runs do nothing until it is set again.
                if (autoComplete.f) {
                    (autoComplete.context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                        autoComplete,
                        0
                    )
                    autoComplete.f = false
                }
            }

            7 -> {
                // Nothing happens when the toolbar has no menu view or the menu view has no
                // presenter.
                val menuView = (target as Toolbar).a
                if (menuView != null) {
                    val presenter = menuView.w0
                    presenter?.showOverflow()
                }
            }

            8 -> {
                val dialog = target as FingerprintDialog
                val context = dialog.findContext()
                // Without a context the help string cannot be loaded, so the reset is skipped and
                // only a warning is logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    dialog.viewModel.setState(1)
                    dialog.viewModel.setHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor))
                }
            }

            9 -> {
                val controller = target as SessionController
                // An inactive controller is left untouched.
                if (controller.isActive()) {
                    controller.close(SessionState.Initial, RpcStatus.OK)
                }
            }

            10 -> {
                val streamState = target as StreamState
                // Tracer.begin is paired with Tracer.end both on the normal path and when the
                // failure handler itself throws.
                Tracer.begin()
                Tracer.impl.javaClass
                try {
                    val reader = streamState.reader
                    Preconditions.checkArgument(true, "numMessages must be > 0")
                    // A delivery is counted and made only while the reader is open. A throw here
                    // is passed to the stream's failure handler.
                    if (!reader.isClosed()) {
                        reader.pendingDeliveries += 1
                        reader.deliver()
                    }
                } catch (th: Throwable) {
                    try {
                        (streamState as TransportStream).handleFailure(th)
                    } catch (th2: Throwable) {
                        Tracer.end()
                        throw th2
                    }
                }
                Tracer.end()
            }

            11 -> (target as ListenerTask).listener.notifyReady()
            12 -> (target as StreamListenerTask).listener.notifyReady()
            13 -> {
                // Both transport fields are cleared before the pending transport is shut down, so
                // the subchannel no longer refers to it while it closes.
                val subchannel = (target as ChannelTask).target as InternalSubchannel
                val pending = subchannel.pendingTransport
                subchannel.activeTransport = null
                subchannel.pendingTransport = null
                pending.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"))
            }

            14 -> ((target as Holder).value as ChannelImpl).enterIdleMode()
            15 -> {
                val channel = (target as ResolverRefreshTask).channel

                val syncContext = channel.syncContext
                syncContext.checkCurrentThread()
                syncContext.checkCurrentThread()
                val backoffTask = channel.nameResolverBackoff
                // A pending backoff task is cancelled and its policy dropped before the resolver
                // is refreshed.
                if (backoffTask != null) {
                    backoffTask.cancel()
                    channel.nameResolverBackoff = null
                    channel.backoffPolicy = null
                }
                syncContext.checkCurrentThread()
                // The resolver is refreshed only once it has been started.
                if (channel.nameResolverStarted) {
                    channel.nameResolver.refresh()
                }
            }

            16 -> {
                val subchannel = (target as SubchannelHolder).subchannel
                val status = ChannelImpl.SHUTDOWN_STATUS
                // The shutdown work is handed to the subchannel's own executor rather than run on
                // this thread.
                subchannel.executor.execute(SubchannelTask(subchannel, status, 0))
            }

            17 -> (target as DelegatingTask).delegate.execute()
            18 -> {
                val stream = target as RetryingStream
                // The listener of a closed stream is not told it is ready.
                if (!stream.closed) {
                    stream.listener.onReady()
                }
            }

            19 -> {
                val task = target as ChannelTask
                val stream = task.target as RetryingStream
                // The substream is created outside the lock and numbered with the current hedging
                // attempt count.
                val substream = stream.createSubstream(stream.state.hedgingAttemptCount, false)
                var unneeded = false
                var canceller: FutureCanceller? = null
                synchronized((task.target as RetryingStream).lock) {
                    // If the scheduled hedge was cancelled in the meantime, the new substream is
                    // unneeded. It is cancelled after the lock is released.
                    if ((task.arg as FutureCanceller).cancelled) {
                        unneeded = true
                    } else {
                        val owner = task.target as RetryingStream
                        owner.state = owner.state.addActiveHedge(substream)
                        // Arm the next hedge unless throttled; otherwise freeze hedging.
                        var scheduleNext = false
                        if (owner.hasPotentialHedging(owner.state)) {
                            val throttle = owner.throttle
                            // Hedging continues only if there is no throttle or its token count is
                            // above the threshold. For example, 5 tokens with a threshold of 5
                            // stops it.
                            if (throttle == null || throttle.tokenCount.get() > throttle.threshold) {
                                scheduleNext = true
                            }
                        }
                        if (scheduleNext) {
                            val next = FutureCanceller(owner.lock)
                            canceller = next
                            owner.scheduledHedging = next
                        } else {
                            val current = owner.state
                            // Copies the state with the hedging-frozen flag set to true and every
                            // other field kept. A state that is already frozen is reused as is.
                            owner.state = if (!current.hedgingFrozen) RetryState(
                                current.buffer,
                                current.drainedSubstreams,
                                current.activeHedges,
                                current.winningSubstream,
                                current.cancelled,
                                current.passThrough,
                                true,
                                current.hedgingAttemptCount
                            ) else current
                            owner.scheduledHedging = null
                        }
                    }
                }
                if (unneeded) {
                    substream.stream.cancel(RpcStatus.CANCELLED.withDescription("Unneeded hedging"))
                    return
                }
                // The next hedge is scheduled outside the lock, after the policy's delay in
                // nanoseconds, as a ChannelTask built with 12, the stream and the new canceller.
                val next = canceller
                if (next != null) {
                    val owner = task.target as RetryingStream
                    next.setFuture(
                        owner.scheduler.schedule(
                            ChannelTask(
                                12,
                                owner,
                                next
                            ), owner.hedgingPolicy.delayNanos, TimeUnit.NANOSECONDS
                        )
                    )
                }
                (task.target as RetryingStream).drain(substream)
            }

            20 -> {
                val retryTask = target as RetryTask
                val attempt = retryTask.attempt
                val stream = attempt.stream
                // The attempt number is one more than the previous attempt count. For example, 2
                // earlier attempts make this attempt 3.
                val attemptCount = attempt.previous.previousAttempts + 1
                RetryingStream.ATTEMPTS_KEY
                val substream = stream.createSubstream(attemptCount, false)
                retryTask.attempt.stream.drain(substream)
            }

            21 -> {
                val asyncSink = target as AsyncSink
                val handler = asyncSink.errorHandler
                try {
                    asyncSink.sink?.close()
                } catch (e: IOException) {
                    (handler as SocketTransport).onException(e)
                }
                // The socket is still closed when closing the sink failed, because each close has
                // its own catch that routes the IOException to the transport handler.
                try {
                    asyncSink.socket?.close()
                } catch (e2: IOException) {
                    (handler as SocketTransport).onException(e2)
                }
            }

            22 -> {
                val snapshot = target as BackoffSnapshot
                val saved = snapshot.savedValue
                // The value doubles, so 5 becomes 10. If 2 × saved overflows to a negative number,
                // maxOf keeps saved, and the counter and log end up with an unchanged value.
                val max = maxOf(2L * saved, saved)
                val counter = snapshot.owner as BackoffCounter
                // The update and its warning happen only if the counter still equals the
                // snapshot's saved value.
                if (counter.value.compareAndSet(saved, max)) {
                    BackoffCounter.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>(counter.name, max)
                    )
                }
            }
            else -> {
                val view = target as ComposeHostView
                // Removing itself first drops any other pending post of this same runnable on the
                // view.
                view.removeCallbacks(this)
                val motionEvent = view.lastMotionEvent
                if (motionEvent != null) {
                    // No replay happens for action 1, and for tool type 3 none for action 10
                    // either. Actions 7 and 9 are replayed as 7, and every other action as 2.
                    val isMouse = motionEvent.getToolType(0) == 3
                    val actionMasked = motionEvent.actionMasked
                    if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                        val action = if (actionMasked == 7 || actionMasked == 9) 7 else 2
                        val hostView = target as ComposeHostView
                        hostView.sendSimulatedEvent(motionEvent, action, hostView.lastPosition, false)
                    }
                }
            }
        }
    }
}

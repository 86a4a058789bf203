/*
 * Runs one of many unrelated small tasks, picked by the integer taskId, against an untyped
 * payload. Each branch of run() casts the payload to the type its id expects, so a caller must
 * pair id and payload correctly or the cast throws ClassCastException. The branches touch
 * Firestore client internals, camera session lifecycle, Compose hover and semantics handling,
 * activity recreation and the soft keyboard. Some branches create new instances of this class: the
 * credential-change task runs task 6 inside a transaction, and the garbage-collection task
 * reschedules itself as task 7. Any id outside 0 to 21 treats the payload as a View and shows the
 * keyboard for it. The secondary constructor ignores its parser and builds task 0.
 */
package app.dispatch3

import app.dashboard.viewmodel.ClaimState
import app.settings.fetch.SettingsParser
import app.tagged.AddressFormatter
import app.tagged.TaggedHolder
import app.timesheet.ui2.TimesheetUi
import app.ui.callbacks2.ConfirmDialog
import android.app.Activity
import android.database.Cursor
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.j0_2
import camera2.SynchronizedSession
import com.google.firebase.firestore.FirebaseFirestoreException
import com.journeyapps.barcodescanner.BarcodeView
import java.util.Locale

/** Runnable that runs one of several small tasks, chosen by [taskId], on [payload]. */
class DispatchTask(@JvmField val taskId: Int, @JvmField val payload: Any?) : Runnable {
  // The parser is not used; the task only needs the status.
  constructor(parser: SettingsParser, status: ConversionStatus) : this(0, status)

  /**
   * Branches share no state; each reads and mutates only objects reached through payload, and
   * several return early from run() instead of falling out of the when.
   */
  override fun run() {
    // Negative ids and ids above 21 fall through to the else branch, which requires a View
    // payload.
    when (taskId) {
        // Passes null as the second argument; this is the branch the secondary constructor
        // produces.
        0 -> { val status = payload as ConversionStatus; SettingsParser.logConversionStatus(status, null) }
        // Before API 28 the activity is relaunched through reflection where possible, else recreated.
        1 -> { val activity = payload as Activity; if (!activity.isFinishing) { val handler = recreator.ActivityRecreator.mainHandler; val relaunch = recreator.ActivityRecreator.relaunchMethod; val sdk = Build.VERSION.SDK_INT; if (sdk >= 28) { activity.recreate() } else { if ((sdk != 26 && sdk != 27 || relaunch != null) && (recreator.ActivityRecreator.stopMethod != null || recreator.ActivityRecreator.legacyStopMethod != null)) try { val token = recreator.ActivityRecreator.tokenField[activity]; if (token != null) { val thread = recreator.ActivityRecreator.mainThreadField[activity]; if (thread != null) { val application = activity.getApplication(); val callbacks = recreator.RecreatorLifecycleCallbacks(activity); application.registerActivityLifecycleCallbacks(callbacks); handler.post(runner.PairedTask(5, callbacks, token)); val legacy = sdk == 26 || sdk == 27; try { if (legacy) { val zero = 0; val args: Array<Any?> = arrayOfNulls<Any>(9); args[0] = token; args[1] = null; args[2] = null; args[3] = zero; val falseValue = false; args[4] = falseValue; args[5] = null; args[6] = null; args[7] = falseValue; args[8] = falseValue; relaunch!!.invoke(thread, *args) } else { activity.recreate() } } finally { handler.post(runner.PairedTask(6, application, callbacks)) }; return } } }
catch (_: Throwable) { }; activity.recreate() } } }
// Video output is detached from every listener's player only while a surface exists; texture and
// surface are then released and both fields nulled, so a second run detaches and releases nothing.
2 -> { val holder = payload as video.VideoSurfaceHolder; val surface = holder.surface; if (surface != null) { val listeners = holder.listeners; for (listener in listeners) { listener.player.setVideoOutput(null) } }; val texture = holder.surfaceTexture; texture?.release(); surface?.release(); holder.surfaceTexture = null; holder.surface = null }
3 -> scanner.BarcodeViews.refresh((((payload as com.google.common.collect.l6_2).b) as BarcodeView))
// The focusing flag is cleared before scheduleFocus is called, so the manager sees that no focus
// is in progress when it schedules the next one.
4 -> { val manager = (payload as focus.FocusCallback).manager; manager.focusing = false; manager.scheduleFocus() }
// Switches the client to the UNAUTHENTICATED user and asserts the sync state exists first. When
// the user differs from the current one, every pending waitForPendingWrites source fails with
// CANCELLED. The mutation queue is swapped to the new user's queue, with task 6 loading its state
// in a transaction, and the document views are rebuilt over it. Old batches are read before the
// swap because the old queue is unreachable afterwards. Keys from both users' batches are merged
// and re-emitted; for example, old {a,b} plus new {b,c} gives {a,b,c}. Streams restart whenever
// the network is enabled, even if the user did not change.
5 -> { val callbacks = payload as client.PelviVanCallbacks; val user = auth.User.UNAUTHENTICATED; ConfirmDialog.hardAssert((callbacks.claimState as ClaimState?) != null, "SyncEngine not yet initialized"); util.Logger.debug("FirestoreClient", "Credential changed. Current user: %s", *arrayOf<Any?>(null)); val claimState = callbacks.claimState as ClaimState; val sameUser = (claimState.currentUser as auth.User).equals(user); claimState.currentUser = user; if (!sameUser) { val pending = claimState.pendingWriteCallbacks as HashMap<*, *>; for (entry in pending.entries.iterator()) { for (source in (entry as Map.Entry<*, *>).value as List<tasks.TaskSource>) { source.setException(FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.Code.CANCELLED)) } }; pending.clear(); val localStore = claimState.localStore as local.LocalStore; val oldQueue = localStore.mutationQueue; val persistence = localStore.persistence; val oldBatches = oldQueue.getAllBatches(); localStore.mutationQueue = persistence.getMutationQueue(user); persistence.runTransaction("Start MutationQueue", DispatchTask(6, localStore)); val newBatches = localStore.mutationQueue.getAllBatches(); val documentsView = TaggedHolder(localStore.remoteDocuments, localStore.mutationQueue, localStore.indexManager); localStore.localDocuments = documentsView; localStore.queryEngine.localDocuments = documentsView; var changedKeys = model.DocumentKey.EMPTY_SET; for (batches in listOf(oldBatches, newBatches)) { for (batch in batches) { for (item in ((batch as mutation.MutationBatch).mutations as ArrayList<mutation.Mutation>)) { changedKeys = changedKeys.insert(item.key) } } }; val view = localStore.localDocuments; claimState.emitChanges(view.fetchDocuments((view.first as AddressFormatter).getAll(changedKeys)), null) }; val remoteStore = claimState.remoteStore as remote.RemoteStore; if (remoteStore.networkEnabled) { util.Logger.debug("RemoteStore", "Restarting streams for new credential."); remoteStore.restartNetwork() } }
// Reads the stored stream token; writes fresh metadata when none is stored.
6 -> { val queue = (payload as local.LocalStore).mutationQueue; val uids = ArrayList<String>(); val persistence = queue.persistence as local.Persistence; val uidCursor = persistence.query("SELECT uid FROM mutation_queues").cursor(); try { while (uidCursor.moveToNext()) { uids.add(uidCursor.getString(0)) } } catch (throwable: Throwable) { val rethrown = throwable; if (uidCursor != null) try { uidCursor.close() } catch (closeError: Throwable) { rethrown.addSuppressed(closeError) }; throw rethrown }; uidCursor.close(); queue.nextBatchId = 0; for (uid in uids) { val maxQuery = persistence.query("SELECT MAX(batch_id) FROM mutations WHERE uid = ?"); maxQuery.bind(uid); val maxCursor = maxQuery.cursor(); try { while (maxCursor.moveToNext()) { queue.nextBatchId = Math.max(queue.nextBatchId, maxCursor.getInt(0)) } } catch (throwable: Throwable) { val rethrown = throwable; if (maxCursor != null) try { maxCursor.close() } catch (closeError: Throwable) { rethrown.addSuppressed(closeError) }; throw rethrown }; maxCursor.close() }; queue.nextBatchId++; val tokenQuery = persistence.query("SELECT last_stream_token FROM mutation_queues WHERE uid = ?"); tokenQuery.bind(queue.uid); var tokenCursor: Cursor? = null; do { try { tokenCursor = tokenQuery.cursor(); if (!tokenCursor.moveToFirst()) break; val blob = tokenCursor!!.getBlob(0); val sharedInstance = com.google.protobuf.q_2.b; val size = blob.size; val token = com.google.protobuf.q_2.n(blob, 0, size); queue.lastStreamToken = token } catch (closeFinally: Throwable) { tokenCursor?.close(); throw closeFinally }; tokenCursor?.close(); return } while (false); tokenCursor?.close(); queue.saveMetadata() }
// Collects garbage in one transaction, marks the scheduler started and schedules this same task
// again after GC_DELAY, so collection repeats until the queue stops running it.
7 -> { val scheduler = payload as jobs.GcScheduler; val store = scheduler.localStore as local.LocalStore; val collector = scheduler.collector as local.GarbageCollector; val result = store.persistence.runTransactionWithResult("Collect garbage", camera.CameraCallback(22, store, collector)) as local.CollectionResult; scheduler.started = true; val delay = local.GarbageCollector.GC_DELAY; (scheduler.queue as util.TypefaceCacheEntry).schedule(util.TimerId.GARBAGE_COLLECTION, delay, DispatchTask(7, scheduler)) }
// Resetting the backoff means a later reconnect starts from its initial delay. The idle timer is
// scheduled only when none is pending, so reopening never stacks a second StreamTask(stream, 1).
8 -> { val stream = ((payload as remote.StreamCallback).stream) as remote.AbstractStream; util.Logger.debug(stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream)); stream.state = remote.StreamState.Open; stream.backoff.reset(); if (stream.idleTimer == null) { stream.idleTimer = stream.workerQueue.schedule(stream.idleTimerId, remote.AbstractStream.IDLE_TIMEOUT, remote.StreamTask(stream, 1)) } }
// The assertion requires the state to still be UNKNOWN when this timer fires, since any earlier
// state change should have cancelled it.
9 -> { val tracker = payload as j0_2; tracker.d = null; ConfirmDialog.hardAssert((tracker.c as core.OnlineState) == core.OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state."); val locale = Locale.ENGLISH; val message = "Backend didn't respond within 10 seconds\n"; tracker.e(message); tracker.f(core.OnlineState.OFFLINE) }
// Never returns normally. An OutOfMemoryError is rethrown as a new OutOfMemoryError with the
// original as cause, so callers still see the same error type. Any other throwable is wrapped in a
// RuntimeException.
10 -> { val error = payload as Throwable; if (error is OutOfMemoryError) { val wrapped = OutOfMemoryError("Firestore (24.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."); wrapped.initCause(error); throw wrapped }; throw RuntimeException("Internal error in Cloud Firestore (24.0.0).", error) }
// Must run on the queue's own thread. A task whose future is null is skipped; otherwise it is
// marked done before its runnable runs.
11 -> { val task = payload as util.DelayedTask; (task.queue as util.TypefaceCacheEntry).verifyCurrentThread(); val future = task.future; if (future != null) { task.markDone(); (task.runnable as Runnable).run() } }
// Clears both config-and-close flags first. State ordinal 1 or 4 requires no pending sessions and
// finishes the close. Ordinal 6 schedules a reopen when an error code is set, else tries to open
// again with false. Any other state is only logged.
12 -> { val cameraImpl = payload as camera2.CameraImpl; cameraImpl.pendingConfigAndClose = false; cameraImpl.runningConfigAndClose = false; cameraImpl.debugLog("OpenCameraConfigAndClose is done, state: " + cameraImpl.state, null); val ordinal = cameraImpl.state.ordinal; if (ordinal != 1 && ordinal != 4) { if (ordinal != 6) { cameraImpl.debugLog("OpenCameraConfigAndClose finished while in state: " + cameraImpl.state, null) } else { val errorCode = cameraImpl.errorCode; if (errorCode != 0) { cameraImpl.debugLog("OpenCameraConfigAndClose in error: " + camera2.CameraImpl.errorName(errorCode), null); cameraImpl.reopener.schedule() } else { cameraImpl.tryOpen(false) } } } else { TimesheetUi.checkState(cameraImpl.pendingSessions.isEmpty(), null); cameraImpl.finishClose() } }
13 -> (payload as CameraDevice).close()
// A cancelled reopen does nothing. Otherwise the camera must be in REOPENING or REOPENING_QUIRK,
// and it is force-opened when the callback allows it, else opened normally, both with true.
14 -> { val reopen = payload as jobs.ReopenTask; if (!reopen.cancelled) { val falseValue = false; val reopening = if ((reopen.callback as camera2.ReopenCallback).camera.state == camera2.InternalState.REOPENING || (reopen.callback as camera2.ReopenCallback).camera.state == camera2.InternalState.REOPENING_QUIRK) true else falseValue; TimesheetUi.checkState(reopening, null); if ((reopen.callback as camera2.ReopenCallback).canForceOpen()) { (reopen.callback as camera2.ReopenCallback).camera.tryForceOpen(true) } else { (reopen.callback as camera2.ReopenCallback).camera.tryOpen(true) } } }
15 -> (payload as camera2.SessionState).completer.complete()
16 -> (payload as deferred.PendingRequests).clear()
// Runs under the dispatcher's lock. An empty list returns at once. The list is cleared in finally,
// so requests are dropped even if submit throws and are never sent twice.
17 -> { val dispatcher = payload as camera2.CaptureDispatcher; val lock = dispatcher.lock; synchronized(lock) { if (dispatcher.pendingRequests.isEmpty()) return@synchronized; try { dispatcher.submit(dispatcher.pendingRequests) } finally { dispatcher.pendingRequests.clear() } } }
// Each session receives itself as the argument to onClosed.
18 -> { val sessions = payload as LinkedHashSet<SynchronizedSession>; for (session in sessions) { session.onClosed(session) } }
// Clears the scheduled flag, then dispatches the stored event, which must be ACTION_HOVER_EXIT. A
// null stored event throws on the non-null assertion.
19 -> { val hostView = payload as ui.ComposeHostView; hostView.hoverExitScheduled = false; val event = hostView.previousMotionEvent!!; if (event.actionMasked != 10) { throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.") }; hostView.sendMotionEvent(event) }
// Layout runs before the semantics check so the check sees current bounds. endSection sits in
// finally to keep trace sections balanced on failure. checkingScheduled is cleared only after both
// steps succeed.
20 -> { val delegate = payload as ui.SemanticsDelegate; Trace.beginSection("measureAndLayout"); try { val hostView = delegate.view; hostView.measureAndLayout(true) } finally { Trace.endSection() }; Trace.beginSection("checkForSemanticsChanges"); try { delegate.checkForSemanticsChanges() } finally { Trace.endSection() }; delegate.checkingScheduled = false }
// Forwards the priority change to the wrapped callback unchanged.
21 -> (payload as compat.AvailabilityCallbackHolder).callback.onCameraAccessPrioritiesChanged()
else -> { val view = payload as View; val inputManager = view.getContext().getSystemService("input_method") as InputMethodManager; inputManager.showSoftInput(view, 0) }
}

  }
}

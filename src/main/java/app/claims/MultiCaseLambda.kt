/*
 * Runs one of eleven small callbacks chosen by kind, casting the three captured values and the
 * call argument differently in each case. Kinds 0 and 2 link a claim's or a leave's anchors, and
 * kind 1 forwards to ApproveClaimAction. Kinds 3, 4, 5, 7 and 8 handle leave approval, attachment
 * opening, bitmap results and job clicks. Kind 5 builds a kind 4 instance for loadAttachment,
 * chaining the two. Kind 6 is a lock-guarded memoizing lookup that uses the error builders and
 * reportNull; kind 9 reads a realm value, and the default case removes a pre-draw listener.
 */
package app.claims

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.attachment2.AttachmentViewModel
import app.candidate.JobCardActions
import app.leave.LeaveManagerViewModel
import app.types.RequestStatus
import com.google.common.collect.l6_2
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import io.realm.kotlin.internal.interop.realm_value_t
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * Several small callbacks sharing one class; [kind] selects which one runs,
 * the captured values are interpreted per kind.
 */
@Suppress("UNCHECKED_CAST")
open class MultiCaseLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the error, hands it to Ph.k_2.e and returns it for a removed key that held something
     * other than COMPUTING; callers throw it.
     */
    fun inconsistentKeyError(input: Any?, oldValue: Any?): AssertionError {
        val error = AssertionError(
            "Inconsistent key detected. ${Ph.j.COMPUTING} is expected, was: $oldValue" +
                ", most probably race condition detected on input $input under ${firstCapture as Ph.k_2}"
        )
        Ph.k_2.e(error)
        return error
    }

    /**
     * Used when storing a result finds a previous value other than COMPUTING, meaning the key
     * changed while its value was computed.
     */
    fun raceConditionError(input: Any?, oldValue: Any?): AssertionError {
        val error = AssertionError(
            "Race condition detected on input $input. Old value is $oldValue under ${firstCapture as Ph.k_2}"
        )
        Ph.k_2.e(error)
        return error
    }

    fun removalError(input: Any?, cause: Throwable): AssertionError {
        val error = AssertionError("Unable to remove $input under ${firstCapture as Ph.k_2}", cause)
        Ph.k_2.e(error)
        return error
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            // A pending claim links its anchor to the second capture's d with the arguments 10 and
            // 4, and any other status links it to scope.c.b; e and g then link to the third
            // capture's c and e.
            0 -> {
                val scope = input as X1.f_2
                val references = thirdCapture as X1.g
                val anchor = scope.d
                if ((firstCapture as Claim).managerStatus == RequestStatus.PENDING.value) {
                    Ng.ScreenCalls.linkVertical(anchor, (secondCapture as X1.g).d, 10, 4)
                } else {
                    Ng.ScreenCalls.linkVertical(anchor, scope.c.b, 0.0f, 6)
                }
                Lg.ScreenBuilders.linkTo(scope.e, references.c, 0.0f, 6)
                Lg.ScreenBuilders.linkTo(scope.g, references.e, 0.0f, 6)
                return Unit
            }
            // Kind 1 moved out as ApproveClaimAction.
            1 -> return ApproveClaimAction(firstCapture as Context, secondCapture as ManagerClaimsViewModel, thirdCapture as MutableState<Any?>)(input)
            // Same linking as kind 0, but reads managerStatus from a Leave instead of a Claim.
            2 -> {
                val scope = input as X1.f_2
                val references = thirdCapture as X1.g
                val anchor = scope.d
                if ((firstCapture as Leave).managerStatus == RequestStatus.PENDING.value) {
                    Ng.ScreenCalls.linkVertical(anchor, (secondCapture as X1.g).d, 10, 4)
                } else {
                    Ng.ScreenCalls.linkVertical(anchor, scope.c.b, 0.0f, 6)
                }
                Lg.ScreenBuilders.linkTo(scope.e, references.c, 0.0f, 6)
                Lg.ScreenBuilders.linkTo(scope.g, references.e, 0.0f, 6)
                return Unit
            }
            // Sets the third capture's state to a string resource, then calls approveRejectLeave
            // with the leave id and true.
            3 -> {
                val leave = input as Leave
                (thirdCapture as MutableState<Any?>).value = (firstCapture as Context).getString(2131953151)
                (secondCapture as LeaveManagerViewModel).approveRejectLeave(leave.id, "", true)
                return Unit
            }
            // Opens the captured attachment, then runs the captured no-argument callback.
            4 -> {
                (firstCapture as AttachmentViewModel).openAttachment(secondCapture as Attachment)
                (thirdCapture as Function0<*>).invoke()
                return Unit
            }
            // Errors go to the first capture; the third argument is a new kind 4 instance bound to
            // the same attachment, so it ends in openAttachment followed by the callback.
            5 -> {
                val attachment = input as Attachment
                val onError = firstCapture as Function1<Any?, Any?>
                AttachmentFileUtils.loadAttachment(
                    attachment,
                    { error: Any? -> onError(error) },
                    MultiCaseLambda(secondCapture as AttachmentViewModel, attachment, thirdCapture as Function0<*>, 4)
                )
                return Unit
            }
            6 -> {
                // Memoized lookup: computes the value under the storage manager's lock and caches it,
                // detecting recursion and concurrent modification of the same key.
                val storageManager = firstCapture as Ph.k_2
                val lock = storageManager.a
                val cache = secondCapture as ConcurrentHashMap<Any?, Any?>
                // Fast path without the lock: a present, finished value is returned directly, with
                // the sentinel Zh.j.a mapped back to null.
                var value = cache[input]
                val nullValue = Zh.j.a
                if (value == null || value === Ph.j.COMPUTING) {
                    lock.lock()
                    try {
                        var current = cache[input]
                        val computing = Ph.j.COMPUTING
                        // Finding COMPUTING under the lock is treated as recursion on this key;
                        // storageManager.d decides, and when its result's b is false, its c is
                        // returned.
                        if (current === computing) {
                            current = Ph.j.RECURSION_WAS_DETECTED
                            // A null from storageManager.d ends in reportNull(3), an
                            // IllegalStateException naming recursionDetected.
                            val result = storageManager.d(input, "") ?: reportNull(3)
                            if (!result.b) {
                                return result.c
                            }
                        }
                        if (current === Ph.j.RECURSION_WAS_DETECTED) {
                            val result = storageManager.d(input, "") ?: reportNull(3)
                            if (!result.b) {
                                return result.c
                            }
                        }
                        if (current != null) {
                            Zh.j.k(current)
                            if (current === nullValue) {
                                return null
                            }
                            return current
                        }
                        var raceError: AssertionError? = null
                        try {
                            // COMPUTING marks the key as in progress before thirdCapture runs, so
                            // a nested lookup of the same key takes the recursion branch above.
                            cache[input] = computing
                            value = (thirdCapture as Function1<Any?, Any?>).invoke(input)
                            val previous = cache.put(input, value ?: nullValue)
                            if (previous !== computing) {
                                val error = raceConditionError(input, previous)
                                raceError = error
                                throw error
                            }
                        } catch (e: Throwable) {
                            // When Zh.j.i(e) holds, the key is removed instead of caching the
                            // failure, and the removed value must still be COMPUTING.
                            if (Zh.j.i(e)) {
                                val removed = try {
                                    cache.remove(input)
                                } catch (removeError: Throwable) {
                                    throw removalError(input, removeError)
                                }
                                if (removed !== Ph.j.COMPUTING) {
                                    throw inconsistentKeyError(input, removed)
                                }
                                throw e as RuntimeException
                            }
                            // Other failures, except the race error thrown above, are cached as
                            // Zh.i_2(e) in place of a value, again checking that COMPUTING was
                            // replaced.
                            if (e !== raceError) {
                                val previous = cache.put(input, Zh.i_2(e))
                                if (previous !== Ph.j.COMPUTING) {
                                    throw raceConditionError(input, previous)
                                }
                                throw e
                            }
                            // For the race error, the entry is removed before it is rethrown.
                            try {
                                cache.remove(input)
                            } catch (removeError: Throwable) {
                                throw removalError(input, removeError)
                            }
                            throw e
                        }
                    } finally {
                        // The lock is released on every exit from the slow path, including early
                        // returns and rethrows.
                        lock.unlock()
                    }
                } else {
                    Zh.j.k(value)
                    if (value === nullValue) {
                        return null
                    }
                }
                return value
            }
            // Stores the bitmap in the state held by the captured ObjectRef, calls the second
            // capture with false, then runs the third capture.
            7 -> {
                val bitmap = input as Bitmap
                ((firstCapture as Ref.ObjectRef<*>).element as MutableState<Any?>).value = bitmap
                (secondCapture as Function1<Any?, Any?>).invoke(false)
                (thirdCapture as Function0<*>).invoke()
                return Unit
            }
            // Spotlight loads happen only with a non-null first capture and a job flagged for the
            // category spotlight; the click always uses the captured job's id, not the input
            // job's.
            8 -> {
                val job = input as Job
                val actions = secondCapture as JobCardActions
                if ((firstCapture as String?) != null && job.includeOnCategorySpotlight) {
                    actions.viewModel.loadSpotlightJobs(job.categorySpotlightId)
                    actions.viewModel.loadCategorySpotlight(job.categorySpotlightId)
                }
                actions.onJobClick((thirdCapture as Job).id)
                return Unit
            }
            // Passes the allocator, the realm object's d, the captured value and the input's key
            // to v_2.f. It then hands the key from that call's first part, with the value, to
            // realmObject.f and returns that result paired with the second part.
            9 -> {
                val key = (input as io.realm.kotlin.internal.interop.C_2).a
                val allocator = firstCapture as l6_2
                val realmObject = secondCapture as app.realm.unmanaged.H_2
                val pointer = realmObject.d
                val value = thirdCapture as realm_value_t
                val pair = io.realm.kotlin.internal.interop.v_2.f(allocator, pointer, value, key)
                val result = realmObject.f((pair.a as io.realm.kotlin.internal.interop.C_2).a, value)
                return kotlin.Pair(result, pair.b)
            }
            else -> {
                // Default case for any other kind: a dead ViewTreeObserver throws on removal, so
                // the listener is then removed from the view's current observer instead.
                val sizeResolver = firstCapture as t4.f_2
                val observer = secondCapture as ViewTreeObserver
                val listener = thirdCapture as t4.j
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    sizeResolver.a.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportNull(kind: Int): Nothing {
            val format = if (kind != 3 && kind != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (kind != 3 && kind != 4) 3 else 2)
            args[0] = when (kind) {
                1 -> "map"
                2 -> "compute"
                3, 4 -> "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"
                else -> "storageManager"
            }
            args[1] = when (kind) {
                3 -> "recursionDetected"
                4 -> "raceCondition"
                else -> "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"
            }
            if (kind != 3 && kind != 4) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (kind != 3 && kind != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}

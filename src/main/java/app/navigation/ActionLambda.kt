/*
 * Bundles several unrelated UI callbacks into one Function1 whose behaviour is chosen by kind.
 * Each branch casts the four stored values (primary, secondary, callback and context) to the types
 * that branch expects and applies them to the single argument. Callers must pair each kind with
 * matching values, because a wrong pairing only shows up as a ClassCastException at invocation.
 * Branches return Unit, an insert flag, or an object handed back to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.attachment.SessionStore
import app.clockin.actions.LifecycleStartObserver
import androidx.compose.foundation.pager.PagerState
import app.gallery.ObserverRemover
import app.quararix.ui.QuaraRixViewModel
import app.pelvivan.ui.MultiActionHandler
import app.payslip.ui.PayslipViewModel
import app.realm.refs.ObjectReferences
import app.realm.unmanaged.ManagedObjectRef
import app.realm.unmanaged.ObjectImporter
import app.realm.unmanaged.RealmScope
import app.request.RestRequest
import staffprofile.ui.ActionDispatcher
import app.valdadex.ui.ValdaDexViewModel
import app.ui.dialog.DateTimeUtils
import androidx.compose.material.ScaffoldState
import app.ui.runtime.DisposeCallback
import app.util3.RealmImportContext
import io.realm.kotlin.UpdatePolicy
import com.google.common.collect.l6_2
import com.google.common.util.concurrent.KindedValue
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import com.lordazo.features.quararix.domain.model.ShiftPattern
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores its four payload slots untyped; what each slot holds differs per kind, so the slot names
 * only loosely describe the contents.
 */
class ActionLambda(
    val primary: Any?,
    val secondary: Any?,
    val callback: Any?,
    val context: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Accepts a typed no-argument callback in fourth position and forwards it into the untyped
     * callback slot.
     */
    constructor(primary: Any?, secondary: Any?, context: Any?, callback: () -> Unit, kind: Int) : this(
        primary = primary,
        secondary = secondary,
        callback = callback as Any?,
        context = context,
        kind = kind
    )

    /**
     * Does the same forwarding as above, but with the callback second and context typed as
     * MutableState; the different parameter order and types let both overloads coexist.
     */
    constructor(primary: Any?, callback: () -> Unit, secondary: Any?, context: MutableState<*>, kind: Int) : this(
        primary = primary,
        secondary = secondary,
        callback = callback as Any?,
        context = context,
        kind = kind
    )

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 5, including negative values, falls through to the else branch.
        when (kind) {
            0 -> {
                // The notifications destination, moved out as registerNotificationsDestination.
                app.notifications.ui.registerNotificationsDestination(
                    p1 as NavGraphBuilder, primary as ScaffoldState, secondary as SessionStore, callback as () -> Unit,
                    context as NavController
                )
                return Unit
            }

            1 -> {
                val viewModel = primary as QuaraRixViewModel
                val onBack = callback as () -> Unit
                val focusedDayDate = secondary as MutableState<LocalDate?>
                val focusedStaffAssignment = context as MutableState<ManagerStaffShiftByRange.Assignment?>
                val shift = p1 as ShiftPattern
                // The focused date is formatted to its full weekday name and matched
                // case-insensitively against each shift day's label, so a label of "monday"
                // matches "Monday". The !! here and below throws if no day or assignment is
                // focused.
                val day = shift.shiftDays.find {
                    it.day.equals(
                        DateTimeUtils.formatDateOrToday(pattern = "EEEE", localDate = focusedDayDate.value!!),
                        ignoreCase = true
                    )
                }
                // When no shift day matches, an empty id is submitted rather than failing.
                val shiftDayId = day?.id ?: ""
                val restDay = shift.isRestDay
                val offDay = shift.isOffDay
                val date = DateTimeUtils.formatDateOrToday(pattern = "dd/MMM/yyyy", localDate = focusedDayDate.value!!)
                val shiftPatternId = shift.id
                val assignmentId = focusedStaffAssignment.value!!.assignmentId
                // Loading is flagged synchronously, so the UI reflects it before the coroutine
                // starts.
                viewModel.shiftState.value = UIState(isLoading = true)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.submitShiftAssignment(
                        assignmentId = assignmentId,
                        date = date,
                        isRestDay = restDay,
                        isOffDay = offDay,
                        shiftDayId = shiftDayId,
                        shiftPatternId = shiftPatternId
                    )
                }
                // onBack runs as soon as launch returns, without waiting for the submission to
                // finish.
                onBack()
                return Unit
            }

            2 -> {
                val importParams = primary as RealmImportContext
                val importContext = secondary as UpdatePolicy
                val map = callback as Map<Any?, Any?>
                val converter = context as l6_2
                var realmObject = (p1 as RealmScope).asRealmObject(RestRequest::class)
                val mediator = importParams.mediator as KindedValue
                val owner = importParams.realmReference as ManagedObjectRef
                val reference = ObjectReferences.referenceOf(realmObject)
                // An already managed object is accepted only if it belongs to this realm
                // reference; otherwise it is rejected rather than linked.
                if (reference != null) {
                    if (reference.owner != owner) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    // Unmanaged objects are copied into the realm before they are linked
                    realmObject = ObjectImporter.importObject(mediator, owner.liveReference(), realmObject, importContext, map)
                }
                // The reference is read again after the possible import, so it points at the
                // managed copy.
                val managedReference = ObjectReferences.referenceOf(realmObject)
                val pointer = importParams.nativePointer as LongPointerWrapper<*>
                val transport = converter.A(managedReference)
                // These one-element arrays act as out-parameters for the native insert, which
                // writes the position and whether a new entry was added; the branch returns that
                // flag.
                val index = LongArray(1)
                val inserted = BooleanArray(1)
                realmcJNI.realm_set_insert(pointer.ptr, transport.a, transport, index, inserted)
                return inserted[0]
            }

            3 -> {
                val handler = primary as MultiActionHandler<Any>
                val pages = secondary as List<Any>
                val formState = context as PagerState
                val onBack = callback as () -> Unit
                val permission = p1 as Boolean
                // The page currently shown by the pager selects the item; currentPage must be a
                // valid index into pages or this throws.
                handler.invoke(pages[formState.currentPage], permission)
                onBack()
                return Unit
            }

            4 -> {
                val filter = primary as String
                val viewModel = secondary as ValdaDexViewModel
                val context = this.context as Context
                val onBack = callback as () -> Unit
                val localDate = p1 as LocalDate
                // The selection is forwarded before onBack runs, so the view model receives the
                // date first.
                viewModel.onDateSelected(filter, localDate, context)
                onBack()
                return Unit
            }

            5 -> {
                val scopeHolder = primary as CoroutineScope
                val onDispose = callback as () -> Unit
                val dispatcher = secondary as ActionDispatcher
                val dialogVisible = context as MutableState<Boolean>
                // The coroutine receives the same onDispose, dispatcher and dialog state. The
                // returned DisposeCallback also wraps onDispose, so the caller gets it back as the
                // cleanup action.
                scopeHolder.launch(block = delayedtask.DelayedActionCoroutine(onDispose, dispatcher, dialogVisible))
                return DisposeCallback(15, onDispose)
            }

            else -> {
                // Every other kind registers a lifecycle observer built from the payslip view
                // model, the refresh callback and the pulling flag. It then returns an object
                // holding both the owner and the observer.
                val owner = primary as LifecycleOwner
                val viewModel = secondary as PayslipViewModel
                val onRefresh = callback as () -> Unit
                val pulling = context as MutableState<Boolean>
                val observer = LifecycleStartObserver(viewModel, onRefresh, pulling, 1)
                owner.lifecycle.addObserver(observer)
                return ObserverRemover(8, owner, observer)
            }
        }
    }

}

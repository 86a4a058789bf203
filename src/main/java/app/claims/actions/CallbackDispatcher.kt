/*
 * Packs many small UI callbacks into one Function0 class: each instance holds an integer kind and
 * two untyped values, and invoke casts those values to the types that kind expects before acting.
 * Most kinds run a side effect, such as toggling state, calling lambdas in a fixed order or
 * launching coroutines on the Main dispatcher, and then yield Unit. Kinds 4, 5, 9 and 13 return a
 * computed value instead. If a kind is paired with values of the wrong types, the cast fails with
 * a ClassCastException.
 */
package app.claims.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import application.ApplicationViewModelHolder
import app.claims.MultiCaseLambda
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import com.lordazo.features.staffroster.domain.model.ViewShift
import app.dashboard.viewmodel.ClaimState
import app.logging.AppHelpers
import home.HomeCallbacks
import app.listing.ShiftSelectHandler
import loading.LoadingAction
import app.navigation3.NavigationActions
import app.compose.screens.UpdateRatesCoroutine
import app.roster.calendar.GiftShiftPeersLoad
import app.roster.calendar.StaffRosterViewModel
import app.navigation2.RouteCallback
import candidate.home.SearchCallbacks
import app.chat.ui.SelectionUpdater
import app.attachment.SessionStore
import swaps.ui.ReplaceItemLambda
import kotlinx.coroutines.launch

/**
 * Click callback over two captured values; [kind] selects which action [invoke] runs.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Function0<Any?> {
    /**
     * Any kind not matched below reaches the else branch and is handled as a Leave callback.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Flips isExpanded in place on every entry whose header matches, so duplicate headers
            // all toggle. It then writes back the mapped list, which holds the same element
            // objects.
            0 -> { val _s = target as androidx.compose.runtime.MutableState<List<Expandable>>; val expandable = payload as Expandable; _s.value = (_s.value.map { if (it.header == expandable.header) it.isExpanded = !it.isExpanded; it }) }
            // The target lambda always runs before the navigation action.
            1 -> { (target as () -> Unit)(); (payload as NavigationActions)() }
            // Only the attachment's name is forwarded, not the attachment itself.
            3 -> { (target as ByteUtils)((payload as Attachment).name) }
            // Returns the cached b when it is non-null. Otherwise it builds a new object from the
            // string and the size of a, then calls l with each entry's name and false, in the
            // order of a.
            4 -> { val _s = target as Bi.z_2<*>; val s = payload as String; return _s.b ?: Bi.y_2(s, _s.a.size).also { descriptor -> for (entry in _s.a) descriptor.l(entry.name, false) } }
            // Maps each suggested name to the index of the element declaring it, scanning indices
            // in order. Elements with zero or several matching entries contribute no names. A name
            // seen twice throws, naming both elements; for example, "x" at index 0 and again at
            // index 2 throws while scanning index 2. An empty result is replaced by emptyMap().
            5 -> { val _s = target as zi.g; val names = payload as Ci.d_2; return LinkedHashMap<String, Int>().also { Di.y_2.l(names, _s); for (i in 0 until _s.g()) { for (name in (_s.i(i).filterIsInstance<Ci.x_2>().singleOrNull()?.names ?: emptyArray())) { val overriddenKind = if (_s.c() == zi.i_2.c) "enum value" else "property"; if (name in it) throw Di.u_2("The suggested name '$name' for $overriddenKind ${_s.h(i)} is already one of the names for $overriddenKind ${_s.h(it.getValue(name))} in $_s"); it[name] = i } } }.ifEmpty { emptyMap() } }
            6 -> (target as MultiCaseLambda)(payload as Claim)
            7 -> (target as SelectionUpdater)(payload as Claim)
            8 -> { (target as () -> Unit)(); (payload as UploadPictureFragment).confirmationDialog.W(false, false) }
            // Yields true when target is non-null, when the list is empty, or when no client has
            // attachments. Otherwise allRead stays true only when every client's attachments are all read.
            9 -> { val _s = target as Attachment?; val clients = payload as List<Client>; var allRead = true; if (_s == null) { for (client in clients) { if (client.attachments.isNotEmpty()) allRead = allRead && client.attachments.all { it.read } } }; return allRead }
            10 -> { (target as () -> Unit)(); (payload as ClaimState).close() }
            // When the calendar is expanded, only the date-selected callback runs and the fallback
            // lambda is skipped.
            11 -> { val _s = target as StaffRosterViewModel; val elseLambda = payload as Function0<Unit>; if (_s.isCalendarExpanded()) _s.onDateSelectedCallback() else elseLambda() }
            // Logs the current value, then passes a bitmap only when that value is an i4.f_2 whose
            // nested a is a BitmapDrawable. Every other case gives onComplete null. The cast to
            // i4.g throws for any other value type.
            12 -> { val _s = target as i4.n_2; val onComplete = payload as (Bitmap?) -> Unit; Bk.b_2.c.a("CALLED ${_s.r0.value as i4.g}"); onComplete((((_s.r0.value as i4.g) as? i4.f_2)?.b?.a as? BitmapDrawable)?.bitmap) }
            // The returned state is true only when Play Services is available, the prompt flag is
            // true or missing, and biometric login is not already enabled. A missing enabled flag
            // counts as disabled.
            13 -> { val _s = target as Context; val sessionStore = payload as SessionStore; return androidx.compose.runtime.mutableStateOf(AppHelpers.isPlayServicesAvailable(_s) && sessionStore.prefs.getBoolean("promptForBiometricLogin", true) && !sessionStore.prefs.getBoolean("isBiometricEnabled", false), androidx.compose.runtime.structuralEqualityPolicy()) }
            14 -> { (target as () -> Unit)(); (payload as NavigationActions)() }
            15 -> (target as (Shift) -> Unit)((payload as Shift))
            // Always passes true together with the availability's assignmentId, which may be null.
            16 -> { val availability = payload as ShiftAvailability; (target as (Boolean, Any?) -> Unit)(true, availability.assignmentId) }
            // A null id is turned into an empty string before onValueChange receives it.
            17 -> { val _s = target as ApplicationViewModelHolder; val applicationId = payload as String?; _s.onValueChange(applicationId ?: "") }
            // unreadState is set to UIState(true) before the peer load is launched, so it changes
            // before the coroutine starts.
            18 -> { val viewShift = target as ViewShift; val _s = payload as StaffRosterViewModel; val giftShiftPeerRequest = GiftShiftPeerRequest(viewShift.confirmedShiftId); _s.unreadState.value = UIState(true); _s.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main, block = GiftShiftPeersLoad(_s, giftShiftPeerRequest, null)) }
            // An empty active token turns on the candidate login page. This flag is set before
            // host navigation is bound.
            19 -> { (target as () -> Unit)(); val candidateMenuFragment = payload as CandidateMenuFragment; candidateMenuFragment.session.setShowLoginPageAsCandidate(candidateMenuFragment.session.activeToken.length == 0); CandidateMenuFragment.bindHostNavigation(candidateMenuFragment) }
            // The state's value must be a UIState, or the cast throws. Null data is passed on as
            // an empty list.
            20 -> { val _s = target as androidx.compose.runtime.MutableState<*>; val handler = payload as RouteCallback; handler.invoke(((_s.value as UIState<*>).data as List<*>?) ?: emptyList<Any?>()) }
            21 -> { val _s = target as kotlinx.coroutines.CoroutineScope; val formNavigator = payload as forms.FormNavigator; _s.launch(kotlinx.coroutines.Dispatchers.Main, block = UpdateRatesCoroutine(formNavigator, null)) }
            22 -> (target as ShiftSelectHandler)((payload as Shift))
            23 -> { (target as () -> Unit)(); val applicationViewModelHolder = payload as ApplicationViewModelHolder; applicationViewModelHolder.onConfirm.invoke() }
            // The flag is true only while the action runs synchronously. If the action throws, the
            // flag stays true.
            24 -> { val action = payload as LoadingAction; val mutableState = target as androidx.compose.runtime.MutableState<Boolean>; mutableState.value = true; action() ; mutableState.value = false }
            // isChecked is toggled on the object itself before onCheck is called, so the callback
            // sees the new value.
            25 -> { val requestDetails = target as FendaZa.RequestDetails; val onCheck = payload as ReplaceItemLambda; requestDetails.isChecked = !requestDetails.isChecked; onCheck(requestDetails) }
            26 -> (target as SearchCallbacks)((payload as String))
            // Throws IllegalStateException when e is null. Otherwise it calls a on e with the
            // holder's a.
            27 -> { (target as () -> Unit)(); val permissionStateHolder = payload as M4.a_2; (permissionStateHolder.e ?: throw IllegalStateException("ActivityResultLauncher cannot be null")).a(permissionStateHolder.a) }
            28 -> { (target as () -> Unit)(); val homeCallbacks = payload as HomeCallbacks; homeCallbacks.dismiss() }
            else -> (target as (Leave) -> Unit)((payload as Leave))
        }
        // Every branch that does not return falls through to here, so those kinds yield Unit.
        return kotlin.Unit
    }

    /**
     * Argument order is swapped here: the function is stored as payload and the
     * androidx.compose.runtime.MutableState as target.
     */
    constructor(target: Function<*>?, payload: androidx.compose.runtime.MutableState<*>?, kind: Int) : this(target = payload, payload = target, kind = kind)
}

/*
 * Packs many unrelated two-argument callbacks into one function object that picks its behaviour
 * from an integer kind. Each call casts target, p1 and p2 to the types that kind expects, so
 * arguments of the wrong type throw ClassCastException. Kinds 0 to 15 each have their own branch,
 * and any other value, negative ones included, falls through to the reroute branch. Every branch
 * but kind 12 returns Unit. The composable kinds receive a Composer and an Int as their two
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.auth.signup.DispatchingLambda
import app.claims.ManagerClaimsViewModel
import app.form.RerouteViewModel
import app.roster.ui5.RosterUtils
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.valdadex.ui.ValdaDexViewModel
import app.types.ProfileField
import app.ui.contactus.ContactUsActions
import app.ui.settings.ApproverRow
import app.ui.util.ScreenHelpers
import app.util.openAttachment
import com.lordazo.features.auth.presentation.signup.staff.SelectCountryFragment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus.ContactUsFragment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer.FileViewerFragment
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import androidx.compose.ui.Modifier

/**
 * Two-argument callback whose behaviour is selected by [kind], acting on [target].
 */
class DispatchingFunction(val kind: Int, val target: Any?) : (Any?, Any?) -> Any? {

    // The modifier and the trailing Int are not used; the kind is always 6.
    constructor(modifier: Modifier, request: AvailabilityRequest, flags: Int) : this(6, request)

    // The middle Int is not used.
    constructor(target: Any?, flags: Int, kind: Int) : this(kind, target)

    /**
     * The instance keeps no state of its own between calls, so it can be invoked any number of
     * times. Each result comes only from kind, target and the two arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val t = target as MutableState<Map<ProfileField, Float>>

                val p1Field = p1 as ProfileField
                val p2Float = p2 as Float

                // The map is copied rather than changed in place. Writing the same mutated map
                // back would compare equal to the current value, so observers would not see a
                // change. For example, {A=1f} with (B, 2f) becomes a new {A=1f, B=2f}, and an
                // existing key is simply overwritten.
                val input = t.value
                val newMap = input.toMutableMap()

                newMap[p1Field] = p2Float
                t.value = newMap
                return Unit
            }

            1 -> {
                val m = target as SelectCountryFragment

                val country = p1 as String
                val code = p2 as String

                // The code is returned through the previous entry's saved state, under the key
                // "phoneCode", so the screen below this one can read it when it is shown again.
                val navController = ScreenHelpers.findNavController(m)
                val previousBackStackEntry = navController.previousBackStackEntry

                // With no previous back stack entry the handle is null and nothing is stored.
                val handle = previousBackStackEntry?.savedStateHandle

                handle?.set("phoneCode", code)
                return Unit
            }

            2 -> {
                val managerClaimsViewModel = target as ManagerClaimsViewModel

                @Suppress("UNCHECKED_CAST")
                val p1List = p1 as List<Claim>
                val p2Boolean = p2 as Boolean

                val list = managerClaimsViewModel.detailState
                val uiStates = managerClaimsViewModel.listState

                // The tab state is set to an empty list before the new claims are stored. This way
                // the second write always differs from the value just before it, even when p1List
                // equals the old list.
                managerClaimsViewModel.currentTabState.value = emptyList()
                managerClaimsViewModel.currentTabState.value = p1List

                // When the flag is true, both lists are rebuilt with one fresh UIState per claim,
                // so index i in each list lines up with claim i; three claims give three entries
                // in each. When it is false, the old entries stay and may no longer match the
                // claim count.
                if (p2Boolean) {
                    uiStates.clear()
                    val sizeList1 = p1List.map { UIState<Any>() }

                    uiStates.addAll(sizeList1)
                    list.clear()
                    val sizeList2 = p1List.map { UIState<Any>() }

                    list.addAll(sizeList2)
                }

                return Unit
            }

            3 -> {
                val contactUsActions = target as ContactUsFragment

                val video = p1 as String
                val mimeType = p2 as String

                // The attachment opens with a ContactUsActions of kind 3, built on the same
                // fragment, as its callback.
                openAttachment(contactUsActions, video, mimeType, ContactUsActions(contactUsActions, 3))
                return Unit
            }

            4 -> {
                // Both arguments are forwarded unchanged to a new action bound to the fragment.
                managermenu.fileviewer.OpenFileAction(target as FileViewerFragment).invoke(p1, p2)
                return Unit
            }

            5 -> {
                val managerMenuFragment = target as ManagerMenuFragment

                val p1Str3 = p1 as String
                val p2Str3 = p2 as String

                // The attachment opens with a DispatchingLambda of kind 8, bound to this fragment,
                // as its callback.
                openAttachment(
                    managerMenuFragment,
                    p1Str3,
                    p2Str3,
                    DispatchingLambda(8, managerMenuFragment)
                )
                return Unit
            }

            6 -> {
                val value = target as AvailabilityRequest

                val composer = p1 as Composer
                val hashCode = p2 as Int

                // The incoming Int is not used. The header is always drawn with the flags that
                // updateChangedFlags(65) returns.
                RosterUtils.DateHeader(value, composer, updateChangedFlags(65))
                return Unit
            }

            7 -> {
                val candidateMenuFragment = target as CandidateMenuFragment

                val c3 = p1 as String
                val p2Str4 = p2 as String

                // This works like kind 5 but uses a DispatchingLambda of kind 16 bound to the
                // candidate fragment.
                openAttachment(candidateMenuFragment, c3, p2Str4, DispatchingLambda(16, candidateMenuFragment))
                return Unit
            }

            8 -> {
                val jaldeLioViewModel = target as JaldeLioViewModel

                val p1Int = p1 as Int
                val p2Str5 = p2 as String

                // Only the string is used; the Int argument is ignored.
                jaldeLioViewModel.costCenterNameHandler(p2Str5)
                return Unit
            }

            9 -> {
                val approverManager = target as ApproverLevel.ApproverManager

                val composer = p1 as Composer
                val hashCode = p2 as Int

                // The composable lambda is called through its (Composer, Int) form, which lets
                // code outside composition run it inside the caller's composition. The incoming
                // Int is replaced by updateChangedFlags(1).
                val content: @Composable () -> Unit = { ApproverRow(approverManager) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                return Unit
            }

            10 -> {
                app.staff.sections.MenuOpenFileAction(target as MenuFragment).invoke(p1, p2)
                return Unit
            }

            11 -> {
                val jobItem = target as Job

                val composer = p1 as Composer
                val hashCode = p2 as Int

                // The job content is drawn with its two other arguments set to null.
                val content: @Composable () -> Unit = { jobcards.JobContent(jobItem, null, null) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                return Unit
            }

            12 -> {
                val chars = target as CharArray

                val charSequence = p1 as CharSequence
                val startIndex = p2 as Int

                // The search looks for the first occurrence of any character in target at or after
                // startIndex, case-sensitively. The result is a one-character match as (index, 1),
                // or null when nothing is found. For example, chars '-' and '/' searched in "ab/c"
                // from 0 give Pair(2, 1).
                val index = charSequence.indexOfAny(chars, startIndex, false)
                return if (index < 0) {
                    null
                } else Pair(index, 1)
            }

            13 -> {
                val detail = target as Chat.Detail

                val composer = p1 as Composer
                val hashCode = p2 as Int

                // This follows the same composable pattern as kinds 9 and 11, drawing the chat
                // card for the given detail.
                val content: @Composable () -> Unit = { app.chat.renderCardContent(detail) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                // The held callback must be a NavActionHandler (kind 1 opens the chat room under
                // that title). The label may be null, but the title may not.
                val callbackHolder = target as CallbackHolder

                val label = p1 as String?
                val chatTitle = p2 as String

                (callbackHolder.callback as app.navigation.routes.NavActionHandler).invoke(label, chatTitle)
                return Unit
            }

            15 -> {
                val valdaDexViewModel = target as ValdaDexViewModel

                val p1Int = p1 as Int
                val p2Str6 = p2 as String

                // The tab is selected before the reports are reloaded. Only the Int is used; the
                // string is ignored.
                valdaDexViewModel.tabSelectionHandler(p1Int)
                valdaDexViewModel.loadReports()
                return Unit
            }

            else -> {
                val rerouteViewModel = target as RerouteViewModel

                val start = p1 as String
                val end = p2 as String

                // The current signal map is copied, and the copy gets three entries, which
                // overwrite any existing entries with those keys. The copy, not the stored map, is
                // passed to refreshHandler.
                val updateSignal = rerouteViewModel.refreshSignal.value
                val updatePayload = updateSignal.toMutableMap()

                updatePayload.put("forTimesheetOvertime", true)
                updatePayload.put("startTime", start)
                updatePayload.put("endTime", end)

                rerouteViewModel.refreshHandler(updatePayload)
                return Unit
            }
        }
    }
}

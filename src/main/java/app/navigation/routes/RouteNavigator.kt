/*
 * Turns one untyped argument into a navigation step, chosen by the integer kind fixed at
 * construction. Most kinds store the argument in the current back stack entry's saved state under
 * a fixed key and then navigate through NavigationHelper, so the next screen can read it back from
 * its previous back stack entry. The other kinds put the argument into the route path instead.
 * Because the class implements Function1, an instance can be handed to a screen as a plain (Any?)
 * -> Unit callback, as RouteScreenFactory does for voucher selection. Several kinds share
 * identical bodies.
 */
package app.navigation.routes

import androidx.navigation.NavController
import app.navigation.AppraisalRoute
import app.navigation.ChatRoute
import app.navigation.ProfileRoute
import app.navigation.SettingsRoute
import app.navigation2.ClaimsRoutes
import app.navigation2.LeaveRoutes
import app.navigation2.MyStaffRoutes
import app.navigation2.TimesheetRoutes
import app.navigation3.HomeRoutes
import app.navigation3.RosterRoutes
import app.types.PhoneField
import app.ui.dialog.SetFlagAction
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatProfile
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.settings.domain.model.Faq
import com.lordazo.features.staffroster.domain.model.ViewShift
import helpers.NavigationHelper
import app.navigation.routes.HomeRoute as CandidateHomeRoute
import app.navigation.routes.JobRoute as CandidateJobRoute
import app.navigation.routes.ProfileRoute as CandidateProfileRoute

/**
 * kind picks one branch of invoke: each value from 0 to 28 has its own branch, and every other
 * value, negative ones included, falls to the profile route.
 */
class RouteNavigator(private val kind: Int, private val navController: NavController) : Function1<Any?, Unit> {
    /**
     * The argument is cast to the type the branch expects. A null or differently typed argument
     * makes the cast throw before anything is stored or navigated, and the exception reaches the
     * caller.
     */
    override fun invoke(argument: Any?) {
        when (this.kind) {
            0 -> {
                val jobId = argument as String
                // The value is written to the entry that is current before navigating, which
                // becomes the new screen's previous entry once that screen is pushed. If there is
                // no current entry, the ?. chain skips the write and navigation still happens.
                navController.currentBackStackEntry?.savedStateHandle?.set("jobId", jobId)
                // Kinds 0, 3 and 6 run this same path with true as the last argument, while kinds
                // 2, 4 and 7 differ only by passing false.
                NavigationHelper.navigateTo(navController, CandidateJobRoute.JOB_DETAILS.value, true)
            }

            1 -> {
                val attachment = argument as Attachment
                // Kind 9 uses the same selectedAttachmentForNaming key but targets the profile
                // route's naming screen.
                navController.currentBackStackEntry?.savedStateHandle?.set("selectedAttachmentForNaming", attachment)
                NavigationHelper.navigateTo(navController, CandidateJobRoute.NAME_DOCUMENT.value, true)
            }

            2 -> {
                val jobId = argument as String
                navController.currentBackStackEntry?.savedStateHandle?.set("jobId", jobId)
                NavigationHelper.navigateTo(navController, CandidateJobRoute.JOB_DETAILS.value, false)
            }

            3 -> {
                val jobId = argument as String
                navController.currentBackStackEntry?.savedStateHandle?.set("jobId", jobId)
                NavigationHelper.navigateTo(navController, CandidateJobRoute.JOB_DETAILS.value, true)
            }

            4 -> {
                val jobId = argument as String
                navController.currentBackStackEntry?.savedStateHandle?.set("jobId", jobId)
                NavigationHelper.navigateTo(navController, CandidateJobRoute.JOB_DETAILS.value, false)
            }

            5 -> {
                val carousel = argument as Carousel
                // The whole Carousel object goes through saved state, not an id.
                navController.currentBackStackEntry?.savedStateHandle?.set("carousel", carousel)
                NavigationHelper.navigateTo(navController, CandidateHomeRoute.CAROUSEL_OVERVIEW.value, true)
            }

            6 -> {
                val jobId = argument as String
                navController.currentBackStackEntry?.savedStateHandle?.set("jobId", jobId)
                NavigationHelper.navigateTo(navController, CandidateJobRoute.JOB_DETAILS.value, true)
            }

            7 -> {
                val jobId = argument as String
                navController.currentBackStackEntry?.savedStateHandle?.set("jobId", jobId)
                NavigationHelper.navigateTo(navController, CandidateJobRoute.JOB_DETAILS.value, false)
            }

            8 -> {
                argument as PhoneField
                NavigationHelper.navigateTo(navController, CandidateProfileRoute.SELECT_PHONE_CODE.value, true)
            }

            9 -> {
                val attachment = argument as Attachment
                navController.currentBackStackEntry?.savedStateHandle?.set("selectedAttachmentForNaming", attachment)
                NavigationHelper.navigateTo(navController, CandidateProfileRoute.NAME_DOCUMENT.value, true)
            }

            10 -> {
                val voucherId = argument as String
                // Kinds 10 and 11 are identical. The details branch of RouteScreenFactory reads
                // this voucherId key from its previous back stack entry.
                navController.currentBackStackEntry?.savedStateHandle?.set("voucherId", voucherId)
                NavigationHelper.navigateTo(navController, ZalreTixRoute.VOUCHER_DETAILS.value, true)
            }

            11 -> {
                val voucherId = argument as String
                navController.currentBackStackEntry?.savedStateHandle?.set("voucherId", voucherId)
                NavigationHelper.navigateTo(navController, ZalreTixRoute.VOUCHER_DETAILS.value, true)
            }

            12 -> {
                val appraisalId = argument as String
                // The id becomes a path segment: appraisalId "42" gives the
                // VIEW_THREE_SIXTY_APPRAISAL value followed by "/42". Nothing is written to saved
                // state.
                val destRoute = "${AppraisalRoute.VIEW_THREE_SIXTY_APPRAISAL.value}/$appraisalId"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }

            13 -> {
                val detail = argument as ChatContact.Detail
                // Kinds 13 and 18 both open CHAT_DETAILS but store different objects under
                // different keys, chatContact and chatRoom, so which key holds a value depends on
                // the kind used.
                navController.currentBackStackEntry?.savedStateHandle?.set("chatContact", detail)
                NavigationHelper.navigateTo(navController, ChatRoute.CHAT_DETAILS.value, true)
            }

            14 -> {
                val profile = argument as ChatProfile
                // Kinds 14 and 19 are identical and both store under chatProfile.
                navController.currentBackStackEntry?.savedStateHandle?.set("chatProfile", profile)
                NavigationHelper.navigateTo(navController, ChatRoute.CHAT_PROFILE.value, true)
            }

            15 -> {
                val detail = argument as ChatRoom.Detail
                navController.currentBackStackEntry?.savedStateHandle?.set("chatRoom", detail)
                NavigationHelper.navigateTo(navController, ChatRoute.CHAT_GROUP_PROFILE.value, true)
            }

            16 -> {
                val shift = argument as ViewShift
                navController.currentBackStackEntry?.savedStateHandle?.set("viewShift", shift)
                NavigationHelper.navigateTo(navController, RosterRoutes.SWAP_SHIFT.value, true)
            }

            17 -> {
                // The cast checks only that the argument is a List. Element types are not checked,
                // so any list is stored under currentMembers.
                val members = argument as List<*>
                navController.currentBackStackEntry?.savedStateHandle?.set("currentMembers", members)
                // Two fixed segments follow the contact route value, so the route is the
                // CHAT_CONTACT value plus "/false/true".
                val destRoute = ChatRoute.CHAT_CONTACT.value + "/false/true"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }

            18 -> {
                val detail = argument as ChatRoom.Detail
                navController.currentBackStackEntry?.savedStateHandle?.set("chatRoom", detail)
                NavigationHelper.navigateTo(navController, ChatRoute.CHAT_DETAILS.value, true)
            }

            19 -> {
                val profile = argument as ChatProfile
                navController.currentBackStackEntry?.savedStateHandle?.set("chatProfile", profile)
                NavigationHelper.navigateTo(navController, ChatRoute.CHAT_PROFILE.value, true)
            }

            20 -> {
                val moduleId = argument as String
                // An empty module id opens the announcement list instead of a single announcement
                if (moduleId.length > 0) {
                    // moduleId "7" gives the VIEW_ANNOUNCEMENT value plus "/7".
                    val destRoute = HomeRoutes.VIEW_ANNOUNCEMENT.value + "/" + moduleId
                    NavigationHelper.navigateTo(navController, destRoute, true)
                } else {
                    NavigationHelper.navigateTo(navController, HomeRoutes.ANNOUNCEMENTS.value, true)
                }
            }

            21 -> {
                argument as String
                NavigationHelper.navigateTo(navController, ChatRoute.CHAT_ROOM.value, true)
            }

            22 -> {
                val faq = argument as Faq
                navController.currentBackStackEntry?.savedStateHandle?.set("selectedFaq", faq)
                NavigationHelper.navigateTo(navController, SettingsRoute.FAQ_DETAIL.value, true)
            }

            23 -> {
                val claimStatusType = argument as String
                // Kinds 23 and 26 are identical, as are 27 and 28. The status type becomes the
                // last path segment: "PENDING" gives the CLAIM_REQUESTS value plus "/PENDING".
                val destRoute = "${ClaimsRoutes.CLAIM_REQUESTS.value}/$claimStatusType"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }

            24 -> {
                val timesheetStatusType = argument as String
                // Unlike the claim and leave branches, a fixed "/true" segment is appended after
                // the status type.
                val destRoute = "${TimesheetRoutes.TIMESHEET_REQUESTS.value}/$timesheetStatusType/true"
                // This is the only branch that calls navController.navigate directly with a
                // SetFlagAction instead of going through NavigationHelper.
                navController.navigate(destRoute, SetFlagAction(true))
            }

            25 -> {
                val fromEvents = argument as Boolean
                // The cast needs a non-null Boolean, which is stored under fromEvents.
                navController.currentBackStackEntry?.savedStateHandle?.set("fromEvents", fromEvents)
                NavigationHelper.navigateTo(navController, MyStaffRoutes.MY_STAFF.value, true)
            }

            26 -> {
                val claimStatusType = argument as String
                val destRoute = "${ClaimsRoutes.CLAIM_REQUESTS.value}/$claimStatusType"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }

            27 -> {
                val leaveStatusType = argument as String
                val destRoute = "${LeaveRoutes.LEAVE_REQUESTS.value}/$leaveStatusType"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }

            28 -> {
                val leaveStatusType = argument as String
                val destRoute = "${LeaveRoutes.LEAVE_REQUESTS.value}/$leaveStatusType"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }

            else -> {
                // Reached for any kind outside 0 to 28. associateId "abc" gives the PROFILE value
                // plus "/abc".
                val associateId = argument as String
                val destRoute = "${ProfileRoute.PROFILE.value}/$associateId"
                NavigationHelper.navigateTo(navController, destRoute, true)
            }
        }
    }
}

/*
 * Navigation callbacks that take two untyped arguments and act according to the kind fixed at
 * construction. Each kind casts the arguments to the types it expects, then hands them to the next
 * screen in one of three ways. Forward moves write them into the current back-stack entry's saved
 * state and then navigate, so the destination finds them on its previous entry. Results are
 * written into the previous entry and then popped back to. Form and timesheet moves encode them in
 * the route path. Passing arguments of the wrong type for a kind makes its cast throw
 * ClassCastException.
 */
package app.navigation.routes

import app.navigation.ChatBotRoute
import app.navigation.ChatRoute
import app.navigation.FormRoute
import app.navigation2.TimesheetRoutes
import app.navigation3.HomeRoutes
import app.navigation3.TrainingRoutes
import app.ui.dialog.SetFlagAction
import helpers.NavigationHelper
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.Quiz
import androidx.navigation.NavController

// kind selects which navigation action this instance performs
class NavActionHandler(
    val kind: Int,
    val navController: NavController
) : (Any?, Any?) -> Unit {
    /**
     * The two arguments mean different things per kind. Non-nullable casts also throw on null,
     * while the casts to nullable types let null through.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind){
            0->{
                val jobId = p1 as String
                val templateId = p2 as String
                // The values are written before navigating so the new destination's previous entry
                // is this one. RouteComposable kind 0 reads "jobId" from there. With no current
                // entry the writes are skipped but navigation still happens.
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "jobId", value = jobId)
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "templateId", value = templateId)

                NavigationHelper.navigate(
                    navController,
                    JobRoute.JOB_APPLY.value,
                    true
                )
            }
            1-> {
                // A null roomId is stored as an explicit null under "roomId".
                val roomId = p1 as String?
                val title = p2 as String
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "roomId", value = roomId)
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "chatTitle", value = title)

                NavigationHelper.navigate(
                    navController,
                    ChatBotRoute.CHAT_BOT_ROOM.value,
                    true
                )
            }
            2->{
                val fromAddGroup = p1 as Boolean
                val selectedMember = p2 as List<ChatContact>
                // From the add-group flow the members go forward to the group profile; otherwise
                // they are returned to the screen below.
                if (fromAddGroup) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("selectedMembers", selectedMember)
                    NavigationHelper.navigate(
                        navController,
                        ChatRoute.CHAT_GROUP_PROFILE.value,
                        true
                    )
                } else {
                    // The result must be written before popBackStack, because after the pop this
                    // entry becomes the current one and previousBackStackEntry points elsewhere.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "selectedMembers",
                        selectedMember
                    )
                    navController.popBackStack()
                }
            }
            3->{
                // Only non-null values are written here, so a value stored earlier under the same
                // key on this entry is left in place.
                val chatRoom = p1 as ChatRoom.Detail?
                val chat = p2 as ChatContact.Detail?
                chatRoom?.let { navController.currentBackStackEntry?.savedStateHandle?.set("chatRoom", it) }
                chat?.let {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "chatContact",it)
                }
                NavigationHelper.navigate(navController, ChatRoute.CHAT_DETAILS.value, true)
            }
            4->{
                val chatRoom = p1 as ChatRoom.Detail?
                val members = p2 as List<String>
                // Unlike kind 3, a null chatRoom is written explicitly, overwriting any earlier
                // value before popping.
                navController.previousBackStackEntry?.savedStateHandle?.set("chatRoom", chatRoom)
                navController.previousBackStackEntry?.savedStateHandle?.set("currentMembers", members)
                navController.popBackStack()
            }

            5->{
                val formId = p1 as String
                val mode = p2 as String
                // For example, formId "12" and mode "edit" give the route
                // "<ADD_EDIT_FORM>/12/edit".
                val route = "${FormRoute.ADD_EDIT_FORM.value}/$formId/$mode"
                NavigationHelper.navigate(navController, route, true)
            }
            6->{
                val formId =p1 as String
                val mode = p2 as String
                // An empty formId opens the forms list instead of the add/edit screen, and mode is
                // ignored.
                val route = if (formId.isEmpty()) {
                    FormRoute.FORMS.value
                } else {
                    "${FormRoute.ADD_EDIT_FORM.value}/$formId/$mode"
                }
                // Navigates directly rather than through NavigationHelper, with launchSingleTop set
                // to true.
                navController.navigate(
                    route,
                    SetFlagAction(true)
                )
            }
            7->{
                val status = p1 as String
                val receiving = p2 as Boolean

                // For example, status "pending" and receiving true give
                // "<TIMESHEET_REQUESTS>/pending/true".
                val route = "${TimesheetRoutes.TIMESHEET_REQUESTS.value}/$status/$receiving"

                NavigationHelper.navigate(navController, route, true)
            }

            8->{
                val date = p1 as String
                val jobSite = p2 as String
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "dailyAttendanceDate", value = date)
                navController.currentBackStackEntry?.savedStateHandle?.set(key = "jobSite", value = jobSite)

                NavigationHelper.navigate(
                    navController,
                    HomeRoutes.DAILY_ATTENDANCE_DETAILS.value,
                    true
                )
            }
            // Kinds 9 and 10 ignore p1 and store the course under the same key. They differ only
            // in destination; ScreenRouteComposable's last branch reads "course" from its previous
            // entry.
            9->{
                val course = p2 as Course
                navController.currentBackStackEntry?.savedStateHandle?.set("course", course)
                NavigationHelper.navigate(navController, TrainingRoutes.COURSE.value, true)
            }
            10->{
                val course = p2 as Course
                navController.currentBackStackEntry?.savedStateHandle?.set("course", course)
                NavigationHelper.navigate(navController, TrainingRoutes.COURSE_EXTERNAL.value, true)
            }
            else->{
                // Every kind outside 0 to 10, including negative ones, lands here and expects a
                // Quiz as p2.
                val quiz = p2 as Quiz
                navController.currentBackStackEntry?.savedStateHandle?.set("quiz", quiz)

                NavigationHelper.navigate(navController, TrainingRoutes.QUIZ.value, true)
            }
        }
    }

}

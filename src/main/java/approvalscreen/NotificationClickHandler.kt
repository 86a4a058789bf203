/*
 * Handles a tap on a notification. An unread notification is first marked as read in the
 * background, and then the tap is routed by module type to the matching navigation callback. Most
 * routes pass the notification's linked module id, while the timesheet, roster and payslip routes
 * take no argument. A module type that matches none of the checked values causes only the read
 * marking.
 */
package approvalscreen

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.routes.NavActionHandler
import app.navigation.NavigationClickAction
import app.navigation.routes.RouteNavigator
import app.types.FeatureModule
import app.types.FormMode
import app.types.ReadStatus
import com.lordazo.features.notifications.domain.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import java.util.Locale

class NotificationClickHandler(
    val viewModel: NotificationsViewModel,
    val onAnnouncementClick: RouteNavigator,
    val onTimesheetClick: NavigateAction,
    val onClaimClick: ModuleNavigateAction,
    val onLeaveClick: ModuleNavigateAction,
    val onRosterClick: NavigateAction,
    val onPayslipClick: NavigationClickAction,
    val onFormClick: NavActionHandler,
    val chatStatus: SessionStore,
    val onChatClick: RouteNavigator,
    val context: Context,
    val onChatUnavailable: () -> Unit,
    val errorMessage: MutableState<String>,
) : Function1<Notification, Unit> {
    override fun invoke(notification: Notification) {
        // The status check ignores case, so an unread status in any letter case starts the
        // mark-as-read job on the IO dispatcher. Navigation below runs without waiting for that
        // job.
        if (notification.status.equals(ReadStatus.UNREAD.value, ignoreCase = true)) {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = MarkAsReadLambda(viewModel, notification))
        }
        val moduleType = notification.moduleType
        if (moduleType == FeatureModule.ANNOUNCEMENT.value) {
            onAnnouncementClick.invoke(notification.linkToModuleId)
        } else if (moduleType == FeatureModule.TIMESHEET.value) {
            onTimesheetClick.invoke()
        } else if (moduleType == FeatureModule.CLAIM.value) {
            onClaimClick.invoke(notification.linkToModuleId)
        } else if (moduleType == FeatureModule.LEAVE.value) {
            onLeaveClick.invoke(notification.linkToModuleId)
        } else if (moduleType == FeatureModule.ROSTER.value) {
            onRosterClick.invoke()
        } else if (moduleType == FeatureModule.PAYSLIP.value) {
            onPayslipClick.invoke()
        } else if (moduleType == FeatureModule.FORM.value) {
            val locale = Locale.ROOT
            // A form whose title contains "approved" or "rejected" in any case opens in view mode,
            // and any other form opens in sign mode. For example, the title "Leave Approved" gives
            // view mode.
            val value = if (!notification.title.lowercase(locale).contains("approved", false)) {
                if (!notification.title.lowercase(locale).contains("rejected", false)) {
                    FormMode.SIGN.value
                } else {
                    FormMode.VIEW.value
                }
            } else {
                FormMode.VIEW.value
            }

            onFormClick.invoke(notification.linkToModuleId, value)
        } else if (moduleType == FeatureModule.CHAT.value) {
            // Without the chat module, the error text is stored in the shared message state first,
            // so it is already set when the unavailable callback runs.
            if (chatStatus.hasChatModule()) {
                onChatClick.invoke(notification.linkToModuleId)
            } else {
                errorMessage.value = context.getString(2131952146)
                onChatUnavailable.invoke()
            }
        }
    }
}

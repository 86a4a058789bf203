package pd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.attachment.SessionStore
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/**
 * The associate's timesheet card of the manager's list, as the compiled list item calls it (an
 * explicit composer and masks): the first commit's card (RequestsScreens.TimesheetCard, that is
 * app.feed.TimesheetCard), clickable with its default request status, a tap handing the
 * associate to [onClick].
 */
object TimesheetCardCall {
    @JvmStatic
    fun TimesheetCard(
        session: SessionStore, associate: TimesheetByAssociate, placeholder: Boolean, onClick: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            app.feed.TimesheetCard(session, associate, onTimesheetClick = onClick as (TimesheetByAssociate) -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

package app.timesheet.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.attachment.SessionStore
import app.timesheet.ui4.BankAndAssociateContent
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/**
 * The body of an associate's timesheet card: the first commit's associate section
 * ([BankAndAssociateContent]: the picture, name, month, dates, role and last submission), with the
 * manager's mark at the top end, which the details stand before (an associate's timesheets are a
 * manager's). [sharedPrefs] is the signed-in session of the card; [isClickable], whether it opens them.
 */
@Composable
fun TimesheetCardContent(timesheet: TimesheetByAssociate, sharedPrefs: SessionStore, isClickable: Boolean) {
    ConstraintLayout(Modifier.fillMaxWidth().padding(15.dp)) {
        BankAndAssociateContent(sharedPrefs, timesheet, isBankSection = false, isManager = true)
    }
}

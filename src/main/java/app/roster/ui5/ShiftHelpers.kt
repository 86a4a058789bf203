package app.roster.ui5

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation3.NavAction
import app.quararix.ui.QuaraRixViewModel
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffroster.domain.model.ViewShift
import forms.FormNavigator

/** The weekly roster's shift view. */
object ShiftHelpers {

    /**
     * The manager's view of one shift of the weekly roster (the VIEW_SHIFT destination): its
     * pattern, date, role, site, address, notes and remarks; an empty site or address shows as
     * N/A. A plain screen: the first commit's body, app.quararix.ui.ShiftDetailScreen, with its map
     * and drop-shift dialog (over [loader], [viewModel] and [onDropped]), waits for the pieces it
     * names that exist nowhere.
     */
    @Composable
    fun viewShift(
        viewShift: ViewShift?,
        context: Context,
        scaffoldState: ScaffoldState,
        loader: FormNavigator,
        viewModel: QuaraRixViewModel,
        onClose: () -> Unit,
        onDropped: NavAction,
    ) {
        Column(Modifier.fillMaxSize().background(AppColors.screenBackground).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.shift_details_screen_title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
            if (viewShift != null) {
                Text(viewShift.shiftPatternName, Modifier.padding(top = 8.dp), color = AppColors.textPrimary,
                    style = MaterialTheme.typography.subtitle1)
                Field(stringResource(R.string.date), viewShift.date)
                Field(stringResource(R.string.role), viewShift.role)
                Field(stringResource(R.string.lbl_site), viewShift.siteName.ifEmpty { "N/A" })
                Field(stringResource(R.string.address1), viewShift.siteAddress.ifEmpty { "N/A" })
                if (viewShift.shiftNotes.isNotEmpty()) Field(stringResource(R.string.notes), viewShift.shiftNotes)
                if (viewShift.shiftRemarks.isNotEmpty()) Field(stringResource(R.string.remarks), viewShift.shiftRemarks)
            }
        }
    }

    @Composable
    private fun Field(label: String, value: String) {
        Text("$label: $value", Modifier.padding(top = 4.dp), color = AppColors.textSecondary)
    }
}

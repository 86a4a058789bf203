/*
 * Builds the timesheet screen. First it hands the current UI state to UiStateContainer, along with
 * loading, error and success content that share the message host state and view model. Then it
 * lays out a full-size column with three parts: a headed bank section drawn by
 * BankAndAssociateContent, a headed reports list filled by TimesheetCallback, and a dialog host
 * for the secondary dialog. An optional submit button follows the column.
 */
package app.timesheet.ui4

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.session.UserSession
import app.valdadex.ui.ValdaDexViewModel
import app.timesheet.states.TimesheetErrorState
import app.timesheet.states.TimesheetLoadingState
import app.timesheet.states.TimesheetSuccessState
import app.ui.dialog.DialogController
import app.ui.dialog.DialogHost
import app.ui.state.MessageHostState
import app.ui.state.ScreenConfig
import app.ui.state.UiStateContainer
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.GeneralSubmitButton
import com.lordazo.features.core.domain.model.UIState

/**
 * primaryDialog goes only to the success-state content, and secondaryDialog goes only to the
 * DialogHost at the bottom of the column.
 */
@Composable
fun TimesheetScreenContent(
    showSubmitButton: Boolean,
    submitTitle: String,
    onSubmit: () -> Unit,
    uiState: MutableState<UIState<*>>,
    context: Context,
    viewModel: ValdaDexViewModel,
    isManagerMode: Boolean,
    messageState: MessageHostState,
    screenConfig: ScreenConfig,
    onEvent: (Any?) -> Unit,
    primaryDialog: DialogController,
    secondaryDialog: DialogController,
    onBankDetailsClick: () -> Unit,
    session: UserSession,
) {
    // Reading uiState.value here makes this composable recompose whenever the state holder
    // changes. The container then receives the new value together with the three content lambdas.
    UiStateContainer(
        uiState.value,
        { TimesheetLoadingState(messageState, screenConfig) },
        { TimesheetErrorState(messageState, onEvent, onSubmit, viewModel) },
        { TimesheetSuccessState(messageState, viewModel, primaryDialog) },
    )
    // SpaceBetween together with the weighted reports column keeps the bank section at the top and
    // gives the reports all leftover height. The dialog host comes last.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(2131951951),
                modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 10.dp),
                style = Typography.sectionHeader(currentComposer),
            )
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.sectionBackground)
            ) {
                // Only the session, click handler and manager flag are passed. The default bank
                // branch is therefore drawn, and timeSheet stays null, which that branch never
                // reads.
                BankAndAssociateContent(
                    session = session,
                    onClick = onBankDetailsClick,
                    isManager = isManagerMode,
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                stringResource(2131953372),
                modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 10.dp),
                style = Typography.sectionHeader(currentComposer),
            )
            // The list content is a TimesheetCallback of kind 0, which adds one item holding the
            // reports view. weight(1f) lets the list fill the height under its header.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = TimesheetCallback(viewModel, context, 0),
            )
        }
        DialogHost(null, secondaryDialog)
    }
    // The submit button is emitted after the column rather than inside it, and only when
    // showSubmitButton is true. It calls the same onSubmit that the error state receives.
    if (showSubmitButton) {
        GeneralSubmitButton(
            title = submitTitle,
            icon = painterResource(2131231176),
            text = stringResource(R.string.shift_unassignment_notes),
            onClick = onSubmit,
        )
    }
}

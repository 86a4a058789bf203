/*
 * Renders the password-change screen from caller-owned state: three HandleUiState calls react to
 * request states, a scrollable form shows the title and the password fields, and a bottom button
 * starts the change through ChangePasswordAction. The result path runs through shared state: on
 * success, PasswordFieldAction writes the received message into formNavigatorState and sets
 * enabledState to true. The result dialog then reads both values while showDialogState is true.
 * isManager decides the title, which fields are shown and editable, the hint row and the button
 * label.
 */
package app.settings.password

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.dialog.DialogDismissAction
import app.common.dialog.StateHolderBackContent
import app.common.input.TextChangeAction
import app.common.screen.OnBackContent
import app.navigation.NavigationClickAction
import app.navigation.PasswordChangeValidator
import app.navigation.SettingsActionHandler
import button.AppButton
import app.ui.dialog.MessageDialog
import app.ui.form.FormTextField
import app.ui.state.HandleUiState
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import java.util.Locale
import forms.FormNavigator

/**
 * All MutableState parameters are hoisted: this composable reads them to draw and hands them to
 * action objects that write them, so the caller owns them and recomposition follows their changes.
 */
@Composable
fun PasswordDialogContent(
    primaryUiState: UIState<*>,
    secondaryUiState: UIState<*>,
    tertiaryUiState: UIState<*>,
    onSubmit: () -> Unit,
    enabledState: MutableState<Boolean>,
    router: NavigationClickAction,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    oldPasswordState: MutableState<String>,
    stateHolder: FormNavigator,
    onConfirm: () -> Unit,
    formNavigatorState: MutableState<String>,
    onCancel: () -> Unit,
    isManager: Boolean,
    assignment: Assignment?,
    staffName: String,
    newPasswordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    passwordValidator: PasswordChangeValidator,
    submitAction: SettingsActionHandler,
    cancelAction: SettingsActionHandler,
    context: Context,
    showDialogState: MutableState<Boolean>
) {
    // React to the state of each request
    HandleUiState(
        primaryUiState,
        OnBackContent(1, onBack),
        DefaultStateHolder.DEFAULT_OPTIONS,
        PasswordRetryContent(onRetry, oldPasswordState, 0)
    )
    // On success, PasswordFieldAction dismisses stateHolder, stores the received text in
    // formNavigatorState and sets enabledState to true, then calls onSubmit and then onConfirm.
    HandleUiState(
        secondaryUiState,
        StateHolderBackContent(stateHolder, onBack, 1),
        PasswordFieldAction(stateHolder, onSubmit, onConfirm, formNavigatorState, enabledState, 0),
        MessageDialogHandler(stateHolder, onSubmit, onConfirm, formNavigatorState, enabledState, 0)
    )
    // Same wiring as the secondary state, but the dismiss callback is onCancel, and the trailing
    // ints differ (1 for the handlers, 2 for the back content).
    HandleUiState(
        tertiaryUiState,
        StateHolderBackContent(stateHolder, onBack, 2),
        PasswordFieldAction(stateHolder, onSubmit, onCancel, formNavigatorState, enabledState, 1),
        MessageDialogHandler(stateHolder, onSubmit, onCancel, formNavigatorState, enabledState, 1)
    )

    // SpaceBetween puts the scrollable form at the top and the button column at the bottom.
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.screenBackground),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Only this inner column scrolls, so a long title or form never pushes the submit button
        // off screen.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Managers get the base title string alone. Others get a formatted string whose
            // argument is the job order name, two newlines, then the same base title. With a null
            // assignment, that argument starts with the two newlines.
            val titleText = if (isManager) {
                stringResource(2131952739)
            } else {
                String.format(
                    stringResource(2131951997),
                    "${assignment?.jobOrderName ?: ""}\n\n${stringResource(2131952739)}"
                )
            }
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 10.dp),
                style = Typography.titleStyle(currentComposer)
            )

            Column(modifier = Modifier.background(AppColors.sectionBackground)) {
                // Shown for managers, or for others only when staffName is non-empty. It is
                // editable only for managers, so for others it just displays oldPasswordState.
                if (isManager || staffName.isNotEmpty()) {
                    FormTextField(
                        label = stringResource(2131951954),
                        value = oldPasswordState.value,
                        enabled = isManager,
                        onValueChange = TextChangeAction(oldPasswordState, 7)
                    )
                }

                FormTextField(
                    label = stringResource(2131952644),
                    value = newPasswordState.value,
                    onValueChange = TextChangeAction(newPasswordState, 8)
                )

                FormTextField(
                    label = stringResource(2131951913),
                    value = confirmPasswordState.value,
                    onValueChange = TextChangeAction(confirmPasswordState, 9)
                )

                // Manager-only hint row: a fixed-size icon followed by a caption, centred across
                // the width.
                if (isManager) {
                    Row(
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 13.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(2131231176),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Text(
                            text = stringResource(2131951832),
                            modifier = Modifier.padding(start = 10.dp),
                            style = Typography.captionStyle(currentComposer)
                        )
                    }
                }
            }
        }

        // Submit button
        Column(modifier = Modifier.fillMaxWidth().background(AppColors.sectionBackground)) {
            // The label resource depends on role. It is upper-cased with Locale.ROOT so the result
            // does not change with the device locale.
            val buttonText = stringResource(if (isManager) 2131951831 else 2131953032).uppercase(Locale.ROOT)
            // A new ChangePasswordAction is built on each recomposition and its invoke is the
            // click handler. It receives the three field states, not their values, so a click
            // works with whatever the fields hold at that moment. It also receives
            // formNavigatorState and enabledState to report the outcome.
            AppButton(
                text = buttonText,
                onClick = ChangePasswordAction(
                    passwordValidator,
                    isManager,
                    submitAction,
                    assignment,
                    cancelAction,
                    oldPasswordState,
                    newPasswordState,
                    confirmPasswordState,
                    context,
                    onSubmit,
                    formNavigatorState,
                    enabledState
                )::invoke,
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 16.dp).fillMaxWidth().height(34.dp)
            )
        }
    }

    // Result dialog
    if (showDialogState.value) {
        // enabledState picks the icon and title pair: true gives the same icon as the manager hint
        // row, false gives the other pair. The message is whatever formNavigatorState holds.
        // Dismissal goes through DialogDismissAction with onSubmit, router and enabledState.
        MessageDialog(
            message = formNavigatorState.value,
            icon = painterResource(if (enabledState.value) 2131231176 else 2131231054),
            title = stringResource(if (enabledState.value) 2131952683 else 2131952312),
            onDismiss = DialogDismissAction(onSubmit, router, enabledState, 8)
        )
    }
}

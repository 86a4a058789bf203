/*
 * Builds the job application screen body from an apply UI state holder. It folds the profile and
 * application states into one error flag, one unauthorized flag and one message, and passes them
 * to ErrorContainer, which wraps the application steps with dismiss and retry actions. Beside that
 * it shows the attachment source picker and a confirm dialog, each driven by its own boolean
 * state. The dialog reads screenState to choose between the exit confirmation and the other dialog
 * types. The screen and error states are shared MutableStates that the action classes receive and
 * can write.
 */
package app.candidate.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import actions.HeaderContent
import actions.RetryAction
import actions.SetValueAction
import app.ui.callbacks.DialogConfirmAction
import app.ui.callbacks.FieldChangeHandler as ProfileAction
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import app.candidate.ui3.GuardedListWrapper3 as DialogDismissRequest
import app.wallet.ui2.AlertDialog as InfoDialog
import documents.DocumentsContent
import android.support.v4.media.session.SharedComposables.ErrorContainer
import forms.ProfileFormContent
import navigation.ApplicationViewModelHolder
import kotlinx.coroutines.CoroutineScope
import picker.AttachmentSourcePicker
import picker.PickerSelectAction
import state.ApplyUiState as UiStateHolder
import app.quararix.ui.TodayRangeSupplier as StateLayout
import androidx.compose.material.ModalBottomSheetState as Delayer
import app.candidate.ui.ApplyDialogType as ScreenState
import app.candidate.ui.ExitDialogAction as BackPressAction
import app.candidate.ui.JobApplyScreenContent as ApplicationStepsContent
import java.util.Locale

/**
 * Composable lambda that wraps the application steps in an error container. It also shows the
 * attachment source picker and the info dialog while their flags are true. It is the job
 * application screen's scaffold content, whose padding it leaves to the scaffold.
 */
class ErrorAndDialogContent(
    val uiStateHolder: UiStateHolder,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val fileNameState: MutableState<String>,
    val onDismiss: () -> Unit,
    val onExit: () -> Unit,
    val item: JobApplication?,
    val viewModel: ApplicationViewModelHolder,
    val screenState: MutableState<ScreenState>,
    val errorMessage: MutableState<String>,
    val reloadId: String,
    val delayer: Delayer,
    val profileAction: ProfileAction,
    val pagerState: PagerState,
    val pageCount: Int,
    val scope: CoroutineScope,
    val jobs: List<Any?>,
    val pageInput: MutableState<Any?>,
    val submitId: String,
    val showPicker: MutableState<Boolean>,
    val pickerInput: MutableState<String>,
    val showDialog: MutableState<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        val applicationState = uiStateHolder.applicationState
        val profileState = uiStateHolder.profileState
        // Enabled is passed as false, so this handler does not take back presses while it stays
        // so; the action gets the same shared screen and error states as the dialog below.
        BackHandler(false, BackPressAction(item, context, onExit, viewModel, screenState, errorMessage, 1) as () -> Unit)
        // StateLayout receives the content state together with a header, a profile form and a
        // documents lambda, all built from the same holder and view model.
        StateLayout(
            uiStateHolder.contentState,
            HeaderContent(4, uiStateHolder, viewModel),
            ProfileFormContent(uiStateHolder, onExit, viewModel, errorMessage, screenState, 3),
            DocumentsContent(uiStateHolder, onExit, viewModel, errorMessage, screenState),
        )
        // True when either state reports an error, so one failing load is enough to raise the
        // error container.
        val hasError = booleanArrayOf(profileState.hasError, applicationState.hasError).contains(true)
        // Unauthorized is set only by an exact 401 code on either state; a 403 or 500 on both
        // leaves it false.
        val isUnauthorized = intArrayOf(profileState.errorCode, applicationState.errorCode).contains(401)
        // The last non-null error message wins
        var message = ""
        // The application state is read after the profile state, so with profile "a" and
        // application "b" the message is "b", and with application null it stays "a".
        for (candidate in arrayOf(profileState.errorMessage, applicationState.errorMessage)) {
            if (candidate != null) {
                message = candidate
            }
        }
        // A non-null empty message from the application state still overwrites an earlier one, and
        // then falls to the generic text below.
        if (message.isNotEmpty()) {
            // The check is case sensitive, so a message holding "Timeout" with a capital T keeps
            // its own text.
            if (message.contains("timeout")) {
                message = "Timeout due to internet loading speed. Please refresh and try again"
            }
        } else {
            message = "An error occurred. Please try again"
        }
        // The error flags and message come first, then the dismiss action, a null slot, the retry
        // action built with reloadId, and the steps content as the wrapped body.
        ErrorContainer(
            hasError,
            isUnauthorized,
            message,
            ErrorDismissAction(viewModel, 0),
            null,
            RetryAction(17, viewModel, reloadId),
            ApplicationStepsContent(
                uiStateHolder,
                onExit,
                viewModel,
                delayer,
                screenState,
                errorMessage,
                profileAction,
                pagerState,
                pageCount,
                item,
                scope,
                jobs,
                pageInput,
                submitId,
                context
            ) as @Composable () -> Unit,
        )
        if (showPicker.value) {
            val value = pickerInput.value
            // Remembered per fileNameState object, so the same action instance is reused across
            // recompositions until a different state object is passed.
            val onPicked = remember(fileNameState) { SetValueAction(fileNameState, 16) }
            // Keyed only on onExit, so a new screenState or errorMessage object alone does not
            // rebuild this action.
            val onSourceSelected = remember(onExit) { PickerSelectAction(onExit, screenState, errorMessage, 4) }
            AttachmentSourcePicker(context, launcher, true, value, onPicked, onDismiss, onSourceSelected)
        }
        if (showDialog.value) {
            // Has no keys, so it is created once each time the dialog enters composition and kept
            // until showDialog turns false.
            val onDismissRequest = remember { DialogDismissRequest(22) }
            val dialogMessage = errorMessage.value
            // The icon, the confirm text and the dismissible flag all switch on the same
            // EXIT_CONFIRM check of screenState.
            val icon = painterResource(
                if (screenState.value == ScreenState.EXIT_CONFIRM) 2131231151 else 2131231176
            )
            val confirmText = if (screenState.value == ScreenState.EXIT_CONFIRM) {
                stringResource(2131953366)
            } else {
                // Uppercased with Locale.ROOT so the label does not change with the device locale,
                // as it could for letters such as the Turkish i.
                stringResource(2131952683).uppercase(Locale.ROOT)
            }
            val dismissText = context.getString(2131952649)
            val isExitConfirm = screenState.value == ScreenState.EXIT_CONFIRM
            // The shared dialog takes the message, its icon, the confirm text, whether a tap outside
            // dismisses it, and the confirm and cancel; the others keep its defaults, and the
            // dismiss text has no place in it.
            InfoDialog(
                onDismissRequest,
                message = dialogMessage,
                icon = icon,
                positiveButtonLabel = confirmText,
                dismissible = isExitConfirm,
                onConfirm = DialogConfirmAction(onExit, viewModel, screenState, 14),
                onCancel = onExit,
            )
        }
    }
}

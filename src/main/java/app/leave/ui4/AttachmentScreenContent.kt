/*
 * Lays out the staff leave attachment screen from caller-owned state: three state-driven sections
 * for leave details, approval and attachments, the leave request form inside a modal bottom sheet,
 * and a set of dialogs, each shown only while its boolean flag is true. The composable keeps no
 * state of its own. It reads the caller's MutableState values and writes only imageUriState and
 * messageState, from the picker callbacks. Opening and closing the dialogs is left to the
 * passed-in callbacks and the view model. Dialogs are composed after the sheet, in the order they
 * appear here.
 */
package app.leave.ui4

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.attachment.picker.AttachmentPickerDialog
import app.attachment2.AttachmentFormActions
import app.attachment2.AttachmentListActions
import app.attachment2.AttachmentUploadActions
import app.attachment2.AttachmentViewModel
import forms.FormNavigator
import app.leave.ui3.StaffLeaveViewModel
import app.leave.ui3.SubCategoryRenderer
import app.navigation3.NavigateAction2
import app.requests.RequestActions
import app.ui.alert.ActionDialog
import app.ui.datepicker.DateSelectionDialog
import app.ui.dialog.DateTimeUtils
import app.ui.state.UiStateContent
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AttachmentScreenContent(
    onBackClick: () -> Unit,
    sheetState: ModalBottomSheetState,
    context: Context,
    cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    imageUriState: MutableState<String>,
    onConfirm: () -> Unit,
    viewModel: StaffLeaveViewModel,
    onCancel: () -> Unit,
    onErrorAction: () -> Unit,
    onRemove: () -> Unit,
    onSubmit: () -> Unit,
    navigator: NavigateAction2,
    uiState: MutableState<UIState>,
    formNavigator: FormNavigator,
    attachmentActions: SubCategoryRenderer,
    messageState: MutableState<String>,
    listActions: AttachmentListActions,
    approvalState: MutableState<UIState>,
    attachmentsState: MutableState<UIState>,
    fileActions: AttachmentViewModel,
    isRequired: Boolean,
    dateField: MutableState<String>,
    sessionStore: SessionStore,
    startDateState: MutableState<String>,
    endDateState: MutableState<String>,
    coroutineScope: CoroutineScope,
    nameState: MutableState<String>,
    uploadActions: AttachmentUploadActions,
    requestActions: RequestActions,
    sheetNavigator: NavigateAction2,
    formActions: AttachmentFormActions,
    showAttachmentPicker: MutableState<Boolean>,
    fileNameState: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
    showErrorDialog: MutableState<Boolean>,
    showRemoveDialog: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
) {
    // Back handling is registered but left disabled.
    BackHandler(enabled = false) { onBackClick() }
    // The leave details section follows uiState. Loading shows a placeholder, error shows a view
    // built from onErrorAction and messageState, and success shows the details content.
    UiStateContent(
        state = uiState.value,
        loadingContent = { LeaveDetailsPlaceholder(formNavigator, attachmentActions) },
        errorContent = { LeaveDetailsError(formNavigator, onErrorAction, viewModel, messageState) },
        successContent = { LeaveDetailsContent(formNavigator, listActions, viewModel, navigator) },
    )
    // The approval section follows approvalState with the same three-way pattern, but uses its own
    // placeholder, error and content composables.
    UiStateContent(
        state = approvalState.value,
        loadingContent = { ApprovalPlaceholder(formNavigator, attachmentActions) },
        errorContent = { ApprovalError(formNavigator, onErrorAction, viewModel, messageState) },
        successContent = { ApprovalContent(formNavigator, listActions, viewModel, navigator) },
    )
    // For the attachments state this shows only the loading placeholder. Error and success draw
    // nothing here, and attachmentsState is also passed into the form below.
    UiStateContent(
        state = attachmentsState.value,
        loadingContent = { AttachmentsPlaceholder(attachmentActions) },
        errorContent = {},
        successContent = {},
    )
    // The sheet body is whatever fileActions.invoke() composes. The same sheetState is handed to
    // LeaveRequestForm as well.
    ModalBottomSheetLayout(
        sheetContent = { fileActions.invoke() },
        sheetState = sheetState,
    ) {
        // The arguments are positional, and several share the type MutableState<String>. Swapping
        // for example startDateState and endDateState would still compile, so their order must
        // match the form's parameter list.
        LeaveRequestForm(
            viewModel,
            context,
            isRequired,
            onRemove,
            attachmentsState,
            dateField,
            onCancel,
            sessionStore,
            startDateState,
            endDateState,
            coroutineScope,
            nameState,
            sheetState,
            uploadActions,
            requestActions,
            sheetNavigator,
            formActions,
        )
    }
    // While the picker flag is set, a chosen image URI is written to imageUriState. Dismissing the
    // picker calls onConfirm.
    if (showAttachmentPicker.value) {
        // On error the message is stored before onErrorAction runs, so the error dialog below can
        // show the new text.
        AttachmentPickerDialog(
            context = context,
            launcher = cropLauncher,
            fileName = fileNameState.value,
            onImageUriChange = { uri: String -> imageUriState.value = uri },
            onDismiss = onConfirm,
            onError = { message: String ->
                messageState.value = message
                onErrorAction()
            },
        )
    }
    // The picker opens on the date named by dateField: "startDate" or "endDate" pick those
    // view-model strings, and any other key uses selectedDate. The chosen string is parsed as
    // day/month/year with the dd/MM/yyyy pattern.
    if (showDatePicker.value) {
        // The field key decides which of the view model's dates opens the picker.
        val date = try {
            DateTimeUtils.parseDate(
                when (dateField.value) {
                    "startDate" -> viewModel.startDate
                    "endDate" -> viewModel.endDate
                    else -> viewModel.selectedDate.value
                },
                "dd/MM/yyyy",
            )
        } catch (ex: Exception) {
            // Any exception from parsing, such as text in another format, makes the picker open on
            // today's date instead.
            LocalDate.now()
        }
        // The dialog gets the same dateField key so the view model can update the matching field;
        // onCancel then runs. The !! throws if parseDate returns null without throwing.
        DateSelectionDialog(
            initialDate = date!!,
            onDateSelected = { selected: LocalDate ->
                viewModel.onDateSelected(dateField.value, selected, isRequired)
                onCancel()
            },
            onDismiss = onCancel,
        )
    }
    // The error dialog shows messageState, and its only action is onErrorAction.
    if (showErrorDialog.value) {
        ActionDialog(
            message = messageState.value,
            icon = painterResource(2131231176),
            confirmText = stringResource(2131952683),
            onConfirm = onErrorAction,
        )
    }
    // The remove confirmation offers no dismiss action; confirming calls onRemove.
    if (showRemoveDialog.value) {
        ActionDialog(
            message = stringResource(2131952546),
            icon = painterResource(2131231151),
            confirmText = stringResource(2131952683),
            onConfirm = onRemove,
        )
    }
    // The error dialog is drawn a second time, above the remove dialog.
    if (showErrorDialog.value) {
        ActionDialog(
            message = messageState.value,
            icon = painterResource(2131231176),
            confirmText = stringResource(2131952683),
            onConfirm = onErrorAction,
        )
    }
    // Confirming calls submitLeave and hands it onSubmit as its callback. Dismissing still calls
    // onSubmit, and only then runs navigator.
    if (showConfirmDialog.value) {
        ActionDialog(
            message = stringResource(2131952850),
            icon = painterResource(2131231151),
            confirmText = stringResource(2131953365),
            dismissText = stringResource(2131952649),
            onConfirm = { viewModel.submitLeave(isRequired, onSubmit) },
            onDismiss = {
                onSubmit()
                navigator.invoke()
            },
        )
    }
}

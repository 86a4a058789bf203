/*
 * Renders an assignment screen by composing three state-driven sections, a main body inside a
 * modal bottom sheet, and a set of overlays. These are a media picker, three alert dialogs, a date
 * picker and an assignment dialog, each shown only while its MutableState<Boolean> flag is true.
 * All state is hoisted to the caller. This function only reads the flags and never clears them. It
 * writes back only to documentState and expiryState, plus the view model through its update,
 * select, refresh and filter calls. expiryState serves as a shared message buffer: error callbacks
 * fill it, and the success dialog shows and then empties it.
 */
package app.features.common

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.attachment2.AttachmentViewModel
import app.compose.ManagerViewModel
import app.dialog.AppAlertDialog
import app.form.FormNavigator
import app.media.LaunchMediaPicker
import app.navigation3.NavigationActions as NavRouteAction
import app.compose.helpers.AppTheme
import app.types.DateType
import app.types.DateField
import app.ui.callbacks.CategoryHelper
import app.ui.callbacks.FieldChangeHandler
import app.ui3.ErrorContent
import app.util2.CommonComposables
import app.ui.dialog.DateTimeUtils
import crop.CropImageContractOptions
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * Of the three NavRouteAction parameters, only stateHolder is used directly here; formValidator
 * and errorHandler are passed through to AssignmentScreenBody.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AssignmentScreenContent(
    navigator: ModalBottomSheetState,
    context: Context,
    cropLauncher: ActivityResultLauncher<CropImageContractOptions>,
    documentState: MutableState<String>,
    onDismiss: () -> Unit,
    stateHolder: NavRouteAction,
    onRetry: () -> Unit,
    viewModel: ManagerViewModel,
    onAssignmentSaved: () -> Unit,
    assignmentId: String,
    staffId: String,
    fromDate: String?,
    toDate: String?,
    onAssign: () -> Unit,
    uiState: MutableState<UIState<List<Any>>>,
    navigationHandler: Function0<Unit>,
    onShowDetails: () -> Unit,
    expiryState: MutableState<String>,
    profileState: MutableState<UIState<Any>>,
    listState: FormNavigator,
    fileName: String,
    description: String,
    onCancel: () -> Unit,
    fileNameState: MutableState<String>,
    uriState: MutableState<String>,
    assignmentsState: MutableState<UIState<Any>>,
    toolbarModel: FieldChangeHandler,
    assignments: List<Any>,
    theme: AppTheme,
    shiftLabel: String,
    shiftTime: String,
    formValidator: NavRouteAction,
    staffListState: MutableState<UIState<List<Any>>>,
    selectedAssignmentState: MutableState<NewAssignment>,
    pendingState: MutableState<Any?>,
    dateTypeState: MutableState<DateType>,
    coroutineScope: CoroutineScope,
    loadingState: MutableState<Any?>,
    scope: CategoryHelper,
    repository: AttachmentViewModel,
    errorHandler: NavRouteAction,
    showImagePicker: MutableState<Boolean>,
    pickedFileName: MutableState<String>,
    showDiscardDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    showSuccessDialog: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    showAssignmentList: MutableState<Boolean>,
    selectedStaffState: MutableState<UIState<List<Any>>>
) {
    // Because remember has no keys, the lambda built on the first composition is kept, along with
    // the onRetry it captured then.
    val onBack = remember { { onRetry() } }
    BackHandler(false, onBack)

    // The last slot for uiState is empty, so its data surfaces only through the sheet body and the
    // assignment dialog's completedItems.
    ErrorContent(
        uiState.value,
        { ProfileLoadingContent(navigationHandler) },
        { ProfileErrorContent(onShowDetails, viewModel, expiryState) },
        {}
    )

    ErrorContent(
        profileState.value,
        { SectionLoadingContent(listState, navigationHandler) },
        { SectionErrorContent(listState, onShowDetails, viewModel, expiryState) },
        {
            DocumentSectionContent(
                listState, context, fileName, staffId, description, viewModel, onCancel, fileNameState, uriState
            )
        }
    )

    ErrorContent(
        assignmentsState.value,
        { SectionLoadingContent(listState, navigationHandler) },
        { SectionErrorContent(listState, onShowDetails, viewModel, expiryState) },
        {
            AssignmentsSectionContent(
                listState, onShowDetails, context, onCancel, viewModel, expiryState, uriState
            )
        }
    )

    // Sheet content comes from toolbarModel, and navigator drives its visibility; the same sheet
    // state is also handed to the body.
    ModalBottomSheetLayout(
        sheetContent = { SheetContent(toolbarModel) },
        sheetState = navigator
    ) {
        AssignmentScreenBody(
            assignments, theme, viewModel, fromDate, toDate, shiftLabel, shiftTime, formValidator,
            staffListState, uiState, onAssign, selectedAssignmentState, pendingState, onAssignmentSaved,
            dateTypeState, coroutineScope, loadingState, navigator, scope, repository, errorHandler,
            staffId, context, onShowDetails, expiryState
        )
    }

    if (showImagePicker.value) {
        val pickedName = pickedFileName.value
        // Keyed on documentState, so a new lambda is built only when a different state object is
        // passed in; it stores the created photo path.
        val onPhotoPathCreated: (String) -> Unit = remember(documentState) { { documentState.value = it } }
        // Puts the error text into expiryState, the same value the success dialog later uses as
        // its message.
        val onError: (String) -> Unit = remember {
            { message ->
                expiryState.value = message
                onShowDetails()
            }
        }
        LaunchMediaPicker(
            context,
            cropLauncher,
            fileName = pickedName,
            onPhotoPathCreated = onPhotoPathCreated,
            onDismiss = onDismiss,
            onError = onError
        )
    }

    // Both buttons end in onRetry; confirm additionally calls stateHolder.dismiss() first.
    if (showDiscardDialog.value) {
        // A dismiss request changes no state, so the dialog stays until the caller clears
        // showDiscardDialog.
        val onDismissRequest = remember { {} }
        val message = stringResource(2131952838)
        val icon = painterResource(2131231151)
        val confirmText = stringResource(2131953366)
        val dismissText = stringResource(2131952649)
        val onConfirm = remember(stateHolder) {
            {
                stateHolder.dismiss()
                onRetry()
            }
        }
        AppAlertDialog(
            onDismissRequest = onDismissRequest,
            message = message,
            icon = icon,
            confirmButtonText = confirmText,
            dismissButtonText = dismissText,
            onConfirm = onConfirm,
            onDismiss = onRetry
        )
    }

    // The title comes from uriState and the message from fileNameState; only a confirm button is
    // given.
    if (showDeleteDialog.value) {
        val onDismissRequest = remember { {} }
        val title = uriState.value
        val message = fileNameState.value
        val icon = painterResource(2131231176)
        val confirmText = stringResource(2131952683)
        val onConfirm = remember(stateHolder) {
            {
                stateHolder.dismiss()
                onCancel()
            }
        }
        AppAlertDialog(
            onDismissRequest = onDismissRequest,
            title = title,
            message = message,
            icon = icon,
            confirmButtonText = confirmText,
            onConfirm = onConfirm
        )
    }

    if (showSuccessDialog.value) {
        val message = expiryState.value
        val icon = painterResource(2131231176)
        val confirmText = stringResource(2131952683)
        val onConfirm = remember(stateHolder) {
            {
                stateHolder.dismiss()
                // The message is cleared before onShowDetails runs, so the next error starts from
                // an empty buffer.
                expiryState.value = ""
                onShowDetails()
            }
        }
        AppAlertDialog(
            message = message,
            icon = icon,
            confirmButtonText = confirmText,
            onConfirm = onConfirm
        )
    }

    if (showDatePicker.value) {
        val type = dateTypeState.value
        // Picks the date the picker opens on from the staff profile, or today.
        val initialDate = when (type) {
            DateType.WORK_PERMIT_EXPIRY -> {
                val expiryDate = viewModel.staffProfile.value?.workPermitExpiryDate.orEmpty()
                // For example, an empty or missing workPermitExpiryDate opens the picker on
                // LocalDate.now() instead of parsing "".
                if (expiryDate.isEmpty()) {
                    LocalDate.now()
                } else {
                    DateTimeUtils.applyFormatting(expiryDate).toLocalDate()
                }
            }
            DateType.DOB -> DateTimeUtils.applyFormatting(
                viewModel.staffProfile.value?.dateOfBirth.orEmpty()
            ).toLocalDate()
            DateType.PASSPORT_EXPIRY -> DateTimeUtils.applyFormatting(
                viewModel.staffProfile.value?.dateOfBirth.orEmpty()
            ).toLocalDate()
            else -> LocalDate.now()
        }

        // Expiry dates cannot be picked in the past
        val minDate = if (type == DateType.WORK_PERMIT_EXPIRY || type == DateType.PASSPORT_EXPIRY) LocalDate.now() else null

        // onDateSelected reads dateTypeState again at selection time, so the update uses the type
        // current then; selecting and dismissing both call onAssignmentSaved.
        DateField.showDatePickerDialog(
            initialDate = initialDate!!,
            minDate = minDate,
            onDateSelected = { date ->
                viewModel.updateDate(dateTypeState.value, date)
                onAssignmentSaved()
            },
            onDismiss = onAssignmentSaved
        )
    }

    if (showAssignmentList.value) {
        val pendingItems = staffListState.value.data.orEmpty()
        val completedItems = uiState.value.data.orEmpty()
        val activeAssignments = selectedStaffState.value.data.orEmpty()

        val pendingLoading = staffListState.value.isLoading
        val activeLoading = selectedStaffState.value.isLoading

        // Both bounds are needed, so fromDate set with toDate null gives false.
        val hasDateRange = fromDate != null && toDate != null

        // Requires an item in viewModel.assignments whose id equals the selected assignment's id,
        // because first throws NoSuchElementException when none matches.
        val selectedAssignment = viewModel.assignments.value.first { it.id == selectedAssignmentState.value.id }

        val onError: (String) -> Unit = remember {
            { message ->
                expiryState.value = message
                onShowDetails()
            }
        }

        // Pending, completed and active lists come from staffListState, uiState and
        // selectedStaffState, with null data shown as empty lists; onApplyFilter applies the
        // filter and then calls the same onAssign as onAssignClick.
        CommonComposables.showAssignmentDialog(
            context = context,
            pendingItems = pendingItems,
            completedItems = completedItems,
            activeAssignments = activeAssignments,
            assignmentId = assignmentId,
            pendingLoading = pendingLoading,
            activeLoading = activeLoading,
            staffId = staffId,
            showDateRange = hasDateRange,
            selectedAssignment = selectedAssignment,
            onAssignmentSelected = { viewModel.onAssignmentSelected(assignmentId, it) },
            onRefresh = { viewModel.refresh() },
            onApplyFilter = {
                viewModel.applyFilter(it)
                onAssign()
            },
            onAssignClick = onAssign,
            onError = onError
        )
    }
}

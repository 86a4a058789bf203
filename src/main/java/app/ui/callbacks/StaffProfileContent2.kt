/*
 * Renders the staff profile screen from state that the caller owns and passes in. On each
 * composition it lays out the scaffold with its top bar, body and bottom bar. It then folds the
 * four section states into one error flag, a 401 flag and a message, and hands these to m together
 * with the section content. The dialog, the attachment source sheet and the date picker are drawn
 * on top only while their MutableState flags are true, so the caller opens and closes them by
 * writing those flags.
 */
package app.ui.callbacks

import android.content.Context
import android.support.v4.media.session.m
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import attachments.AttachmentSourceSheet
import backpress.BackPressHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import datepicker.ProfileDatePickerDialog
import feedback.FeedbackState
import app.ui.support.AppHelpers
import forms.FormController
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import layout.LayoutState
import app.navigation3.NavigationActions
import pager.TabPagerState
import profile.ProfileDateField
import scaffold.StaffProfileScaffold
import scrolling.ScrollPosition
import sections.SectionState
import strings.matchesIgnoreCase
import utils.AppUtils

/**
 * Holds every state object and callback the screen uses, so invoke takes no arguments. It reads
 * and writes the MutableState fields directly.
 */
class StaffProfileContent2(
    val showDialog: MutableState<Boolean>,
    val onBack: () -> Unit,
    val onRefresh: () -> Unit,
    val context: Context,
    val fileLauncher: ManagedActivityResultLauncher<*, *>,
    val attachmentName: MutableState<String>,
    val onPickFile: () -> Unit,
    val viewModel: StaffProfileViewModel,
    val onDismissDatePicker: () -> Unit,
    val onDismissDialog: () -> Unit,
    val uiState: MutableState<UIState<*>>,
    val layoutState: LayoutState,
    val onSectionAction: () -> Unit,
    val selectedSection: MutableState<String>,
    val isEditable: Boolean,
    val editState: ProfileEditState,
    val primarySectionState: SectionState,
    val secondarySectionState: SectionState,
    val personalInfoState: MutableState<UIState<*>>,
    val contactInfoState: MutableState<UIState<*>>,
    val employmentState: MutableState<UIState<*>>,
    val documentsState: MutableState<UIState<*>>,
    val staffId: String,
    val fileHelper: AppHelpers,
    val feedbackState: FeedbackState,
    val sectionHandler: ProfileSectionHandler,
    val formController: FormController,
    val navController: NavigationActions,
    val dialogRef: kotlin.jvm.internal.A_2,
    val coroutineScope: CoroutineScope,
    val activeSection: MutableState<String>,
    val sections: List<Any?>,
    val pagerState: TabPagerState,
    val selectedIndex: androidx.compose.runtime.MutableIntState,
    val primaryScroll: ScrollPosition,
    val title: String,
    val secondaryNavController: NavigationActions,
    val secondaryScroll: ScrollPosition,
    val tertiaryScroll: ScrollPosition,
    val tertiaryNavController: NavigationActions,
    val fieldKey: MutableState<String>,
    val fieldValue: MutableState<String>,
    val dateField: MutableState<String>,
    val fieldError: MutableState<String>,
    val onFieldChange: (Any?, Any?) -> Unit,
    val refreshFlag: kotlin.jvm.internal.y_2,
    val showAttachmentSheet: MutableState<Boolean>,
    val attachmentSheetTitle: MutableState<String>,
    val showDatePicker: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Reads showDialog when the back press fires, not when the lambda is built. A back press
        // therefore closes an open dialog first and only navigates back when no dialog is shown.
        val onAction = remember(showDialog, onBack) {
            { if (showDialog.value) onDismissDialog() else onBack() }
        }
        BackPressHandler(false, onAction)

        // The scaffold gets the current uiState value plus three slot lambdas for the top bar,
        // body and bottom bar; the bottom bar also receives the edit flags and both section
        // states.
        StaffProfileScaffold(
            uiState.value,
            { StaffProfileTopBar(layoutState, onRefresh) },
            { StaffProfileBody(layoutState, onSectionAction, viewModel, selectedSection) },
            {
                StaffProfileBottomBar(
                    layoutState,
                    isEditable,
                    editState,
                    primarySectionState,
                    secondarySectionState
                )
            }
        )

        // Check if any of the sectional states has an error
        val hasErrorState = booleanArrayOf(
            personalInfoState.value.hasError,
            contactInfoState.value.hasError,
            employmentState.value.hasError,
            documentsState.value.hasError
        ).contains(true)

        // True when any section reports error code 401. For example, personal info failing with
        // 500 and documents with 401 still gives true. The flag goes to m as isUnauthorized,
        // together with a callback into onSessionExpired.
        val is401Error = intArrayOf(
            personalInfoState.value.errorCode,
            contactInfoState.value.errorCode,
            employmentState.value.errorCode,
            documentsState.value.errorCode
        ).contains(401)

        // The last non-null message wins
        var rawMessage = ""
        // Sections are visited in the order personal, contact, employment, documents, so if both
        // contact and documents carry messages, the documents message is kept.
        listOf(personalInfoState, contactInfoState, employmentState, documentsState).forEach { state ->
            state.value.errorMessage?.let { rawMessage = it }
        }

        // An empty result means no section had a message, and it gets a generic text. A message
        // that matchesIgnoreCase pairs with timeout is swapped for a connectivity hint. Any other
        // message passes through unchanged.
        if (rawMessage.isEmpty()) {
            rawMessage = "An error occurred. Please try again"
        } else if (rawMessage.matchesIgnoreCase("timeout")) {
            rawMessage = "Timeout due to internet loading speed. Please refresh and try again"
        }

        // Every section state and callback is forwarded unchanged into StaffProfileSections, which
        // is passed as the content slot.
        m(
            hasError = hasErrorState,
            isUnauthorized = is401Error,
            message = rawMessage,
            onRefresh = onRefresh,
            onUnauthorized = { viewModel.onSessionExpired(isEditable, staffId, fileHelper, context) },
            content = {
                StaffProfileSections(
                    sectionHandler, viewModel, personalInfoState, activeSection, documentsState,
                    fieldKey, fieldValue, dateField, selectedSection, fieldError, contactInfoState,
                    employmentState, selectedIndex, context, fileHelper, primaryScroll, secondaryScroll,
                    tertiaryScroll, title, staffId, sections, navController, secondaryNavController,
                    tertiaryNavController, coroutineScope, onBack, onDismissDatePicker, onSectionAction,
                    onFieldChange, refreshFlag, dialogRef, formController, pagerState, feedbackState,
                    isEditable
                )
            }
        )

        // The dialog fades in and out over 100 milliseconds each way, driven only by showDialog.
        AnimatedVisibility(
            visible = showDialog.value,
            enter = fadeIn(tween(100)),
            exit = fadeOut(tween(100))
        ) {
            ProfileDialogContent(dialogRef, onBack)
        }

        if (showAttachmentSheet.value) {
            // The sheet is in attachments mode only when activeSection equals Attachments exactly,
            // compared case-sensitively.
            val isAttachments = activeSection.value == "Attachments"
            val sheetTitle = attachmentSheetTitle.value
            // This callback is rebuilt only if the attachmentName state object changes; it writes
            // the typed text straight into that state.
            val onNameChange = remember(attachmentName) {
                { value: String -> attachmentName.value = value }
            }
            // Writes the chosen section before calling onSectionAction, so the action reads the
            // new selectedSection value.
            val onSectionSelected = remember {
                { value: String ->
                    selectedSection.value = value
                    onSectionAction()
                }
            }
            AttachmentSourceSheet(
                context,
                fileLauncher,
                isAttachments,
                sheetTitle,
                onNameChange,
                onPickFile,
                onSectionSelected
            )
        }

        if (showDatePicker.value) {
            // dateField names the profile date being edited, and it is compared against the
            // ProfileDateField values.
            val activePickerOpt = dateField.value
            // Each known field starts from the stored profile date, parsed as dd/MM/yyyy. If that
            // date is empty or the profile data is null, it starts from a default: today for the
            // expiry and PR-granted fields, and today minus 16 years for the birth date. Any other
            // field also starts at today.
            val dateOfBirthSelectedDate = when (activePickerOpt) {
                ProfileDateField.WORK_PERMIT_EXPIRY_DATE.value -> {
                    val v = (viewModel.staffProfileState.value.data as StaffProfile?)
                        ?.workPermitExpiryDate.orEmpty()
                    if (v.isEmpty()) LocalDate.now() else AppUtils.parseDate(
                        v, "dd/MM/yyyy"
                    )
                }

                ProfileDateField.DATE_OR_BIRTH.value -> {
                    val v = (viewModel.staffProfileState.value.data as StaffProfile?)
                        ?.dateOfBirth.orEmpty()
                    if (v.isEmpty()) LocalDate.now()
                        .minusYears(16) else AppUtils.parseDate(
                        v, "dd/MM/yyyy"
                    )
                }

                ProfileDateField.STUDENT_PASS_EXPIRY_DATE.value -> {
                    val v = (viewModel.staffProfileState.value.data as StaffProfile?)
                        ?.studentPassExpiryDate.orEmpty()
                    if (v.isEmpty()) LocalDate.now() else AppUtils.parseDate(
                        v, "dd/MM/yyyy"
                    )
                }

                ProfileDateField.FIRST_PR_GRANTED_DATE.value -> {
                    val v = (viewModel.staffProfileState.value.data as StaffProfile?)
                        ?.firstPrGrantedDate.orEmpty()
                    if (v.isEmpty()) LocalDate.now() else AppUtils.parseDate(
                        v, "dd/MM/yyyy"
                    )
                }

                else -> LocalDate.now()
            }!!

            // Only the work permit and student pass expiry fields get a lower bound, today. Every
            // other field passes null.
            val dateOfBirthMaxDate = if (dateField.value == ProfileDateField.WORK_PERMIT_EXPIRY_DATE.value ||
                dateField.value == ProfileDateField.STUDENT_PASS_EXPIRY_DATE.value
            )
                LocalDate.now() else null

            // Only the DATE_OR_BIRTH field gets an upper bound, 16 years before today.
            val dateOfBirthMinDate =
                if (dateField.value == ProfileDateField.DATE_OR_BIRTH.value) LocalDate.now()
                    .minusYears(16) else null

            // minDate receives dateOfBirthMaxDate and maxDate receives dateOfBirthMinDate. Expiry
            // fields therefore reject dates before today, and the birth date rejects dates later
            // than 16 years ago, so an empty birth date opens exactly on its upper bound. On
            // selection, the field key is sent with the formatted date before the picker is
            // dismissed.
            ProfileDatePickerDialog(
                selectedDate = dateOfBirthSelectedDate,
                minDate = dateOfBirthMaxDate,
                maxDate = dateOfBirthMinDate,
                onDateSelected = { formattedDate ->
                    viewModel.onDateSelected(dateField.value, formattedDate)
                    onDismissDatePicker()
                },
                onDismiss = onDismissDatePicker
            )
        }
    }
}

/*
 * Runs the form screen and checks form data for missing required fields. FormScreen keeps dialog
 * flags, a submitting flag and the selected tab in Compose state, and loads the form once through
 * loadForm. It picks the header from a billing check and the mode, and hands all of this, with the
 * view model's states, to FormScreenContent2 inside AppScaffold. hasMissingRequiredFields is a
 * pure recursive walk over a form structure and its data.
 */
package app.forms2

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.chat2.ChatAction as CapturingAction
import app.actions.FormRefreshAction
import app.form.RerouteViewModel
import app.navigation.NavigationClickAction
import app.attachment.SessionStore
import app.types.FormFieldType
import app.types.FormMode
import scaffold.AppScaffold
import app.share.ContextTextAction
import forms.FormNavigator
import androidx.compose.material.ScaffoldState as ScreenContext
import com.lordazo.R

@Composable
fun FormScreen(
    sharedPrefs: SessionStore,
    screenContext: ScreenContext,
    navigator: FormNavigator,
    fieldKey: String,
    mode: String,
    formsVM: RerouteViewModel,
    onBack: () -> Unit,
    onAddManager: NavigationClickAction,
    onFinished: () -> Unit
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val contextAction = ContextTextAction(context, 4)

    // rememberSaveable keeps the chosen tab across configuration changes, but the pager reads it
    // only as the initial page when its own state is first created.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    val tabs = listOf(
        stringResource(R.string.section_details),
        stringResource(R.string.form_approvals)
    )

    val pagerState = rememberPagerState(initialPage = selectedTab.intValue) { tabs.size }

    // Each toggle is remembered, so the same lambda instance survives recomposition. Calling it
    // flips the flag rather than setting it, so opens and closes must alternate.
    val showDiscardDialog = remember { mutableStateOf(false) }
    val toggleDiscardDialog = remember { { showDiscardDialog.value = !showDiscardDialog.value } }
    val showSubmitDialog = remember { mutableStateOf(false) }
    val toggleSubmitDialog = remember { { showSubmitDialog.value = !showSubmitDialog.value } }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val toggleSuccessDialog = remember { { showSuccessDialog.value = !showSuccessDialog.value } }
    val isSubmitting = remember { mutableStateOf(false) }
    val toggleSubmitting = remember { { isSubmitting.value = !isSubmitting.value } }
    val submitMessage = remember { mutableStateOf("") }
    val submitMessageStatus = remember { mutableStateOf("") }

    // The view model's states under the names its coroutines and the form's handlers use: the
    // body that submit sends, the form and its approvers as loaded, then the results of submit,
    // update, approve or reject (rerouteFormState, as its coroutine names it), the peers and the
    // reroute, each section resetting its own (FieldChangeHandler).
    val formStructure = formsVM.refreshSignal
    val submitFormState = formsVM.formState
    val rerouteFormState = formsVM.formSubmissionsState
    val dropdownOptions = formsVM.unreadState
    val managersState = formsVM.submitFormState
    val getFormState = formsVM.rerouteFormState
    val updateFormState = formsVM.updateFormState
    val formDataState = formsVM.formDataState

    // Rebuilt only when a keyed state, the mode or onAddManager changes. toggleDiscardDialog needs
    // no key because it is remembered once.
    val onRefresh: () -> Unit = remember(
        submitFormState,
        rerouteFormState,
        mode,
        onAddManager
    ) {
        FormRefreshAction(mode, onAddManager, toggleDiscardDialog, submitFormState, rerouteFormState)
    }

    // Not remembered, so a new check object is made on every recomposition and invoked again
    // below.
    val billingCheck = CapturingAction(23, sharedPrefs, submitFormState)

    // The constant key starts the load once on entering composition, so a later change of fieldKey
    // or mode does not reload.
    LaunchedEffect(true) {
        formsVM.loadForm(fieldKey, mode, sharedPrefs)
    }

    val showBillingTitle = billingCheck.invoke() as Boolean

    // A true billing check wins over every mode. Otherwise, for example, FormMode.EDIT.value gives
    // the edit header, and any unmatched mode gives the resubmit header.
    val headerText = when {
        showBillingTitle -> stringResource(R.string.billing)
        else -> when (mode) {
            FormMode.ADD.value -> stringResource(R.string.new_w)
            FormMode.EDIT.value -> stringResource(R.string.edit_w)
            FormMode.VIEW.value -> stringResource(R.string.billing)
            else -> stringResource(R.string.re_submit_w)
        }
    }

    AppScaffold(
        screenContext,
        title = headerText,
        onRefresh = onRefresh,
        refreshEnabled = true,
        content = FormScreenContent2(
            onRefresh,
            onFinished,
            toggleSubmitDialog,
            toggleSubmitting,
            toggleSuccessDialog,
            onAddManager,
            toggleDiscardDialog,
            dropdownOptions,
            navigator,
            formsVM,
            submitMessage,
            contextAction,
            onBack,
            managersState,
            getFormState,
            submitMessageStatus,
            formDataState,
            submitFormState,
            rerouteFormState,
            fieldKey,
            mode,
            billingCheck,
            tabs,
            pagerState,
            selectedTab,
            sharedPrefs,
            formStructure,
            context,
            coroutineScope,
            showSubmitDialog,
            isSubmitting,
            updateFormState,
            showSuccessDialog,
            showDiscardDialog
        )
    )
}

/**
 * Returns true when some compulsory input has no value. A top-level field's own compulsory flag
 * decides, with absence meaning false, while nested calls pass parentCompulsory to override the
 * child's flag. With parentFieldName set, inputs are read from each item of the list stored under
 * that name.
 */
fun hasMissingRequiredFields(
    structure: List<Map<String, Any>>?,
    formData: Map<String, Any>?,
    parentFieldName: String? = null,
    parentCompulsory: Boolean? = null
): Boolean {
    if (structure.isNullOrEmpty()) return false

    // Scanning never stops at the first gap, and the flag only ever turns true.
    var hasMissing = false
    for (topField in structure) {
        val effectiveCompulsory = parentCompulsory ?: ((topField["compulsory"] as? Boolean) ?: false)
        if (!effectiveCompulsory) continue

        val inputs = topField["inputs"] as? List<Map<String, Any>> ?: continue

        for (input in inputs) {
            val inputType = (input["inputType"] as? String ?: "").lowercase()
            val fieldName = input["fieldName"] as? String ?: ""

            when (inputType) {
                // An add button with no entries is not counted as missing, and only existing
                // entries are checked against its fieldList. A nested add button looks its value
                // up in the top-level formData.
                FormFieldType.ADD_BUTTON.value -> {
                    // Check if Add button has been used
                    val addValue = formData?.get(fieldName) as? List<*>
                    if (addValue != null && addValue.isNotEmpty()) {
                        // Check child inputs recursively
                        val childStructure = input["fieldList"] as? List<Map<String, Any>> ?: emptyList()
                        if (hasMissingRequiredFields(childStructure, formData, fieldName, effectiveCompulsory)) {
                            hasMissing = true
                        }
                    }
                }
                else -> {
                    if (parentFieldName != null) {
                        // Example: child 'amount' under parent 'rows' with rows [{amount: '5'},
                        // {amount: ''}] sets the flag through the second item.
                        val list = formData?.get(parentFieldName) as? List<Map<String, Any>> ?: continue
                        for (item in list) {
                            if (inputType == FormFieldType.CHECKBOX.value) {
                                val checkboxValue = item[fieldName] as? List<*> ?: emptyList<Any>()
                                if (checkboxValue.isEmpty()) hasMissing = true
                            } else {
                                // A non-String value such as a number fails the cast and counts as
                                // empty.
                                val value = item[fieldName] as? String ?: ""
                                if (value.isEmpty()) hasMissing = true
                            }
                        }
                    } else {
                        // Special handling for checkbox
                        if (inputType == FormFieldType.CHECKBOX.value) {
                            // A checkbox needs a non-empty list, so a missing key or a non-list
                            // value counts as unchecked.
                            val checkboxValue = formData?.get(fieldName) as? List<*> ?: emptyList<Any>()
                            if (checkboxValue.isEmpty()) hasMissing = true
                        } else {
                            val value = formData?.get(fieldName) as? String ?: ""
                            if (value.isEmpty()) hasMissing = true
                        }
                    }
                }
            }
        }
    }
    return hasMissing
}

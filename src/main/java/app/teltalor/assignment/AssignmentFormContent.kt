/*
 * Lays out the assignment dialog as a fixed-size rounded panel with a title, a scrolling form and
 * a footer. The form is drawn only while assignmentState holds an assignment, and it re-reads
 * assignmentState.value on each recomposition. It has a client dropdown and a job order dropdown,
 * whose selections go to ClientSelectionAction and JobOrderSelectionAction. The template section
 * and the approver menu appear only when the template is non-empty. The footer's confirm runs
 * FendaZaLambda, and its dismiss calls onCancel.
 */
package app.teltalor.assignment

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.SelectionDropdown
import app.compose.helpers.ActionFooter
import app.manager.menu.MenuContentLambda
import app.teltalor.actions.ClientSelectionAction
import app.teltalor.actions.JobOrderSelectionAction
import app.ui.theme.AppColors.dialogBackground as DialogBackground
import app.ui.theme.AppColors.DropdownBackground as DropdownColor
import app.ui.theme.Typography.titleTextStyle
import com.lordazo.features.teltalor.domain.model.ClientTemplateList
import com.lordazo.features.teltalor.domain.model.NewAssignment

/**
 * submitLabel, onSaved, context, newAssignment and assignment are used only when confirm is
 * pressed, where they go to FendaZaLambda. isClientSelected and isClientIntSelected go only to
 * Template.
 */
@Composable
fun AssignmentFormContent(
    screenWidth: Float,
    screenHeight: Float,
    onCancel: () -> Unit,
    assignmentState: MutableState<NewAssignment?>,
    isNew: Boolean,
    clients: MutableList<ClientTemplateList>,
    modifier: Modifier,
    title: String,
    isReadOnly: Boolean,
    templatesState: MutableList<MutableMap<String, Any?>>,
    veoShiftDisabled: Boolean,
    accounts: MutableList<MutableMap<String, Any?>>,
    onAssignmentUpdated: (NewAssignment) -> Unit,
    onAddAccount: () -> Unit,
    onSubmit: (NewAssignment) -> Unit,
    isClientSelected: MutableState<Int>,
    isClientIntSelected: MutableState<Int>,
    assignmentDefaultsAction: MutableMap<String, Any?>,
    approverKey: String,
    approver: MutableState<Int>,
    submitLabel: String,
    onSaved: (Any?) -> Unit,
    context: Context,
    newAssignment: NewAssignment,
    assignment: () -> Unit
) {


    // The size is 75% of screenWidth by 80% of screenHeight, read as dp; for example, 400 by 800
    // gives a 300dp by 640dp panel. The 24dp padding lies outside that size because it comes first
    // in the chain.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .size(width = (screenWidth * 0.75f).dp, height = (screenHeight * 0.8f).dp)
            .clip(RoundedCornerShape(8))
            .background(DialogBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Dialog header
        Text(
            text = stringResource(2131951673),
            modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = titleTextStyle(currentComposer),
        )
        // Scrollable content
        if (assignmentState.value != null) {
            // weight(1f) gives the scrolling form only the height left after the header and
            // footer, which keeps the footer on screen, and verticalScroll lets the overflow
            // scroll.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)
            ) {
                Spacer(modifier = Modifier.height(5.dp))
                Column {
                    // Client
                    val clientLabel = stringResource(2131951867)
                    // These !! reads rely on the null check above still holding during this
                    // composition.
                    val clientName = assignmentState.value!!.client.name
                    val clientPlaceholder = stringResource(2131952968)
                    // The client dropdown is enabled only when isNew is false. Its options are the
                    // client names in list order, and ClientSelectionAction receives the same
                    // clients list.
                    SelectionDropdown(
                        modifier = modifier,
                        fieldModifier = Modifier.fillMaxWidth(0.68f),
                        color = DropdownColor,
                        showLabel = true,
                        placeholder = clientPlaceholder,
                        enabled = !isNew,
                        options = clients.map { it.name },
                        label = clientLabel,
                        selectedOption = clientName,
                        onOptionSelected = ClientSelectionAction(clients, onAssignmentUpdated, onAddAccount, assignmentState),
                    )
                    // Job Order selection
                    val jobOrderLabel = stringResource(2131952525)
                    val jobOrderPlaceholder = stringResource(2131952993)
                    // If any template lacks a String jobOrderName, the cast throws and the whole
                    // list is replaced by an empty one, so the dropdown shows no options instead
                    // of failing.
                    val jobOrderNames: List<String> = try {
                        templatesState.map { it["jobOrderName"] as String }
                    } catch (e: Exception) {
                        emptyList()
                    }
                    // This dropdown is also locked when isReadOnly is set. Its selection shows
                    // title rather than a value read from the template.
                    SelectionDropdown(
                        modifier = modifier,
                        fieldModifier = Modifier.fillMaxWidth(0.68f),
                        color = DropdownColor,
                        showLabel = true,
                        placeholder = jobOrderPlaceholder,
                        enabled = !isNew && !isReadOnly,
                        options = jobOrderNames,
                        label = jobOrderLabel,
                        selectedOption = title,
                        onOptionSelected = JobOrderSelectionAction(templatesState, onAssignmentUpdated, onSubmit, assignmentState),
                    )
                    // Template details (if selected)
                    AnimatedVisibility(visible = !assignmentState.value!!.template.isEmpty()) {
                        // This section shows once the template has at least one entry, such as the
                        // first template that AssignmentDefaultsAction copies in.
                        Template(assignmentState, isClientSelected, isClientIntSelected)
                    }
                    // The section shows for either flag, but EmptyStateContent receives only
                    // veoShiftDisabled. A read-only form with that flag off therefore gets the
                    // false variant.
                    AnimatedVisibility(visible = veoShiftDisabled || isReadOnly) {
                        EmptyStateContent(veoShiftDisabled)
                    }

                    // Multi-level approvers are shown when:
                    //  - a template is selected AND
                    //  - veoShiftDisabled is off AND
                    //  - the accounts list is not empty
                    AnimatedVisibility(
                        visible = !assignmentState.value!!.template.isEmpty() && !veoShiftDisabled && accounts.isNotEmpty()
                    ) {
                        // The arguments are positional, so this call depends on
                        // MenuContentLambda's parameter order; approver is the MutableState<Int>
                        // counter.
                        MenuContentLambda(
                            accounts,
                            assignmentDefaultsAction,
                            approverKey,
                            onAssignmentUpdated,
                            approver,
                            assignmentState
                        )
                    }
                }
            }
        }

        // Dialog actions
        ActionFooter(
            confirmText = stringResource(2131951910),
            dismissText = stringResource(2131951812),
            onConfirm = { FendaZaLambda(submitLabel, onSaved, context, newAssignment, assignment, assignmentState) },
            onDismiss = onCancel
        )
    }
}

/*
 * Shows a fixed-size dialog for choosing associates. The caller's assignments are copied into
 * local state, narrowed by a search text, and listed in a lazy column whose rows write edited
 * assignments back into that local copy by id. The header and the rows both count selected entries
 * in the full local list, not the filtered one; rows stop being editable once that count reaches
 * totalAvailable. On confirm the count is checked against maxSelectionCount, and only if it passes
 * is each assignment's isAssignable callback invoked. A new assignments list from the caller
 * replaces any local edits.
 */
package app.appraisal.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.ActionHandled
import app.ui5.StaffUi
import app.util.callFunWithDelay
import buttons.DialogButtons
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import dividers.Divider
import fields.SquareRoundedTextField
import app.ui.handlers.ActionHandler
import lists.addEmpty
import lists.addLoader
import lists.fillWeight
import strings.matchesIgnoreCase
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * An associate assignment picker shown in a dialog.
 */
@Composable
fun AssignmentPopup(
    assignments: List<AssignmentPopup.Assignment>,
    maxSelectionCount: Int,
    totalAvailable: Int,
    isDataLoading: Boolean,
    onCancel: () -> Unit,
    actionHandler: ActionHandler,
    onError: (String) -> Unit
) {
    val context = LocalContext.current
    // Screen size in dp sizes the dialog to 75% of the width and 60% of the height, e.g. a 400 by
    // 800 screen gives a 300 by 480 dialog.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

    var filterText by remember { mutableStateOf("") }
    // With referential equality, every newly built list counts as a change and triggers
    // recomposition. The row callback always maps to a fresh list, so each edit recomposes even
    // when the contents are equal.
    var localList by remember { mutableStateOf(assignments, referentialEqualityPolicy()) }

    // Recomputed on every recomposition from localList and filterText; only associateName is
    // searched.
    val filteredList = localList.filter {
        it.associateName.matchesIgnoreCase(filterText)
    }

    // Sync external list
    LaunchedEffect(assignments) {
        // Keyed on assignments, so a different list from the caller overwrites localList and drops
        // unconfirmed edits. It also runs on first composition, where it re-sets the same list.
        localList = assignments
    }

    // The empty onDismissRequest means back presses and outside taps do nothing; the dialog only
    // closes through the caller reacting to its buttons. The default platform width is turned off
    // so the explicit size below applies.
    Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .size(width = (screenWidth * 0.75f).dp, height = (screenHeight * 0.6f).dp)
                .clip(RoundedCornerShape(8))
                .background(AppColors.dialogBackground),
        ) {

            Row(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 10.dp, bottom = 10.dp)) {
                Text(text = stringResource(2131953009), textAlign = TextAlign.Center, style = Typography.textStyle14PrimaryAltBase(currentComposer))
                Spacer(modifier = Modifier.width(2.dp))
                // Shows selected over totalAvailable, e.g. "(2/5)". It counts localList, so
                // selected entries hidden by the filter still count.
                Text(text = "(${localList.filter { it.isSelected }.count()}/$totalAvailable)", style = Typography.textStyle14PrimaryAltBase(currentComposer))
            }


            SquareRoundedTextField(

                modifier = Modifier.padding(horizontal = 20.dp).height(30.dp).fillMaxWidth(),
                label = stringResource(2131952976),
                value = filterText,
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },

                onValueChange = { filterText = it },
            )

            LazyColumn(
                modifier = fillWeight(Modifier)
            ) {
                // The three branches exclude each other: while loading only placeholders appear,
                // otherwise either the filtered rows or the empty message.
                if (isDataLoading) { addLoader(placeholderCount = 25) { CircularProgressIndicator() } }
                if (!isDataLoading && filteredList.isNotEmpty()) {
                    items(filteredList) { item ->
                        val selectedCount = localList.filter { it.isSelected }.count()
                        // With totalAvailable 5 and 5 entries selected, selectedCount <
                        // totalAvailable is false, so every row, selected or not, is passed
                        // editable = false.
                        AssignmentRow(assignment = item, editable = selectedCount < totalAvailable
                        ) { updatedAssignmentData ->


                            val updated = localList.map { current ->
                                if (updatedAssignmentData.id == current.id) updatedAssignmentData else current
                            }
                            // Only the entry whose id matches is replaced; all other entries and
                            // their order stay the same.
                            localList = updated

                        }
                        // A divider follows every row, including the last one.
                        Divider(modifier = Modifier.padding(horizontal = 20.dp))
                    }
                }
                if (!isDataLoading && filteredList.isEmpty()) { addEmpty { Text(text = "No associates") } }
            }

            // The confirm and cancel buttons appear only while localList has at least one entry,
            // and they animate in and out as that changes.
            AnimatedVisibility(visible = localList.isNotEmpty()) {

                DialogButtons(
                    confirmText = stringResource(2131952683).uppercase(),
                    cancelText = stringResource(2131951812),
                    onConfirm = confirm@{
                        val selectedCount = localList.filter { it.isSelected }.count()
                        // Example: with maxSelectionCount 3 and 4 selected, an error is shown and
                        // confirm stops. The message uses "associate" for a limit of 1 and
                        // "associates" otherwise.
                        if (selectedCount > maxSelectionCount) {
                            StaffUi.ActionHandled(
                                actionHandler = actionHandler,
                                onShowToast = onError,
                                theme = ActionHandled.Visibility.Error.setHeading("Selection Limit Exceeded"),
                                message = "You can only assign up to $maxSelectionCount associate${if (maxSelectionCount == 1) "" else "s"} for this rule.",
                            )
                            // Leaves only the confirm lambda, so no isAssignable callback runs
                            // after a failed check.
                            return@confirm
                        }
                        // The callbacks are not run inline but handed to callFunWithDelay with 50.
                        context.callFunWithDelay(50) {
                            // The filter tests only whether isAssignable is set, not isSelected,
                            // so unselected assignments get their callback too; each one receives
                            // itself.
                            localList.filter { it.isAssignable != null }.forEach { it.isAssignable?.invoke(it) }
                        }
                    },
                    onCancel = onCancel,
                )

            }

        }

    }
}

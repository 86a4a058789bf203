/*
 * Draws one row of a lazy list, either a form row or an assignment row, depending on an integer
 * kind set by one of two secondary constructors. The primary constructor keeps everything untyped,
 * and invoke casts the values back according to kind before drawing the item and a divider. The
 * casts hold only if the object is built through the matching constructor: kind 0 expects a String
 * payload and NavActionHandler actions, and kind 1 expects a callback payload and
 * StaffViewModelActions.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.StaffViewModelActions
import app.navigation.routes.NavActionHandler
import app.ui.AppIcons
import app.ui5.StaffUi
import com.lordazo.features.form.domain.model.Form
import com.lordazo.features.teltalor.domain.model.NewAssignment

/**
 * The meaning of payload and actions depends on kind, so building this directly with mismatched
 * values makes invoke throw ClassCastException.
 */
class FormListContent(
    val kind: Int,
    val items: List<*>,
    val expanded: Boolean,
    val payload: Any?,
    val actions: Any?,
) {
    /**
     * Form rows use kind 0, with title stored as payload and navController stored as actions.
     */
    constructor(
        items: List<Form.FormList>,
        title: String,
        expanded: Boolean,
        navController: NavActionHandler,
    ) : this(0, items, expanded, title, navController)

    /**
     * Assignment rows use kind 1, with onChange stored as payload and the view-model actions
     * stored as actions.
     */
    constructor(
        items: List<NewAssignment>,
        expanded: Boolean,
        onChange: (Any?) -> Unit,
        actions: StaffViewModelActions,
    ) : this(1, items, expanded, onChange, actions)

    @Composable
    operator fun invoke(
        lazyItemScope:
        LazyItemScope,
        itemCountVal: Int
    ) {
        // Every kind other than 0 takes the assignment branch.
        if (kind == 0) {
            val title = payload as String
            val expanded = expanded
            val forms = items
            val index = itemCountVal
            // itemCountVal must be a valid index into items, and that element must be a
            // Form.FormList, or this line throws.
            val item = forms[index] as Form.FormList

            val form = item
            val navController = actions as NavActionHandler

            val expanded1 = expanded
            val title1 = title

            FormItem(
                form = form,
                showDepartment = expanded1,
                title = title1,
                navController = navController
            )

            StaffUi.Divider()

        } else {

            val expanded = expanded
            val selected = items
            val index = itemCountVal
            val assignment = selected[index] as NewAssignment

            val expanded1 = expanded
            val selectedItem = assignment

            @Suppress("UNCHECKED_CAST")
            val onChange = payload as (Any?) -> Unit

            val viewModel = actions as StaffViewModelActions

            // Keying remember on onChange keeps the same wrapper lambda across recompositions
            // until the callback itself changes.
            val onSelectMember = remember(onChange) { { member: Any? -> onChange(member) } }
            // The wrapper is rebuilt only when a different viewModel instance arrives.
            val onAction = remember(viewModel) { { action: Any? -> viewModel.invoke(action) } }

            AppIcons.AssignmentItem(
                item = selectedItem,
                showDepartment = expanded1,
                onSelectMember = onSelectMember,
                onAction = onAction
            )

            StaffUi.Divider()
        }
    }
}

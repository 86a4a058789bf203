/*
 * Holds two composables for the forms list: a cross-fade switch that swaps its content whenever a
 * Boolean flips, and a row showing a new assignment with a tap target and a trailing icon button.
 * Both rows' callbacks get the assignment itself, typed as Any?.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.teltalor.domain.model.NewAssignment

/** Composables that the forms list (showFormList) and its items (FormListContent) call. */
object AppIcons {

    /** Cross-fades [content] each time [targetState] changes, over [animationSpec]. */
    @Composable
    fun AnimatedSwitch(targetState: Boolean, animationSpec: FiniteAnimationSpec<Float>, content: @Composable () -> Unit) {
        // Fade-in and fade-out run together over one spec, so old and new content overlap during
        // the switch; the label only names the transition in animation tooling.
        AnimatedContent(
            targetState = targetState,
            transitionSpec = { fadeIn(animationSpec) togetherWith fadeOut(animationSpec) },
            label = "AnimatedSwitch",
        ) { content() }
    }

    /**
     * A new assignment's row: its client, and with [showDepartment] its template's name; a tap hands
     * the assignment to [onSelectMember], the remove icon to [onAction].
     */
    @Composable
    fun AssignmentItem(item: NewAssignment, showDepartment: Boolean, onSelectMember: (Any?) -> Unit, onAction: (Any?) -> Unit) {
        // The whole row is the tap target, and since clickable comes before padding, the padded
        // area takes taps too.
        Row(
            Modifier.fillMaxWidth().clickable { onSelectMember(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the icon button leaves.
            Column(Modifier.weight(1f)) {
                Text(item.client.name, color = AppColors.textPrimary)
                // The template is looked up by key, so a missing or null name shows as an empty
                // line instead of failing.
                if (showDepartment) Text(item.template["name"]?.toString().orEmpty(), color = AppColors.textSecondary)
            }
            // The icon button takes its own tap, so pressing it calls onAction and not the row's
            // onSelectMember.
            IconButton(onClick = { onAction(item) }) {
                Icon(painterResource(R.drawable.ic_info), contentDescription = null, tint = AppColors.error)
            }
        }
    }
}

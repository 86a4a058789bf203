/*
 * Draws a full-width column with a rounded attachment box above a banner. The banner animates in
 * only while the selected feedback category equals "Bug", ignoring case. The box shows the shared
 * attachment state in AttachmentField and wires three callbacks into it. Add is a LaunchAction
 * holding the coroutine scope and sheet state. Tap is an AttachmentCallbackAction over the
 * caller's handlers. Remove is a StateUpdateAction over the attachment state. Because the banner
 * reads the category index state, changing that index elsewhere recomposes this part.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dashboard.viewmodel.StateUpdateAction
import app.dispatch.AttachmentCallbackAction
import app.roster.options.RosterFormOptions
import app.ui.attachment.AttachmentField
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

/**
 * The contact-us form's attachment field with its banner. Its two other overloads (refreshable
 * settings and the training tabs) are moved out to FeedbackScreenContentOverloads.kt, left out for want of
 * their pieces.
 */
object FeedbackScreenContent {
    @Composable
    fun FeedbackScreenContent(
        attachmentState: MutableState<Attachment?>,
        onAttachmentAction: Function2<Any?, Any?, Unit>,
        onAttachmentSelected: Function1<Any?, Unit>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        categoryIndexState: MutableIntState
    ) {
        Column(modifier = Modifier.fillMaxWidth(1.0f)) {
            Box(
                modifier = Modifier
                    .height(55.dp)
                    .fillMaxWidth(1.0f)
                    .clip(RoundedCornerShape(5.dp))
                    .background(AppColors.fieldBackground),
                contentAlignment = Alignment.Center
            ) {
                val action = attachmentState.value
                // Unlike the two callbacks below, this one is not remembered and is created again
                // on every recomposition.
                val onAddClick = LaunchAction(1, scope, sheetState)
                // Keyed on all three inputs, so the callback is rebuilt only when one of them
                // changes.
                val onAttachmentClick = remember(attachmentState, onAttachmentAction, onAttachmentSelected) {
                    AttachmentCallbackAction(attachmentState, onAttachmentSelected, onAttachmentAction, 11)
                }
                // Keyed only on the attachment state, so it survives recompositions that leave
                // that state object unchanged.
                val onRemoveClick = remember(attachmentState) {
                    StateUpdateAction(attachmentState, 20)
                }
                AttachmentField(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                    attachment = action,
                    onAddClick = onAddClick,
                    onAttachmentClick = onAttachmentClick,
                    onRemoveClick = onRemoveClick
                )
            }
            // The index must be inside feedbackCategories or this lookup throws during
            // composition.
            val isBug = RosterFormOptions.feedbackCategories[categoryIndexState.intValue]
                .equals("Bug", ignoreCase = true)
            AnimatedVisibility(visible = isBug) {
                // Content is an extension on AnimatedVisibilityScope, so it can only be called
                // inside this lambda, and with brings the object's member into scope.
                with(LoadingBannerContent) { Content() }
            }
        }
    }
}

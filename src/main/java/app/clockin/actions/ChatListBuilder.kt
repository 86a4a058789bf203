/*
 * Adds the staff profile screen's four LazyColumn entries to a LazyListScope, each as a composable
 * lambda wrapper around a content object built from this class's constructor values. The
 * constructor values are only forwarded. The header takes the view model, profile and UI states,
 * bitmap and visibility states, coroutine scope, sheet state, context, back callback and
 * navigator. The sections and details entries share the section click and value handlers, and the
 * footer takes the view model and the footer click handler.
 */
package app.clockin.actions

import android.content.Context
import app.navigation.ProfileNavigator
import app.profile.ProfileState
import app.profile.actions.ProfileClickHandler
import app.profile.actions.ProfileSelectHandler
import app.profile.details.ProfileDetailsContent
import app.profile.events.ProfileValueHandler
import app.clockin.actions.ToggleAction
import app.profile.sections.ProfileSectionContent
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * LazyColumn content of the staff profile: header, sections, details and footer items.
 */
class ChatListBuilder(
    private val viewModel: StaffViewModel,
    private val profileState: ProfileState,
    private val snackbarState: UIState,
    private val uploadState: UIState,
    private val editState: UIState,
    private val bitmapState: androidx.compose.runtime.MutableState<Any?>,
    private val pickerVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val previewVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val sheetVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
    private val onBack: () -> Unit,
    private val navigator: ProfileNavigator,
    private val sectionState: UIState,
    private val sectionClickHandler: ProfileClickHandler,
    private val sectionValueHandler: ProfileValueHandler,
    private val detailsState: UIState,
    private val detailsSelectHandler: ProfileSelectHandler,
    private val detailsValueHandler: ProfileValueHandler,
    private val detailsExtraValueHandler: ProfileValueHandler,
    private val detailsClickHandler: ProfileClickHandler,
    private val footerClickHandler: ProfileClickHandler
) : Function1<LazyListScope, Unit> {
    /**
     * Each ComposableLambda wrapper gets its own int key; the calls run header, sections, details, footer,
     * and that is the order in which f.GroupSteps.n receives them.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // A new header object is built on every invoke, and the argument order must match
        // StaffProfileItemContent's constructor, which takes these fourteen values in this same
        // order.
        val headerContent = StaffProfileItemContent(
            viewModel, profileState, snackbarState, uploadState, editState, bitmapState,
            pickerVisibleState, previewVisibleState, coroutineScope, sheetVisibleState, sheetState,
            context, onBack, navigator
        )
        // The fixed key and the tracked flag true give the wrapper a stable identity between
        // calls, and each of the four wrappers uses a different key.
        f.GroupSteps.n(lazyListScope, composableLambdaInstance(2144030482, true, headerContent))
        val sectionContent = ProfileSectionContent(sectionState, sectionClickHandler, sectionValueHandler, 4)
        f.GroupSteps.n(lazyListScope, composableLambdaInstance(-227656759, true, sectionContent))
        // The details content receives sectionValueHandler before sectionClickHandler, which is
        // the reverse of the order used for sectionContent just above, so both objects share the
        // same two handlers.
        val detailsContent = ProfileDetailsContent(
            detailsState, sectionValueHandler, sectionClickHandler, detailsSelectHandler,
            detailsValueHandler, detailsExtraValueHandler, detailsClickHandler, 7
        )
        f.GroupSteps.n(lazyListScope, composableLambdaInstance(-1344915894, true, detailsContent))
        // The footer gets footerClickHandler rather than the details click handler, together with
        // the view model.
        val footerContent = ToggleAction(11, viewModel, footerClickHandler)
        f.GroupSteps.n(lazyListScope, composableLambdaInstance(1832792267, true, footerContent))
    }
}

/*
 * Bridges the screen's frame to the profile body. The frame calls invoke with a composer, invoke
 * runs Content under that composer, and Content builds the body from every value this class holds
 * and places it in a full-size column. The class keeps no state of its own: the mutable states,
 * refs and launchers it holds are shared with the body and its callbacks, which read and write
 * them. invoke must be given a Composer, or its cast fails.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The loaded profile's layout inside the screen's frame (StaffProfileContent kind 0): one column
 * that fills the frame, holding the screen's body (StaffProfileScreenContent: the header, the
 * tabs over their pager and the footer's button), which takes the same values in the same order.
 * Its invoke takes the composer and the change bits, as the compiled frame calls it.
 */
class StaffProfileLayout(
    val viewModel: StaffProfileViewModel,
    val staffProfile: StaffProfile,
    val sessionStore: app.attachment.SessionStore,
    val profileState: MutableState<Any?>,
    val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val fileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val pendingAction: Ref.ObjectRef<Any?>,
    val onPickPhoto: Function0<*>,
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val sheetContentState: MutableState<Any?>,
    val tabs: List<*>,
    val pagerState: PagerState,
    val selectedTab: MutableIntState,
    val formScrollState: ScrollState,
    val staffId: String,
    val documentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val personalScrollState: ScrollState,
    val signatureScrollState: ScrollState,
    val context: Context,
    val hasSignature: Boolean,
    val signatureLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val optionsState: MutableState<Any?>,
    val secondaryOptionsState: MutableState<Any?>,
    val fieldPositions: MutableState<Any?>,
    val onShowDialog: Function0<*>,
    val dialogState: MutableState<Any?>,
    val onShowSheet: Function0<*>,
    val sheetRequestState: MutableState<Any?>,
    val sheetOptionsState: MutableState<Any?>,
    val onPickFile: Function2<*, *, *>,
    val uploadState: MutableState<Any?>,
    val signaturesState: MutableState<Any?>,
    val saveKey: String,
    val targetPage: Ref.IntRef,
) : Function2<Any?, Any?, Any?> {

    // changed goes unread, and Content is always run with change bits of 1.
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Wrapping Content in a composable lambda lets invoke, which is not composable itself,
        // reach it.
        val content: @Composable () -> Unit = { Content() }
        // At run time a composable lambda takes the composer and the change bits as trailing
        // arguments, so the cast lets this plain call pass the composer it got from the frame.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        // Function2 is declared to return Any?, so Unit is returned explicitly.
        return Unit
    }

    @Composable
    private fun Content() {
        // Every held value goes in, in declaration order, which has to match
        // StaffProfileScreenContent's parameters by position; it returns the body as a function
        // that is called below.
        val body = StaffProfileScreenContent(
            viewModel, staffProfile, sessionStore, profileState, permissionLauncher, fileLauncher, pendingAction, onPickPhoto,
            coroutineScope, sheetState, sheetContentState, tabs, pagerState, selectedTab, formScrollState, staffId, documentLauncher,
            personalScrollState, signatureScrollState, context, hasSignature, signatureLauncher, optionsState, secondaryOptionsState,
            fieldPositions, onShowDialog, dialogState, onShowSheet, sheetRequestState, sheetOptionsState, onPickFile, uploadState,
            signaturesState, saveKey, targetPage,
        )
        // The body gets the column's scope, so its parts are laid out in the full-size column,
        // plus the current composer and 0 as its change bits.
        Column(Modifier.fillMaxSize()) { body(this, currentComposer, 0) }
    }
}

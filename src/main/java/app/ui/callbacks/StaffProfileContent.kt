/*
 * Drives the staff profile screen through two composable stages held in one class. The mode 1
 * stage reads uiState's isLoading and crossfades to a StaffProfileBody. The mode 0 stage, which
 * that body creates once profile data is present, places a StaffProfileLayout inside
 * ScreenContainer. Both stages pass the same MutableState holders, launchers, scroll and pager
 * states and callbacks down by reference, so every level works on the same state objects. The
 * profile field holds an AttachmentViewModel in mode 1 and a StaffProfile in mode 0, and invoke
 * casts it according to mode.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import container.ScreenContainer
import androidx.compose.foundation.ScrollState as B0
import app.attachment2.AttachmentViewModel
import kotlin.jvm.internal.Ref.IntRef as y_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetState as z1_2
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so instances come only from the two secondary constructors.
 * Each one fixes mode together with the type stored in profile: the AttachmentViewModel
 * constructor sets 1 and the StaffProfile constructor sets 0. That pairing is what keeps the casts
 * in invoke from failing. The mode 1 constructor also takes its arguments in StaffProfileBody's
 * order and reorders them for the primary constructor.
 */
class StaffProfileContent private constructor(
    val mode: Int,
    val uiState: androidx.compose.runtime.MutableState<Any?>,
    val sheetState: z1_2,
    val profile: Any,
    val viewModel: StaffProfileViewModel,
    val settings: app.attachment.SessionStore,
    val handler: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val firstLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val imageState: Ref.ObjectRef<Any?>,
    val onBack: Function0<*>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val stateHolder: androidx.compose.runtime.MutableState<Any?>,
    val items: List<*>,
    val controller: androidx.compose.foundation.pager.PagerState,
    val scrollState: androidx.compose.runtime.MutableIntState,
    val listState: B0,
    val staffId: String,
    val secondLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val secondListState: B0,
    val thirdListState: B0,
    val context: Context,
    val enabled: Boolean,
    val thirdLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val loadingState: androidx.compose.runtime.MutableState<Any?>,
    val titleState: androidx.compose.runtime.MutableState<Any?>,
    val dialogState: androidx.compose.runtime.MutableState<Any?>,
    val onEdit: Function0<*>,
    val editState: androidx.compose.runtime.MutableState<Any?>,
    val onAction: Function0<*>,
    val expandedState: androidx.compose.runtime.MutableState<Any?>,
    val selectionState: androidx.compose.runtime.MutableState<Any?>,
    val sheetCallbacks: Function2<*, *, *>,
    val errorState: androidx.compose.runtime.MutableState<Any?>,
    val previewState: androidx.compose.runtime.MutableState<Any?>,
    val title: String,
    val valueRef: y_2,
) : Function2<Any?, Any?, Any?> {

    // Mode 1: crossfades between the loading state and the profile body.
    constructor(
        attachmentViewModel: AttachmentViewModel,
        viewModel: StaffProfileViewModel,
        uiState: androidx.compose.runtime.MutableState<Any?>,
        stateHolder: androidx.compose.runtime.MutableState<Any?>,
        loadingState: androidx.compose.runtime.MutableState<Any?>,
        titleState: androidx.compose.runtime.MutableState<Any?>,
        dialogState: androidx.compose.runtime.MutableState<Any?>,
        editState: androidx.compose.runtime.MutableState<Any?>,
        expandedState: androidx.compose.runtime.MutableState<Any?>,
        selectionState: androidx.compose.runtime.MutableState<Any?>,
        errorState: androidx.compose.runtime.MutableState<Any?>,
        previewState: androidx.compose.runtime.MutableState<Any?>,
        scrollState: androidx.compose.runtime.MutableIntState,
        context: Context,
        settings: app.attachment.SessionStore,
        listState: B0,
        secondListState: B0,
        thirdListState: B0,
        staffId: String,
        title: String,
        items: List<*>,
        firstLauncher: ManagedActivityResultLauncher<String, Uri?>,
        secondLauncher: ManagedActivityResultLauncher<String, Uri?>,
        thirdLauncher: ManagedActivityResultLauncher<String, Uri?>,
        scope: kotlinx.coroutines.CoroutineScope,
        onBack: Function0<*>,
        onEdit: Function0<*>,
        onAction: Function0<*>,
        sheetCallbacks: Function2<*, *, *>,
        valueRef: y_2,
        imageState: Ref.ObjectRef<Any?>,
        handler: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
        controller: androidx.compose.foundation.pager.PagerState,
        sheetState: ModalBottomSheetState,
        enabled: Boolean,
    ) : this(
        1, uiState, sheetState, attachmentViewModel, viewModel, settings, handler, firstLauncher, imageState,
        onBack, scope, stateHolder, items, controller, scrollState, listState, staffId, secondLauncher,
        secondListState, thirdListState, context, enabled, thirdLauncher, loadingState, titleState, dialogState,
        onEdit, editState, onAction, expandedState, selectionState, sheetCallbacks, errorState, previewState,
        title, valueRef
    )

    // Mode 0: renders the loaded profile inside the screen container.
    constructor(
        viewModel: StaffProfileViewModel,
        profile: StaffProfile,
        settings: app.attachment.SessionStore,
        uiState: androidx.compose.runtime.MutableState<Any?>,
        handler: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
        firstLauncher: ManagedActivityResultLauncher<String, Uri?>,
        imageState: Ref.ObjectRef<Any?>,
        onBack: Function0<*>,
        scope: kotlinx.coroutines.CoroutineScope,
        sheetState: z1_2,
        stateHolder: androidx.compose.runtime.MutableState<Any?>,
        items: List<*>,
        controller: androidx.compose.foundation.pager.PagerState,
        scrollState: androidx.compose.runtime.MutableIntState,
        listState: B0,
        staffId: String,
        secondLauncher: ManagedActivityResultLauncher<String, Uri?>,
        secondListState: B0,
        thirdListState: B0,
        context: Context,
        enabled: Boolean,
        thirdLauncher: ManagedActivityResultLauncher<String, Uri?>,
        loadingState: androidx.compose.runtime.MutableState<Any?>,
        titleState: androidx.compose.runtime.MutableState<Any?>,
        dialogState: androidx.compose.runtime.MutableState<Any?>,
        onEdit: Function0<*>,
        editState: androidx.compose.runtime.MutableState<Any?>,
        onAction: Function0<*>,
        expandedState: androidx.compose.runtime.MutableState<Any?>,
        selectionState: androidx.compose.runtime.MutableState<Any?>,
        sheetCallbacks: Function2<*, *, *>,
        errorState: androidx.compose.runtime.MutableState<Any?>,
        previewState: androidx.compose.runtime.MutableState<Any?>,
        title: String,
        valueRef: y_2,
    ) : this(
        0, uiState, sheetState, profile, viewModel, settings, handler, firstLauncher, imageState,
        onBack, scope, stateHolder, items, controller, scrollState, listState, staffId, secondLauncher,
        secondListState, thirdListState, context, enabled, thirdLauncher, loadingState, titleState, dialogState,
        onEdit, editState, onAction, expandedState, selectionState, sheetCallbacks, errorState, previewState,
        title, valueRef
    )

    /**
     * Always returns Unit. o must be a androidx.compose.runtime.Composer and o1 a Number, or the casts throw.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Only 0 and 1 can arrive from the public constructors. 0 takes the container path, and
        // every other value takes the crossfade path.
        when (this.mode) {
            0 -> {
                val composer = o as androidx.compose.runtime.Composer
                // Skips the group when nothing changed since the last composition.
                if (((o1 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a new StaffProfileLayout from the current field values on each
                    // composition that is not skipped, and wraps it in a remembered composable
                    // lambda under a fixed integer key. profile is cast to StaffProfile here,
                    // which holds because mode 0 only comes from the StaffProfile constructor.
                    ScreenContainer.Content(
                        null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            318515408,
                            StaffProfileLayout(
                                viewModel, profile as StaffProfile, settings, uiState, handler, firstLauncher,
                                imageState, onBack, scope, sheetState, stateHolder, items, controller, scrollState,
                                listState, staffId, secondLauncher, secondListState, thirdListState, context,
                                enabled, thirdLauncher, loadingState, titleState, dialogState, onEdit, editState,
                                onAction, expandedState, selectionState, sheetCallbacks, errorState, previewState,
                                title, valueRef
                            ),
                            composer
                        ),
                        composer, 48, 1
                    )
                }
            }

            else -> {
                // Mode 1 entry point. The StaffProfileBody created below later builds a mode 0
                // instance of this same class, so one screen composes this class twice at
                // different depths.
                val composer = o as androidx.compose.runtime.Composer
                // Same skip rule as mode 0: o1 and 0xb must equal 2. So o1 = 2, or o1 = 6 since 6
                // and 11 gives 2, may skip when the composer is skipping, while o1 = 0 or o1 = 3
                // composes the body.
                if (((o1 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading uiState.value during composition registers this scope as a reader,
                    // so a later change to uiState recomposes it and hands the crossfade a new
                    // value. The cast throws if the state holds anything other than a UIState.
                    val isLoading = (uiState.value as UIState<*>).isLoading
                    // A fresh Float tween spec is created on each composition that is not skipped
                    // and passed as the crossfade's animation spec.
                    val animationSpec = f0.Tweens.tweenWithDefaults<Float>(300, 0, null, 6)
                    // In mode 1 the profile field holds the AttachmentViewModel given to the first
                    // secondary constructor. It goes to StaffProfileBody, which passes it on to
                    // the bottom sheet's SheetContent.
                    val attachmentViewModel = profile as AttachmentViewModel
                    // isLoading is the crossfade's first argument, and each StaffProfileBody
                    // rendering receives that Boolean as its own first argument. From it, the body
                    // shows either the loading indicator or the sheet layout.
                    Pi.CrossfadeCalls.crossfade(
                        isLoading, null, animationSpec, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -985108740,
                            StaffProfileBody(
                                attachmentViewModel, viewModel, uiState, stateHolder, loadingState, titleState,
                                dialogState, editState, expandedState, selectionState, errorState, previewState,
                                scrollState, context, settings, listState, secondListState, thirdListState, staffId,
                                title, items, firstLauncher, secondLauncher, thirdLauncher, scope, onBack, onEdit,
                                onAction, sheetCallbacks, valueRef, imageState, handler, controller, sheetState,
                                enabled
                            ),
                            composer
                        ),
                        composer, 24960, 10
                    )
                }
            }
        }
        return Unit
    }

}

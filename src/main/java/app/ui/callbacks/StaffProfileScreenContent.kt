/*
 * Builds the staff profile screen body inside a Column scope in three parts. First comes the
 * header with photo and name, then a column node holding the tab row and horizontal pager, and
 * last a fixed-height footer box holding the primary button. Header inputs come from the view
 * model's bitmap and upload state plus profileState, and the pager's page content is a
 * StaffProfilePageContent made from the same constructor values. Both layout nodes follow one
 * order: start a reusable node, create or reuse it, set measure policy, composition locals, key
 * hash and modifier, emit children, then endNode. The button label depends on
 * pagerState.currentPage and hasSignature.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import app.header.ProfileHeaderKt
import app.tabs.ProfileTabsKt
import app.ui.theme.AppColors
import app.ui.button.ButtonsKt
import app.ui.layout.LayoutModifiersKt
import app.ui.text.Strings
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.util.Locale
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.boxMeasurePolicy as maybeCachedBoxMeasurePolicy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * Screen body: profile header, the tab row with its pager, and a bottom
 * action button whose label depends on the current page.
 */
class StaffProfileScreenContent(
    val viewModel: StaffProfileViewModel,
    val staffProfile: StaffProfile,
    val imageLoader: app.attachment.SessionStore,
    val profileState: androidx.compose.runtime.MutableState<Any?>,
    val permissionState: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val fileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val pendingAction: Ref.ObjectRef<Any?>,
    val onPickPhoto: Function0<*>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val sheetContentState: androidx.compose.runtime.MutableState<Any?>,
    val tabs: List<*>,
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val selectedTab: androidx.compose.runtime.MutableIntState,
    val formScrollState: ScrollState,
    val staffId: String,
    val documentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val personalScrollState: ScrollState,
    val signatureScrollState: ScrollState,
    val context: Context,
    val hasSignature: Boolean,
    val signatureLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val optionsState: androidx.compose.runtime.MutableState<Any?>,
    val secondaryOptionsState: androidx.compose.runtime.MutableState<Any?>,
    val fieldPositions: androidx.compose.runtime.MutableState<Any?>,
    val onShowDialog: Function0<*>,
    val dialogState: androidx.compose.runtime.MutableState<Any?>,
    val onShowSheet: Function0<*>,
    val sheetRequestState: androidx.compose.runtime.MutableState<Any?>,
    val sheetOptionsState: androidx.compose.runtime.MutableState<Any?>,
    val onPickFile: Function2<*, *, *>,
    val uploadState: androidx.compose.runtime.MutableState<Any?>,
    val signaturesState: androidx.compose.runtime.MutableState<Any?>,
    val saveKey: String,
    val targetPage: Ref.IntRef,
) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the bits selected by 0xe are unset, the composer is asked whether scope changed,
        // and 4 (changed) or 2 (same) is ORed in. For example, changed = 0 with an unchanged scope
        // gives dirty = 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2)
        } else {
            changed
        }
        // The body is skipped only if the masked flags equal 18 and the composer allows skipping.
        // For dirty = 2 the mask gives 2, so the body runs.
        if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            // Skipping leaves the previously emitted header, pager and footer in place.
            composer.skipToGroupEnd()
        } else {
            val profileBitmap = viewModel.bitmapState.value as Bitmap?
            val profilePicUrl = staffProfile.profilePicUrl
            val name = staffProfile.name
            // The cast needs a non-null Boolean in isUploadingPhoto; any other value throws.
            val isUploading = viewModel.isUploadingPhoto.value as Boolean
            val data = (profileState.value as UIState<*>).data as StaffProfile?
            val isEditable = !(data != null && !data.isProfilePictureEditable)
            // These three header callbacks are created anew on each composition and none is
            // remembered.
            val onPhotoPicked = PhotoPickCallback(viewModel, permissionState, fileLauncher, 0)
            val onPhotoClick = RefCallback(pendingAction, onPickPhoto, 0)
            val onOpenSheet = SheetCallback(coroutineScope, sheetState, sheetContentState, 0)
            ProfileHeaderKt.ProfileHeader(
                imageLoader, profileBitmap, profilePicUrl, false, name, isUploading, onPhotoPicked, onPhotoClick,
                onOpenSheet, isEditable, composer, 576, 0, 81
            )

            // Column holding the tab row and the pager
            val modifier = Modifier
            val contentModifier = LayoutModifiersKt.fillRemainingSpace(scope, modifier)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.Composer
            // The key hash, locals and materialized modifier are captured before startReusableNode
            // and applied to the node after it is created or reused.
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composer.materializeModifier(contentModifier)
            val constructor = v1.ComposeUiNodeSetters.newNode
            // The first composition (inserting) creates a new layout node, and later ones reuse
            // the existing one. This start must be matched by the endNode after the pager.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, localMap, setLocalMap)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written on insert, or when it differs from the stored value, so an
            // unchanged hash is not set again on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
            composerImpl.startReplaceGroup(613066188)
            // Unlike the page callbacks, this one is keyed. When selectedTab is reported as
            // changed, TabSelectCallback is rebuilt; otherwise the stored one is reused.
            val tabChanged = composerImpl.changed(selectedTab)
            var tabCallback = composerImpl.rememberedValue()
            if (tabChanged || tabCallback === androidx.compose.runtime.Composer.Empty) {
                tabCallback = TabSelectCallback(selectedTab, 0)
                composerImpl.updateRememberedValue(tabCallback)
            }
            val onTabSelected = tabCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            // The tab row and the pager are given the same pagerState.
            ProfileTabsKt.ProfileTabs(tabs, pagerState, false, false, onTabSelected, composer, 0, 25)
            // Page content is wrapped in a remembered composable lambda under a fixed key. The
            // StaffProfilePageContent passed in is built from this call's values.
            p0.HorizontalPagerCalls.horizontalPager(
                pagerState, null, null, null, 0.0f, null, null, false, null, null,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    1869248696,
                    StaffProfilePageContent(
                        viewModel, formScrollState, staffProfile, staffId, documentLauncher, personalScrollState,
                        signatureScrollState, context, hasSignature, imageLoader, signatureLauncher, profileState,
                        optionsState, secondaryOptionsState, fieldPositions, onShowDialog, dialogState, onShowSheet,
                        sheetRequestState, coroutineScope, sheetContentState, sheetOptionsState, sheetState,
                        onPickFile, permissionState, fileLauncher, uploadState, signaturesState
                    ),
                    composer
                ),
                composer, 0, 8190
            )
            // Closes the column node started before the tab row. The footer below is a sibling of
            // that column, not a child.
            composerImpl.endNode()

            // Bottom bar with the action button
            val alignment = Alignment.Center
            // The footer is height 65 and full width, with the footer colour on a rectangle. The
            // same colour is passed to the button later.
            val footerModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                androidx.compose.foundation.layout.SizeInDp.height(modifier, 65f),
                1.0f
            )
            val footerColor = AppColors.footerBackground
            val footerBackground = androidx.compose.foundation.ModifierCalls.background(footerModifier, footerColor, androidx.compose.ui.graphics.RectangleShape)
            // The box uses a centre-aligned policy, so its content is centred in the footer.
            val boxPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(footerBackground)
            // Same node sequence as the column, reusing its constructor and setters.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, boxLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, boxMaterialized, setModifier)
            // currentPage is read during composition, so the label is recomputed from it on each
            // run. Only index 2 gets one of the two signature labels, chosen by hasSignature;
            // every other index gets the third string.
            val currentPage = pagerState.currentPage
            val buttonText: String
            if (currentPage == 2) {
                // Each label branch sits in its own replace group with a distinct key, and every
                // start is paired with an end inside the branch.
                composerImpl.startReplaceGroup(1835107761)
                if (hasSignature) {
                    composerImpl.startReplaceGroup(1835165824)
                    // Uppercasing with Locale.ROOT keeps the label's casing independent of the
                    // device language rules.
                    buttonText = Strings.stringResource(composer, 2131952958).uppercase(Locale.ROOT)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1835308269)
                    buttonText = Strings.stringResource(composer, 2131952959).uppercase(Locale.ROOT)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(613401572)
                buttonText = Strings.stringResource(composer, 2131952648).uppercase(Locale.ROOT)
                composerImpl.endReplaceGroup()
            }
            // The button modifier adds padding, a height of 34, and then fills the footer space.
            val buttonModifier = androidx.compose.foundation.layout.SizeInDp.height(
                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 15f, 0.0f, 2),
                34f
            ).then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
            // The pager Save (StaffProfileSubmitAction) is built on every call, so it always carries the current
            // hasSignature, saveKey and pagerState.
            ButtonsKt.PrimaryButton(
                null, buttonText,
                StaffProfileSubmitAction(
                    pagerState, viewModel, hasSignature, context, saveKey, imageLoader, coroutineScope, onShowSheet as () -> Unit,
                    targetPage, formScrollState, fieldPositions, sheetRequestState, selectedTab
                ),
                buttonModifier, false, false, null, null, 0L, 0L, footerColor, 0L, null, null, 0L,
                composer, 3072, 48, 63473
            )
            // Closes the footer box node, so both nodes opened in this body are closed before it
            // returns.
            composerImpl.endNode()
        }
    }
}

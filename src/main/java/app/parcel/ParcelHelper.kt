/*
 * Reads length-prefixed fields from an Android Parcel and supplies a few Compose surfaces and a
 * file-viewer screen. Every field reader starts from a header int whose upper 16 bits give the
 * field size, or signal that the size follows as a separate int, through readSize. The object
 * readers then move the parcel position to the field's declared end so later fields stay aligned.
 * readObjectHeader returns an object's end offset, which checkNoOverread checks after the object's
 * fields are read. AnimatedSurface is the shared button-like surface that both wrapper variants
 * call with no elevation, and FileViewerScreen builds the file-viewer state and hands all of it to
 * FileViewerContent.
 */
package app.parcel

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.adapter.AssignedAdapter4
import app.attachment2.AttachmentViewModel
import app.exec.RosterScreenLambdaHolder
import app.fileviewer.FileActionsViewModel
import app.fileviewer.FileViewerContent
import app.ui.common.AppScaffold
import app.ui.common.textSizeOf
import app.ui.dimens.scaledDp
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppFonts
import app.util3.CommonHelpersAlias
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.getViewModel
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ScaffoldState

abstract class ParcelHelper : app.ui.util4.Z_2 {
    // No-op implementations.
    override fun a() {}

    override fun b() {}

    companion object {
        @JvmStatic
        fun readObjectHeader(p: Parcel): Int {
            // The object's header int; readSize decodes its size part and may consume one more int
            // when the size is stored separately.
            val header = p.readInt()
            val start: Int = readSize(p, header)
            // Position just after the header and size, where the object's body begins.
            val end: Int = p.dataPosition()

            // toChar keeps only the low 16 bits, so only that half of the header is compared with
            // the expected marker; the upper half carries the size.
            if (header.toChar() != '\u4f45') {
                throw SelectionAction("Expected object header. Got 0x"
                        + Integer.toHexString(header), p)
            }

            // Validate size. Must be bound within the outer parcel
            val result: Int = start + end
            // Here start holds the body size and end the body's start position, so result is the
            // absolute end offset: a body at 20 with size 100 gives 120. A sum below end means the
            // addition wrapped around, and anything past dataSize would lie beyond the parcel.
            if (result < end || result > p.dataSize()) {
                throw SelectionAction("Size read is invalid start=$end end=$result", p)
            }
            // Callers pass this end offset to checkNoOverread once the object's fields have been
            // read.
            return result
        }

        /**
         * Verifies that the size [got] equals [expected].
         */
        @JvmStatic
        fun checkExpectedSize(p: Parcel, got: Int, expected: Int) {
            // Used when the size has already been read, as in readNullableFloat, so no header is
            // decoded a second time.
            if (got != expected) {
                throw SelectionAction("Expected size $expected"
                        + " got $got" + " (0x" + Integer.toHexString(got) + ")", p)
            }
        }

        /**
         * Reads the field size from [header] and verifies it is [expected].
         */
        @JvmStatic
        fun checkSizeField(p: Parcel, header: Int, expected: Int) {
            // Goes through readSize, so a header in the separate-size form consumes the following
            // int before the comparison; the fixed-size readers below pass 4 or 8.
            val start: Int = readSize(p, header)
            if (start != expected) {
                throw SelectionAction("Expected size $expected"
                        + " got $start" + " (0x" + Integer.toHexString(start) + ")", p)
            }
        }

        /**
         * Plain accessors over a Compose MutableState, exposed as static methods.
         */
        @JvmStatic
        fun setFlag(state: MutableState<Boolean>, b: Boolean) {
            state.value = b
        }

        @JvmStatic
        fun getFlag(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun readBundle(p: Parcel, header: Int): Bundle? {
            // The object readers share one pattern: decode the size, remember where the payload
            // starts, and return null without reading anything when the size is zero.
            val size: Int = readSize(p, header)
            val start: Int = p.dataPosition()
            if (size == 0) {
                return null
            }
            val result: Bundle? = p.readBundle()
            // Jumping to start + size instead of keeping readBundle's end position leaves the
            // parcel at the next field, even if the payload held bytes the reader did not consume.
            p.setDataPosition(start + size)
            return result
        }

        @JvmStatic
        fun readParcelable(p: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size: Int = readSize(p, header)
            val start: Int = p.dataPosition()
            if (size == 0) {
                return null
            }
            // The creator's result is cast to Parcelable, so a creator that produces another type
            // throws ClassCastException here.
            val result: Parcelable = creator.createFromParcel(p) as Parcelable
            p.setDataPosition(start + size)
            return result
        }

        @JvmStatic
        fun readString(p: Parcel, header: Int): String? {
            val size: Int = readSize(p, header)
            val start: Int = p.dataPosition()
            // A zero size yields null and leaves the position just after the header and size.
            if (size == 0) {
                return null
            }
            val result: String? = p.readString()
            p.setDataPosition(start + size)
            return result
        }

        @JvmStatic
        fun readTypedArray(p: Parcel, header: Int, creator: Parcelable.Creator<Any>): Array<Any>? {
            val size: Int = readSize(p, header)
            val start: Int = p.dataPosition()
            if (size == 0) {
                return null
            }
            // createTypedArray reads the element count and the elements through creator; the
            // position is then forced to the field end as in readBundle.
            val result: Array<Any>? = p.createTypedArray(creator)
            p.setDataPosition(start + size)
            return result
        }

        @JvmStatic
        fun readTypedList(p: Parcel, header: Int, creator: Parcelable.Creator<Any>): ArrayList<Any>? {
            val size: Int = readSize(p, header)
            val start: Int = p.dataPosition()
            if (size == 0) {
                return null
            }
            // Same as readTypedArray, but the elements are collected into an ArrayList.
            val result: ArrayList<Any>? = p.createTypedArrayList(creator)
            p.setDataPosition(start + size)
            return result
        }

        /**
         * Throws if the parcel position is not exactly at [end].
         */
        @JvmStatic
        fun checkNoOverread(p: Parcel, end: Int) {
            val afterRead: Int = p.dataPosition()
            // end is normally the value returned by readObjectHeader; the parcel stopping short of
            // it or reading past it both throw.
            if (afterRead != end) {
                throw SelectionAction("Overread allowed size end=$end", p)
            }
        }

        @JvmStatic
        fun unwrapRange(descriptor: zi.g): KClass<*>? {
            // Follows a chain of Bi.l0_2 values through their a property until it reaches a
            // zi.b_2, whose b is returned; any other descriptor yields null.
            if (descriptor is zi.b_2) {
                return descriptor.b
            }
            if (descriptor is Bi.l0_2) {
                return unwrapRange(descriptor.a)
            }
            return null
        }

        /**
         * Returns whether the camera reports the backward compatible capability.
         * Under Robolectric every camera counts as backward compatible.
         */
        @JvmStatic
        @Throws(D.d0_2::class)
        fun hasBackwardCompatibleCamera(cameraAdapter: String, cameraManager: x.s_2): Boolean {
            // Under Robolectric the capability query is skipped entirely and the check always
            // succeeds.
            if (Build.FINGERPRINT == "robolectric") {
                return true
            }
            try {
                // Queries REQUEST_AVAILABLE_CAPABILITIES through the object that cameraManager.b
                // returns for cameraAdapter.
                val availableCapabilities: IntArray? =
                    cameraManager.b(cameraAdapter).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                // A null capability array counts as not backward compatible.
                return availableCapabilities != null && availableCapabilities.contains(
                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
                )
            } catch (e: x.a_2) {
                // Only x.a_2 is translated: D.u_2 wraps it, and the result goes into D.d0_2, the
                // type declared in @Throws.
                throw D.d0_2(D.u_2(e))
            }
        }

        @JvmStatic
        fun readBoolean(p: Parcel, header: Int): Boolean {
            // Booleans are stored as a 4-byte int, and any nonzero value reads as true.
            checkSizeField(p, header, 4)
            return p.readInt() != 0
        }

        @JvmStatic
        fun readFloat(p: Parcel, header: Int): Float {
            checkSizeField(p, header, 4)
            return p.readFloat()
        }

        @JvmStatic
        fun readNullableFloat(p: Parcel, header: Int): Float? {
            // Size zero means no value and nothing more is read. Any other size must be exactly 4
            // before the float is read, and the position is not reset afterwards as the object
            // readers do.
            val size: Int = readSize(p, header)
            if (size == 0) {
                return null
            }
            checkExpectedSize(p, size, 4)
            return p.readFloat()
        }

        @JvmStatic
        fun readBinder(p: Parcel, header: Int): IBinder? {
            val size: Int = readSize(p, header)
            val start: Int = p.dataPosition()
            if (size == 0) {
                return null
            }
            // Reads a binder reference, after which the position is moved to the declared end as
            // in the other object readers.
            val result: IBinder? = p.readStrongBinder()
            p.setDataPosition(start + size)
            return result
        }

        @JvmStatic
        fun readInt(p: Parcel, header: Int): Int {
            checkSizeField(p, header, 4)
            return p.readInt()
        }

        @JvmStatic
        fun readLong(p: Parcel, header: Int): Long {
            // Longs must declare exactly 8 bytes; any other size throws before anything is read.
            checkSizeField(p, header, 8)
            return p.readLong()
        }

        /**
         * The field size sits in the upper 16 bits of [header]; when those are all set,
         * the size follows as a separate int.
         */
        @JvmStatic
        fun readSize(p: Parcel, header: Int): Int {
            // -0x10000 is the mask 0xFFFF0000. For header 0x00080003 the upper half is 0x0008, not
            // all ones, so the size is 8 and nothing more is read. For header 0xFFFF0003 the mask
            // matches, so the size is read as the next int, moving the position by 4. The and
            // 0xFFFF after shr clears the sign bits that the arithmetic shift copies in.
            return if (header and -0x10000 != -0x10000) header shr 16 and 0xFFFF else p.readInt()
        }

        @JvmStatic
        fun skipField(p: Parcel, header: Int) {
            val size: Int = readSize(p, header)
            // Advances past the payload without interpreting it; a zero size leaves the position
            // just after the header and size.
            p.setDataPosition(p.dataPosition() + size)
        }

        @Composable
        @JvmStatic
        fun AnimatedSurface(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            elevation: ButtonElevation? = remember(2.dp, 8.dp, 0.dp, 4.dp, 4.dp) {
                // The remember keys are the same constants as the constructor arguments, so the
                // default object is built once and reused across recompositions.
                z0.Z_2(2.dp, 8.dp, 0.dp, 4.dp, 4.dp)
            },
            shape: Shape,
            border: BorderStroke? = null,
            colors: ButtonColors,
            contentPadding: PaddingValues,
            content: @Composable RowScope.() -> Unit
        ) {
            // Shared with the Surface below, so the surface's own press, hover and focus events
            // reach the collector that drives the elevation.
            val interactionSource = remember { MutableInteractionSource() }
            // rememberUpdatedState yields a State that follows the enabled flag and the colors on
            // every recomposition.
            val contentColor = rememberUpdatedState(if (enabled) colors.b else colors.d)
            val semanticsModifier = modifier.semantics { role = Role.Button }
            val backgroundColor = rememberUpdatedState(if (enabled) colors.a else colors.c)
            // A null elevation skips all interaction tracking and animation, and the Surface then
            // gets 0.dp.
            val shadowElevation: State<Dp>? = if (elevation == null) {
                null
            } else {
                // Interactions still in progress; the latest one picks the target elevation
                val interactions = remember { mutableStateListOf<Interaction>() }
                // Keyed on the remembered interactionSource, so the collector starts once and runs
                // as long as this composable stays in the composition.
                LaunchedEffect(interactionSource) {
                    interactionSource.interactions.collect { interaction ->
                        when (interaction) {
                            is PressInteraction.Press -> interactions.add(interaction)
                            is PressInteraction.Release -> interactions.remove(interaction.press)
                            is PressInteraction.Cancel -> interactions.remove(interaction.press)
                            is HoverInteraction.Enter -> interactions.add(interaction)
                            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                            is FocusInteraction.Focus -> interactions.add(interaction)
                            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        }
                    }
                }
                // The latest interaction wins. After a hover and then a press the list is [Enter,
                // Press], giving elevation.b; a release removes the Press, so Enter remains and
                // elevation.d applies; an empty list falls back to elevation.a.
                val interaction = interactions.lastOrNull()
                val target: Dp = if (!enabled) {
                    elevation.c
                } else {
                    when (interaction) {
                        is PressInteraction.Press -> elevation.b
                        is HoverInteraction.Enter -> elevation.d
                        is FocusInteraction.Focus -> elevation.e
                        else -> elevation.a
                    }
                }
                // Only the first target sets the initial value; later targets reach the animatable
                // through the effect below.
                val animatable = remember { Animatable(target, Dp.VectorConverter) }
                LaunchedEffect(target) {
                    // Disabling jumps straight to the disabled elevation, while every other target
                    // change is animated. A new target restarts the effect, which cancels any
                    // animation still running.
                    if (!enabled) {
                        animatable.snapTo(target)
                    } else {
                        animatable.animateTo(target)
                    }
                }
                animatable.asState()
            }
            // Receives the modifier tagged with the button role and the shared interactionSource;
            // the content colour is forced to full opacity.
            Surface(
                onClick = onClick,
                modifier = semanticsModifier,
                enabled = enabled,
                shape = shape,
                color = backgroundColor.value,
                contentColor = contentColor.value.copy(alpha = 1f),
                border = border,
                elevation = shadowElevation?.value ?: 0.dp,
                interactionSource = interactionSource
            ) {
                // Centers the caller's content horizontally and vertically inside contentPadding.
                Row(
                    Modifier.padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }

        @Composable
        @JvmStatic
        fun AnimatedSurfaceWithDefaults(
            onClick: () -> Unit,
            modifier: Modifier,
            enabled: Boolean = true,
            shape: Shape = MaterialTheme.shapes.small,
            border: BorderStroke?,
            colors: ButtonColors = z0.F_2.b(),
            contentPadding: PaddingValues = z0.F_2.a,
            content: @Composable RowScope.() -> Unit
        ) {
            // Passes null for elevation, so this surface never animates and casts no shadow.
            AnimatedSurface(
                onClick, modifier, enabled, null, shape, border, colors, contentPadding, content
            )
        }

        @Composable
        @JvmStatic
        fun FileViewerScreen(
            context: Context,
            rosterHolder: RosterScreenLambdaHolder,
            padding: ScaffoldState,
            fileViewerVM: AttachmentViewModel,
            contentHelper: CommonHelpersAlias,
            adapter: AssignedAdapter4,
            topBarHelper: CommonHelpersAlias
        ) {
            // Resolved through Koin's getViewModel, so the instance comes from the host's
            // ViewModel store and not from this call.
            val viewModel: FileActionsViewModel = getViewModel()
            // The menu and dialog flags use remember and reset when the screen is recreated; the
            // form fields, the selected file name, the upload sheet and the preview flags use
            // rememberSaveable and survive it.
            val menuExpanded = remember { mutableStateOf(false) }
            val renameDialogVisible = remember { mutableStateOf(false) }
            val deleteDialogVisible = remember { mutableStateOf(false) }
            val renameText = remember { mutableStateOf("") }
            val selectedFileName = rememberSaveable { mutableStateOf("") }
            // Null messages are dropped, and a message equal to the previous one is not emitted
            // again. Each message is paired with true, while the initial value pairs empty text
            // with false, so the flag tells whether any message has arrived yet.
            val infoMessage = viewModel.infoMessages.filterNotNull().distinctUntilChanged()
                .map { message -> message to true }
                .collectAsState(initial = "" to false)
            val errorMessage = viewModel.errorMessages.filterNotNull().distinctUntilChanged()
                .map { message -> message to true }
                .collectAsState(initial = "" to false)
            val fileName = rememberSaveable { mutableStateOf("") }
            val fileDescription = rememberSaveable { mutableStateOf("") }
            val fileCategory = rememberSaveable { mutableStateOf("") }
            val infoDialogVisible = remember { mutableStateOf(false) }
            val errorDialogVisible = remember { mutableStateOf(false) }
            val uploadSheetVisible = rememberSaveable { mutableStateOf(false) }
            val previewVisible = rememberSaveable { mutableStateOf(false) }
            val documents = viewModel.documents
            val uploadState = viewModel.uploadState
            val deleteState = viewModel.deleteState
            val renameState = viewModel.renameState
            // Resets the three saveable form fields together; it is handed to FileViewerContent as
            // a callback.
            val clearFields = {
                fileName.value = ""
                fileDescription.value = ""
                fileCategory.value = ""
            }
            // padding here is the ScaffoldState; the title is loaded from a string resource.
            AppScaffold(
                padding,
                title = stringResource(id = 2131953100),
                helper = topBarHelper,
                showTopBar = true
            ) {
                // The state holders are passed uncollected, so FileViewerContent can both read
                // them and write back to them.
                FileViewerContent(
                    documents, adapter, renameDialogVisible, infoDialogVisible, viewModel, renameText,
                    deleteDialogVisible, infoMessage, uploadState, errorDialogVisible, errorMessage,
                    deleteState, fileName, fileDescription, fileCategory, renameState, rosterHolder,
                    fileViewerVM, contentHelper, selectedFileName, menuExpanded, clearFields,
                    uploadSheetVisible, previewVisible, context
                )
            }
        }

        @Composable
        @JvmStatic
        fun AnimatedSurfaceStyled(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            shape: CornerBasedShape = MaterialTheme.shapes.small,
            border: BorderStroke? = null,
            colors: ButtonColors = z0.F_2.c(),
            contentPadding: PaddingValues = z0.F_2.d,
            content: @Composable RowScope.() -> Unit
        ) {
            // Works like AnimatedSurfaceWithDefaults but takes a CornerBasedShape and uses the
            // other pair of z0.F_2 defaults; elevation is again null, so there is no shadow
            // animation.
            AnimatedSurface(
                onClick, modifier, enabled, null, shape, border, colors, contentPadding, content
            )
        }
    }
}

/*
 * Renders a dialog body as a Compose lambda that takes a composer and change flags, with the
 * layout chosen by kind. Both secondary constructors fill the same untyped primary fields, each
 * with its own meaning, and invoke casts them back according to kind, so a field's meaning depends
 * on which constructor built the object. Each layout emits an outer rounded column holding an
 * inner padded column of fields, then a button row after the inner column closes. Edits go into
 * the caller's State and MutableIntState objects through StateSetter, ExtensionIndexSelector and
 * the confirm or submit action, which are handed those same state objects.
 */
package app.dialog2

import actions.ConfirmAction
import alignment.TextAlignment
import com.lordazo.features.core.domain.model.ApprovedExtension
import common.Helpers
import enums.ExtensionType
import extension.SubmitExtensionAction
import graphics.canvas.ShapeDefaults
import handlers.ExtensionHandler
import inputs.TextInputs
import labels.TextLabels
import app.ui.recompose.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import layout.Spacers
import modifiers.ClipModifiers
import node.NodeOps
import pickers.TimePickerContent
import resources.Strings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import runtime.NodeUpdater
import androidx.compose.runtime.State
import shapes.CornerShapes
import state.StateSetter
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import widgets.DialogButtons
import widgets.PickerFields
import java.io.Serializable
import java.time.LocalTime
import java.util.ArrayList
import java.util.Locale
import androidx.compose.ui.materializeModifier

// Dialog body. Kind 0 is the extension request form, kind 1 a generic dropdown-plus-input dialog.
class ExtensionDetailsContent private constructor(
    val kind: Int,
    val width: Float,
    val extension: Any?,
    val options: Serializable?,
    val extra: Any?,
    val onDismiss: Function0<*>?,
    val label: Any?,
    val items: ArrayList<String>,
    val enabled: Boolean,
    val time: Any?,
    val callback: Any?,
    val payload: Any?,
    val selection: MutableIntState,
    val valueState: State<Any?>,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds kind 0. The shared fields take these roles: extension holds the ApprovedExtension,
     * options the manager names, extra the extra items, label the note state, time the start time,
     * callback onTimeChange and payload the handler. The kind 0 branch of invoke casts them back
     * in exactly this mapping, so changing one side alone only fails when the dialog composes.
     */
    constructor(
        width: Float,
        onDismiss: Function0<*>?,
        extension: ApprovedExtension?,
        items: ArrayList<String>,
        options: ArrayList<*>?,
        valueState: State<Any?>,
        time: LocalTime?,
        onTimeChange: Function1<*, *>?,
        enabled: Boolean,
        selection: MutableIntState,
        noteState: State<Any?>?,
        handler: ExtensionHandler?,
        extraItems: ArrayList<*>?,
    ) : this(
        kind = 0,
        width = width,
        extension = extension,
        options = options,
        extra = extraItems,
        onDismiss = onDismiss,
        label = noteState,
        items = items,
        enabled = enabled,
        time = time,
        callback = onTimeChange,
        payload = handler,
        selection = selection,
        valueState = valueState,
    )

    /**
     * Builds kind 1 with a different mapping: extension holds the confirm text, options the
     * dismiss text, extra onConfirm, label the heading, time the placeholder, callback the
     * dropdown label and payload the input label. The kind 1 branch of invoke relies on this
     * mapping for its casts.
     */
    constructor(
        width: Float,
        confirmText: String?,
        dismissText: String?,
        onConfirm: Function2<*, *, *>?,
        onDismiss: Function0<*>?,
        heading: String?,
        items: ArrayList<String>,
        enabled: Boolean,
        placeholder: String?,
        dropdownLabel: String?,
        inputLabel: String?,
        selection: MutableIntState,
        valueState: State<Any?>,
    ) : this(
        kind = 1,
        width = width,
        extension = confirmText,
        options = dismissText,
        extra = onConfirm,
        onDismiss = onDismiss,
        label = heading,
        items = items,
        enabled = enabled,
        time = placeholder,
        callback = dropdownLabel,
        payload = inputLabel,
        selection = selection,
        valueState = valueState,
    )

    /**
     * Called by Compose with o1 as the Composer and o2 as the change flags. The kind decides both
     * the layout and how the shared fields are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        o1: Any?,
        o2: Any?,
    ) {
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                // When the flags in o2 report unchanged inputs and the composer is skipping, the
                // previous output is kept and nothing below runs. Otherwise the whole layout is
                // emitted again.
                if (((o2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val centerHorizontally = Alignment.CenterHorizontally
                    val modifier = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 24f, 0.0f, 2)
                    val width = width
                    // The surface is padded and passed through SizeInDp.n with 0.75 of width (a
                    // width of 400 gives 300). It is clipped to an 8-radius rounded shape before
                    // the background is added, so the color follows the rounded clip.
                    val dialogModifier = androidx.compose.foundation.ModifierCalls.background(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.SizeInDp.n(paddedModifier, 0.75f * width),
                            CornerShapes.rounded(8),
                        ),
                        AppColors.dialogBackground,
                        ShapeDefaults.rectangle,
                    )
                    // For kind 0, extension must be a non-null ApprovedExtension, because this
                    // cast does not allow null.
                    val approvedExtension = extension as ApprovedExtension
                    // The cast is unchecked, so an element of the wrong type only fails when it is
                    // read as a String in the manager lookup below.
                    val managers = options as ArrayList<String>
                    val time = this.time as LocalTime?
                    val onTimeChange = callback as Function1<*, *>?
                    val selectedManagerIndex = selection
                    // label must be a non-null State in kind 0. Its value is read as the note
                    // text.
                    val noteState = label as State<Any?>
                    val handler = payload as ExtensionHandler?
                    val extraItems = extra as ArrayList<*>?
                    val arrangementTop = Arrangements.top
                    // Outer column: children are arranged from the top and centered horizontally.
                    val columnPolicy = ColumnPolicies.column(arrangementTop, centerHorizontally, composer, 48)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, dialogModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    // Opens the outer layout node. On first composition (inserting) a new node is
                    // created; otherwise the existing node is reused, so recomposition does not
                    // rebuild the tree. This node is closed by the last endNode in this branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // The next updates push the measure policy, composition locals, key hash and
                    // modifier into the open node. Each update receives the value and the setter
                    // that applies it.
                    NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current compound key hash. This avoids setting it again on
                    // every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(composer, materialized, setModifier)
                    // Inner column with 20 of padding and start-aligned children. It holds the
                    // title and the fields, while the buttons go into the outer column after this
                    // node ends.
                    val innerModifier = androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 20f)
                    val innerPolicy = columnMeasurePolicy(arrangementTop, Alignment.Start, composer, 0)
                    val innerKeyHash = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.currentCompositionLocalMap
                    val innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier)
                    // Opens the inner node inside the outer one. The first endNode after the note
                    // input closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.update(composer, innerPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, innerMaterialized, setModifier)
                    // The heading comes from a string resource and fills the width in the title
                    // style.
                    val heading = Strings.stringResource(composer, 2131951725)
                    val titleStyle = AppTypography.title(composer)
                    TextLabels.text(
                        heading, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020,
                    )
                    // The same 10 spacer separates the title, the time field, the manager field
                    // and the note.
                    val spacing = 10f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.PaddingInDp.padding(modifier, spacing))
                    // Lower-casing with Locale.ROOT keeps the result the same on every device
                    // locale. The result is then compared exactly to
                    // ExtensionType.BY_MINUTES.value.
                    val type = approvedExtension.type.lowercase(Locale.ROOT)
                    val byMinutes = type == ExtensionType.BY_MINUTES.value
                    // Composer.Empty is the sentinel that rememberedValue returns when nothing has
                    // been stored in the slot yet.
                    val empty = androidx.compose.runtime.Composer.Empty
                    val valueState = valueState
                    // Extensions by minutes pick from a dropdown, others from a time picker.
                    if (byMinutes) {
                        // Each branch is its own replace group with a distinct key. A change of
                        // type therefore swaps the subtree instead of reusing the other branch's
                        // remembered slots.
                        composerImpl.startReplaceGroup(-724632069)
                        val minutesLabel = Strings.stringResource(composer, 2131951720)
                        // valueState is read as a nullable String and shown as the dropdown's
                        // current selection.
                        val selected = valueState.value as String?
                        val fieldColor = AppColors.fieldBackground
                        val fieldModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.SizeInDp.height(modifier, 55f),
                            1.0f,
                        )
                        val menuModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.68f)
                        composerImpl.startReplaceGroup(-993200822)
                        // The StateSetter around valueState is created on first composition only.
                        // Every later recomposition reuses the same instance from the slot.
                        var remembered = composerImpl.rememberedValue()
                        if (remembered === empty) {
                            remembered = StateSetter(valueState, 1)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        // The minute choices come from items, and a pick is passed to onSelect,
                        // the remembered StateSetter.
                        Helpers.dropdownField(
                            fieldModifier, false, menuModifier, fieldColor, 0L, false, null, false, false, items,
                            minutesLabel, selected, onSelect, composer, 1073745286, 24576, 12786,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-724025678)
                        val timeLabel = Strings.stringResource(composer, 2131953284)
                        val fieldColor = AppColors.fieldBackground
                        val fieldModifier = androidx.compose.foundation.layout.SizeInDp.height(modifier, 80f)
                        // The picker body is a remembered composable lambda wrapping
                        // TimePickerContent with the current time, onTimeChange and the enabled
                        // flag.
                        val pickerContent = ComposableLambdas.remember(
                            612021802,
                            TimePickerContent(1, time, onTimeChange, enabled),
                            composer,
                        )
                        // pickerField also receives width * 0.6, so a width of 400 gives 240.
                        PickerFields.pickerField(
                            fieldModifier, fieldColor, 0L, timeLabel, false, null, false, false, false, null, null,
                            null, null, 5, null, width * 0.6f, pickerContent, null, null, composer, 1572918,
                            1575936, 417716,
                        )
                        composerImpl.endReplaceGroup()
                    }
                    Spacers.spacer(composer, androidx.compose.foundation.layout.PaddingInDp.padding(modifier, spacing))
                    val managerLabel = Strings.stringResource(composer, 2131952508)
                    // selectedManager starts as the empty string. An index outside managers, such
                    // as -1 after a name with no match or any index into an empty list, makes the
                    // lookup throw. The exception is caught, so the field shows the empty string.
                    var selectedManager: String? = ""
                    try {
                        selectedManager = managers[selectedManagerIndex.intValue]
                    } catch (e: Exception) {
                    }
                    val fieldColor = AppColors.fieldBackground
                    val placeholder = Strings.stringResource(composer, 2131952982)
                    // Picking a manager hands the name to ExtensionIndexSelector, which writes its
                    // case-insensitive index in managers into selectedManagerIndex. The next
                    // composition reads that index back in the lookup above.
                    Helpers.dropdownField(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.SizeInDp.height(modifier, 55f),
                            1.0f,
                        ),
                        false, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.65f), fieldColor, 0L, true,
                        placeholder, false, false, managers, managerLabel, selectedManager,
                        ExtensionIndexSelector(managers, selectedManagerIndex, 0), composer, 1073941894, 0, 12690,
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.PaddingInDp.padding(modifier, spacing))
                    // The note text is read from noteState as a nullable String.
                    val note = noteState.value as String?
                    val noteLabel = Strings.stringResource(composer, 2131952071)
                    val accentColor = AppColors.fieldAccent
                    val topStart = Alignment.TopStart
                    val noteModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f),
                        87f,
                    )
                    // Same pattern as the minutes setter: a StateSetter around noteState is stored
                    // once and reused on every recomposition.
                    composerImpl.startReplaceGroup(-993116767)
                    var rememberedNote = composerImpl.rememberedValue()
                    if (rememberedNote === empty) {
                        rememberedNote = StateSetter(noteState, 2)
                        composerImpl.updateRememberedValue(rememberedNote)
                    }
                    val onNoteChange = rememberedNote as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The note input fills the width at height 87. It shows the current note, and
                    // each edit goes to onNoteChange.
                    TextInputs.textInput(
                        noteModifier, null, false, noteLabel, false, 0, 0L, note, false, false, false, false, 0,
                        topStart, 0, 0L, 0L, 0L, accentColor, null, null, null, null, false, false, 0.0f, 0L, 0L,
                        null, null, onNoteChange, composer, 6, 100666416, 0, 6, 1073469302,
                    )
                    // Closes the inner column, so the button row that follows becomes a child of
                    // the outer column.
                    composerImpl.endNode()
                    val dismissText = Strings.stringResource(composer, 2131952309)
                    // Both button labels come from string resources. SubmitExtensionAction
                    // receives the extension, time, handler, extra items and the state objects
                    // themselves rather than snapshots of their values. It is built again on every
                    // composition and not remembered.
                    DialogButtons.buttonRow(
                        null, Strings.stringResource(composer, 2131953137), dismissText, null, true, false, false,
                        SubmitExtensionAction(
                            approvedExtension, time, handler, extraItems, valueState, selectedManagerIndex, noteState,
                        ),
                        onDismiss, null, composer, 24576, 617,
                    )
                    // Closes the outer column node opened at the start of this branch.
                    composerImpl.endNode()
                }
            }

            else -> {
                val composer = o1 as Composer
                // The same skip check as in kind 0.
                if (((o2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val centerHorizontally = Alignment.CenterHorizontally
                    val modifier = Modifier
                    // The same surface as kind 0: padded, passed through n with 0.75 of width,
                    // rounded by 8, then given the background.
                    val dialogModifier = androidx.compose.foundation.ModifierCalls.background(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.SizeInDp.n(
                                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 24f, 0.0f, 2),
                                width * 0.75f,
                            ),
                            CornerShapes.rounded(8),
                        ),
                        AppColors.dialogBackground,
                        ShapeDefaults.rectangle,
                    )
                    // In kind 1 these casts all allow null. The later cast of valueState's value
                    // does not.
                    val confirmText = extension as String?
                    val dismissText = options as String?
                    val onConfirm = extra as Function2<*, *, *>?
                    val heading = label as String?
                    val items = items
                    val placeholder = time as String?
                    val dropdownLabel = callback as String?
                    val inputLabel = payload as String?
                    val selection = selection
                    val arrangementTop = Arrangements.top
                    // The outer and inner column nodes are opened exactly as in kind 0. The inner
                    // one closes after the text input, and the outer one after the buttons.
                    val columnPolicy = ColumnPolicies.column(arrangementTop, centerHorizontally, composer, 48)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, dialogModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(composer, materialized, setModifier)
                    val innerModifier = androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 20f)
                    val innerPolicy = columnMeasurePolicy(arrangementTop, Alignment.Start, composer, 0)
                    val innerKeyHash = composerImpl.compoundKeyHash
                    val innerLocals = composerImpl.currentCompositionLocalMap
                    val innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.update(composer, innerPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, innerMaterialized, setModifier)
                    val titleStyle = AppTypography.title(composer)
                    // The value 15 is passed into the padding of both the heading and the input
                    // below.
                    val spacing = 15f
                    TextLabels.text(
                        heading,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 10f, 0.0f, spacing, 5),
                            1.0f,
                        ),
                        0L, 0L, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                        65020,
                    )
                    var selectedItem: String? = ""
                    // As in kind 0, an index outside items (for example -1) throws inside the try,
                    // and the dropdown shows the empty string.
                    try {
                        selectedItem = items[selection.intValue] as String?
                    } catch (e: Exception) {
                    }
                    val fieldColor = AppColors.fieldBackground
                    val fieldModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.height(modifier, 55f),
                        1.0f,
                    )
                    val menuModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.65f)
                    // Built on every composition and not remembered. It writes the
                    // case-insensitive index of the picked value in items into selection.
                    val onSelect = ExtensionIndexSelector(items, selection, 1)
                    // The constructor's enabled, placeholder and dropdownLabel are passed to the
                    // dropdown here.
                    Helpers.dropdownField(
                        fieldModifier, false, menuModifier, fieldColor, 0L, enabled, placeholder, false, false,
                        items, dropdownLabel, selectedItem, onSelect, composer, 1073745286, 0, 12690,
                    )
                    val valueState = valueState
                    // In kind 1, valueState must hold a non-null String, because this cast does
                    // not allow null.
                    val value = valueState.value as String
                    // An empty value is shown as no value.
                    val shownValue = if (value.isEmpty()) null else value
                    val accentColor = AppColors.fieldAccent
                    val topStart = Alignment.TopStart
                    val inputModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                        100f,
                    )
                    // A StateSetter around valueState is stored on first composition and reused
                    // afterwards, like the setters in kind 0.
                    composerImpl.startReplaceGroup(-1028596338)
                    var remembered = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (remembered === empty) {
                        remembered = StateSetter(valueState, 3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    TextInputs.textInput(
                        inputModifier, null, false, inputLabel, false, 0, 0L, shownValue, false, false, false,
                        false, 0, topStart, 0, fieldColor, 0L, 0L, accentColor, null, null, null, null, false,
                        false, 0.0f, 0L, 0L, null, null, onValueChange, composer, 6, 100863024, 0, 6, 1073436530,
                    )
                    composerImpl.endNode()
                    composerImpl.startReplaceGroup(-545252952)
                    // The confirm action is rebuilt on first composition or when onConfirm
                    // changes, and is otherwise reused. Only onConfirm is checked, so the stored
                    // action keeps the selection and valueState it was first built with.
                    val changed = composerImpl.changed(onConfirm)
                    var rememberedConfirm = composerImpl.rememberedValue()
                    if (changed || rememberedConfirm === empty) {
                        rememberedConfirm = ConfirmAction(onConfirm, selection, valueState, 29)
                        composerImpl.updateRememberedValue(rememberedConfirm)
                    }
                    val onConfirmClick = rememberedConfirm as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The buttons show the caller's confirm and dismiss texts. onDismiss is passed
                    // through unchanged.
                    DialogButtons.buttonRow(
                        null, confirmText, dismissText, null, true, false, false, onConfirmClick, onDismiss, null,
                        composer, 24576, 617,
                    )
                    // Closes the outer column node, which ends the dialog body for kind 1.
                    composerImpl.endNode()
                }
            }
        }
    }
}

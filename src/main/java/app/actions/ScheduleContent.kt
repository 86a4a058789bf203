/*
 * Draws schedule screen content in Jetpack Compose through one Function3 object whose role is set
 * by the constructor used. With the first constructor, invoke draws either a column of loading
 * placeholders or a form with a notice, optional start and end date and time fields and an entry
 * list, and after either one it may add a date picker dialog. With the second constructor, the
 * same fields hold shift data and callbacks, and invoke passes them to ShiftList.ShiftRows as
 * lazy-list item content. Both roles share the startDate, endDate and isStartSelected states given
 * to the constructor: the fields show them and the picker reads them to choose its opening date.
 */
package app.actions

import androidx.compose.runtime.MutableState
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.dates.DateFormatting
import app.entries.ScheduleEntries
import app.form.FormFields
import app.items.ItemActions
import app.loading.LoadingPlaceholders
import app.picker.DatePickers
import app.res.StringLookup
import app.schedule.ScheduleViewModel
import app.schedule.ShiftCallbacks
import app.shiftlist.ShiftList
import app.shifts.ShiftMode
import app.shifts.actions.NoOpActions
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import java.time.LocalDate
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Acts as a composable lambda taking three untyped arguments. Several fields hold values of
 * different types depending on kind, so a field may only be cast to the type that matches the
 * constructor that filled it.
 */
class ScheduleContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set to 0 by the view-model constructor and 1 by the shift-list constructor. invoke sends 0
     * to ScheduleContentBody and any other value to FilterRows.
     */
    private val kind: Int
    /**
     * Holds a ScheduleViewModel when kind is 0 and a ShiftMode when kind is 1.
     */
    private val scope: Any?
    private val togglePicker: Function0<*>
    /**
     * Holds the nullable notice text when kind is 0 and the shift list when kind is 1. message,
     * subtitle, options, resolver and pickerVisible are reused across the two kinds in the same
     * way.
     */
    private val title: Any?
    private val message: Any?
    private val subtitle: Any?
    private val showDates: Boolean
    /**
     * In kind 0 this picks the field colour and is passed to each field and to the entry list. In
     * kind 1 it only takes effect in availability mode.
     */
    private val highlighted: Boolean
    private val items: List<*>
    private val options: Any?
    private val resolver: Function<*>
    /**
     * String state shown as the start date, which the picker also reads. The end-date fields
     * receive it as their second state.
     */
    private val startDate: MutableState<Any?>
    /**
     * Boolean state telling whether the start date, rather than the end date, is the one being
     * picked.
     */
    private val isStartSelected: MutableState<Any?>
    private val extended: Boolean
    private val endDate: MutableState<Any?>
    private val pickerVisible: Any?

    constructor(
        scope: ScheduleViewModel,
        togglePicker: Function0<*>,
        title: String?,
        message: String?,
        subtitle: String?,
        showDates: Boolean,
        highlighted: Boolean,
        items: List<*>,
        options: Map<*, *>,
        resolver: ItemActions,
        startDate: MutableState<Any?>,
        isStartSelected: MutableState<Any?>,
        extended: Boolean,
        endDate: MutableState<Any?>,
        pickerVisible: MutableState<Any?>
    ) {
        // Role for the full screen body, where invoke expects a Boolean, a Composer and an Int.
        this.kind = 0
        this.scope = scope
        this.togglePicker = togglePicker
        this.title = title
        this.message = message
        this.subtitle = subtitle
        this.showDates = showDates
        this.highlighted = highlighted
        this.items = items
        this.options = options
        this.resolver = resolver
        this.startDate = startDate
        this.isStartSelected = isStartSelected
        this.extended = extended
        this.endDate = endDate
        this.pickerVisible = pickerVisible
    }

    /**
     * Role for lazy-list item content. Callbacks are stored in fields declared for other data:
     * onShiftChange goes into subtitle, onFilter into options, onRefresh into resolver and onClose
     * into pickerVisible.
     */
    constructor(
        items: List<*>,
        showDates: Boolean,
        mode: ShiftMode,
        shifts: List<*>,
        date: LocalDate,
        highlighted: Boolean,
        extended: Boolean,
        onShiftChange: Function1<*, *>,
        startDate: MutableState<Any?>,
        onFilter: Function1<*, *>,
        togglePicker: Function0<*>,
        onRefresh: Function0<*>,
        onClose: Function0<*>,
        isStartSelected: MutableState<Any?>,
        endDate: MutableState<Any?>
    ) {
        this.kind = 1
        this.items = items
        this.showDates = showDates
        this.scope = mode
        this.title = shifts
        this.message = date
        this.highlighted = highlighted
        this.extended = extended
        this.subtitle = onShiftChange
        this.startDate = startDate
        this.options = onFilter
        this.togglePicker = togglePicker
        this.resolver = onRefresh
        this.pickerVisible = onClose
        this.isStartSelected = isStartSelected
        this.endDate = endDate
    }

    /**
     * The casts throw ClassCastException if the arguments do not match the kind, for example a
     * LazyItemScope given to a kind-0 instance. arg3 is the Compose changed bitmask and may come
     * in as any Number.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (this.kind) {
            0 -> ScheduleContentBody(
                arg1 as Boolean,
                arg2 as androidx.compose.runtime.Composer,
                (arg3 as Number).toInt()
            )

            else -> FilterRows(
                arg1 as LazyItemScope,
                arg2 as androidx.compose.runtime.Composer,
                (arg3 as Number).toInt()
            )
        }
    }

    /**
     * The changed bitmask lets a recomposition skip this whole group when nothing relevant
     * changed.
     */
    private fun FilterRows(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val empty = androidx.compose.runtime.Composer.Empty
        val onShiftChange = this.subtitle as Function1<*, *>
        val composerImpl = composer as androidx.compose.runtime.Composer
        // Masks changed with 0x51. For example, changed = 18 gives 18 and 0x51 = 16, so the group
        // is skipped if the composer allows skipping. changed = 17 gives 17, so the rows are
        // composed again.
        if ((changed and 0x51) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val mode = this.scope as ShiftMode
            val availability = ShiftMode.SHIFT_AVAILABILITY
            // ShiftRows receives this mode test as a Boolean rather than the ShiftMode itself.
            val isAvailability = mode == availability
            val shifts = this.title as List<*>
            val date = this.message as LocalDate
            // Only the availability mode honours the highlighted flag
            val highlightAvailability = if (mode == availability) this.highlighted else false
            // Remembers the ShiftCallbacks object and rebuilds it only when onShiftChange or
            // startDate compares as changed. A change in isStartSelected or endDate alone keeps
            // the earlier instance.
            composerImpl.startReplaceGroup(1225995181)
            val callbackChanged = composerImpl.changed(onShiftChange)
            val startDate = this.startDate
            val invalid = callbackChanged or composerImpl.changed(startDate)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = ShiftCallbacks(onShiftChange, startDate, this.isStartSelected, this.endDate, 5)
                composerImpl.updateRememberedValue(remembered)
            }
            val onShiftEdit = remembered as Function2<*, *, *>
            composerImpl.endReplaceGroup()
            val onFilter = this.options as Function1<*, *>
            val onRefresh = this.resolver as Function0<*>
            // NoOpActions is built only the first time this group runs and is then reused on every
            // later recomposition.
            composerImpl.startReplaceGroup(1226009057)
            var noOp = composerImpl.rememberedValue()
            if (noOp === empty) {
                noOp = NoOpActions(18)
                composerImpl.updateRememberedValue(noOp)
            }
            val onNoOp = noOp as Function0<*>
            composerImpl.endReplaceGroup()
            val onClose = this.pickerVisible as Function0<*>
            // onClose is read from pickerVisible because the second constructor stored it there.
            // The callbacks are passed in the order ShiftRows expects: edit, filter, toggle,
            // refresh, no-op, close.
            ShiftList.ShiftRows(
                this.items,
                this.showDates,
                isAvailability,
                shifts,
                date,
                highlightAvailability,
                this.extended,
                onShiftEdit,
                onFilter,
                this.togglePicker,
                onRefresh,
                onNoOp,
                onClose,
                composerImpl,
                100958272
            )
        }
    }

    /**
     * Draws the loading column when visible is true and the form otherwise. The date picker check
     * runs after either branch, so the dialog can appear over placeholders or over the form.
     */
    private fun ScheduleContentBody(visible: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
        val empty = androidx.compose.runtime.Composer.Empty
        val viewModel = this.scope as ScheduleViewModel
        val alignment = Alignment.Start
        val composerImpl = composer as androidx.compose.runtime.Composer
        // If the caller left the bits for visible unset (changed and 0xe equal 0), they are filled
        // in as 4 when visible changed and 2 when it did not. With changed = 16 and an unchanged
        // visible, dirty becomes 18, 18 and 0x5b is 18, and the body is skipped. With a changed
        // visible, dirty is 20, which masks to 16, so the body runs.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.changed(visible)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Each startReplaceGroup must be paired with an endReplaceGroup on every path. That is
            // why the start and end calls sit outside the if statements.
            composerImpl.startReplaceGroup(-278328255)
            val modifier = Modifier
            if (visible) {
                // Column of loading placeholders
                val screenWidth = (composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                val fill = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materializeModifier(fill)
                val factory = v1.ComposeUiNodeSetters.newNode
                // The column node is created on first insertion and reused on later
                // recompositions. It stays open until endNode, so the placeholders become its
                // children.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composerImpl, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // differs from the current hash. This avoids an update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setHash)
                }
                J0.ComposeCalls.setNodeProperty(composerImpl, materialized, v1.ComposeUiNodeSetters.setModifier)
                composerImpl.startReplaceGroup(-691332360)
                (0..15).forEach { index ->
                    val edge = 20f
                    LoadingPlaceholders.PlaceholderBlock(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, edge, if (index != 0) 15f else edge, edge, 0.0f, 8),
                        screenWidth,
                        55f,
                        composerImpl,
                        384,
                        0
                    )
                }
                composerImpl.endReplaceGroup()
                // Closes the column that startReusableNode opened.
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-278299277)
            val isStartSelected = this.isStartSelected
            val startDate = this.startDate
            // The form is composed only when visible is false. It uses the same node protocol as
            // the loading column, but with a background, clip and 20f padding around it.
            if (!visible) {
                val fill = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val background = AppColors.screenBackground
                val rectangle = androidx.compose.ui.graphics.RectangleShape
                val contentModifier = androidx.compose.foundation.layout.PaddingInDp.padding(
                    v5.ListStateViews.I(
                        androidx.compose.foundation.ModifierCalls.background(fill, background, rectangle),
                        v5.ListStateViews.F(composerImpl),
                        false,
                        14
                    ),
                    20f
                )
                // These casts rely on the first constructor, which stored nullable strings, a Map
                // and an ItemActions in these fields.
                val notice = this.title as String?
                val reference = this.message as String?
                val note = this.subtitle as String?
                val extras = this.options as Map<*, *>
                val actions = this.resolver as ItemActions
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materializeModifier(contentModifier)
                val factory = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setPolicy)
                val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(composerImpl, locals, setLocals)
                val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setHash)
                }
                val setModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(composerImpl, materialized, setModifier)
                composerImpl.startReplaceGroup(-691308223)
                // When notice is non-null, a section title string resource appears above a
                // full-width box with rounded corners that holds the notice text. When notice is
                // null, both are left out.
                if (notice != null) {
                    z0.TextCalls.text(
                        StringLookup.string(composerImpl, 2131952510), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTypography.sectionTitle(composerImpl), composerImpl, 0, 0, 65534
                    )
                    val center = Alignment.CenterStart
                    val gap = 10f
                    val boxModifier = androidx.compose.foundation.ModifierCalls.background(
                        v5.ListStateViews.clip(
                            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                                androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, gap, 1),
                                1.0f
                            ),
                            s0.RoundedShapes.rounded(5f)
                        ),
                        AppColors.noticeBackground,
                        rectangle
                    )
                    // Box children are placed at CenterStart, and the box reuses the node factory
                    // and setters taken for the column.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = composerImpl.materializeModifier(boxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composerImpl, boxPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composerImpl, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composerImpl, boxMaterialized, setModifier)
                    val noticeStyle = AppTypography.notice(composerImpl)
                    z0.TextCalls.text(
                        notice, androidx.compose.foundation.layout.PaddingInDp.padding(modifier, gap, 17f), 0L, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, noticeStyle, composerImpl, 48, 0, 65532
                    )
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-691277829)
                // The reference line is left out only when reference is null. An empty string is
                // still formatted into the resource string and shown.
                if (reference != null) {
                    z0.TextCalls.text(
                        String.format(StringLookup.string(composerImpl, 2131952270), reference),
                        null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.caption(composerImpl),
                        composerImpl, 0, 0, 65534
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-691266376)
                // Unlike the reference line, the note is left out both when it is null and when it
                // is empty.
                if (!note.isNullOrEmpty()) {
                    val noteText = String.format(StringLookup.string(composerImpl, 2131952266), note)
                    val captionStyle = AppTypography.caption(composerImpl)
                    z0.TextCalls.text(
                        noteText, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 10f, 0.0f, 0.0f, 13), 0L,
                        0L, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 48, 0, 65532
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-691244674)
                val showDates = this.showDates
                val highlighted = this.highlighted
                // When showDates is true, four fields are drawn in order: start date, start time,
                // end date and end time, with a spacer before each. When it is false, only the
                // entry list follows the notes.
                if (showDates) {
                    // Start date, start time, end date and end time fields
                    val spacer = ScheduleContentLambdas.spacer
                    val labelStyle = AppTypography.fieldLabel(composerImpl)
                    val valueStyle = AppTypography.fieldValue(composerImpl)
                    val fieldPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, 10f, 0.0f)
                    // highlighted selects both the field colour and the highlighted argument of
                    // every field.
                    val fieldColor = if (highlighted) AppColors.fieldHighlighted else AppColors.fieldDefault
                    val dateIcon = ScheduleContentLambdas.dateIcon
                    val dateModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), 55f
                    )
                    val timeModifier = androidx.compose.foundation.layout.SizeInDp.height(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), 80f
                    )
                    spacer.invoke(composerImpl, 6)
                    val startLabel = StringLookup.string(composerImpl, 2131953110)
                    // startDate.value must be a non-null String, or the cast throws. It is
                    // formatted with the pattern dd/MM/yyyy for display.
                    val startText = DateFormatting.format(startDate.value as String, "dd/MM/yyyy", null, 12)
                    composerImpl.startReplaceGroup(-691189102)
                    // The click handler is created only the first time and is never rebuilt. Later
                    // changes to togglePicker are not picked up by this remembered instance.
                    var startClick = composerImpl.rememberedValue()
                    val togglePicker = this.togglePicker
                    if (startClick === empty) {
                        startClick = PickerToggle(togglePicker, isStartSelected, 0)
                        composerImpl.updateRememberedValue(startClick)
                    }
                    val onStartClick = startClick as Function0<*>
                    composerImpl.endReplaceGroup()
                    FormFields.LabeledField(
                        dateModifier, fieldColor, 0L, startLabel, false, startText, false, false, highlighted,
                        labelStyle, null, valueStyle, null, 0.0f, fieldPadding, 0.0f, null, dateIcon, onStartClick,
                        composerImpl, 6, 113270784, 111828
                    )
                    spacer.invoke(composerImpl, 6)
                    val startTimeLabel = StringLookup.string(composerImpl, 2131953117)
                    val timePadding = 5f
                    val extended = this.extended
                    val endDate = this.endDate
                    // Date fields pass display text and a click handler. Time fields pass no text
                    // and use a remembered composable lambda as their content.
                    FormFields.LabeledField(
                        timeModifier, fieldColor, 0L, startTimeLabel, false, null, false, false, highlighted,
                        labelStyle, null, valueStyle, null, timePadding, fieldPadding, 0.0f,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1590662967,
                            TimeFieldContent(viewModel, highlighted, extended, startDate, endDate, 0),
                            composerImpl
                        ),
                        null, null, composerImpl, 6, 1600512, 431348
                    )
                    spacer.invoke(composerImpl, 6)
                    val endLabel = StringLookup.string(composerImpl, 2131952049)
                    // The end-date field uses the same formatting as the start date, so
                    // endDate.value must also be a non-null String.
                    val endText = DateFormatting.format(endDate.value as String, "dd/MM/yyyy", null, 12)
                    composerImpl.startReplaceGroup(-691085101)
                    var endClick = composerImpl.rememberedValue()
                    if (endClick === empty) {
                        // Same pattern as the start handler, with the same togglePicker and
                        // isStartSelected states but a last argument of 1 instead of 0.
                        endClick = PickerToggle(togglePicker, isStartSelected, 1)
                        composerImpl.updateRememberedValue(endClick)
                    }
                    val onEndClick = endClick as Function0<*>
                    composerImpl.endReplaceGroup()
                    FormFields.LabeledField(
                        dateModifier, fieldColor, 0L, endLabel, false, endText, false, false, highlighted,
                        labelStyle, null, valueStyle, null, 0.0f, fieldPadding, 0.0f, null, dateIcon, onEndClick,
                        composerImpl, 6, 113270784, 111828
                    )
                    spacer.invoke(composerImpl, 6)
                    // The end-time content gets the two date states in the opposite order from the
                    // start-time content: endDate first, then startDate.
                    FormFields.LabeledField(
                        timeModifier, fieldColor, 0L, StringLookup.string(composerImpl, 2131952053), false, null,
                        false, false, highlighted, labelStyle, null, valueStyle, null, timePadding, fieldPadding, 0.0f,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -780143353,
                            TimeFieldContent(viewModel, highlighted, extended, endDate, startDate, 1),
                            composerImpl
                        ),
                        null, null, composerImpl, 6, 1600512, 431348
                    )
                }
                composerImpl.endReplaceGroup()
                // The entry list is drawn inside the form column whether or not the date fields
                // are shown, and it uses the highlighted flag and the actions object.
                ScheduleEntries.EntryList(
                    this.items, extras, null, highlighted, null, null, null, actions, composerImpl, 72, 116
                )
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
            // The cast depends on pickerVisible holding a MutableState with a Boolean value, which
            // only the first constructor guarantees.
            if ((this.pickerVisible as MutableState<Any?>).value as Boolean) {
                // Picker opens on whichever date is currently being edited
                val source = if (isStartSelected.value as Boolean) startDate.value as String else this.endDate.value as String
                val date = DateFormatting.parse(source, null, 6).toLocalDate()
                composerImpl.startReplaceGroup(-277972065)
                // The date-selected handler is rebuilt only when the view model compares as
                // changed. Otherwise the remembered handler, with the states it first captured, is
                // reused.
                val ownerChanged = composerImpl.changed(viewModel)
                var remembered = composerImpl.rememberedValue()
                if (ownerChanged || remembered === empty) {
                    val togglePicker = this.togglePicker
                    val selectedState = this.isStartSelected
                    val start = this.startDate
                    val end = this.endDate
                    val handler = DatePickedHandler(viewModel, togglePicker, selectedState, start, end, 1)
                    composerImpl.updateRememberedValue(handler)
                    remembered = handler
                }
                val onDateSelected = remembered as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The dialog receives the parsed LocalDate, the remembered selection handler and
                // togglePicker as its next callback.
                DatePickers.DatePickerDialog(
                    null, date, null, null, false, null, 0, 0, onDateSelected, this.togglePicker, composerImpl,
                    805306432, 253
                )
            }
        }
    }

}

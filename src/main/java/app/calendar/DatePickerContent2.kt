/*
 * Draws the date picker dialog body as a composable function object that is invoked with a
 * Composer and change flags. A non-zero variant wraps a rounded card around a copy of this object
 * with variant 0, and variant 0 does the drawing. Variant 0 emits one column node. When showPicker
 * is true it shows a lazy list of years or months, chosen by showYearList. Otherwise it shows a
 * calendar header over a day grid for displayedMonth. Confirm and dismiss buttons follow in both
 * cases. The remembered callbacks receive these MutableState fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import app.leave.DateToggleAction as StateAction
import callbacks.CallbackAction
import dialog.DialogButtons
import app.ui.calendar.drawCalendarHeader
import lists.PickerListContent
import androidx.compose.foundation.lazy.LazyListState
import app.ui.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier

/**
 * Date picker dialog content. Variant 0 draws the column with either the
 * year/month lists or the day grid, followed by the button row; any other
 * variant wraps variant 0 in a rounded surface.
 */
class DatePickerContent2(
    val maxWidth: Float,
    val yearListState: LazyListState,
    val monthListState: LazyListState,
    val onDateChange: Function1<*, *>,
    val onDismiss: Function0<*>,
    val showPicker: MutableState<Any?>,
    val showYearList: MutableState<Any?>,
    val years: List<*>,
    val months: ArrayList<*>,
    val togglePicker: Function0<*>,
    val displayedMonth: MutableState<Any?>,
    val days: ArrayList<*>,
    val startOffset: Int,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val highlightToday: Boolean,
    val dayLabel: String?,
    val selectedDate: MutableState<Any?>,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val centerHorizontally = Alignment.CenterHorizontally
                // 0xb masks three change bits. The body is skipped only when bit 2 alone is set
                // among them and the composer allows skipping, which leaves the earlier output in
                // place.
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column is 80% of maxWidth, read as dp, so a maxWidth of 400 gives 320
                    // dp.
                    val width = maxWidth * 0.8f
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.ModifierCalls.background(
                        modifier.width(width.dp),
                        AppColors.dialogBackground.value.toLong(), RectangleShape)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val nodeConstructor = v1.ComposeUiNodeSetters.newNode
                    // Emit the column layout node
                    composerImpl.startReusableNode()
                    // On first composition inserting is true and a new node is created. On
                    // recomposition the existing node is reused, so the property setters below run
                    // in both cases.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids a redundant node update on each recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                    // showPicker must hold a Boolean, or this throws ClassCastException.
                    val pickerVisible = showPicker.value as Boolean
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (pickerVisible) {
                        // Each branch has its own replace group key, so toggling showPicker
                        // replaces that branch's slots rather than matching them against the other
                        // branch's contents.
                        composerImpl.startReplaceGroup(-1413312559)
                        val yearListVisible = showYearList.value as Boolean
                        val yearState = yearListState
                        val monthState = monthListState
                        // One lazy column serves both lists. Its scroll state follows
                        // showYearList, while PickerListContent receives both states.
                        val listState = if (yearListVisible) {
                            yearState
                        } else {
                            monthState
                        }
                        val arrangement = Arrangement.Center
                        lk.ListCalls.lazyColumn(
                            modifier.fillMaxWidth(1.0f).height(375.dp),
                            listState, null, false, arrangement, centerHorizontally, null, false,
                            PickerListContent(years, months, showYearList, togglePicker, displayedMonth, yearState, monthState),
                            composer, 221190, 204)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1410348928)
                        val displayed = displayedMonth.value as LocalDate
                        val headerModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 12f, 0.0f, 15f, 5)
                        composerImpl.startReplaceGroup(785790887)
                        // Each of the four header callbacks is built only when its remembered slot
                        // is Empty, which happens on first composition. Later recompositions reuse
                        // it unchanged.
                        var previous = composerImpl.rememberedValue()
                        if (previous === empty) {
                            // The previous and next actions use the same class on displayedMonth
                            // and differ only in the variant number passed.
                            previous = StateAction(displayedMonth, 11)
                            composerImpl.updateRememberedValue(previous)
                        }
                        val onPrevious = previous as Function0<*>
                        var next = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 785793446)
                        if (next === empty) {
                            next = StateAction(displayedMonth, 12)
                            composerImpl.updateRememberedValue(next)
                        }
                        val onNext = next as Function0<*>
                        var monthClick = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 785796070)
                        if (monthClick === empty) {
                            // The month and year clicks both get togglePicker and showYearList,
                            // and again differ only in the variant number.
                            monthClick = CallbackAction(togglePicker, showYearList, 8)
                            composerImpl.updateRememberedValue(monthClick)
                        }
                        val onMonthClick = monthClick as Function0<*>
                        var yearClick = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 785801703)
                        if (yearClick === empty) {
                            yearClick = CallbackAction(togglePicker, showYearList, 9)
                            composerImpl.updateRememberedValue(yearClick)
                        }
                        val onYearClick = yearClick as Function0<*>
                        // Closes the group opened for the remembered callbacks before the header
                        // is drawn.
                        composerImpl.endReplaceGroup()
                        drawCalendarHeader(headerModifier, false, displayed, false, false, onPrevious, onNext,
                            onMonthClick, onYearClick, null, composer, 115016246, 536)
                        // The grid has seven fixed columns, 10 dp of padding, full width and a
                        // height of 280 dp. YearPickerContent gets the day list, startOffset, the
                        // date limits and both date states.
                        Ae.ListCalls.lazyVerticalGrid(androidx.compose.foundation.lazy.grid.GridCells.Fixed(7),
                            with(ColumnScopeInstance) { modifier.padding(10.dp).fillMaxWidth(1.0f).height(280.dp).align(centerHorizontally) },
                            null, null, null, null, null, false,
                            YearPickerContent(days, startOffset, displayedMonth as MutableState<LocalDate>, minDate, maxDate, highlightToday, dayLabel, selectedDate as MutableState<LocalDate>),
                            composer, 0, 508)
                        composerImpl.endReplaceGroup()
                    }
                    // Both button labels are looked up from string resources outside the branch
                    // groups, so they are read whichever view is shown.
                    val positiveText = Ng.ScreenCalls.stringResource(composer, 2131951910)
                    val negativeText = Ng.ScreenCalls.stringResource(composer, 2131951812)
                    composerImpl.startReplaceGroup(785907898)
                    val onChange = onDateChange
                    // Unlike the header callbacks, the confirm action is keyed on onDateChange.
                    // When the caller passes a new function instance the action is rebuilt, so
                    // confirming never calls an outdated callback.
                    val callbackChanged = composerImpl.changed(onChange)
                    var confirm = composerImpl.rememberedValue()
                    if (callbackChanged || confirm === empty) {
                        // The action gets onDateChange and the same selectedDate state that the
                        // day grid receives.
                        confirm = PickerClickAction(onChange, selectedDate, 0)
                        composerImpl.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as Function0<*>
                    composerImpl.endReplaceGroup()
                    // Emitted after the list or grid, the buttons sit at the bottom of the column.
                    // onDismiss is passed on without being remembered.
                    DialogButtons.show(null, positiveText, negativeText, onConfirm, onDismiss, composer)
                    // Closes the node started before the branch. Every non-skipped path through
                    // variant 0 reaches it, so node start and end stay paired.
                    composerImpl.endNode()
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Int overload of RoundedCornerShape takes a percentage, so each corner
                    // radius is 5% of the card's smaller side.
                    val shape = RoundedCornerShape(5)
                    // The card's content is a remembered composable lambda around a copy of this
                    // object with variant 0, so the wrapper and the content share every field.
                    p5.MaterialCard.card(null, shape, 0L, null, 0.0f,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-178888312,
                            DatePickerContent2(maxWidth, yearListState, monthListState, onDateChange, onDismiss,
                                showPicker, showYearList, years, months, togglePicker, displayedMonth, days,
                                startOffset, minDate, maxDate, highlightToday, dayLabel, selectedDate, 0),
                            composer),
                        composer, 1572864, 61)
                }
                return Unit
            }
        }
    }
}

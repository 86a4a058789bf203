package app.calendar

import androidx.compose.runtime.MutableState
import `j$`.time.LocalDate
import actions.StateAction
import androidx.compose.foundation.layout.HorizontalAlignElement
import callbacks.CallbackAction
import dialog.DialogButtons
import header.DatePickerHeader
import lists.PickerListContent
import androidx.compose.foundation.lazy.LazyListState
import app.ui.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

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
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val highlightToday: Boolean,
    val dayLabel: String,
    val selectedDate: MutableState<Any?>,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val centerHorizontally = Alignment.CenterHorizontally
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val width = maxWidth * 0.8f
                    val modifier = Modifier
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.n(modifier, width),
                        AppColors.dialogBackground, graphics.canvas.T_2.a)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val nodeConstructor = v1.j.b
                    // Emit the column layout node
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.d_2.W(composer, measurePolicy, v1.j.e)
                    J0.d_2.W(composer, localMap, v1.j.d)
                    val setKeyHash = v1.j.f
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        androidx.lifecycle.f_2.z(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    J0.d_2.W(composer, materialized, v1.j.c)
                    val pickerVisible = showPicker.value as Boolean
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (pickerVisible) {
                        composerImpl.startReplaceGroup(-1413312559)
                        val yearListVisible = showYearList.value as Boolean
                        val yearState = yearListState
                        val monthState = monthListState
                        val listState = if (yearListVisible) {
                            yearState
                        } else {
                            monthState
                        }
                        val arrangement = Arrangement.Center
                        lk.e_2.k(
                            androidx.compose.foundation.layout.c_2.i(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 375),
                            listState, null, false, arrangement, centerHorizontally, null, false,
                            PickerListContent(years, months, showYearList, togglePicker, displayedMonth, yearState, monthState),
                            composer, 221190, 204)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1410348928)
                        val displayed = displayedMonth.value as LocalDate
                        val headerModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 12, 0.0f, 15, 5)
                        composerImpl.startReplaceGroup(785790887)
                        var previous = composerImpl.rememberedValue()
                        if (previous === empty) {
                            previous = StateAction(displayedMonth, 11)
                            composerImpl.updateRememberedValue(previous)
                        }
                        val onPrevious = previous as Function0<*>
                        var next = n.d_2.x(composerImpl, false, 785793446)
                        if (next === empty) {
                            next = StateAction(displayedMonth, 12)
                            composerImpl.updateRememberedValue(next)
                        }
                        val onNext = next as Function0<*>
                        var monthClick = n.d_2.x(composerImpl, false, 785796070)
                        if (monthClick === empty) {
                            monthClick = CallbackAction(togglePicker, showYearList, 8)
                            composerImpl.updateRememberedValue(monthClick)
                        }
                        val onMonthClick = monthClick as Function0<*>
                        var yearClick = n.d_2.x(composerImpl, false, 785801703)
                        if (yearClick === empty) {
                            yearClick = CallbackAction(togglePicker, showYearList, 9)
                            composerImpl.updateRememberedValue(yearClick)
                        }
                        val onYearClick = yearClick as Function0<*>
                        composerImpl.endReplaceGroup()
                        DatePickerHeader.show(headerModifier, false, displayed, false, false, onPrevious, onNext,
                            onMonthClick, onYearClick, null, composer, 115016246, 536)
                        Ae.a_2.h(n0.a_2(7),
                            androidx.compose.foundation.layout.c_2.i(
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.foundation.layout.a_2.k(modifier, 10), 1.0f), 280)
                                .j(HorizontalAlignElement(centerHorizontally)),
                            null, null, null, null, null, false,
                            DayGridContent(days, startOffset, displayedMonth, minDate, maxDate, highlightToday, dayLabel, selectedDate),
                            composer, 0, 508)
                        composerImpl.endReplaceGroup()
                    }
                    val positiveText = Ng.a_2.W(composer, 2131951910)
                    val negativeText = Ng.a_2.W(composer, 2131951812)
                    composerImpl.startReplaceGroup(785907898)
                    val onChange = onDateChange
                    val callbackChanged = composerImpl.changed(onChange)
                    var confirm = composerImpl.rememberedValue()
                    if (callbackChanged || confirm === empty) {
                        confirm = ConfirmDateAction(onChange, selectedDate, 0)
                        composerImpl.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as Function0<*>
                    composerImpl.endReplaceGroup()
                    DialogButtons.show(null, positiveText, negativeText, null, false, false, false, onConfirm,
                        onDismiss, null, composer, 0, 633)
                    composerImpl.endNode()
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = s0.f_2.a(5)
                    p5.d_2.a(null, shape, 0L, null, 0.0f,
                        R0.q_2.e(-178888312,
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

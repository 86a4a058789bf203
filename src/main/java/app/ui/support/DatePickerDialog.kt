/*
 * Shows a dialog for picking a date. Defaults are resolved first: the session store comes from
 * Koin, the minimum and maximum dates are null, range restriction is off, the first day is
 * "Monday", and the years run from 1900 to 2100. Weekday order is derived from the session's
 * week-starting day, alongside the month values and the year list. Several values are remembered
 * as state: the selected date, the displayed month, and whether the year and month pickers are
 * visible. All of these go into a remembered content lambda shown inside a Dialog, and the restart
 * scope re-invokes the function with the resolved values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:JvmName("DatePickerDialog")

package app.ui.support

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import java.time.LocalDate

/**
 * The date picker dialog, in its compiled-Compose form: a day grid under a month header, with year
 * and month lists, and confirm and cancel buttons. AppHelpers.showDatePickerDialog hands on to it.
 */
fun showDatePickerDialog(
    sharedPrefs: app.attachment.SessionStore?,
    selectedDate: LocalDate,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    restrictDateSelectionRange: Boolean,
    firstDayOfWeek: String?,
    startYear: Int,
    endYear: Int,
    onConfirm: Function1<*, *>,
    onCancel: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    // One structural equality policy is shared by every state created below, so a state counts as
    // changed only when its new value is unequal to the old one.
    val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(518096322)
    // Compose change flags; bits in [defaults] mark parameters left at their default.
    var dirty = changed or 2
    val minDateDefault = defaults and 4
    if (minDateDefault != 0) {
        dirty = changed or 0x82
    }
    val maxDateDefault = defaults and 8
    if (maxDateDefault != 0) {
        dirty = dirty or 0x400
    }
    val restrictDefault = defaults and 0x10
    var restrict = restrictDateSelectionRange
    if (restrictDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(restrict)) 16384 else 8192)
    }
    val firstDayDefault = defaults and 0x20
    var firstDay = firstDayOfWeek
    var dirtyWithDay = if (firstDayDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (composerImpl.changed(firstDayOfWeek)) 131072 else 65536)
    }
    // The start-year and end-year slots get fixed flags and are never compared.
    dirtyWithDay = dirtyWithDay or 0xd80000
    if ((0xe000000 and changed) == 0) {
        // Both callbacks are compared by instance unless the caller already reported their flags.
        dirtyWithDay = dirtyWithDay or (if (composerImpl.changedInstance(onConfirm)) 67108864 else 33554432)
    }
    val dirtyAll = if ((0x70000000 and changed) == 0) {
        dirtyWithDay or (if (composerImpl.changedInstance(onCancel)) 536870912 else 268435456)
    } else {
        dirtyWithDay
    }
    var fromYear = startYear
    var toYear = endYear
    val prefs: app.attachment.SessionStore?
    val maxDateValue: LocalDate?
    val minDateValue: LocalDate?
    if ((defaults and 0xf) == 15 && (dirtyAll and 0x5b6db6db) == 306783378 && composerImpl.skipping) {
        // The body is skipped only when the four lowest `defaults` bits are set, the flags show no
        // change, and the composer allows skipping.
        composerImpl.skipToGroupEnd()
        prefs = sharedPrefs
        maxDateValue = maxDate
        minDateValue = minDate
    } else {
        composerImpl.startDefaults()
        val emptyValue = androidx.compose.runtime.Composer.Empty
        // When the defaults were already resolved and are still valid, the arguments are used as
        // given, and the session store is not looked up again.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            prefs = sharedPrefs
            minDateValue = minDate
            maxDateValue = maxDate
        } else {
            // The session store comes from Koin's root scope and is remembered, in the same way as
            // in the attachment image. This throws IllegalStateException if Koin has not been
            // started.
            composerImpl.startReplaceableGroup(-909571169)
            val koinApplication = org.koin.core.context.GlobalContext.getKoinApplicationOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            val rootScope = koinApplication.koin.scopeRegistry.rootScope
            composerImpl.startReplaceableGroup(-3686552)
            val invalid = composerImpl.changed(null) or composerImpl.changed(null)
            var injected = composerImpl.rememberedValue()
            if (invalid || injected == emptyValue) {
                injected = rootScope.get<Any>(app.attachment.SessionStore::class, null, null)
                composerImpl.updateRememberedValue(injected)
            }
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            prefs = injected as app.attachment.SessionStore
            minDateValue = if (minDateDefault != 0) null else minDate
            maxDateValue = if (maxDateDefault == 0) maxDate else null
            if (restrictDefault != 0) {
                restrict = false
            }
            // The "Monday" default only reaches the content lambda; the weekday order below
            // follows the session's week-starting day instead.
            if (firstDayDefault != 0) {
                firstDay = "Monday"
            }
            // Defaults bits 0x40 and 0x80 set the year range to 1900 and 2100.
            if ((defaults and 0x40) != 0) {
                fromYear = 1900
            }
            if ((defaults and 0x80) != 0) {
                toYear = 2100
            }
        }
        composerImpl.endDefaults()
        // The screen width in dp, as a Float, is passed on to the dialog content.
        val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
        // The weekday values come in the order that starts from the session's week-starting day.
        val orderedDays = app.types.WeekdayCompanion.getWeekdays(prefs!!.getWeekStartingDay()) as Iterable<app.types.Weekday>
        val orderedDayValues = ArrayList<Int>(orderedDays.collectionSizeOrDefault(10))
        for (day in orderedDays) {
            orderedDayValues.add(day.value)
        }
        // The month values are collected in the enum's declaration order.
        val entries = app.types.Month.entries as Iterable<app.types.Month>
        val allEntryValues = ArrayList<Int>(entries.collectionSizeOrDefault(10))
        for (entry in entries) {
            allEntryValues.add(entry.value)
        }
        // The year list includes both ends, so 1900 to 2100 gives 201 years; a start year after
        // the end year gives an empty list.
        val years = kotlin.ranges.IntProgression.fromClosedRange(fromYear, toYear, 1).toList()
        composerImpl.startReplaceGroup(1218103978)
        // The selected date is remembered only on the first pass, so a later change of the
        // `selectedDate` argument does not reset it.
        var selectedValue = composerImpl.rememberedValue()
        if (selectedValue == emptyValue) {
            selectedValue = androidx.compose.runtime.mutableStateOf(selectedDate, policy)
            composerImpl.updateRememberedValue(selectedValue)
        }
        val selectedState = selectedValue as androidx.compose.runtime.MutableState<Any?>
        var monthValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 1218105980)
        if (monthValue == emptyValue) {
            // The displayed month starts at day 1 of the selected date's month.
            monthValue = androidx.compose.runtime.mutableStateOf(selectedDate.withDayOfMonth(1), policy)
            composerImpl.updateRememberedValue(monthValue)
        }
        val displayedMonthState = monthValue as androidx.compose.runtime.MutableState<Any?>
        composerImpl.endReplaceGroup()
        // For a month whose first day is a Wednesday (value 3), a Monday start gives (3 - 1 + 7) %
        // 7 = 2 blank cells. Any other start uses 7, so a month beginning on Sunday gives 0.
        val startsOnMonday = prefs.getWeekStartingDay().equals("Monday", ignoreCase = true)
        // Blank cells before the first day of the displayed month.
        val leadingDays = ((displayedMonthState.value as LocalDate).withDayOfMonth(1).dayOfWeek.value -
            (if (startsOnMonday) 1 else 7) + 7) % 7
        composerImpl.startReplaceGroup(1218115972)
        var yearPickerValue = composerImpl.rememberedValue()
        if (yearPickerValue == emptyValue) {
            yearPickerValue = androidx.compose.runtime.mutableStateOf(false, policy)
            composerImpl.updateRememberedValue(yearPickerValue)
        }
        val yearPickerVisible = yearPickerValue as androidx.compose.runtime.MutableState<Any?>
        var monthPickerValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 1218118180)
        if (monthPickerValue == emptyValue) {
            monthPickerValue = androidx.compose.runtime.mutableStateOf(false, policy)
            composerImpl.updateRememberedValue(monthPickerValue)
        }
        val monthPickerVisible = monthPickerValue as androidx.compose.runtime.MutableState<Any?>
        var toggleValue = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 1218120726)
        if (toggleValue == emptyValue) {
            // The toggle action is remembered once and holds the month picker's visibility state.
            toggleValue = app.leave.DateToggleAction(monthPickerVisible, 10)
            composerImpl.updateRememberedValue(toggleValue)
        }
        val toggleMonthPicker = toggleValue as Function0<*>
        composerImpl.endReplaceGroup()
        // The year list initially scrolls to the displayed year's index, or to 0 if that year is
        // outside the range. For example, 2024 in a list starting at 1900 gives index 124.
        val yearListState = m0.LazyListStates.rememberLazyListState(
            if (years.indexOf((displayedMonthState.value as LocalDate).year) != -1) {
                years.indexOf((displayedMonthState.value as LocalDate).year)
            } else {
                0
            },
            composerImpl, 2,
        )
        // The month list initially scrolls to the displayed month's zero-based index, so January
        // gives 0.
        val monthListState = m0.LazyListStates.rememberLazyListState(
            if ((displayedMonthState.value as LocalDate).monthValue - 1 != -1) {
                (displayedMonthState.value as LocalDate).monthValue - 1
            } else {
                0
            },
            composerImpl, 2,
        )
        // Turning off the platform default width lets the dialog's width follow its content rather
        // than the platform's fixed width.
        val dialogProperties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)
        composerImpl.startReplaceGroup(1218138660)
        // The dismiss handler is remembered, so the Dialog gets the same instance on every pass.
        var dismissValue = composerImpl.rememberedValue()
        if (dismissValue == emptyValue) {
            dismissValue = Od.IgnoredDismiss(2)
            composerImpl.updateRememberedValue(dismissValue)
        }
        val onDismissRequest = dismissValue as Function0<*>
        composerImpl.endReplaceGroup()
        // The content lambda is remembered under a fixed key. It receives every state and list
        // built above.
        D.DialogCalls.dialog(
            onDismissRequest, dialogProperties,
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -1674358005,
                app.calendar.DatePickerContent2(
                    screenWidth, yearListState, monthListState, onConfirm, onCancel, monthPickerVisible,
                    yearPickerVisible, years, allEntryValues, toggleMonthPicker, displayedMonthState,
                    orderedDayValues, leadingDays, maxDateValue, minDateValue, restrict, firstDay, selectedState, 1,
                ),
                composerImpl,
            ),
            composerImpl, 438, 0,
        )
    }
    // The restart lambda receives the resolved session store, dates, flags and year range, along
    // with the `selectedDate` argument as passed in.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(app.calendar.DatePickerContent(
            prefs, selectedDate, minDateValue, maxDateValue, restrict, firstDay, fromYear, toYear, onConfirm,
            onCancel, changed, defaults,
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

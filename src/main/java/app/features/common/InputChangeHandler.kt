/*
 * Takes a new string from a composable text callback and, unless the composer lets the call be
 * skipped, dismisses formState, stores a value in valueState, runs onChanged and then resets part
 * of viewModel. The mode field picks the branch: mode 0 may replace the string before storing it,
 * while every other mode stores it as given.
 */
package app.features.common

import com.lordazo.R

import app.compose.ManagerViewModel
import forms.FormNavigator
import com.lordazo.features.core.domain.model.UIState
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * Mode 0 swaps in the credentials text and resets through dismissDialog(). Every other mode value
 * takes the else branch and replaces eventsState with a fresh UIState.
 */
class InputChangeHandler(val formState: FormNavigator, val onChanged: Function0<Unit>, val viewModel: ManagerViewModel, val valueState: androidx.compose.runtime.MutableState<Any?>, val mode: Int) : Function3<String, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(s: String, composer: androidx.compose.runtime.Composer, intValue: Int) {
        when (mode) {
            0 -> {
                var changed = intValue
                // Only when intValue has no bits in 14 does the composer get asked whether s
                // changed; changed then becomes intValue or 4 if it did and intValue or 2 if not,
                // e.g. intValue 16 with s unchanged gives 18.
                if ((intValue and 14) == 0) {
                    if ((composer as androidx.compose.runtime.Composer).changed(s)) {
                        changed = 4
                    } else {
                        changed = 2
                    }
                    changed = intValue or changed
                }
                // The body is skipped only when the masked flags equal 18 and the composer reports
                // skipping; the 18 from the example above with a skipping composer runs none of
                // the steps below.
                if ((changed and 91) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    var str = s
                    // The check runs on a lowercased copy, so "EMAIL" or "Email" also match, while
                    // str keeps the original text unless it is replaced.
                    val lowerCase = s.lowercase()
                    // Messages mentioning the e-mail are replaced by a localized text
                    if (lowerCase.contains("email", false)) {
                        str = Ng.ScreenCalls.stringResource(composer, R.string.invalid_login_credentials)
                    }
                    // valueState is written before onChanged runs, so the callback already finds
                    // the new text in place.
                    formState.dismiss()
                    valueState.value = str
                    onChanged.invoke()
                    viewModel.dismissDialog()
                }
            }

            else -> {
                var changed = intValue
                // The flag merge and skip test are the same as in mode 0.
                if ((intValue and 14) == 0) {
                    if ((composer as androidx.compose.runtime.Composer).changed(s)) {
                        changed = 4
                    } else {
                        changed = 2
                    }
                    changed = intValue or changed
                }
                if ((changed and 91) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    formState.dismiss()
                    valueState.value = s
                    onChanged.invoke()
                    viewModel.eventsState.value = UIState()
                }
            }
        }
    }

}

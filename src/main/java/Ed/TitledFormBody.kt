/*
 * Keeps the form's states as fields and reads them each time Body composes, so values, checks and
 * the second field's visibility follow those states; the first box alone hands its tap to a
 * callback.
 */
package Ed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * The body of [app.ui.support.AppHelpers.TitledFormScreen], inside the scaffold's padding: the
 * first text field, a check box for the first flag (flipped through the first callback, which
 * goes through [toggleFlag]), the second text field while that flag is set, and a check box for
 * the second flag.
 */
class TitledFormBody(
    val viewModel: com.google.common.util.concurrent.KindedValue,
    val navController: NavController,
    val toggleFlag: Function0<*>,
    val secondFlagState: MutableState<Any?>,
    val secondTextState: MutableState<Any?>,
    val secondCallbackState: MutableState<Any?>,
    val firstCallbackState: MutableState<Any?>,
    val textState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The caller's Int is dropped; Body composes with a changed mask of 1 and the scaffold's
     * padding.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body(padding) }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Each state is cast as it is read: the text states must hold a String and the flag states a
     * Boolean, or composing throws.
     */
    @Composable
    private fun Body(padding: PaddingValues) {
        // Scaffold padding comes first, then a 15 dp margin inside it.
        Column(Modifier.padding(padding).padding(15.dp)) {
            OutlinedTextField(
                value = textState.value as String,
                onValueChange = { textState.value = it },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The new checked value is ignored; the tap runs whatever callback
                // firstCallbackState holds at that moment, so the box changes only if that
                // callback changes flagState.
                Checkbox(
                    checked = flagState.value as Boolean,
                    onCheckedChange = { (firstCallbackState.value as Function0<*>).invoke() },
                )
            }
            // Hiding the second field leaves secondTextState as it was, so its text is back when
            // the flag is set again.
            if (flagState.value as Boolean) {
                OutlinedTextField(
                    value = secondTextState.value as String,
                    onValueChange = { secondTextState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unlike the first box, this one writes the new value straight into its own state.
                Checkbox(
                    checked = secondFlagState.value as Boolean,
                    onCheckedChange = { secondFlagState.value = it },
                )
            }
        }
    }
}

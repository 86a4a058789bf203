/*
 * Draws the training menu string as plain text; @JvmName gives Java the TrainingBarTitle name.
 */
package app.training.course

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lordazo.R

/** [TrainingBarTitle]'s text. */
@JvmName("TrainingBarTitle")
@Composable
fun TrainingBarTitleContent() {
    Text(stringResource(R.string.menu_training))
}

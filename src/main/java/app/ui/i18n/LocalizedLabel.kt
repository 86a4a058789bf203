package app.ui.i18n

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of a label's string resource, in the language of the screen's resources. */
@Composable
fun localizedLabel(label: Int): String = stringResource(label)

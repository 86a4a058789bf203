package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The strings of the quiz screen's bars, read from the composition's resources. */
object CommonUtils {
    @Composable
    fun getString(id: Int): String = stringResource(id)

    @Composable
    fun formatString(id: Int, vararg args: Any): String = stringResource(id, *args)
}

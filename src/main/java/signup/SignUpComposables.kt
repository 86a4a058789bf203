package signup

import androidx.compose.runtime.Composable

object SignUpComposables {
    /** Empty content: set on the form's compose view to close the date picker. */
    val resetContent: @Composable () -> Unit = {}
}

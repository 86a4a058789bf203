package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import skeleton.skeletonRow

/**
 * The helpers that Kotlin callers name as members of `app.util3.AppHelpers` (the file
 * AppHelpers.kt holds the top-level ones).
 */
object AppHelpers {
    /** A list row still loading: the placeholder row of the app's lists. */
    @Composable
    fun showProgressPlaceholder(modifier: Modifier?) {
        skeletonRow(modifier ?: Modifier)
    }
}

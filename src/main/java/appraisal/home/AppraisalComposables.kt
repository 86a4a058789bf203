/*
 * Holds the search field's leading icon, a search icon without a content description, as a
 * composable lambda.
 */
package appraisal.home

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The list's fixed pieces: the search field's leading icon. */
object AppraisalComposables {
    private val searchIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = null) }

    /**
     * The same lambda cast to its JVM form, which takes the composer and a changed mask, for
     * callers that pass a composer themselves.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val searchFieldContent: Function2<Composer, Int, Unit> = searchIcon as (Composer, Int) -> Unit
}

/*
 * Narrows a list of options by the current query and shows either a loading placeholder or the
 * matching items. The query lives in the shared onValueChange state. The search field writes to
 * that state when selectedIndex is true, and each write causes a recomposition that refilters the
 * list. The item rows receive only the filtered list.
 */
package app.dropdown

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util3.RenderTextField
import text.matchesIgnoreCase

@Composable
fun FilteredDropdownMenu(scope: ColumnScope, options: List<String>, selectedIndex: Boolean, value: String, onValueChange: MutableState<String>, isError: List<Int>, showErrors: Int, errorMessage: (Int, String) -> Unit, onToggle: MutableState<Boolean>) {
    // Recomputed on every recomposition; with no query typed, the result depends only on how
    // matchesIgnoreCase treats that value.
    val filtered = options.filter { it.matchesIgnoreCase(onValueChange.value) }
    if (selectedIndex) {
        RenderTextField(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 9.dp)
                .height(30.dp)
                .fillMaxWidth(),
            placeholder = value,
            value = onValueChange.value,
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            onValueChange = { onValueChange.value = it }
        )
    }

    with(scope) {
        // The two conditions are complementary, so only one section is targeted as visible: no
        // match shows the loading placeholder instead of an empty menu.
        AnimatedVisibility(filtered.isEmpty()) {
            ProgressIndicatorContent(this)
        }
        AnimatedVisibility(filtered.isNotEmpty()) {
            // Indices passed on to onToggle, isError and showErrors are positions in the filtered
            // list, not in options; with options [a, b, c] filtered to [c], c has index 0.
            MenuItemsContent(filtered, isError, showErrors, errorMessage, onToggle)
        }
    }
}

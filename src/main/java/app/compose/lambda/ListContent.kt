/*
 * Builds the list inside the lazy column's content block on the caller's list state, so the scroll
 * position lasts as long as the caller keeps that state. The progress and no-data cases each add
 * one item, while loaded forms add one item per index.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.routes.NavActionHandler
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.form.domain.model.Form

/**
 * One page of the forms list: a progress while [selectable] (the first load), the no-data text for
 * no forms, else each form as FormListContent's item.
 */
@Composable
fun ListContent(
    selectable: Boolean,
    data: List<Form.FormList>,
    title: String,
    expanded: Boolean,
    lazyListState: LazyListState,
    navController: NavActionHandler,
) {
    // The three branches are exclusive, so each pass adds either one item or one item per form.
    LazyColumn(Modifier.fillMaxSize(), state = lazyListState) {
        when {
            // selectable is checked first, so a page that is loading shows the progress even when
            // data already holds forms.
            selectable -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            data.isEmpty() -> item { Text(stringResource(R.string.no_data), Modifier.padding(16.dp), color = AppColors.textSecondary) }
            else -> {
                // The content is built once each time this block runs, and every row calls it with
                // its own index.
                val itemContent = FormListContent(data, title, expanded, navController)
                items(data.size) { index -> itemContent(this, index) }
            }
        }
    }
}

package app.jobcategory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.StaffUi
import app.util3.RenderTextField
import candidate.home.SearchCallbacks
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.JobCategory
import jobcategory.ui.JobSubCategoryRow
import jobcategory.ui.PlaceholderContent
import v5.EmptyStateMessage

/**
 * The explore's job categories page as showCategories crossfades it (the onboarding's category
 * picker, CategoryPickerContent, is its checkbox form): while loading, placeholder rows; then the
 * search field over [shown] (the categories that match [query]), or a message when none matches
 * unless [suppressEmpty] (the first load isn't over). A category's header opens or closes it
 * (CategoryToggleAction over [categories], handed to [onToggle]); its shown sub categories are rows
 * that hand the picked one to [onSelect].
 */
class JobCategoryContent(
    private val width: Float,
    private val suppressEmpty: Boolean,
    private val shown: List<JobCategory>,
    private val query: MutableState<String>,
    private val categories: List<JobCategory>,
    private val onToggle: SearchCallbacks<List<JobCategory>>,
    private val onSelect: SearchCallbacks<JobCategory.JobSubCategory>,
) {
    @Composable
    operator fun invoke(isLoading: Boolean) {
        if (isLoading) {
            LazyColumn(Modifier.fillMaxSize()) { items(5) { EmptyItemContent(this, it) } }
            return
        }
        Column(Modifier.fillMaxSize()) {
            RenderTextField(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 9.dp).height(40.dp).fillMaxWidth(),
                placeholder = stringResource(R.string.search_categories),
                value = query.value,
                singleLine = true,
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                onValueChange = { query.value = it },
            )
            if (!suppressEmpty && shown.isEmpty()) {
                EmptyStateMessage(Modifier.fillMaxWidth().padding(top = 40.dp), stringResource(R.string.empty_no_results))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(shown, key = { it.id }) { category ->
                    StaffUi.Divider()
                    PlaceholderContent.CategoryItem(category, false, CategoryToggleAction(categories, onToggle, category), {}) {
                        for (subCategory in category.subCategories.filter { it.isShown }) {
                            JobSubCategoryRow(subCategory, showCheckbox = false, onSelect = { onSelect(it) })
                            StaffUi.Divider()
                        }
                    }
                }
            }
        }
    }
}

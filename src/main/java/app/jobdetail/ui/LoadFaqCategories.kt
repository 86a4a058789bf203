package app.jobdetail.ui

import com.lordazo.features.settings.domain.model.FaqCategory
import kotlin.jvm.internal.Ref.ObjectRef
import text.StringUtils2
import util.ListUtils

/**
 * The result goes into result.element instead of being returned, so callers read it once this
 * completes.
 */
suspend fun loadFaqCategories(
    result: ObjectRef<List<FaqCategory>>,
    viewModel: FaqViewModel
) {
    val allFaqs = ListUtils.toList(viewModel.getFaqsUseCase.invoke(null))
    // Keep the general category and the categories of active modules
    val filtered = allFaqs.filter { category ->
        StringUtils2.matches(category.category, "General", true) ||
            viewModel.sharedPrefs.getActiveModules().contains(category.category)
    }
    result.element = filtered
}

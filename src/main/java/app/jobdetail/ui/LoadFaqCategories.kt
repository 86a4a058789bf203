/*
 * Fetches all FAQ categories through getFaqsUseCase, filters them against the session's active
 * modules and hands the kept list back through result.element rather than as a return value.
 */
package app.jobdetail.ui

import com.lordazo.features.settings.domain.model.FaqCategory
import kotlin.jvm.internal.Ref.ObjectRef
import strings.StringUtils2

suspend fun loadFaqCategories(
    result: ObjectRef<List<FaqCategory>>,
    viewModel: FaqViewModel
) {
    val allFaqs = viewModel.getFaqsUseCase.invoke(null).toList()
    // Keep the general category and the categories of active modules
    val filtered = allFaqs.filter { category ->
        StringUtils2.equalsIgnoreCase(category.category, "General", true) ||
            viewModel.sharedPrefs.getActiveModules().contains(category.category)
    }
    result.element = filtered
}

/*
 * Builds the query map for the staff search use case and stores the use case's result in the
 * caller's holder.
 */
package app.pelvivan.ui

import kotlin.jvm.internal.Ref

internal class SearchStaffsWithQuery(
    private val isNric: Boolean,
    private val query: String,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: PelviVanViewModel
) {
    suspend operator fun invoke() {
        val map = LinkedHashMap<String, String>()
        // For example, query "X1" with isNric true becomes {"queryString": "nricFin:X1"}; with
        // isNric false it becomes {"searchString": "X1"}.
        if (isNric)
            map.put("queryString", "nricFin:${query}")
        else map.put("searchString", query)
        resultRef.element = viewModel.staffsWithQueryUseCase(map)
    }
}

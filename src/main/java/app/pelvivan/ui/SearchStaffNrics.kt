/*
 * Runs the staff NRIC use case with the query under the key "searchString" and stores the result
 * in the caller's holder.
 */
package app.pelvivan.ui

import kotlin.jvm.internal.Ref

internal class SearchStaffNrics(
    private val query: String,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: PelviVanViewModel
) {
    suspend operator fun invoke() {
        resultRef.element = viewModel.staffNricsUseCase(
            mapOf(Pair("searchString", query)))
    }
}

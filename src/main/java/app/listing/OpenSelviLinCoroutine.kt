/*
 * Runs the open-shift swap use case and writes its result into the caller-supplied ref. The method
 * itself returns nothing.
 */
package app.listing

import kotlin.jvm.internal.Ref

class OpenSelviLinCoroutine(
    private val result: Ref.ObjectRef<Any?>,
    private val viewModel: StaffRosterSwapViewModel,
    private val request: LinkedHashMap<String, String>
) {
    suspend fun invoke() {
        result.element = viewModel.staffFendaZaWithOpenShiftUseCase(request)
    }
}

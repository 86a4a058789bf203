/*
 * Calls the bank data use case with s and leaves its result in ref.
 */
package app.compose

import kotlin.jvm.internal.Ref

suspend fun fetchBankData(vm: ManagerViewModel, s: String, ref: Ref.ObjectRef<Any?>) {
    ref.element = vm.managerGetBankDataUseCase.invoke(s)
}

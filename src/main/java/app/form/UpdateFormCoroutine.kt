/*
 * Passes the current refreshSignal value, read at call time, to updateFormUseCase.
 */
package app.form

suspend fun RerouteViewModel.updateFormCoroutine() =
  updateFormUseCase.invoke(refreshSignal.value)

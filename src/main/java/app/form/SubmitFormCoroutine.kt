/*
 * Passes the current refreshSignal value, read at call time, to submitFormUseCase.
 */
package app.form

suspend fun RerouteViewModel.submitFormCoroutine() =
  submitFormUseCase.invoke(refreshSignal.value)

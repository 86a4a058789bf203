/*
 * Passes params unchanged to submitOpenShiftUseCase and returns its result.
 */
package app.roster.calendar

internal suspend fun submitOpenShift(
    viewModel: RosterViewModel,
    params: LinkedHashMap<String, String>,
) = viewModel.submitOpenShiftUseCase.invoke(params)

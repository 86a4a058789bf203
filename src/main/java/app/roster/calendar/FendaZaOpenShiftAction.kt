/*
 * Passes params unchanged to swapShiftwithOpenShiftUseCase and returns its result.
 */
package app.roster.calendar

internal suspend fun fendaZaWithOpenShift(
    viewModel: RosterViewModel,
    params: LinkedHashMap<String, String>,
) = viewModel.swapShiftwithOpenShiftUseCase.invoke(params)

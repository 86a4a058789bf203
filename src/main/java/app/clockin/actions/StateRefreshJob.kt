package app.clockin.actions

import z0.z1_2

class StateRefreshJob(
    private val repository: z1_2,
) {
    /**
     * Awaits the state's suspending call.
     */
    suspend operator fun invoke() {
        // Any exception thrown by b() propagates to the caller unchanged.
        repository.b()
    }
}

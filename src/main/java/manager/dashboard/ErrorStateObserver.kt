package manager.dashboard

class ErrorStateObserver(
    private val errorRepository: z0.z1_2
) {
    /**
     * Returns only after errorRepository.b() returns; anything it throws reaches the caller.
     */
    suspend fun observe() {
        errorRepository.b()
    }
}

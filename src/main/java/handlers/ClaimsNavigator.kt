package handlers

/** Where the claims list goes: back, to a claim's details by its id, or to the form for a new claim. */
interface ClaimsNavigator {
    fun navigateBack()

    fun openClaim(claimId: String)

    fun addClaim()
}

package handlers

/** Where the claims list goes: back, or to a claim's details by its id. */
interface ClaimsNavigator {
    fun navigateBack()

    fun openClaim(claimId: String)
}

/*
 * Moves the signing submission onto Dispatchers.IO and suspends the caller until
 * SignContractSubmission has finished there.
 */
package app.contract.signing

import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitSignContractCoroutine(
    private val viewModel: SignEmploymentContractViewModel,
    private val request: SignEmploymentContractRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // SignContractSubmission is itself the block and receives the IO context's scope. Its
        // postValue calls let it update state from that thread.
        withContext(Dispatchers.IO, SignContractSubmission(viewModel, request))
    }

}

/*
 * Moves a profile submission onto the IO dispatcher: run suspends its caller until
 * SubmitProfileCoroutine.run finishes there, then resumes on the caller's own context.
 */
package app.profile.update

import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchSubmitProfileCoroutine(
    private val step: String,
    private val viewModel: UpdateProfileViewModel,
    private val associateRequest: AssociateRequest?,
    private val managerRequest: ManagerRequest?,
    private val candidateRequest: CandidateRequest?
) {
    suspend fun run() {
        // withContext switches back when the block ends, so callers never choose a thread
        // themselves.
        withContext(Dispatchers.IO) {
            SubmitProfileCoroutine(step, viewModel, associateRequest, managerRequest, candidateRequest).run()
        }
    }
}

/*
 * Runs UpdateProfileCoroutine on Dispatchers.IO and suspends the caller until it ends. Running off
 * the main thread is why that coroutine posts with postValue.
 */
package app.ui.list

import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the profile update on the IO dispatcher.
class UpdateProfileLauncher(
    val viewModel: SelectJobCategoryViewModel,
    val request: CandidateRequest
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            UpdateProfileCoroutine(viewModel, request).invoke()
        }
    }
}

package app.ui.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the job categories on the IO dispatcher.
class LoadJobCategoriesLauncher(
    val viewModel: SelectJobCategoryViewModel
) {
    suspend operator fun invoke() {
        // Keeps the use case off the main thread. The caller suspends until loading ends.
        withContext(Dispatchers.IO) {
            LoadJobCategoriesCoroutine(viewModel).invoke()
        }
    }
}

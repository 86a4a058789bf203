package app.core.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The core module's view model, built by Koin with no arguments and kept per ViewModelStoreOwner.
 * No screen or helper in the tree reads a member of it, so it holds no state of its own.
 */
class CoreViewModel : ViewModel()

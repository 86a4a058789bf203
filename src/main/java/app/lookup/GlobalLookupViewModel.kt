package app.lookup

import androidx.lifecycle.ViewModel

/**
 * The shared view model of the lookup screens (countries and their dial codes). The sign-up
 * screens hold it but call none of its members.
 */
class GlobalLookupViewModel : ViewModel()

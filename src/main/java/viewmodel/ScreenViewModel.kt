package viewmodel

/** The view model that a screen's lambdas hold. */
typealias ScreenViewModel = androidx.lifecycle.ViewModel

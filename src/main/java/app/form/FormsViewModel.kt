package app.form

/** The forms list names the forms view model FormsViewModel. */
typealias FormsViewModel = RerouteViewModel

package viewmodel

/** The form screens' lambdas name the forms view model FormViewModel. */
typealias FormViewModel = app.form.RerouteViewModel

package app.dates

import java.time.LocalDate

/** A date field's change callback (ChatAction kind 10 hands it the picked from-date). */
typealias DateChangeHandler = (LocalDate) -> Unit

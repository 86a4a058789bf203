package app.wallet

/** Told which card a carousel shows, each time its current page settles on one. */
fun interface CardSelectionHandler {
    fun onCardSelected(card: Any?)
}

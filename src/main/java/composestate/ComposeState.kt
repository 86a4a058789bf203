package composestate

/** What the pin-location screen's extension confirmation runs: the screen's clock action. */
class ComposeState(val clockAction: () -> Unit)

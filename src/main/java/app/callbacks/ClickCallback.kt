package app.callbacks

/** A screen's click callback, as the compiled screens type it: it takes nothing and gives nothing back. */
typealias ClickCallback = () -> Unit

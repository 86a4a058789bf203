package actions

/** A screen action: what a button or menu entry runs. */
typealias Action = () -> Unit

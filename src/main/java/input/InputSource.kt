package input

/** A source of input events that a value holder follows. */
interface InputSource

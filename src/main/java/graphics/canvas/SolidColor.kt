package graphics.canvas

/** A solid fill of [value], a colour as its packed Long, as the compiled callers build it. */
class SolidColor(@JvmField val value: Long)

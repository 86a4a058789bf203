package holder

/** A box for one value, set after it is made: holderOf(value) fills it. */
class ValueHolder {
    var value: Any? = null
}

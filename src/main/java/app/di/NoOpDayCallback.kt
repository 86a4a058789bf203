package app.di

/**
 * A callback by kind. Kind 6 is a calendar day cell's default long press, which does nothing with
 * the day it is given.
 */
class NoOpDayCallback(val kind: Int) : (Int) -> Unit {
    override fun invoke(day: Int) {
    }
}

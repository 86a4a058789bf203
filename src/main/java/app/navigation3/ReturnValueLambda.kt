/*
 * Wraps a ViewModelOwner as a no-argument function returning it.
 */
package app.navigation3

import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the given view model owner. */
class ReturnValueLambda(val owner: ViewModelOwner, val id: Int) : () -> ViewModelOwner {
    /**
     * Every id, listed or not, returns the same owner; for example id 7 and id 99 both give owner,
     * so the id never changes the result.
     */
    override fun invoke(): ViewModelOwner = when (id) {
        0 -> owner
        1 -> owner
        2 -> owner
        3 -> owner
        4 -> owner
        5 -> owner
        6 -> owner
        7 -> owner
        8 -> owner
        9 -> owner
        10 -> owner
        11 -> owner
        12 -> owner
        13 -> owner
        14 -> owner
        15 -> owner
        16 -> owner
        17 -> owner
        18 -> owner
        19 -> owner
        20 -> owner
        21 -> owner
        else -> owner
    }
}

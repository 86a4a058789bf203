package defaults

import androidx.compose.runtime.mutableIntStateOf

/** The first value of a saved state (kind 28: the appraisal list's sort option, the first one). */
class InitialStateFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableIntStateOf(0)
}

package category

import androidx.compose.runtime.MutableIntState

/** A selector's choice (kind 5: the appraisal list's sort option): the picked index goes into [state]. */
class CategoryRenderer(private val state: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        state.intValue = index as Int
    }
}

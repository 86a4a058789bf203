package app.claims.actions

import app.ui.list.SelectJobCategoryHandler

/**
 * CallbackDispatcher's kind 2, the job category screen's confirm button: hands the categories
 * state's list to the save handler. CallbackDispatcher merges it with library internals that don't
 * compile here.
 */
class SaveCategoriesCallback(@JvmField val target: Any?, @JvmField val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        (payload as SelectJobCategoryHandler)((target as androidx.compose.runtime.MutableState<*>).value as List<String>)
        return kotlin.Unit
    }

    /** As CallbackDispatcher's: the handler is stored as payload and the state as target. */
    constructor(target: SelectJobCategoryHandler?, payload: androidx.compose.runtime.MutableState<*>?) : this(target = payload as Any?, payload = target as Any?)
}

package app.ui.list

import com.lordazo.features.settings.domain.model.FaqCategory

/**
 * ActionDispatcher's case 4, an FAQ category's click: hands the category's id to the callback in
 * operand. ActionDispatcher merges it with callbacks of other screens and library internals.
 */
class FaqCategoryClick(val operand: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        (operand as (Any?) -> Any?).invoke((argument as FaqCategory).id)
        return Unit
    }
}

package staffprofile.ui

import app.types.ProfileField

/**
 * A date row's click: hands the row's field to [onFieldClick], which opens its date picker. [code]
 * names the row: 1 the first PR granted date, 2 the student pass expiry date, any other the work
 * permit expiry date.
 */
class FieldClickAction(private val onFieldClick: Function1<*, *>, private val code: Int) : () -> Unit {
    override fun invoke() {
        val field = when (code) {
            1 -> ProfileField.FIRST_PR_GRANTED_DATE
            2 -> ProfileField.STUDENT_PASS_EXPIRY_DATE
            else -> ProfileField.WORK_PERMIT
        }
        @Suppress("UNCHECKED_CAST")
        (onFieldClick as (ProfileField) -> Unit)(field)
    }
}

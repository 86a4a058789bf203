package callbacks

import androidx.compose.runtime.MutableState

/**
 * A date picker header's month and year clicks: both open the picker's list through [togglePicker];
 * kind 8 (the header's year slot) shows the years, kind 9 (its month slot) the months.
 */
class CallbackAction(
    val togglePicker: Function0<*>,
    val showYearList: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        showYearList.value = kind == 8
        togglePicker.invoke()
    }
}

/*
 * Packs three small callbacks into one Function0 chosen by an integer variant: two edit a
 * MutableState and return Unit, the third returns a value parameter of a descriptor. The first
 * constructor takes any variant the caller passes, and the second always sets variant 2.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/**
 * Variant 0 moves the date in the state to month [value] + 1, variant 1
 * stores [value] in the state, variant 2 returns the item at index [value]
 * of the source.
 */
class CalendarAction : Function0<Any?> {
    val variant: Int
    val value: Int
    val target: Any?

    constructor(value: Int, variant: Int, state: MutableState<Any?>) {
        this.variant = variant
        this.value = value
        this.target = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val state = target as MutableState<Any?>
                // Here value is zero-based, so 0 gives January and 11 gives December. withMonth
                // keeps the day when it fits and clamps it otherwise, so the 31st moved to month 2
                // becomes the last day of February. Values outside 0..11 throw DateTimeException.
                state.value = (state.value as LocalDate).withMonth(value + 1)
                return Unit
            }
            1 -> {
                (target as MutableState<Any?>).value = value
                return Unit
            }
            else -> {
                val source = target as CallableDescriptor
                val item = source.valueParameters.get(value)
                return item as ValueParameterDescriptor
            }
        }
    }

    constructor(source: CallableDescriptor, index: Int) {
        variant = 2
        target = source
        value = index
    }
}

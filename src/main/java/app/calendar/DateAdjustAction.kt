/*
 * Acts as a zero-argument function object with two roles chosen by mode. Modes 0 to 2 run the
 * delegate callback and then write a new month or year into the date state carried in holder.
 * Every other mode treats delegate as a Kotlin type and resolves the Java type of its type
 * argument at index, using holder as a lazily computed argument list. That path either returns
 * that type or throws a reflection error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar

import androidx.compose.runtime.MutableState
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.time.LocalDate
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

internal class DateAdjust(
    private val index: Int,
    private val mode: Int,
    private val delegate: Any?,
    private val holder: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0, 1, 2 -> {
                (delegate as () -> Any?)()
                val dateState = holder as MutableState<LocalDate>
                // Mode 1 sets the month (index is zero-based), the others set the year
                dateState.value = when (mode) {
                    // For example, index 1 gives February, and 2024-01-31 becomes 2024-02-29
                    // because withMonth clamps the day. An index outside 0 to 11 makes withMonth
                    // throw.
                    1 -> dateState.value.withMonth(index + 1)
                    else -> dateState.value.withYear(index)
                }
                Unit
            }

            else -> {
                // Resolves the Java type of the type argument at [index]
                val holderType = delegate as KTypeImpl

                // With no Java type (javaType null) the non-generic error below is thrown.
                val javaType = holderType.javaType

                // A plain class has no type arguments of its own. Arrays yield their element
                // class, and any other class yields Object.
                val fallback = if (javaType is Class<*>) {
                    if (javaType.isArray) {
                        javaType.componentType
                    } else {
                        Any::class.java
                    }
                } else if (javaType is GenericArrayType) {
                    // A generic array has exactly one argument, its component type, so only index
                    // 0 is accepted.
                    if (index != 0) {
                        throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $holderType")
                    }
                    javaType.genericComponentType
                } else if (javaType is ParameterizedType) {
                    // The list is taken from holder only on this branch, and an index past its end
                    // throws from the list lookup.
                    val args = (holder as Lazy<List<Type>>).value

                    var arg = args[index]
                    // A lower bound is preferred, so `? super T` yields T and `? extends Number`
                    // yields Number. A bare `?` yields its implicit Object upper bound.
                    if (arg is WildcardType) {
                        arg = arg.lowerBounds.firstOrNull()
                            ?: arg.upperBounds.first()
                    }

                    arg
                } else {
                    throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $holderType")
                }

                fallback
            }
        }
    }
}

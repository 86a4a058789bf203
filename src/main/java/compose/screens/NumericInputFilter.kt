package compose.screens

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class NumericInputFilter(
    val maxLines: Int,
    val keyboardOptions: KeyboardOptions,
    val updateState: Function1<String, Unit>
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        var value = newValue
        // Line count is newlines plus one, so "a\nb" counts as 2. Input over maxLines is dropped
        // and updateState is not called.
        if (value.count { it == '\n' } + 1 <= maxLines) {
            val keyboardType = keyboardOptions.keyboardType
            // Keyboard types other than Decimal, Number and NumberPassword give an empty set, which skips the character
            // check. Empty input always passes.
            val allowedChars = when (keyboardType) {
                KeyboardType.Decimal, KeyboardType.Number -> {
                    "0123456789.," // digits plus decimal separators
                }

                KeyboardType.NumberPassword -> "0123456789" // digits only
                else -> ""
            }

            // A disallowed character clears the whole input
            if (allowedChars.isNotEmpty()) {
                for (char in value) {
                    if (char !in allowedChars) {
                        value = ""
                        break
                    }
                }
            }

            updateState(value)
        }
    }
}

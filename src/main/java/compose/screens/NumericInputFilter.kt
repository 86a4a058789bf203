package compose.screens

import t0.e0_2

class NumericInputFilter(
    val maxLines: Int,
    val keyboardOptions: e0_2,
    val updateState: Function1<String, Unit>
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        var value = newValue
        // Line count is newlines plus one, so "a\nb" counts as 2. Input over maxLines is dropped
        // and updateState is not called.
        if (value.count { it == '\n' } + 1 <= maxLines) {
            val keyboardType = keyboardOptions.c
            // Keyboard types other than 9, 3 and 8 give an empty set, which skips the character
            // check. Empty input always passes.
            val allowedChars = when (keyboardType) {
                9, 3 -> {
                    "0123456789.," // digits plus decimal separators
                }

                8 -> "0123456789" // digits only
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

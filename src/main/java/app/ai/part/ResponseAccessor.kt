/*
 * Extracts a value from the first candidate of a generation response: one typed part, every
 * function-call part, or the joined text. Single-part lookups go through firstPartAs, which logs a
 * warning when a match is absent, repeated or mixed with other part kinds, and returns null when
 * no candidate or no match exists.
 */
package app.ai.part

import android.util.Log
import kotlin.reflect.KClass

/**
 * Reads a value out of the first candidate of [response]; [mode] selects which one:
 * 0 the function call, 1 all function calls, 2 the function response, otherwise the text.
 */
class ResponseAccessor(private val response: GenerateContentResponse, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> firstPartAs(FunctionCallPart::class)
            // Unlike modes 0 and 2, this branch and the text branch call first() directly, so a
            // response with no candidates throws instead of yielding null.
            1 -> response.candidates.first().content.parts.filterIsInstance<FunctionCallPart>()
            2 -> firstPartAs(FunctionResponsePart::class)
            else -> response.candidates.first().content.parts
                .filter { it is TextPart || it is ExecutableCodePart || it is ExecutionResultPart }
                .joinToString(" ", transform = PartTextFormatter)
        }
    }

    private fun <T : Part> firstPartAs(partClass: KClass<T>): T? {
        val candidates = response.candidates
        if (candidates.isEmpty()) {
            Log.w("GenerateContentResponse", "No candidates were found, but was asked to get a candidate.")
            return null
        }
        val parts = candidates.first().content.parts
        // Splits the parts by a runtime class check. For example, parts [text, call, call] sought
        // as FunctionCallPart give two expected parts and one other, so the "Multiple" warning is
        // logged and the first call is returned.
        val (expectedParts, otherParts) = parts.partition { partClass.isInstance(it) }
        val partName = partClass.simpleName ?: "of the part type you asked for"
        if (expectedParts.isEmpty()) {
            if (otherParts.isNotEmpty()) Log.w("GenerateContentResponse", "We didn't find any $partName, but we did find other part types. Did you ask for the right type?",)
            return null
        } else if (expectedParts.size > 1) Log.w("GenerateContentResponse", "Multiple $partName were found, returning the first one.")
        else if (otherParts.isNotEmpty()) Log.w("GenerateContentResponse", "Returning the only $partName found, but other part types were present as well.",)
        @Suppress(names = ["UNCHECKED_CAST"])
        return expectedParts.first() as T
    }

}

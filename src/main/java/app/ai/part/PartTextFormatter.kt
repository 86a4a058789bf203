/*
 * Renders text parts unchanged and code or execution-result parts as fenced Markdown blocks,
 * tagging code fences with the lowercased language.
 */
package app.ai.part

object PartTextFormatter : (Part) -> CharSequence {
    override fun invoke(part: Part): CharSequence {
        return when (part) {
            is TextPart -> part.text
            is ExecutableCodePart -> "\n```${part.language.lowercase()}\n${part.code}\n```"
            is ExecutionResultPart -> "\n```\n${part.output}\n```"
            else -> throw RuntimeException("unreachable")
        }
    }

}

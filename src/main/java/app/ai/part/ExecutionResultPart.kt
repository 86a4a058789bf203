package app.ai.part

/**
 * The result output from a [ExecutableCodePart] code part.
 *
 * @property outcome The result of the code execution.
 * @property output The "stdout" or the error message from a failed execution.
 */
public class ExecutionResultPart internal constructor(
    public val outcome: Outcome,
    public val output: String,
) : Part {

}

package app.ai.part

/**
 * A predicted function call returned from the model that contains a string representing the
 * function name and a structured JSON object containing the parameters and their values.
 *
 * @property name The name of the function to call.
 * @property args The parameters and their values.
 */
public class FunctionCallPart internal constructor(val name: String, val args: Map<String, Any?>) :
    Part

package app.ai.part

import org.json.JSONObject

/**
 * The result output from a [FunctionCallPart] that contains a string representing the
 * function name and a structured JSON object containing any output from the function
 * is used as context to the model.
 *
 * @property name The name of the function that was called.
 * @property response The response to send to the model.
 */
public class FunctionResponsePart internal constructor(
    public val name: String,
    public val response: JSONObject
) : Part

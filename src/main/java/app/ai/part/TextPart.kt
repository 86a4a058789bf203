/*
 * Holds a plain text segment, which PartTextFormatter returns unchanged.
 */
package app.ai.part

public class TextPart internal constructor(public val text: String) : Part {

}

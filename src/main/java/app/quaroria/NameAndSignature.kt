/*
 * Holds a member's parts and precomputes them joined as
 * classInternalName.name(parameters)returnType.
 */
package app.quaroria

import zh.Name

internal data class NameAndSignature(
    val classInternalName: String,
    val name: Name,
    val parameters: String,
    val returnType: String
) {
    val signature: String = "$classInternalName.$name($parameters)$returnType"
}

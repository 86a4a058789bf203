package extensions

/**
 * True when this string starts with [prefix], whatever the case of either: "profilePic" starts
 * with "PROFILEPIC".
 */
fun String.startsWithIgnoreCase(prefix: String): Boolean = startsWith(prefix, ignoreCase = true)

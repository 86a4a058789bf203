package app.attendance.ui

/**
 * Orders site names: kind 0 alphabetically, ignoring case; any other kind in reverse.
 */
class SiteNameComparator(
	private val kind: Int,
) : Comparator<String> {
	override fun compare(first: String, second: String): Int =
		when (kind) {
			0 -> first.compareTo(second, ignoreCase = true)
			else -> second.compareTo(first, ignoreCase = true)
		}
}

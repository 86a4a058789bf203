/*
 * Exposes the platform's path separator as a top-level value.
 */
package app.timesheet.ui

import java.io.File

val fileSeparator: String = File.separator

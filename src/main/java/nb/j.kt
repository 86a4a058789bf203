package nb

/** The short name under which the compiled profile screen types the launcher that asks for a permission. */
typealias j = androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>

package kb

/** The short name under which the compiled profile screen types a launcher that picks a file of a MIME type. */
typealias u_2 = androidx.activity.compose.ManagedActivityResultLauncher<String, android.net.Uri?>

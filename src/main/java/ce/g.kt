package ce

/** The short name under which the compiled profile screen types the session store that it hands its header and its Save. */
typealias g = app.attachment.SessionStore

package app.ui.callbacks

/** The short name under which the compiled profile screen types the holder of the pending photo request. */
typealias A_2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>

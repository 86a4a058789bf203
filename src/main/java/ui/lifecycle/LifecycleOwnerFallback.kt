/*
 * Throws IllegalStateException with its message on every call and never returns.
 */
package ui.lifecycle

val lifecycleOwnerFallback: () -> Nothing = {
    error("CompositionLocal LocalLifecycleOwner not present")
}

package loading

/** How a list shows that it loads: one spinner, or grey placeholder rows where its items go. */
enum class LoadingStyle {
    SPINNER,
    PLACEHOLDER_ROWS,
}

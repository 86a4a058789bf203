package app.ui.components.phone

/**
 * What the staff profile form's phone fields open the country code picker with: its callers
 * (PhoneSectionContent, PagerContentLambda) hand in a no-argument callback, and show() runs it;
 * the picked code comes back to the form as its errorMessage.
 */
typealias CountryPickerState = () -> Any?

fun CountryPickerState.show() {
    invoke()
}

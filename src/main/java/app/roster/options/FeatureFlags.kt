package app.roster.options

/**
 * Switches for features that a build turns on or off, beside the flavor checks of
 * [RosterFormOptions]. Readers take the value each time they run, so a change shows at the next
 * read: the staff menu's HR module and the home header ([enabled]), the claims list's apply
 * button ([isEnabled]) and the managers' weekly roster entry ([weeklyRosterEnabled]). All but the
 * apply button are on in this build: the claims section that shows it is the manager's, who applies for none.
 */
object FeatureFlags {

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var isEnabled: Boolean = false

    @JvmField
    var weeklyRosterEnabled: Boolean = true
}

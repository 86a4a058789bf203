package app.panel

/** The view model of a screen with a bottom panel, which CapturedAction kind 14 hands to [PanelJob]. */
interface PanelViewModel

package app.dates

/** The date settings of a calendar, which CapturedAction kind 16 hands to its calendar state. */
interface DateSettings

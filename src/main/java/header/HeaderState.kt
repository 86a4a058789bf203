package header

/** The pin-location screen's heading: the clock action, the job, and the device's address. */
class HeaderState(val title: String, val subtitle: String, val address: String)

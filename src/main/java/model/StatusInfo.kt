package model

/** The status that goes with a JSON response. */
interface StatusInfo

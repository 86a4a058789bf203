package form

/** The state that a form screen shows. */
interface FormState

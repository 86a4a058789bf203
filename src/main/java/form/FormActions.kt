package form

/** The callbacks that a form screen calls. */
interface FormActions

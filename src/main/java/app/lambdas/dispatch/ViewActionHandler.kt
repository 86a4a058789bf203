package app.lambdas.dispatch

/**
 * What a job card hands its save action to (the card's onSave): it takes the job's new saved flag
 * and the job.
 */
typealias ViewActionHandler = Function2<*, *, *>

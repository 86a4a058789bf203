package appraisal.home

/**
 * The appraisal cycle whose appraisals the list shows: its value is the list's query
 * (clientManagerQueryType). The route that opens the list sets [currentAppraisalsCycle]; with none
 * set, the list loads nothing.
 */
class AppraisalsCycle(val appraisalCycle: String)

var currentAppraisalsCycle: AppraisalsCycle? = null

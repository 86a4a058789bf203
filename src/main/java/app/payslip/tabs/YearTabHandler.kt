package app.payslip.tabs

/** What the payslip pager is told when a year tab is picked: the page index of that year. */
typealias YearTabHandler = (Int) -> Unit

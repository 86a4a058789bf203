package app.events

/** What a screen hands a message to be told (the appraisal form's toast). */
typealias EventSink = (String) -> Unit

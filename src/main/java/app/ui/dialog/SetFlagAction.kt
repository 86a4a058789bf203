package app.ui.dialog

import S3.O_2

class SetFlagAction(val enabled: Boolean) : (O_2) -> Unit {

    override fun invoke(builder: O_2) {
        // A false flag leaves the builder's b unchanged; b is never cleared here.
        if (enabled) builder.b = true
    }
}

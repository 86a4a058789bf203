package app.clockin.actions

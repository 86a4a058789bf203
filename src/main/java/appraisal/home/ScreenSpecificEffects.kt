package appraisal.home

import forms.FormNavigator

/** What the list does once it shows: it takes down the loading dialog that opening it put up. */
fun screenSpecificEffects(formNavigator: FormNavigator) = formNavigator.dismiss()

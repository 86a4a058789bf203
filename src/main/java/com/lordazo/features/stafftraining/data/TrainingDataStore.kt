/*
 * Implements TrainingRepository, holding the TrainingApi instance it receives through its
 * constructor.
 */
package com.lordazo.features.stafftraining.data

import com.lordazo.features.stafftraining.data.remote.TrainingApi

class TrainingDataStore(
    private val webService: TrainingApi
) : TrainingRepository {


}

/*
 * Training data contract, implemented by TrainingDataStore and injected into TrainingInteractor.
 */
package com.lordazo.features.stafftraining.data

interface TrainingRepository {

}

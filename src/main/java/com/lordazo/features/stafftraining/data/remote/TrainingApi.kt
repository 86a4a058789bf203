/*
 * Remote training service interface that TrainingDataStore receives through its constructor.
 */
package com.lordazo.features.stafftraining.data.remote

interface TrainingApi {

}

package com.zalmefen.repository

import com.zalmefen.model.Experiments

/**
 * Which experiments this install takes part in. No experiments service is part of this build, so
 * an experiment is active only once something sets it here.
 */
object ExperimentsRepositoryImpl {

    @Volatile
    var activeExperiments: Set<Experiments> = emptySet()

    fun isExperimentActive(experiment: Experiments): Boolean = experiment in activeExperiments
}

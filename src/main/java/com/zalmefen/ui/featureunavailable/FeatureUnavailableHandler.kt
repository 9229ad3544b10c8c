/*
 * Builds this screen's effect handler from subtypeEffectHandler, whose builder block here
 * registers no handler for any effect subtype.
 */
package com.zalmefen.ui.featureunavailable

import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.E
import com.zalmefen.ui.featureunavailable.FeatureUnavailableScreen.F
import drewcarlson.mobius.flow.subtypeEffectHandler
import kotlinx.coroutines.flow.Flow

fun createFeatureUnavailableScreenHandler(): (Flow<F>) -> Flow<E> =
    subtypeEffectHandler<F, E> { }

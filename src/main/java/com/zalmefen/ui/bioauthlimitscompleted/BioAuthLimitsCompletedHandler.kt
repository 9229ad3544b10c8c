/*
 * Builds the effect handler for this screen. The builder block registers no effect subtypes.
 */
package com.zalmefen.ui.bioauthlimitscompleted

import drewcarlson.mobius.flow.subtypeEffectHandler

import kotlinx.coroutines.flow.Flow

fun createBioAuthCompletedScreenHandler(): (Flow<BioAuthLimitsCompletedScreen.F>) -> Flow<BioAuthLimitsCompletedScreen.E> = subtypeEffectHandler {
}

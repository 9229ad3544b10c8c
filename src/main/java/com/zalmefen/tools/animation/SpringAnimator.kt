package com.zalmefen.tools.animation

import android.content.Context
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * Small spring animations for feedback.
 */
object SpringAnimator {

    /**
     * Shakes the view sideways and lets it settle back, the usual sign of a wrong PIN.
     */
    fun failShakeAnimation(context: Context, view: View) {
        val kick = context.resources.displayMetrics.density * SHAKE_VELOCITY_DP
        SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0f).apply {
            spring = SpringForce(0f).apply {
                stiffness = SpringForce.STIFFNESS_HIGH
                dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
            }
            setStartVelocity(kick)
            start()
        }
    }

    private const val SHAKE_VELOCITY_DP = 2000f
}

/*
 * An image view that loads the animation named by its styled attribute, using
 * R.anim.loading_rotate when none is given, and starts that animation on itself once inflation
 * finishes.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.wecenergygroup.wps.R

class AnimatedImageView constructor(context: Context, attrs: AttributeSet?): AppCompatImageView(context, attrs, 0) {

    private lateinit var spinnerAnimation: Animation

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView, 0, 0)) {
            val animationId = getResourceId(0, R.anim.loading_rotate)
            spinnerAnimation= AnimationUtils.loadAnimation(context, animationId)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Started here rather than in init, after inflation has completed.
        startAnimation(spinnerAnimation)
    }
}

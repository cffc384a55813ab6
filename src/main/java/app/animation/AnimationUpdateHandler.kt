/*
 * Sends each ValueAnimator tick to one of three targets chosen by mode. Mode 0 redraws a
 * CircularProgressDrawable. Mode 1 writes the animated Int into one size field of an
 * IndicatorAnimation's value and then notifies its listener. Mode 2 sets a BarItem's alpha and
 * redraws the SmoothBottomBar held in extra. Target and extra are untyped, so the caller must pair
 * them with the matching mode or the casts throw.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import bottombar.BarItem
import indicator.IndicatorAnimation
import indicator.IndicatorValueType
import me.ibrahimsn.lib.SmoothBottomBar

class AnimationUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    val target: Any?
    val mode: Int
    val extra: Any?

    constructor(target: Any?, extra: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.extra = extra
    }

    /**
     * The modes are checked in order, and any value other than 0 or 1 takes the bar-item branch.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (mode == 0) {
            val cosineRatio =
                (animation.animatedValue as Float)
            (target as CircularProgressDrawable).invalidateSelf()
        } else if (mode == 1) {
            val indicatorAnimation = target as IndicatorAnimation
            val type = extra as IndicatorValueType
            val value = animation.animatedValue as Int
            // The value type's ordinal selects which field of the animated value is updated
            when (type.ordinal) {
                0 -> indicatorAnimation.value.width = value
                1 -> indicatorAnimation.value.height = value
                2 -> indicatorAnimation.value.radius = value
            }
            // The listener hears about the change only after the field is written, so it always
            // receives the updated value.
            indicatorAnimation.listener?.onValueUpdated(indicatorAnimation.value)
        } else {
            (target as BarItem).alpha = (animation.animatedValue as Int)
            (extra as SmoothBottomBar).invalidate()
        }
    }

    /**
     * Shortcut for mode 2: the item is the target whose alpha is animated, and the bar is the view
     * redrawn on each tick.
     */
    constructor(bar: SmoothBottomBar, item: BarItem) {
        target = item
        extra = bar
        mode = 2
    }
}

/*
 * Restores a view to an untransformed state and clears the interpolator and start delay on its
 * property animator. The pivot is set to the centre of its measured size, so it is 0,0 before
 * measuring.
 */
package app.view.util

import android.view.View

object ViewResetHelper {
    @JvmStatic
    fun resetViewState(view: View) {
        view.alpha = 1f
        view.scaleY = 1f
        view.scaleX = 1f
        view.translationY = 0f
        view.translationX = 0f
        view.rotation = 0f
        view.rotationY = 0f
        view.rotationX = 0f
        view.pivotY = view.measuredHeight / 2f
        view.pivotX = view.measuredWidth / 2f
        view.animate().setInterpolator(null).setStartDelay(0L)
    }
}

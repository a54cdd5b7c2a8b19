/*
 * Contract of four calls on a RecyclerView.ViewHolder: a start hook and an animation that reports
 * through an Animator.AnimatorListener, one pair for adding and one for removing.
 */
package app.recycler.anim

import android.animation.Animator

import androidx.recyclerview.widget.RecyclerView

interface ItemAnimatorAdapter {
    fun onAddStarting(holder: RecyclerView.ViewHolder)
    fun animateAdd(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
    fun onRemoveStarting(holder: RecyclerView.ViewHolder)
    fun animateRemove(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)
}

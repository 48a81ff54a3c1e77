/*
 * Extension helpers for View visibility, fades, slide animations, margin and height changes, and
 * Snackbars set up through a lambda. Hiding uses GONE, which gives up the view's layout space, or
 * INVISIBLE, which keeps it. The animated hide helpers set GONE only when their animation ends, so
 * the view keeps its space until then.
 */
package com.solrivio.android.util.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/**
 * The default is false, so calling visible() with no argument hides the view with GONE.
 */
fun View.visible(visible: Boolean = false) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleInvisible(visible: Boolean = false) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Fades alpha to 0 and sets GONE when the fade ends. Alpha stays at 0, so the view stays
 * transparent until something animates or sets alpha back, as showViewAnimated does.
 */
fun View.hideViewAnimated() {
    this.animate().alpha(0.0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@hideViewAnimated.visibility = View.GONE

            }
        })
}

fun View.showViewAnimated() {
    // Shown from the start, so the fade-in is seen.
    this.visibility = View.VISIBLE
    this.animate().alpha(1.0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@showViewAnimated.visibility = View.VISIBLE
            }
        })
}

/**
 * Moves the view from one view-height below its resting place up to it in 200 ms, and fillAfter
 * holds the end position. Before layout the height is 0, so the view does not move.
 */
fun View.slideUp() {
    this.visibility = View.VISIBLE
    val animate = TranslateAnimation(
        0f,
        0f,
        this.height.toFloat(),
        0f
    )
    animate.duration = 200L
    animate.fillAfter = true
    this.startAnimation(animate)
}

/**
 * Does the reverse of slideUp: it moves the view down by its own height, then sets GONE when the
 * animation ends.
 */
fun View.slideDown() {
    val animate = TranslateAnimation(
        0f,
        0f,
        0f,
        this.height.toFloat()
    )
    animate.duration = 200L
    animate.fillAfter = true
    animate.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            this@slideDown.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation?) {
        }

    })
    this.startAnimation(animate)
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * Changes the current params object in place. If the params are null or not MarginLayoutParams,
 * the function returns and does nothing.
 */
fun View.setMarginTop(margin: Int) {
    val menuLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: return
    menuLayoutParams.topMargin = margin
}

fun View.setMarginBottom(margin: Int) {
    val menuLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        ?: return
    menuLayoutParams.bottomMargin = margin
}

fun View.setMarginLeft(margin: Int) {
    val menuLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        ?: return
    menuLayoutParams.leftMargin = margin
}

fun View.setMarginRight(margin: Int) {
    val menuLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        ?: return
    menuLayoutParams.rightMargin = margin
}

fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
}


// Snackbar
fun View.snack(@StringRes messageRes: Int, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    val message = resources.getString(messageRes)
    snack(message, length, f)
}

/**
 * Runs f on the Snackbar before show(), so any actions or colours set in f are in place when it
 * appears.
 */
fun View.snack(message: String, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    val snack = Snackbar.make(this, message, length)
    snack.f()
    snack.show()
}
fun Snackbar.action(@StringRes actionRes: Int, color: Int? = null, listener: (View) -> Unit) {
    val message = view.resources.getString(actionRes)
    action(message, color, listener)
}

/**
 * Sets the action text colour only when color is non-null.
 */
fun Snackbar.action(action:String, color: Int? = null, listener: (View) -> Unit) {
    setAction(action){
        listener(it)
    }
    color?.apply {
        setActionTextColor(this)
    }
}

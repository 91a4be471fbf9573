/*
 * Draws a filled shape in a single colour: a right-facing half-ellipse at the view's right edge,
 * plus a rectangle that playAnimation stretches leftward across the view. createAnimator animates
 * an integer from the right edge minus the arrow inset down to the inset. updateX stores each
 * value in currentX and invalidates, and onDraw paints the rectangle between currentX and startX.
 * Once the animation ends or is cancelled, visible turns false and nothing more is drawn.
 */
package com.prisario.kurashicom.ui.widgets

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import res.ColorRes
import res.DimenIds

class BackgroundArrowLayout(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    private var paint: Paint? = null
    /**
     * Right end of the rectangle. It stays 0 until playAnimation runs, so before then the
     * rectangle is empty and only the arc shows.
     */
    private var startX = 0F
    private var currentX = 0F
    private var visible: Boolean = true

    init {
        initPaint()
    }

    companion object {
        private const val PROPERTY_X = "PROPERTY_X"
    }

    /**
     * Reads width, so the range only makes sense once the view has been laid out. Example: width
     * 500 and inset 20 animate from 480 down to 20, so the rectangle grows from nothing to span
     * 20..480.
     */
    private fun createAnimator(duration: Int): ValueAnimator = ValueAnimator().apply {
        startX = width - context.resources.getDimension(DimenIds.arrow_inset)
        setValues(
            PropertyValuesHolder.ofInt(
                PROPERTY_X,
                startX.toInt(),
                context.resources.getDimension(DimenIds.arrow_inset).toInt()
            )
        )
        this.duration = duration.toLong()
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(::updateX)
        // Ending or cancelling hides the whole shape, arc included, from the next draw on.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                visible = false
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
                visible = false
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    private fun updateX(valueAnimator: ValueAnimator) {
        currentX = (valueAnimator.getAnimatedValue(PROPERTY_X) as Int).toFloat()
        invalidate()
    }

    private fun drawArrow(startX: Float, currentX: Float, canvas: Canvas) {
        canvas.drawArc(
            RectF(
                width - context.resources.getDimension(DimenIds.arrow_arc_width), 0F, width.toFloat(),
                height.toFloat()
            ), -90F, 180F, true, paint!!
        )
        canvas.drawRect(currentX, 0f, startX, height.toFloat(), paint!!)
    }

    private fun initPaint() {
        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false)
        paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, ColorRes.arrow_background)
        }
    }

    fun playAnimation(duration: Int) {
        createAnimator(duration).start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        if (visible) drawArrow(startX, currentX, canvas)
        canvas.restore()
    }
}

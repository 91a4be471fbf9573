/*
 * Image view that can size itself to a width-to-height ratio, draw a "new" badge bitmap in its
 * top-left corner and outline itself with a stroked border. Attributes set the ratio, border and
 * badge at creation, and the setters change them later. onMeasure records viewWidth and
 * viewHeight, which onDraw uses as the border rectangle's size.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import res.BindingColorIds
import res.ColorRes
import res.DimenIds
import res.TitleTextStyleable

class CustomRatioImage(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    private lateinit var paint: Paint
    private lateinit var rectF: RectF
    /**
     * 0 means no ratio; any other value is width divided by height.
     */
    private var ratio: Float = 0f
    /**
     * True derives height from width; false derives width from height.
     */
    private var orientationWidth: Boolean = true
    private var hasBoudery: Boolean = true
    private var vaectorIcon: Bitmap? = null
    private var viewHeight = 0
    private var viewWidth = 0

    init {
        initAttributes(attributeSet, 0)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        paint = Paint()
        val typedArray = context.obtainStyledAttributes(
            attrs, TitleTextStyleable.CustomRatioImage, defStyle, 0
        )
        ratio = typedArray.getFloat(TitleTextStyleable.CustomRatioImage_ratio, 0f)
        hasBoudery = typedArray.getBoolean(TitleTextStyleable.CustomRatioImage_has_border, true)
        val isNew = typedArray.getBoolean(TitleTextStyleable.CustomRatioImage_is_new, false)
        vaectorIcon = if (isNew) getBitmapFromVectorDrawable() else null

        typedArray.recycle()
        paint.color = ContextCompat.getColor(context, ColorRes.image_border)
        paint.strokeWidth = resources.getDimension(DimenIds.border_width)
        paint.style = Paint.Style.STROKE
        // Left and top stay 0; onDraw sets right and bottom from the measured size on every draw.
        rectF = RectF(0f, 0f, 0f, 0f)
    }

    /**
     * Rasterizes the ic_new drawable at its intrinsic size. Returns null when the drawable cannot
     * be loaded.
     */
    private fun getBitmapFromVectorDrawable(): Bitmap? {
        val drawable: Drawable? = ContextCompat.getDrawable(context, BindingColorIds.ic_new)
        val bitmap = drawable?.let {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        return bitmap?.let {
            val canvas = Canvas(bitmap)
            drawable?.setBounds(0, 0, canvas.width, canvas.height)
            drawable?.draw(canvas)
            bitmap
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after the image, so the badge sits on top of it.
        vaectorIcon?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        if (hasBoudery) {
            rectF.right = viewWidth.toFloat()
            rectF.bottom = viewHeight.toFloat()
            canvas.drawRect(rectF, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a ratio, the spec sizes are kept for the border and the image measures itself
        // normally.
        if (ratio == 0f) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: width 400 and ratio 2 give height 200. In the other branch, height 300 and
        // ratio 2 give width 600.
        if (orientationWidth) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            viewHeight = (viewWidth / ratio).toInt()
        } else {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            viewWidth = (viewHeight * ratio).toInt()
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    fun setHasBorder(value: Boolean?) {
        if (value == false) {
            this.hasBoudery = value
            requestLayout()
        }
    }

    fun setIs_new(value: Boolean?) {
        value?.let {
            this.vaectorIcon = if (value) getBitmapFromVectorDrawable() else null
        } ?: run {
            this.vaectorIcon = null
        }
    }

    fun setOrientation_width(value: Boolean?) {
        // Null falls back to width-driven sizing. The change takes effect at the next measure
        // pass.
        this.orientationWidth = value ?: true
    }

    fun setRatio(value: Float?) {
        value?.let {
            // Zero and null are ignored, so this setter cannot switch the ratio back off.
            if (it != 0f) {
                ratio = it
                requestLayout()
            }
        }
    }
}

/*
 * Plays an animated GIF from a raw resource with android.graphics.Movie, shrunk to fit the measure
 * constraints and centred in the view. The resource id comes from the layout attributes at
 * construction or later from gifResource, and either path decodes it into movie. onMeasure then
 * fixes the scale and scaled size, and onLayout turns that size into centring offsets. Each onDraw
 * picks a frame from elapsed uptime and posts the next redraw while visible is true, so the
 * animation is a redraw loop that the visibility callbacks stop and restart.
 */
package com.prisario.kurashicom.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.prisario.kurashicom.R
import kotlin.math.max

class GifView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.styleable.GifViewTheme_gifViewStyle,
) : View(context, attrs, defStyleAttr) {

    /**
     * -1 after construction when the layout gives no gif attribute, and then no movie is decoded.
     */
    private var movieResourceId = 0

    @Volatile
    private var paused: Boolean = false

    private var movie: Movie? = null
    /**
     * Movie size after scaling in onMeasure; onLayout centres the frame from these values.
     */
    private var measureMovieWidth = 0
    private var measureMovieHeight = 0

    /**
     * Uptime in ms of the first animated draw; 0 means not started, so updateMovieTime takes the
     * current time as the start.
     */
    private var startTime = 0L
    private var movieTime = 0
    /**
     * Shrink factor of at most 1 from onMeasure, applied to the canvas in drawFrame.
     */
    private var scale = 0f
    /**
     * Offsets in view pixels; drawFrame divides them by scale because the canvas is already
     * scaled.
     */
    private var left = 0f
    private var top = 0f
    /**
     * Gates the redraw loop in invalidateIfVisible.
     */
    private var visible = true

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Raw resource id of the GIF being played. Setting it decodes the new movie and requests a new layout.
     */
    var gifResource: Int
        get() = movieResourceId
        set(value) {
            movieResourceId = value
            movie = Movie.decodeStream(resources.openRawResource(movieResourceId))
            BitmapFactory.decodeStream(resources.openRawResource(movieResourceId))
            // A new movie may have another size, so layout must run again to recompute scale and
            // offsets.
            requestLayout()
        }

    private fun drawFrame(canvas: Canvas) {
        movie?.setTime(movieTime)
        // save and restore keep the scale from leaking into later drawing; with left 40 and scale
        // 0.5 the movie is drawn at 80 scaled units, which is 40 pixels.
        canvas.save()
        canvas.scale(scale, scale)
        movie?.draw(canvas, left / scale, top / scale)
        canvas.restore()
    }

    private fun invalidateIfVisible() {
        if (visible) {
            // Schedules the next onDraw, which calls back here, keeping the animation running
            // until visible turns false.
            postInvalidateOnAnimation()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Values come from attrs first, then the defStyle theme attribute, then the Widget_GifView
        // defaults; the typed array must be recycled after reading.
        context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle, R.style.Widget_GifView).apply {
            movieResourceId = getResourceId(R.styleable.GifView_gif, -1)
            paused = getBoolean(R.styleable.GifView_paused, false)
            recycle()
        }

        if (movieResourceId != -1) {
            movie = Movie.decodeStream(resources.openRawResource(movieResourceId))
        }
    }

    // Position within the current loop; a missing or zero duration loops over 1000 ms.
    private fun updateMovieTime() {
        val now = SystemClock.uptimeMillis()

        if (startTime == 0L) {
            startTime = now
        }

        val duration = movie?.duration() ?: 1000
        val dur = if (duration == 0) 1000 else duration

        // With startTime 1000, now 3500 and a 1000 ms duration, movieTime is 2500 % 1000 = 500.
        movieTime = ((now - startTime) % dur).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        if (movie != null) {
            updateMovieTime()
            drawFrame(canvas)
            invalidateIfVisible()
        } else {
            drawFrame(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // With width 300 and a scaled movie width of 200, left is 50.
        this.left = (width - measureMovieWidth) / 2f
        this.top = (height - measureMovieHeight) / 2f

        visible = visibility == VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (movie != null) {
            val movieWidth = movie?.width() ?: measureMovieWidth
            val movieHeight = movie?.height() ?: measureMovieHeight

            /*
             * Calculate horizontal scaling
             */
            var scaleH = 1f
            val measureModeWidth = MeasureSpec.getMode(widthMeasureSpec)

            // UNSPECIFIED imposes no limit, so the movie keeps its full width.
            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                val maximumWidth = MeasureSpec.getSize(widthMeasureSpec)

                if (movieWidth > maximumWidth) {
                    // A 400 px wide movie with a 200 px limit gives scaleH 2.
                    scaleH = movieWidth.toFloat() / maximumWidth.toFloat()
                }
            }

            /*
             * calculate vertical scaling
             */
            var scaleW = 1f
            val measureModeHeight = MeasureSpec.getMode(heightMeasureSpec)

            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                val maximumHeight = MeasureSpec.getSize(heightMeasureSpec)

                if (movieHeight > maximumHeight) {
                    scaleW = movieHeight.toFloat() / maximumHeight.toFloat()
                }
            }

            // The larger ratio wins so both sides fit: scaleH 2 and scaleW 1.5 give scale 0.5, so
            // a 400x300 movie measures 200x150.
            scale = 1f / max(scaleH, scaleW)
            measureMovieWidth = (movieWidth * scale).toInt()
            measureMovieHeight = (movieHeight * scale).toInt()
            setMeasuredDimension(measureMovieWidth, measureMovieHeight)
        } else {
            setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
        }
    }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)

        // Screen off stops the loop; screen on restarts it through the call below.
        visible = screenState == SCREEN_STATE_ON

        invalidateIfVisible()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Any visibility change also restarts the loop when the view becomes visible.
        visible = visibility == VISIBLE

        invalidateIfVisible()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        visible = visibility == VISIBLE

        invalidateIfVisible()
    }
}

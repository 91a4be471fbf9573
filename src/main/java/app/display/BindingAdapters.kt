/*
 * Data-binding adapters for loading images, debouncing clicks, styling text and toggling
 * visibility. Both image loaders follow one path. They show the placeholder on an empty path,
 * build a Glide request whose URL carries the Basic auth header from createGlideURL, and apply
 * caching, scale and corner options. For paths that name an existing file they add a file-time
 * signature, and then load into the view. loadImage may add crop size parameters to the URL
 * through addSizeParams, while loadImageWithFit resizes the view instead. The BindingAdapters
 * object re-exposes most adapters as @JvmStatic functions with the view first, some under several
 * names.
 */
package app.display

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableFloat
import app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.prisario.kurashicom.data.models.PositionSpecialText
import com.prisario.kurashicom.ui.widgets.CustomRatioFrameLayout
import com.prisario.kurashicom.ui.widgets.CustomRatioImage
import java.io.File
import java.util.regex.Pattern

/**
 * Expects a url with no query of its own, since the parameters start with "?"; Float values print
 * with a decimal, so img.jpg with 300f and 200f gives img.jpg?fit=crop&w=300.0&h=200.0.
 */
fun addSizeParams(url: String, width: Float, height: Float): String {
    return url + "?fit=crop&w=" + width + "&h=" + height
}

// Builds a Glide URL that carries the basic auth header
fun createGlideURL(url: String): GlideUrl {
    val headers = LazyHeaders.Builder()
        .addHeader("Authorization", BasicAuthHeader.getAuthHeader())
        .build()
    return GlideUrl(url, headers)
}

/**
 * Loads pathImageFull into the view, or shows the placeholder straight away when the path is null
 * or empty. With a ratio, the URL asks for a cropped size. Either the width stays and the height
 * becomes width / ratio, or, when height is set, the height stays and the width becomes ratio *
 * height. The flags then choose disk caching, scale transforms and the optional scale-type
 * listener.
 */
@BindingAdapter("pathImageFull", "placeholder", "centerCrop", "centerInside", "fitCenter", "cacheAll", "circle_crop", "width", "height", "ratio", "enableRadiusDimensionWithFit", "fitScaleType")
fun ImageView.loadImage(
    pathImageFull: String?,
    placeholder: Drawable?,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    cacheAll: Boolean = false,
    circle_crop: Boolean = false,
    width: Float = 0f,
    height: Float = 0f,
    ratio: Float = 0f,
    enableRadiusDimensionWithFit: Boolean = false,
    fitScaleType: Boolean = false
) {
    // The ratio reaches a CustomRatioImage before the empty-path check, so it applies even when
    // only the placeholder shows.
    if (this is CustomRatioImage)
        setRatio(ratio)
    if (pathImageFull.isNullOrEmpty()) {
        setImageDrawable(placeholder)
        return
    }
    // Example: width 300, ratio 1.5 and height 0 request w=300.0&h=200.0; height 200 with ratio
    // 1.5 also requests w=300.0&h=200.0; ratio 0 sends the URL without size parameters.
    val glideOptions: RequestBuilder<Drawable> = if (ratio == 0f) {
        Glide.with(context)
            .load(createGlideURL(pathImageFull))
    } else {
        if (height == 0f) Glide.with(context)
            .load(
                createGlideURL(addSizeParams(pathImageFull, width, (width / ratio)))
            )
        else Glide.with(context)
            .load(
                createGlideURL(addSizeParams(pathImageFull, (ratio * height), height))
            )
    }
    // cacheAll keeps both the source data and the decoded resource on disk; otherwise only the
    // resource is cached.
    val requestOptions = RequestOptions()
        .diskCacheStrategy(if (cacheAll) DiskCacheStrategy.ALL else DiskCacheStrategy.RESOURCE)
        .placeholder(placeholder)
    if (centerCrop) requestOptions.centerCrop()
    if (centerInside) requestOptions.centerInside()
    if (fitCenter) requestOptions.fitCenter()
    if (circle_crop) requestOptions.circleCrop()
    // Images wider than tall get FIT_CENTER, and square or portrait ones get FIT_END; both
    // callbacks return false, so Glide still sets the image or handles the failure itself.
    if (fitScaleType) {
        glideOptions.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                this@loadImage.scaleType =
                    if (resource.intrinsicWidth > resource.intrinsicHeight) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_END
                return false
            }
        })
    }
    // Set after the scale flags, so this centre crop with corners of R.dimen.cornerBorder replaces
    // any crop or fit chosen above.
    if (enableRadiusDimensionWithFit) {
        requestOptions.transform(
            CenterCrop(),
            RoundedCorners(resources.getDimension(R.dimen.cornerBorder).toInt())
        )
    }
    // When the path names an existing local file, its last-modified time becomes the cache
    // signature, so a changed file at the same path is not served from the cache.
    val file = File(pathImageFull)
    if (file.exists()) {
        val signature = ObjectKey(file.lastModified().toString())
        requestOptions.signature(signature)
    }

    glideOptions.apply(requestOptions).into(this)

}

/**
 * Like loadImage, but the URL never gets size parameters. Instead, unless skip is true, a positive
 * ratio resizes the view itself from its parent's width.
 */
@BindingAdapter("app:pathImageFull", "app:placeholder", "centerCrop", "centerInside", "fitCenter", "cacheAll", "circle_crop", "width", "height", "ratio", "enableRadiusDimensionWithFit", "fitScaleType", "skip")
fun ImageView.loadImageWithFit(
    pathImageFull: String?,
    placeholder: Drawable?,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    cacheAll: Boolean = false,
    circle_crop: Boolean = false,
    width: Float = 0f,
    height: Float = 0f,
    ratio: Float = 0f,
    enableRadiusDimensionWithFit: Boolean = false,
    fitScaleType: Boolean = false,
    skip: Boolean = false
) {
    if (this is CustomRatioImage)
        setRatio(ratio)
    if (pathImageFull.isNullOrEmpty()) {
        setImageDrawable(placeholder)
        return
    }
    val glideOptions: RequestBuilder<Drawable> = Glide.with(context)
        .load(
            createGlideURL(pathImageFull)
        )
    // Size the view from the parent's width and the ratio
    if (!skip && ratio > 0f) {
        val parentView = parent as? View
        val parentWidth = parentView?.width ?: 0
        // Nothing changes when the parent is not a View or has not been laid out yet (width 0).
        // Example: a 1080 px parent and ratio 1.5 give a height of 720; assigning layoutParams
        // back makes the view lay out again.
        if (parentWidth > 0) {
            val params = layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = (parentWidth / ratio).toInt()
            layoutParams = params
        }
    }
    val requestOptions = RequestOptions()
        .diskCacheStrategy(if (cacheAll) DiskCacheStrategy.ALL else DiskCacheStrategy.RESOURCE)
        .placeholder(placeholder)
    if (centerCrop) requestOptions.centerCrop()
    if (centerInside) requestOptions.centerInside()
    if (fitCenter) requestOptions.fitCenter()
    if (circle_crop) requestOptions.circleCrop()
    // As in loadImage, this transform replaces the crop and fit flags set just above.
    if (enableRadiusDimensionWithFit) {
        requestOptions.transform(
            CenterCrop(),
            RoundedCorners(resources.getDimension(R.dimen.cornerBorder).toInt())
        )
    }
    if (fitScaleType) {
        glideOptions.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                this@loadImageWithFit.scaleType =
                    if (resource.intrinsicWidth > resource.intrinsicHeight) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_END
                return false
            }
        })
    }
    val file = File(pathImageFull)
    if (file.exists()) {
        val signature = ObjectKey(file.lastModified().toString())
        requestOptions.signature(signature)
    }
    glideOptions.apply(requestOptions).into(this)
}

// Ignores clicks that come within 500 ms of the previous one
@BindingAdapter("onClickDebounce")
fun View.setDebouncedClickListener(clickListener: View.OnClickListener?) {
    // Captured per call, so each view keeps its own last-click time. It is updated on every tap,
    // ignored ones included, so taps that keep coming under 500 ms apart all stay ignored.
    var lastClickTime = 0L
    setOnClickListener { v ->
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500L) {
            return@setOnClickListener
        } else {
            clickListener?.onClick(v)
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

/**
 * Shrinks every non-digit character to 5/6 of the text size and leaves digits as they are; for
 * example, at 36 px, "12.5%" shows "." and "%" at 30 px. A null number returns with the text
 * untouched.
 */
@BindingAdapter("android:numbers")
fun TextView.setSmallNonDigits(number: String?) {
    val positionSpecialTexts = mutableListOf<PositionSpecialText>()
    if (number == null) return
    val noDigits = Pattern.compile("[^0-9]").matcher(number)
    val spannable = SpannableStringBuilder(number)
    // The pattern matches one character at a time, so each non-digit gets its own span.
    while (noDigits.find()) {
        positionSpecialTexts.add(
            PositionSpecialText(
                noDigits.start(),
                noDigits.end()
            )
        )
    }
    for (pos in positionSpecialTexts) {
        spannable.setSpan(
            AbsoluteSizeSpan(textSize.times(5).div(6).toInt()),
            pos.start,
            pos.end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannable
}

/**
 * Null or non-positive values leave maxLines and ellipsize as they were.
 */
@BindingAdapter("maxLine")
fun TextView.setMaxLinesEllipsize(maxLine: Int? = null) {
    maxLine?.let {
        if (it > 0) {
            maxLines = it
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}

/**
 * Shows suffixText in bold at the view's text size, then a space, then
 * R.string.txt_distance_suffix at 10/13 of the text size, in text_tertiary with normal weight; at
 * 26 px the suffix is 20 px. Null or empty text makes the view GONE, and a later non-empty value
 * makes it visible again.
 */
@BindingAdapter(value = ["setTextWithSuffix"])
fun TextView.setTextWithSuffix(suffixText: String?) {
    if (!suffixText.isNullOrEmpty()) {
        isVisible = true
        val suffixKm =
            SpannableStringBuilder(resources.getString(R.string.txt_distance_suffix)).apply {
                // Inside apply, length is the builder's own, so each span covers the whole suffix,
                // while textSize still comes from the TextView.
                setSpan(
                    AbsoluteSizeSpan(textSize.times(10).div(13).toInt()),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        resources.getColor(R.color.text_tertiary)
                    ), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    StyleSpan(
                        Typeface.NORMAL
                    ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        val option = SpannableStringBuilder(suffixText).apply {
            setSpan(AbsoluteSizeSpan(textSize.toInt()), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The space between the two parts carries no span.
        val text = option.append(" ").append(suffixKm)

        setText(text)
    } else {
        isGone = true
    }

}

/**
 * Accepts a plain Float or an ObservableFloat; null or any other type returns without touching the
 * layout.
 */
@BindingAdapter("customRatio")
fun setRatioValue(layout: CustomRatioFrameLayout, ratio: Any?) {
    val value = when (ratio) {
        is Float -> ratio
        is ObservableFloat -> ratio.get()
        else -> return
    }
    layout.setRatio(value)
}

/**
 * False sets the view to GONE, not INVISIBLE.
 */
@BindingAdapter("isVisible")
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

@BindingAdapter("isStrike")
fun TextView.setStrikeThrough(isStrike: Boolean) {
    // True adds strike-through plus anti-aliasing to the existing flags, and false clears
    // strike-through.
    paintFlags = if (isStrike) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/**
 * The binding adapters above as static members, under the names the data-binding classes call:
 * the view is the first parameter.
 */
object BindingAdapters {
    /**
     * Every argument is passed explicitly, so Java binding code never relies on the Kotlin default
     * values.
     */
    @JvmStatic
    fun loadImage(
        view: ImageView, pathImageFull: String?, placeholder: Drawable?, centerCrop: Boolean,
        centerInside: Boolean, fitCenter: Boolean, cacheAll: Boolean, circle_crop: Boolean,
        width: Float, height: Float, ratio: Float, enableRadiusDimensionWithFit: Boolean,
        fitScaleType: Boolean
    ) = view.loadImage(
        pathImageFull, placeholder, centerCrop, centerInside, fitCenter, cacheAll, circle_crop,
        width, height, ratio, enableRadiusDimensionWithFit, fitScaleType
    )

    /**
     * Another name for loadImage, with identical behaviour.
     */
    @JvmStatic
    fun setImageUrl(
        view: ImageView, pathImageFull: String?, placeholder: Drawable?, centerCrop: Boolean,
        centerInside: Boolean, fitCenter: Boolean, cacheAll: Boolean, circle_crop: Boolean,
        width: Float, height: Float, ratio: Float, enableRadiusDimensionWithFit: Boolean,
        fitScaleType: Boolean
    ) = loadImage(
        view, pathImageFull, placeholder, centerCrop, centerInside, fitCenter, cacheAll, circle_crop,
        width, height, ratio, enableRadiusDimensionWithFit, fitScaleType
    )

    @JvmStatic
    fun loadImageWithFit(
        view: ImageView, pathImageFull: String?, placeholder: Drawable?, centerCrop: Boolean,
        centerInside: Boolean, fitCenter: Boolean, cacheAll: Boolean, circle_crop: Boolean,
        width: Float, height: Float, ratio: Float, enableRadiusDimensionWithFit: Boolean,
        fitScaleType: Boolean, skip: Boolean
    ) = view.loadImageWithFit(
        pathImageFull, placeholder, centerCrop, centerInside, fitCenter, cacheAll, circle_crop,
        width, height, ratio, enableRadiusDimensionWithFit, fitScaleType, skip
    )

    /**
     * loadRatioImage and setRatioImageUrl both forward to loadImageWithFit unchanged.
     */
    @JvmStatic
    fun loadRatioImage(
        view: ImageView, pathImageFull: String?, placeholder: Drawable?, centerCrop: Boolean,
        centerInside: Boolean, fitCenter: Boolean, cacheAll: Boolean, circle_crop: Boolean,
        width: Float, height: Float, ratio: Float, enableRadiusDimensionWithFit: Boolean,
        fitScaleType: Boolean, skip: Boolean
    ) = loadImageWithFit(
        view, pathImageFull, placeholder, centerCrop, centerInside, fitCenter, cacheAll, circle_crop,
        width, height, ratio, enableRadiusDimensionWithFit, fitScaleType, skip
    )

    @JvmStatic
    fun setRatioImageUrl(
        view: ImageView, pathImageFull: String?, placeholder: Drawable?, centerCrop: Boolean,
        centerInside: Boolean, fitCenter: Boolean, cacheAll: Boolean, circle_crop: Boolean,
        width: Float, height: Float, ratio: Float, enableRadiusDimensionWithFit: Boolean,
        fitScaleType: Boolean, skip: Boolean
    ) = loadImageWithFit(
        view, pathImageFull, placeholder, centerCrop, centerInside, fitCenter, cacheAll, circle_crop,
        width, height, ratio, enableRadiusDimensionWithFit, fitScaleType, skip
    )

    @JvmStatic
    fun setDebouncedClickListener(view: View, clickListener: View.OnClickListener?) =
        view.setDebouncedClickListener(clickListener)

    /**
     * setOnClick and bindOnClick are further names for the same 500 ms debounce.
     */
    @JvmStatic
    fun setOnClick(view: View, clickListener: View.OnClickListener?) =
        view.setDebouncedClickListener(clickListener)

    @JvmStatic
    fun bindOnClick(view: View, clickListener: View.OnClickListener?) =
        view.setDebouncedClickListener(clickListener)

    @JvmStatic
    fun setMaxLinesEllipsize(view: TextView, maxLine: Int?) = view.setMaxLinesEllipsize(maxLine)

    /**
     * setCount applies the same max-lines and ellipsize rule as setMaxLinesEllipsize.
     */
    @JvmStatic
    fun setCount(view: TextView, maxLine: Int?) = view.setMaxLinesEllipsize(maxLine)

    @JvmStatic
    fun setTextWithSuffix(view: TextView, suffixText: String?) = view.setTextWithSuffix(suffixText)

    /**
     * Qualified with the package so the call reaches the top-level function rather than this
     * member, which would otherwise call itself without end.
     */
    @JvmStatic
    fun setRatioValue(layout: CustomRatioFrameLayout, ratio: Any?) = app.display.setRatioValue(layout, ratio)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /**
     * setShowLoading is the same visibility switch as setVisible.
     */
    @JvmStatic
    fun setShowLoading(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setStrikeThrough(view: TextView, isStrike: Boolean) = view.setStrikeThrough(isStrike)

    /**
     * Same strike-through toggle as setStrikeThrough.
     */
    @JvmStatic
    fun strikeThroughWithDesc(view: TextView, isStrike: Boolean) = view.setStrikeThrough(isStrike)
}

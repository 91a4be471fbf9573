/*
 * Glide bitmap transformation that scales a source image to cover a fixed width×height,
 * center-crops it to exactly that size, and then rounds each corner with its own radius. transform
 * scales by the larger of the two size ratios. cropCenter cuts off the overflow and recycles the
 * scaled copy. Glide's roundedCorners then draws the result into a pooled bitmap. The four radii
 * and the target size are the only inputs to the cache key, equals and hashCode, so instances with
 * the same values share cached results.
 */
package app.widget

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

class GranularRoundedCorners(
    private var topLeftRadius: Float,
    private var topRightRadius: Float,
    private var bottomRightRadius: Float,
    private var bottomLeftRadius: Float,
    private var width: Int,
    private var height: Int
) : BitmapTransformation() {
    private val ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    /**
     * Returns a new bitmap scaled by the same factor on both axes; the final false turns off
     * bilinear filtering for the resize, and the source bitmap is left untouched.
     */
    private fun scaleBitmap(bitmap: Bitmap, scaleFactor: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            false
        )
    }

    /**
     * Cuts a newWidth×newHeight window that is centered along one axis only. If the source is no
     * wider than the target, it centers vertically from x 0; otherwise it centers horizontally
     * from y 0, with negative offsets clamped to 0. For a 100×300 source and a 100×100 target, y
     * is (300-100)/2 = 100. The input bitmap is recycled, so callers must not touch it afterwards.
     */
    private fun cropCenter(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val xx: Int
        val yy: Int
        val bitmap2: Bitmap
        if (bitmap.width <= newWidth) {
            xx = 0
            yy = if ((bitmap.height - newHeight) / 2 >= 0) {
                (bitmap.height - newHeight) / 2
            } else {
                0
            }
            bitmap2 = Bitmap.createBitmap(bitmap, xx, yy, newWidth, newHeight)
        } else {
            xx =
                if ((bitmap.width - newWidth) / 2 >= 0) {
                    (bitmap.width - newWidth) / 2
                } else {
                    0
                }
            yy = 0
            bitmap2 = Bitmap.createBitmap(bitmap, xx, yy, newWidth, newHeight)
        }
        bitmap.recycle()
        return bitmap2
    }

    /**
     * Cache key: the ID bytes followed by 24 bytes, one 4-byte float for each radius in corner
     * order, then the 4-byte width and height.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)

        val radiusData = ByteBuffer.allocate(24)
            .putFloat(topLeftRadius)
            .putFloat(topRightRadius)
            .putFloat(bottomRightRadius)
            .putFloat(bottomLeftRadius)
            .putInt(width)
            .putInt(height)
            .array()

        messageDigest.update(radiusData)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val widthScaleRatio = width.toFloat() / toTransform.width
        val heightScaleRatio = height.toFloat() / toTransform.height
        // Picking the larger ratio makes the scaled image at least as large as the target in both
        // directions, and cropCenter then trims the excess. For a 200×100 source and a 100×100
        // target the ratios are 0.5 and 1.0, so the scale is 1.0, the image stays 200×100, and
        // cropCenter starts the crop at x (200-100)/2 = 50.
        val scaleFactor = if (widthScaleRatio >= heightScaleRatio) width.toFloat() / toTransform.width else height.toFloat() / toTransform.height

        val scaledBitmap = scaleBitmap(toTransform, scaleFactor)

        return TransformationUtils.roundedCorners(
            pool,
            cropCenter(
                scaledBitmap,
                width,
                height
            ),
            topLeftRadius,
            topRightRadius,
            bottomRightRadius,
            bottomLeftRadius
        )
    }

    /**
     * Equality and hashCode use the four radii and the target size, the same values fed to the digest.
     */
    override fun equals(other: Any?): Boolean {
        return other is GranularRoundedCorners && topLeftRadius == other.topLeftRadius && topRightRadius == other.topRightRadius && bottomRightRadius == other.bottomRightRadius && bottomLeftRadius == other.bottomLeftRadius && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        var result = ID.hashCode()
        result = Util.hashCode(result, Util.hashCode(topLeftRadius))
        result = Util.hashCode(topRightRadius, result)
        result = Util.hashCode(bottomRightRadius, result)
        result = Util.hashCode(bottomLeftRadius, result)
        result = Util.hashCode(width, result)
        result = Util.hashCode(height, result)
        return result
    }
}

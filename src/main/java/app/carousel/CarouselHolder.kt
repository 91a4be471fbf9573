/*
 * Binds an Item into the observable fields inherited from BaseCarouselHolder, using 1 when no
 * aspect ratio is given and -1 when no resize mode is given. For a header-screen binding, it also
 * applies the optional fixed height to the header title and sends touches on the header root to
 * this holder.
 */
package app.carousel

import app.databinding.ScreenWithHeaderBinding
import com.prisario.kurashicom.data.models.Item
import listener.ArticleActionListener

class CarouselHolder(
    binding: ScreenWithHeaderBinding,
    listener: ArticleActionListener?,
    private val aspectRatio: Float?,
    private val height: Int?,
    private val resizeMode: Int?
) : BaseCarouselHolder(binding, listener) {
    override fun bindData(item: Any?) {
        bindItem(item as Item)
    }

    fun bindItem(item: Item) {
        bindUserInfo(item)
        isNewCapsule.set(item.isNew ?: false)
        ivTopImage.set(item.imageUrl)
        topImageRatio.set(aspectRatio ?: 1f)
        tvTimeline.set(item.date)
        tvPlaylistCaption.set(item.body)
        playerResizeMode.set(resizeMode ?: -1)
        metaDataSet.set(item.meta)

        if (binding is ScreenWithHeaderBinding) {
            val binding = binding as ScreenWithHeaderBinding
            // With no height given, the body text keeps its laid-out height.
            height?.let {
                binding.headerBinding.titleText.setHeight(it)
            }

            // The holder itself is the touch listener, so header touches go through its own touch
            // handling.
            binding.headerBinding.root.setOnTouchListener(this)
        }
    }
}

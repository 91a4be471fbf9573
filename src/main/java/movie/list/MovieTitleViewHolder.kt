/*
 * Binds an Article's titleMovies into a pair layout: the first movie fills the left image and the
 * second, when present, the right one, both at the ratio the adapter passes in.
 */
package movie.list

import android.view.MotionEvent
import android.view.View
import app.databinding.ImagePairBinding
import app.display.TouchHelper
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import listener.ArticleActionListener

class MovieTitleViewHolder(
        viewBinding: ImagePairBinding,
        listener: ArticleActionListener,
        private val aspectRatio: Float
) :
        ObservableViewHolder(viewBinding, listener) {

    override fun bindData(`object`: Any?) {
        bindMovies(`object` as Article)
    }

    fun bindMovies(item: Article) {
        // When titleMovies is null nothing is rebound, so the views keep whatever a previous item
        // left in them.
        if (item.titleMovies != null) {

            val productList = item.titleMovies
            this.item = productList!![0]
            imageUrl.set((this.item as Article?)?.imageUrl)
            ratio.set(aspectRatio)
            val viewBinding = binding as ImagePairBinding
            // Returning false leaves the touch unconsumed, so the layout's own handling still runs
            // after TouchHelper sees the event.
            viewBinding.leftLayout.setOnTouchListener { _: View?, event: MotionEvent? ->
                TouchHelper.handleTouch(
                        viewBinding.leftImage, event)

                false
            }
            // Only a list of exactly two shows the right side; one item, or three or more, hides
            // it with INVISIBLE, which keeps its space.
            if (productList.size == 2) {
                viewBinding.rightLayout.visibility = View.VISIBLE
                viewBinding.rightImage.visibility = View.VISIBLE
                secondItem = productList[1]
                secondaryImageUrl.set((secondItem as Article?)?.imageUrl)
                secondaryRatio.set(aspectRatio)
                viewBinding.rightLayout.setOnTouchListener { _: View?, event: MotionEvent? ->
                    TouchHelper.handleTouch(
                            viewBinding.rightImage, event)
                    false
                }
            } else {
                viewBinding.rightLayout.visibility = View.INVISIBLE
                viewBinding.rightImage.visibility = View.INVISIBLE
            }
        }
    }

    companion object
}

/*
 * Binds one list row that holds up to two article cards side by side, and animates whichever card
 * is touched. bindArticles fills the first and second slots independently from one ArticleDisplay,
 * and bindData is the generic entry point the adapter calls. The same instance is set as the touch
 * listener on both cards' views, so onTouch tells the slots apart by comparing the touched view.
 */
package app.ui.littlepress

import listener.ArticleActionListener
import android.view.MotionEvent
import android.view.View
import app.databinding.ActionsBinding
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import app.display.TouchHelper
import app.product.viewholder.ObservableViewHolder

class ArticleCardViewHolder(
    binding: ActionsBinding,
    listener: ArticleActionListener?,
    private val widthRatio: Float
) : ObservableViewHolder(binding, listener, false) {

    fun bindArticles(
        itemDisplay: ArticleDisplay
    ) {
        // Each slot is stored as its own single-article ArticleDisplay, so item holds only the
        // first article and secondItem holds only the second.
        item = ArticleDisplay(articleFirst = itemDisplay.articleFirst)
        secondItem = ArticleDisplay(articleSeccond = itemDisplay.articleSeccond)

        (binding as ActionsBinding).apply {
            val article = itemDisplay.articleFirst
            if (article != null) {
                buttonRow.imageFirst.visibility = View.VISIBLE
                buttonRow.viewFirst.visibility = View.VISIBLE
                imageUrl.set(article.imageUrl)
                descriptionText.set(article.name)
                ratio.set(widthRatio)
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so a lone first card
                // keeps its width and position; the image and text bound earlier are left
                // unchanged.
                buttonRow.imageFirst.visibility = View.INVISIBLE
                buttonRow.viewFirst.visibility = View.INVISIBLE
            }

            val articleSeccond = itemDisplay.articleSeccond
            if (articleSeccond != null) {
                buttonRow.imageSecond.visibility = View.VISIBLE
                buttonRow.viewSecond.visibility = View.VISIBLE
                secondaryImageUrl.set(articleSeccond.imageUrl)
                secondaryDescriptionText.set(articleSeccond.name)
                secondaryRatio.set(widthRatio)
            } else {
                buttonRow.imageSecond.visibility = View.INVISIBLE
                buttonRow.viewSecond.visibility = View.INVISIBLE
            }
            // Listeners are attached on every bind, whether or not the slot is filled.
            buttonRow.imageFirst.setOnTouchListener(this@ArticleCardViewHolder)
            buttonRow.viewFirst.setOnTouchListener(this@ArticleCardViewHolder)
            buttonRow.imageSecond.setOnTouchListener(this@ArticleCardViewHolder)
            buttonRow.viewSecond.setOnTouchListener(this@ArticleCardViewHolder)
        }
    }

    override fun bindData(data: Any?) {
        // A value of any other type throws ClassCastException.
        bindArticles(data as ArticleDisplay)
    }

    // Plays the touch animation on the image and the layout of the touched card.
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        (binding as ActionsBinding).apply {
            when (v) {
                buttonRow.imageFirst, buttonRow.layoutFirst -> {
                    TouchHelper.handleTouch(buttonRow.imageFirst, motionEvent)
                    TouchHelper.handleTouch(buttonRow.layoutFirst, motionEvent)
                }
                buttonRow.imageSecond, buttonRow.layoutSecond -> {
                    TouchHelper.handleTouch(buttonRow.imageSecond, motionEvent)
                    TouchHelper.handleTouch(buttonRow.layoutSecond, motionEvent)
                }
                else -> return false
            }
        }
        // Returning false leaves the event unconsumed, so the views still get their normal click
        // handling after the animation.
        return false
    }
}

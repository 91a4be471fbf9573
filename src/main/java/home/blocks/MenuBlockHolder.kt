/*
 * Shows a menu block as a header entry for the first item and a body entry for the second, each
 * with an image and a title. Both layouts send touches to onTouch, which gives the press effect
 * only to the layout that was touched.
 */
package home.blocks

import android.view.MotionEvent
import android.view.View
import app.display.TouchHelper
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.ItemHomeListShelfBinding

class MenuBlockHolder(binding: ItemHomeListShelfBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener) {
    fun bindMenu(itemDisplay: BlockDisplay) {
        hasBackground.set(itemDisplay.background ?: false)
        showLineHeaderView.set(itemDisplay.isShowLineHeaderView)
        showBottomView.set(itemDisplay.isShowBottomView)
        showTopView.set(itemDisplay.isShowTopView)
        imageAspectRatio.set(itemDisplay.imageAspectRatio ?: 1.0f)
        (binding as ItemHomeListShelfBinding).let {
            itemDisplay.items?.let { items ->
                if (items.isEmpty()) return
                item = items[0]
                imageUrl.set(items[0].imageUrl)
                title.set(items[0].title)
                if (items.size >= 2) {
                    secondItem = items[1]
                    secondImageUrl.set(items[1].imageUrl)
                    secondTitle.set(items[1].title)
                    // With only one item the body layout is INVISIBLE and keeps its space; the
                    // header layout's visibility is never changed here.
                    it.includedMenu.bodyLayout.visibility = View.VISIBLE
                } else {
                    it.includedMenu.bodyLayout.visibility = View.INVISIBLE
                }
            }
            it.includedMenu.headerLayout.setOnTouchListener(this)
            it.includedMenu.bodyLayout.setOnTouchListener(this)
        }
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindMenu(itemDisplay)
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        (binding as ItemHomeListShelfBinding).let {
            // Any other view returns false at once, with no touch effect.
            val layout = when (view) {
                it.includedMenu.headerLayout -> it.includedMenu.headerLayout
                it.includedMenu.bodyLayout -> it.includedMenu.bodyLayout
                else -> return false
            }
            TouchHelper.handleTouch(layout, event)
        }

        // Returning false lets the touched layout's own handling run after the effect.
        return false
    }
}

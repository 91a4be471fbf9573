/*
 * Draws a drawable as a horizontal divider under each list row. The constructor loads the drawable
 * once, getItemOffsets reserves its intrinsic height below every item, and onDraw paints it into
 * that gap, spanning the parent's width inside its left and right padding. With a null context no
 * drawable is loaded, so no space is reserved and nothing is drawn.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context?, resId: Int) : RecyclerView.ItemDecoration() {
    private val attrs = intArrayOf(android.R.attr.listDivider)
    private val divider: Drawable?

    init {
        if (context != null) {
            divider = ContextCompat.getDrawable(context, resId)
        }else{
            divider = null
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = 0
        outRect.right = 0
        outRect.top = 0

        outRect.bottom = if (divider != null) divider.intrinsicHeight else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            if (divider != null) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin. For example, with bottom
                // 300, margin 8 and a 2 px drawable, it fills 308 to 310.
                val top: Int = child.bottom + params.bottomMargin
                val bottom: Int = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}

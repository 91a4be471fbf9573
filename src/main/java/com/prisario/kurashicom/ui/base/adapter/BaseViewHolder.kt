/*
 * Base RecyclerView holder that records the item it shows, exposes itself to its data-bound
 * layout, and forwards received touches to TouchHelper. Calling onBindData rather than bindData
 * ensures the binding variable and itemDisplay are set first.
 */
package com.prisario.kurashicom.ui.base.adapter

import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.display.TouchHelper

abstract class BaseViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnTouchListener {

    var itemDisplay: Any? = null

    abstract fun bindData(item: Any?)

    fun onBindData(itemDisplay: Any?) {
        // Exposes this holder to the layout as binding variable 6
        binding.setVariable(6, this)
        this.itemDisplay = itemDisplay
        bindData(itemDisplay)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        TouchHelper.handleTouch(v, event)
        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still runs.
        return false
    }
}

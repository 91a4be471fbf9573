package com.prisario.kurashicom.ui.base.adapter

import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.display.TouchHelper

abstract class BaseViewHolder<ItemDisplay>(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnTouchListener {

    var itemDisplay: ItemDisplay? = null

    abstract fun bindData(item: ItemDisplay)

    fun onBindData(itemDisplay: ItemDisplay) {
        // Exposes this holder to the layout as binding variable 6
        binding.setVariable(6, this)
        // Stored before bindData so subclass code can already read itemDisplay.
        this.itemDisplay = itemDisplay
        bindData(itemDisplay)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        TouchHelper.onTouch(v, event)
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs after TouchHelper.
        return false
    }
}

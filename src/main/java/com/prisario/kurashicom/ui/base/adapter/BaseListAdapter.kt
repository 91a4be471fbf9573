/*
 * Holds the rows as a list of Any? and keeps RecyclerView told of each change. setData replaces
 * the whole list and dispatches a computed diff. addData and removeData edit the held list and
 * send the matching single notification. Nulls are compared by equality, and only non-null rows
 * reach the supplied item callback. After each setData, the one registered
 * BaseRecyclerAdapterCallBack hears the new count.
 */
package com.prisario.kurashicom.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a list, of any type: setData diffs the new rows against the shown ones with the
 * given callback; addData and removeData change rows in place. Each holder is bound through
 * BaseViewHolder.onBindData.
 */
abstract class BaseListAdapter(private val diffCallback: DiffUtil.ItemCallback<Any>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * setData swaps in a new list object, while addData and removeData mutate the current one.
     * Only setData reports the count to the callback.
     */
    var data: MutableList<Any?> = mutableListOf()
        private set

    private var baseRecyclerAdapterCallBack: BaseRecyclerAdapterCallBack? = null

    abstract fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder

    /**
     * Keeps one listener; a second call replaces the first.
     */
    fun addBaseRecyclerAdapterCallBack(baseRecyclerAdapterCallBack: BaseRecyclerAdapterCallBack) {
        this.baseRecyclerAdapterCallBack = baseRecyclerAdapterCallBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        getViewHolder(parent, LayoutInflater.from(parent.context), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBindData(getItem(position))
    }

    fun getItem(position: Int): Any? = data[position]

    override fun getItemCount(): Int = data.size

    /** Shows list in place of the current rows; null shows none. */
    fun setData(list: List<Any?>?) {
        // A fresh copy, so later changes to the caller's list do not reach the shown rows.
        val newData = list.orEmpty().toMutableList()
        val oldData = data
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldData.size

            override fun getNewListSize() = newData.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldData[oldItemPosition]
                val newItem = newData[newItemPosition]
                // Two nulls match, but a null and a row never do. The callback only ever sees
                // non-null rows.
                return if (oldItem == null || newItem == null) oldItem == newItem
                else diffCallback.areItemsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldData[oldItemPosition]
                val newItem = newData[newItemPosition]
                return if (oldItem == null || newItem == null) oldItem == newItem
                else diffCallback.areContentsTheSame(oldItem, newItem)
            }
        })
        // Set before the updates are dispatched, so the binds they trigger read the new rows.
        data = newData
        // An empty list replacing an empty list is still told, so that empty views show.
        if (oldData.isEmpty() && newData.isEmpty()) notifyDataSetChanged() else result.dispatchUpdatesTo(this)
        baseRecyclerAdapterCallBack?.onItemCountChanged(data.size)
    }

    fun addData(list: List<Any?>, position: Int) {
        // position must run from 0 to the row count; outside that range, addAll throws. No diff is
        // made and the callback is not told.
        data.addAll(position, list)
        notifyItemRangeInserted(position, list.size)
    }

    /** A position outside the rows (a holder no longer bound gives -1) removes nothing. */
    fun removeData(position: Int) {
        if (position in data.indices) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Goes through setData, so the removal is animated by the diff and the callback hears 0.
     */
    fun clearData() {
        setData(null)
    }
}

/*
 * One-method listener that a BaseListAdapter holds through addBaseRecyclerAdapterCallBack.
 */
package com.prisario.kurashicom.ui.base.adapter

/** Told the number of rows each time a BaseListAdapter gets new data. */
interface BaseRecyclerAdapterCallBack {
    fun onItemCountChanged(count: Int)
}

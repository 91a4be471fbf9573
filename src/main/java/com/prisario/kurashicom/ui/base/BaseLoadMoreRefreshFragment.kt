/*
 * Adds one paged list to the base screen. The list is wired up in onCreateView, as soon as the
 * binding exists. onViewCreated then connects the view model's list, refresh and load-more states
 * to the adapter and the CustomRecyclerView. Pull-to-refresh calls refreshData, reaching the end
 * of the list calls loadMoreData, and scrolling reports control visibility to the tab listener.
 */
package com.prisario.kurashicom.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseRecyclerAdapterCallBack
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView

/**
 * A screen whose content is one paged list: viewModel.listItem fills adapter, pulling down
 * refreshes page one and reaching the end of the list loads the next page.
 */
abstract class BaseLoadMoreRefreshFragment<VB : ViewDataBinding, VM : BaseLoadMoreRefreshViewModel<T>, T> :
    BaseFragmentBinding<VB, VM>(), BaseRecyclerAdapterCallBack {

    abstract val adapter: BaseListAdapter

    /**
     * Read in onCreateView after the binding is made. It may come from viewBinding, but not from
     * anything set up in the hooks.
     */
    abstract val customRecyclerView: CustomRecyclerView

    /** A reload asked for before the view existed; it runs once the view is ready. */
    var needReload = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super creates viewBinding first; setupList then reads customRecyclerView and adapter,
        // which may depend on it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupList()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new list replaces the adapter's data as a whole.
        viewModel.listItem.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { customRecyclerView.setRefreshing(it == true) }
        viewModel.isLoadMore.observe(viewLifecycleOwner) { customRecyclerView.setLoadMore(it == true) }
        // Cleared before checkReloadEtag, so a reload asked for earlier runs once and not again
        // with the next view.
        if (needReload) {
            needReload = false
            checkReloadEtag()
        }
    }

    /** The list, set up before the hooks run; a screen may set its own layout manager later. */
    private fun setupList() {
        customRecyclerView.apply {
            // A layout manager set in the layout or by the subclass is kept; only a missing one is
            // replaced by a vertical LinearLayoutManager.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(context)
            }
            recyclerView.adapter = this@BaseLoadMoreRefreshFragment.adapter
            onRefresh = { viewModel.refreshData() }
            onLoadMore = {
                if (viewModel.isApiLoadMore && viewModel.isLoadMore.value != true) {
                    viewModel.loadMoreData()
                }
            }
            // Passes the scroll-driven show or hide of the controls to the parent's tab bar, when
            // one is set.
            onControlsVisibilityChanged = { tabLayoutListener?.showTabLayout(it) }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Forwards to the open hook, so subclasses see scroll states without adding
                    // their own listener.
                    this@BaseLoadMoreRefreshFragment.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    override fun onItemCountChanged(count: Int) {}

    /** A short list gets a bottom margin, so that it can still scroll the tab bar away. */
    fun setMarginRecyclerView(isMargin: Boolean) {
        customRecyclerView.recyclerView.apply {
            val bottom = if (isMargin) resources.getDimensionPixelSize(R.dimen.list_bottom_margin) else 0
            // Turning clipToPadding off lets rows draw into the bottom padding while scrolling.
            clipToPadding = false
            // Only the bottom padding changes; isMargin false, for example, sets it back to 0.
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
    }

    /** Empties the list, both the rows shown and the view model's. */
    fun clearData() {
        adapter.clearData()
        // The empty list goes to listItem, whose observer also passes it on to the adapter.
        viewModel.listItem.value = mutableListOf()
    }

    override fun scrollToTop() {
        // Guards calls made before onCreateView, when customRecyclerView may not be reachable yet.
        if (isViewBindingInitialized()) customRecyclerView.scrollToTop()
    }
}

/*
 * Holds the search screen's LiveData state, which SearchFragment reads and writes, and stores
 * submitted queries in a most-recent-first history through SearchRepository.
 */
package com.prisario.kurashicom.ui.screen.search

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.ui.base.BaseViewModel
import repository.SearchRepository

class SearchViewModel(private val searchRepository: SearchRepository) : BaseViewModel() {
    val appBarCollapsed = MutableLiveData<Boolean>()
    val searchActive = MutableLiveData(false)
    val tabsExpandable = MutableLiveData<Boolean?>()
    val selectedTabIndex = MutableLiveData(0)
    val searchQuery = MutableLiveData("")
    val tabChangeEvent = MutableLiveData<Boolean?>()

    fun isTabSelected(index: Int): Boolean = selectedTabIndex.value == index

    fun saveSearchHistory() {
        // A missing stored history starts an empty list.
        val history = searchRepository.getSearchHistory()?.histories ?: ArrayList()
        searchRepository.saveSearchHistory(SearchHistory(histories = addToHistory(history)))
    }

    /**
     * Removes the first entry equal to the trimmed query, then inserts it at index 0, so a
     * repeated query moves to the front and is not duplicated.
     */
    fun addToHistory(searchs: MutableList<String>): MutableList<String> {
        for (search in searchs) {
            if (search == searchQuery.value?.trim()) {
                searchs.remove(search)
                break
            }
        }
        searchQuery.value?.let { searchs.add(0, it.trim()) }
        // Move the current query to the front and keep at most 10 entries
        if (searchs.size == 11) searchs.removeAt(10)
        return searchs
    }
}

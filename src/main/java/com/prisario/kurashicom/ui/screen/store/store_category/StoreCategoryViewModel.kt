/*
 * Loads the store's category list and theme list in parallel and merges them into one flat list
 * that has a header row before each group. Each response handler stores its list and the returned
 * ETag in shared state, then emits whether its list changed: 2xx counts as changed, 304 as
 * unchanged, and any other code as an error. The zip waits for both handlers. The merged list is
 * built only if at least one list changed, and it is posted to listItem only when it is non-empty.
 * The cached lists persist between loads, so a 304 on one side reuses that side's last list.
 */
package com.prisario.kurashicom.ui.screen.store.store_category

import retrofit2.Response
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import repository.ProductRepository
import scheduler.SchedulerProvider

class StoreCategoryViewModel(
    private val productRepository: ProductRepository
) :
    BaseLoadMoreRefreshViewModel<Category>() {

    /**
     * Null until the first 2xx response, then kept across loads so that buildItems can reuse it
     * when only the other list changed.
     */
    private var categories: MutableList<Category>? = null
    private var themes: MutableList<Category>? = null
    val categoryTitle = "カテゴリーから探す"
    val themeTitle = "おすすめギフトから探す"

    private val emptyText = ""
    /**
     * The header row for each group carries its own id, 0 for categories and 1 for themes.
     */
    private var categoryHeaderId = 0
    private val themeHeaderId = 1
    private val productType: String = "gift"

    private var apiLoadMore = false


    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    /**
     * A 304 emits false and leaves the cached categories untouched; a non-2xx, non-304 code
     * becomes an error that zip passes on to onLoadFail.
     */
    private fun handleCategoriesResponse(response: Response<MutableList<Category>>): Single<Boolean> {
        val changedCategories: Boolean
        if (response.code() in 200..299) {
            changedCategories = true
            // eTag is shared with handleThemesResponse, so whichever 2xx handler runs last sets
            // the value that both requests send on the next load.
            response.headers().get("Etag")?.let {
                eTag = it
            }
            // A 2xx response with no body is stored as an empty list rather than null.
            categories = response.body() ?: mutableListOf()
        } else {
            changedCategories = false
        }
        // 304 (not modified) is not an error: the cached list stays
        return if (response.code() == 304 || response.code() in 200..299) {
            Single.just(changedCategories)
        } else {
            Single.error(Throwable())
        }
    }

    private fun handleThemesResponse(response: Response<MutableList<Category>>): Single<Boolean> {
        val changedThemes: Boolean
        if (response.code() in 200..299) {
            changedThemes = true
            response.headers().get("Etag")?.let {
                eTag = it
            }
            themes = response.body() ?: mutableListOf()
        } else {
            changedThemes = false
        }
        return if (response.code() == 304 || response.code() in 200..299) {
            Single.just(changedThemes)
        } else {
            Single.error(Throwable())
        }
    }

    /**
     * An empty result means both sides returned 304, and loadData treats that as keeping the
     * current list.
     */
    private fun combineResults(
        isChangedCategories: Boolean,
        isChangedThemes: Boolean
    ): MutableList<Category> {
        return if (isChangedCategories || isChangedThemes) {
            buildItems(categories, themes)
        } else {
            mutableListOf()
        }
    }

    /**
     * With 3 categories and 2 themes this yields 7 rows: a header, 3 categories, a header and 2
     * themes. The third category and the second theme get isShowBottomView set.
     */
    fun buildItems(
        categories: MutableList<Category>?,
        themes: MutableList<Category>?
    ): MutableList<Category> {
        val items = mutableListOf<Category>()
        Category(
            "product_title",
            categoryHeaderId,
            emptyText,
            categoryTitle,
            emptyText
        ).apply {
            items.add(this)
        }
        categories?.let {
            if (it.size > 0) {
                // This mutates the object inside the cached list, so the flag stays set on later
                // rebuilds.
                it.last().apply { isShowBottomView = true }
                items.addAll(it)
            }
        }
        Category(
            "product_title",
            themeHeaderId,
            emptyText,
            themeTitle,
            emptyText
        ).apply {
            items.add(this)
        }
        themes?.let {
            items.addAll(it)
        }
        // Both headers are always added, so this flags the last theme, or the theme header when
        // there are no themes.
        if (items.size > 0) {
            items.last().isShowBottomView = true
        }
        return items
    }

    override fun loadData() {
        val disposable = Single.zip(
            productRepository.getCategories(eTag).flatMap {
                handleCategoriesResponse(it)
            },
            productRepository.getThemes(eTag, productType).flatMap {
                handleThemesResponse(it)
            })
        { isChangedCategories, isChangedTheme ->
            combineResults(isChangedCategories, isChangedTheme)
        }.compose(SchedulerProvider.applySchedulers())
            .subscribe({
                stopAnimation()
                // stopAnimation runs on every success, but listItem changes only when something
                // changed.
                if (it?.size ?: 0 > 0) {
                    listItem.value = it as MutableList<Category>?
                }
            }, {
                onLoadFail(it)
            })
        addDisposable(disposable)
    }
}

/*
 * Hosts nine store tab fragments in a ViewPager2 linked to a tab layout beneath a collapsible app
 * bar. The tab instances are built with the fragment and wired to it as listeners in init.
 * initData then fills the page list in a fixed order, attaches the adapter and tab titles, and
 * applies any tab index queued earlier by openTab. Page positions must agree across fillData,
 * checkReloadEtag and the tab-name mapping used for analytics. App bar offsets are watched so that
 * a full collapse sets primaryState once, and tab selection sets secondaryState.
 */
package app.ui.store

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.ktx.logEvent
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import app.databinding.StoreBinding
import app.display.setDebouncedClickListener
import ui.store.freeshipping.StoreFreeShippingFragment
import instagram.InstagramFragment
import listener.BookmarkTabListener
import listener.SwipeTabLayoutListener
import app.newarrival.NewArrivalFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import popular.PopularFragment
import repository.UserRepository
import com.prisario.kurashicom.R
import restock.RestockFragment
import store.StoreAllFragment
import app.ui.storecategory.StoreCategoryFragment
import app.pribevik.PribeVikFragment
import app.lanlador.LanlaDorFragment
import app.widget.attachTabs
import kotlin.math.abs

class StoreFragment : BaseFragmentBinding<StoreBinding, StoreViewModel>(), BookmarkTabListener,
    SwipeTabLayoutListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    companion object {
        fun create() = StoreFragment()
    }

    /**
     * Set in initData from the header's layout height; onOffsetChanged compares the absolute
     * offset against it.
     */
    private var appBarScrollRange: Int = 0
    /**
     * Latch that keeps primaryState from being set again while the bar stays fully collapsed.
     */
    private var isCollapsed: Boolean = false
    /**
     * Each tab fragment is created once per StoreFragment, and fillData reuses these same
     * instances.
     */
    private val storeAllTab = StoreAllFragment.create()
    private val storeCategoryTab = StoreCategoryFragment.create()
    private val newArrivalsTab = NewArrivalFragment.create()
    private val popularTab = PopularFragment.create()
    private val lanlaDorTab = LanlaDorFragment.create()
    private val storeRestockTab = RestockFragment.create()
    private val storeInstagramTab = InstagramFragment.create()
    private val freeShippingTab = StoreFreeShippingFragment.create()
    private val pribeVikTab = PribeVikFragment.create()
    /**
     * Page list shared with the pager adapter; its index order defines each position used by
     * checkReloadEtag and the analytics tab names.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Pending page to show, with positionError meaning none is pending; openTab can set it before
     * the view exists, and openViewPager consumes it.
     */
    private var tabIndex = positionError

    init {
        // Only the All tab is also given this fragment as adapter and fragment listener; every
        // other tab gets just the show-tab-layout callback.
        storeAllTab.setOnShowTabLayout(this)
        storeAllTab.setAdapterListener(this)
        storeAllTab.setFragmentListener(this)
        storeCategoryTab.setOnShowTabLayout(this)
        newArrivalsTab.setOnShowTabLayout(this)
        popularTab.setOnShowTabLayout(this)
        lanlaDorTab.setOnShowTabLayout(this)
        storeRestockTab.setOnShowTabLayout(this)
        storeInstagramTab.setOnShowTabLayout(this)
        freeShippingTab.setOnShowTabLayout(this)
        pribeVikTab.setOnShowTabLayout(this)
    }

    override val layoutId: Int = R.layout.fragment_store

    override val viewModel: StoreViewModel by viewModel()

    override val tagFragment: String
        get() = "StoreFragment"

    private fun fillData() {
        // Clearing first stops a repeated initData from appending the nine tabs a second time.
        if (fragments.isNotEmpty()) {
            fragments.clear()
        }
        fragments.add(storeAllTab)
        fragments.add(storeCategoryTab)
        fragments.add(newArrivalsTab)
        fragments.add(storeRestockTab)
        fragments.add(popularTab)
        fragments.add(pribeVikTab)
        fragments.add(lanlaDorTab)
        fragments.add(storeInstagramTab)
        fragments.add(freeShippingTab)
    }

    private fun initTabAndViewPager() {
        if (!isAdded) return
        // The adapter keeps this same list instance rather than a snapshot of it.
        val pagerAdapter = StoreTabPagerAdapter(this, fragments)

        viewBinding.viewPager?.apply {
            adapter = pagerAdapter
            // With nine pages and a limit of 8, every page lies within range of any other, so each
            // page stays alive once the pager has created it.
            offscreenPageLimit = 8
        }

        viewBinding.viewPager?.let {
            it.attachTabs(
                viewBinding.tabLayoutStore,
                resources.getStringArray(R.array.title_tab_shop_new),
                { position: Int ->
                    checkReloadEtag()
                    // Before reading the position, this callback runs an etag reload check on the
                    // current page and sets secondaryState.
                    viewModel.secondaryState.value = true

                    val tabName = when (position) {
                        0 -> {
                            // Returning from the lambda here also skips the analytics event when
                            // the All tab is not yet added.
                            if(!storeAllTab.isAdded) return@attachTabs
                            scrollNextPositionTopBanner()
                            // The repository is resolved lazily through Koin, and only when
                            // position 0 is handled.
                            val userRepository: UserRepository by KoinJavaComponent.inject<UserRepository>(UserRepository::class.java)
                            if(userRepository.isLoggedIn()) {
                                // The header is expanded only for logged-in users; otherwise the
                                // bar keeps its offset.
                                viewBinding.appBar.setExpanded(true)
                            }
                            "\u3059\u3079\u3066"
                        }
                        1 -> "\u30ab\u30c6\u30b4\u30ea\u30fc"
                        2 -> "\u65b0\u5165\u8377"
                        3 -> "\u518d\u5165\u8377"
                        4 -> "\u4eba\u6c17\u5546\u54c1"
                        5 -> "/\u8cb7\u3044\u3082\u306e/\u304a\u3059\u3059\u3081\u30ae\u30d5\u30c8"
                        6 -> "\u5728\u5eab\u9650\u308a"
                        7 -> "Instagram\u3067\u7d39\u4ecb\u3057\u305f\u5546\u54c1"
                        8 -> "\u9001\u6599\u7121\u6599"
                        else -> ""
                    }
                    // Positions outside 0 to 8 fall through to the empty-string branch and are
                    // logged with an empty item_id.
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", tabName)
                    }
                }
            )
        }
    }

    private fun openViewPager() {
        // When nothing is pending, the current page stays; resetting afterwards keeps a later
        // initData from jumping back to the same tab.
        if (tabIndex == positionError) return
        viewBinding.viewPager?.currentItem = tabIndex
        tabIndex = positionError
    }

    override fun checkReloadEtag() {
        // Nothing runs before the fragment is initialized; a null viewPager matches no branch, so
        // no tab is asked to reload.
        if (!isInitFragment()) return
        when (viewBinding.viewPager?.currentItem) {
            0 -> storeAllTab.checkReloadEtag()
            1 -> storeCategoryTab.checkReloadEtag()
            2 -> newArrivalsTab.checkReloadEtag()
            3 -> storeRestockTab.checkReloadEtag()
            4 -> popularTab.checkReloadEtag()
            5 -> pribeVikTab.checkReloadEtag()
            6 -> lanlaDorTab.checkReloadEtag()
            7 -> storeInstagramTab.checkReloadEtag()
            8 -> freeShippingTab.checkReloadEtag()
        }
    }

    // Before the binding exists every tab counts as the current one
    fun checkSameCurrentTab(i: Int): Boolean{
        // If the binding exists but viewPager is null, the result is false; with currentItem 2,
        // asking for 2 gives true and asking for 3 gives false.
        return if(isViewBindingInitialized()){
            viewBinding.viewPager?.let {
                return it.currentItem==i
            }?: false
        }else{
            true
        }
    }

    override fun initData() {
        // Order matters: the list must be filled before the adapter is built, and the adapter must
        // be attached before openViewPager sets currentItem.
        fillData()
        initTabAndViewPager()
        openViewPager()
        viewBinding.headerStore.txtSearch.setDebouncedClickListener(this)
        viewBinding.appBar.addOnOffsetChangedListener(this)
        // Collapse detection works only if this height equals the distance the app bar can scroll.
        appBarScrollRange = viewBinding.headerStore.root.layoutParams.height
    }

    override fun observeField() {
        //None
    }

    override fun initView() {
        // Registers the adapter listener again, on top of the registration already made in init.
        storeAllTab.setAdapterListener(this)
    }

    override fun loadDataInFirstTime(): Boolean {
        // Every tab except the All tab is asked to do its first load here, before the base class
        // answers.
        storeCategoryTab.loadDataInFirstTime()
        newArrivalsTab.loadDataInFirstTime()
        popularTab.loadDataInFirstTime()
        storeRestockTab.loadDataInFirstTime()
        lanlaDorTab.loadDataInFirstTime()
        storeInstagramTab.loadDataInFirstTime()
        freeShippingTab.loadDataInFirstTime()
        pribeVikTab.loadDataInFirstTime()
        return super.loadDataInFirstTime()
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null) {
            if (id == R.id.txtSearch) {
                // Opens search with an empty query, and only when the host is MainActivity.
                activity?.let { (it as MainActivity).openSearchScreen("", true, scrollTop = true) }
            }
        }
    }

    override fun onDisableSwipeTabLayout(disable: Boolean) {
        // One flag drives both settings: true enables swipe-to-refresh on the All tab and swiping
        // between pages, and false turns both off.
        storeAllTab.setSwipeRefreshEnabled(disable)
        viewBinding.viewPager?.isUserInputEnabled = disable
    }

    // Reports the fully collapsed header once until the app bar moves again
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // With a range of 200, repeated offsets of -200 set primaryState only once. Any other
        // offset, such as -150, resets isCollapsed.
        if (abs(offset) == appBarScrollRange) {
            if (!isCollapsed) {
                viewModel.primaryState.value = true
                isCollapsed = true
            }
        }
        if (abs(offset) != appBarScrollRange) {
            isCollapsed = false
        }
    }

    override fun onSwipeTabLayoutInTutorial(tabNeedSwipe: String) {
        if(tabNeedSwipe == "store"){
            // Only the "store" tutorial key opens page 1, the category tab.
            openTab(1)
        }
    }

    fun openTab(index: Int){
        // Stored before the init check, so if the view is not ready yet, initData will open this
        // tab later.
        tabIndex = index
        if(!isInitFragment()) return
        openViewPager()
    }

    fun scrollNextPositionTopBanner() {
        storeAllTab.scrollNextPositionTopBanner()
    }

    fun scrollToAll() {
        // Smooth-scrolls to the first page, expands the header, then scrolls the All tab to the
        // top and refreshes it.
        viewBinding.viewPager?.setCurrentItem(0, true)
        viewBinding.appBar.setExpanded(true)
        storeAllTab.scrollToTopAndRefresh()
    }

    override fun showTabLayout(isEnable: Boolean) {
        viewBinding.appBar.setExpanded(isEnable)
    }
}

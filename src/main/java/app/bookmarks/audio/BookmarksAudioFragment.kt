/*
 * Lists the user's bookmarked audio articles, using the base fragment's refresh and load-more. A
 * bookmark tap goes to BookmarksAudioViewModel. When that view model reports a changed position,
 * the fragment flips the row locally and signals shareTextResult, skipping its own refresh for
 * that one signal. A row tap opens the audio detail, and an empty list shows a button that
 * switches to the media audio tab. The parent's BookmarksViewModel hides the app bar and scrolls
 * the list to the top, and screen views are logged on resume and on back navigation.
 */
package app.bookmarks.audio

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import app.databinding.AbstractBookmarksAudioBinding
import app.databinding.BookmarksProductsBinding2
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_audio.BookmarksAudioViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.display.setDebouncedClickListener
import listener.ArticleActionListener
import listeners.BlockActionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import res.BindingColorIds
import res.LayoutIds
import res.StringIds

class BookmarksAudioFragment :
    BaseLoadMoreRefreshFragment<AbstractBookmarksAudioBinding, BookmarksAudioViewModel, Article>(),
    ArticleActionListener, BlockActionListener {

    /**
     * Taken from the parent fragment, so this fragment observes the same bookmarks state as its
     * parent; requireParentFragment throws if this fragment is not nested.
     */
    private val bookmarksViewModel by lazy { requireParentFragment().getViewModel<BookmarksViewModel>() }
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<BookmarksAudioViewModel>() }
    override val layoutId = LayoutIds.fragmentBookmarksAudio
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView
    /**
     * Passing true turns on bookmarking in each row, and the fragment handles both the row actions
     * and the adapter callbacks.
     */
    override val adapter: BaseListAdapter =
        BookmarksAudioAdapter(this, true).also {
            it.addBaseRecyclerAdapterCallBack(this)
        }
    override val tagFragment: String
        get() = "BookmarksAudioFragment"

    override fun loadDataInFirstTime(): Boolean {
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun initView() {
        super.initView()
        activity?.apply {
            customRecyclerView.setupScroll(this)
        }
        customRecyclerView.setEmptyView(
            BookmarksProductsBinding2.inflate(LayoutInflater.from(context), null, false)
                .apply {
                    btnEmptyProductFavorite.text = getString(StringIds.emptyAudioBookmarksButton)
                    btnEmptyProductFavorite.setDebouncedClickListener {
                        // The cast requires the host activity to be MainActivity.
                        activity?.apply { (this as MainActivity).openMediaTab("media-audios") }
                    }
                    titleText.text = getString(StringIds.emptyAudioBookmarksMessage)
                    backButton.background =
                        ContextCompat.getDrawable(requireContext(), BindingColorIds.emptyAudioBookmarksBackground)
                }
                .root
        )
    }

    override fun initData() {

    }

    override fun onBookmarkClick(item: Any?, isBookmarked: Boolean, position: Int, extra: Boolean?) {
        if (canNotClick()) return
        viewModel.addRemoveBookmark(item as Article?, isBookmarked, position)
    }

    override fun onArticleMoreClick(item: Any?) {
        super.onArticleMoreClick(item)
    }

    override fun onItemClick(item: Any?) {
        if (canNotClick()) return
        activity?.let { (it as MainActivity).openAudioDetail((item as Article?)?.id) }
    }

    override fun onItemCountChanged(count: Int) {
        // The margin flag is true for counts up to 5: 5 gives true and 6 gives false.
        setMarginRecyclerView(count <= 5)
    }

    override fun checkReloadEtag() {
        // Before the fragment is initialised, the check is put off by setting needReload instead
        // of calling the view model.
        if (isInitFragment().not()) {
            needReload = true
            return
        }
        viewModel.checkReloadEtag()
    }

    override fun onBlockClick(blockDisplay: BlockDisplay?, pos: Int) {
        super.onBlockClick(blockDisplay, pos)
    }

    /**
     * Cleared just before this fragment posts its own shareTextResult, so that one emission skips
     * the refresh; every emission then sets it back to true.
     */
    private var refreshOnShare = true

    override fun observeField() {
        super.observeField()
        shareViewModel.shareTextResult.observe(viewLifecycleOwner) {
            // A true result reloads the list, unless it came from this fragment's own bookmark
            // toggle.
            if (it == true) {
                if (refreshOnShare) {
                    viewModel.refreshData()
                }
            }
            refreshOnShare = true
        }
        viewModel.positionChanged.observe(viewLifecycleOwner) { position ->
            position?.let {
                // Must come before the value is set, because setting a LiveData value on the main
                // thread delivers it at once to active observers.
                refreshOnShare = false
                shareViewModel.shareTextResult.value = true
                (adapter as BookmarksAudioAdapter).toggleBookmark(it)
            }
        }
        bookmarksViewModel.bookmarksState.observe(viewLifecycleOwner) {
            customRecyclerView.setAppBarShow(false)
        }
        bookmarksViewModel.bookmarksResult.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
    }

    override fun onLinkHeaderClick(header: LinkHeaderProduct?) {
        super.onLinkHeaderClick(header)
    }


    override fun onResume() {
        super.onResume()

        // The screen is registered and logged only when no sync is pending.
        if (!shareViewModel.pendingSync) {
            // Registers this fragment's hashCode with the value 3; onBack compares incoming ids
            // against this hashCode.
            shareViewModel.addHashCodeToTab(hashCode(), 3)
            logScreenView(
                "/\u304a\u6c17\u306b\u5165\u308a/\u30e9\u30b8\u30aa",
                tagFragment,
                "favorite",
                "favorite_audio"
            )
        }
    }

    override fun onBack(id: Int) {
        // Logs the same screen view, but only when the back event carries this fragment's
        // hashCode.
        if (id == this.hashCode()) logScreenView(
            "/\u304a\u6c17\u306b\u5165\u308a/\u30e9\u30b8\u30aa", tagFragment,
            "favorite",
            "favorite_audio"
        )
        super.onBack(id)
    }

    companion object {
        fun create() = BookmarksAudioFragment()
    }
}

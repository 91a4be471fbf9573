/*
 * Shows a paged, refreshable list of media audio articles inside a parent fragment and handles the
 * adapter's article clicks. A click opens MainActivity's audio detail or article detail, depending
 * on the article type. The parent's MediaViewModel drives hiding the app bar and scrolling to the
 * top. The fragment records its own hashCode with shareViewModel for tab tracking and logs screen
 * views. The first load starts in loadDataInFirstTime; later etag checks refresh in place, or mark
 * needReload if the fragment is not yet initialized.
 */
package mediaaudio

import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.databinding.MediaAudioBinding
import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MediaAudioFragment : BaseLoadMoreRefreshFragment<MediaAudioBinding, MediaAudioViewModel, Article>(),
    ArticleActionListener {

    /**
     * Lazy, so the parent is looked up only on first use; requireParentFragment throws when there
     * is no parent.
     */
    private val mediaViewModel by lazy { requireParentFragment().getViewModel<MediaViewModel>() }
    override val adapter: BaseListAdapter = MediaAudioAdapter(this)
    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    override val viewModel: MediaAudioViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MediaAudioViewModel>()
    }

    override fun onArticleClick(article: Article?) {
        if (canNotClick()) return
        activity?.let {
            // With a null article or a null type, String?.equals gives false, so the article
            // detail opens with a null id.
            val isAudio = article?.type.equals("audio")
            // Throws ClassCastException if the host activity is not MainActivity.
            val mainActivity = it as MainActivity
            if (isAudio) {
                mainActivity.openAudioDetail(article?.id)
            } else {
                mainActivity.openArticleDetail(article?.id)
            }
        }
    }

    override fun initView() {
        super.initView()
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
        viewBinding.headerBinding.title.text = getString(R.string.label_media_list)
    }

    /**
     * Left empty; the first fetch is triggered in loadDataInFirstTime.
     */
    override fun initData() {
    }

    override fun observeField() {
        super.observeField()
        with(mediaViewModel) {
            // Every app-bar event hides the app bar, whatever value it carries.
            appBarLiveData.observe(viewLifecycleOwner, {
                customRecyclerView.setAppBarShow(false)
            })
            tabLiveData.observe(viewLifecycleOwner, {
                customRecyclerView.scrollToTop()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, neither the tab registration nor the screen-view log happens.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView("/コンテンツ/ラジオ", tagFragment, "content_audio", "audio_list")
        }
    }

    override fun checkReloadEtag() {
        // An uninitialized fragment only sets needReload; an initialized one refreshes at once.
        if (!isInitFragment())
            needReload = true
        else
            viewModel.refreshData(false)
    }

    override fun loadDataInFirstTime(): Boolean {
        // Starts the load without a progress indicator before super supplies the result, and
        // registers with the extra argument 1, unlike onResume.
        viewModel.firstLoad(showProgress = false)
        shareViewModel.addHashCodeToTab(hashCode(), 1)
        return super.loadDataInFirstTime()
    }

    override fun onBack(hashCode: Int) {
        // Logs only when the back event carries this instance's hashCode, but super runs for every
        // hash.
        if (hashCode == this.hashCode()) {
            logScreenView("/コンテンツ/ラジオ", tagFragment, "content_audio", "audio_list")
        }
        super.onBack(hashCode)
    }

    // override from parent
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView
    override val layoutId: Int
        get() = R.layout.fragment_media_audio
    override val tagFragment: String
        get() = "MediaAudioFragment"

    companion object {
        fun create(): MediaAudioFragment {
            return MediaAudioFragment()
        }
    }
}

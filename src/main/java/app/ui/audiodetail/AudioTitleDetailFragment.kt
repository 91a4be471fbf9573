/*
 * Shows the detail list of an audio title, with load-more and refresh from its base class, and
 * logs a radio screen view under the title text. The article id goes from the fragment arguments
 * into the view model before content is added, and initData asks the view model to load the
 * detail. A view is logged each time the title LiveData emits after a resume, and when onBack is
 * called with this fragment's hash code.
 */
package app.ui.audiodetail

import android.os.Bundle
import androidx.lifecycle.Observer
import com.prisario.kurashicom.R
import app.databinding.AudioTitleDetailBinding
import listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail.AudioTitleDetailViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioTitleDetailFragment : BaseLoadMoreRefreshFragment<AudioTitleDetailBinding, AudioTitleDetailViewModel, Article>(),
        ArticleActionListener {
    /**
     * Passes itself as listener so taps on rows reach onArticleClick.
     */
    override val adapter = ArticleAdapter(this)
    override val viewModel: AudioTitleDetailViewModel by viewModel()
    // The screen-view observer of the last resume, replaced on the next one.
    private var titleObserver: Observer<String>? = null

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId = R.layout.fragment_audio_title_detail

    override fun initData() {
        viewModel.loadAudioTitleDetail()
    }

    override fun isSwipeBack(): Boolean = true

    override val tagFragment: String
        get() = "AudioTitleDetailFragment"

    override fun onBack(hashCode: Int) {
        // Only a call carrying this fragment's own hash code logs, and only once a title is known;
        // super runs either way.
        if (hashCode == this.hashCode()) {
            val audioTitle = (viewModel.obsTextTitle.value as String?) ?: null
            if (audioTitle != null) {
                logScreenView(
                    "/コンテンツ/ラジオ/$audioTitle",
                    tagFragment,
                    "content_audio",
                    "audio_title",
                    viewModel.obsArticleId.value.toString()
                )
            }
        }
        super.onBack(hashCode)
    }

    override fun onArticleClick(article: Article?) {
        if (canNotClick()) {
            return
        }
        // A null article gives a null type, which does not equal the string, so nothing opens;
        // only articles of type audio open the audio detail.
        if (article?.type.equals("audio")) {
            (activity as MainActivity?)?.openAudioDetail(article?.id)
        }
    }

    companion object {
        const val ARG_AUDIO_TITLE_DETAIL = "ARG_AUDIO_TITLE_DETAIL"

        fun create(fileId: Int?) = AudioTitleDetailFragment().apply {
            arguments = Bundle().apply {
                // A null id returns from the inner apply, leaving an empty Bundle, so
                // beforeAddContent reads the Bundle default of 0.
                putInt(ARG_AUDIO_TITLE_DETAIL, fileId ?: return@apply)
            }
        }
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        viewModel.obsArticleId.value = arguments?.getInt(ARG_AUDIO_TITLE_DETAIL)
        super.beforeAddContent()
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, neither the tab hash code nor the title observer is registered
        // on this resume.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            // Each title value logs one screen view with the current article id, and the observer
            // ends with the view. The observer of the last resume is removed first, so each value
            // logs once.
            titleObserver?.let { viewModel.obsTextTitle.removeObserver(it) }
            viewModel.obsTextTitle.observe(
                viewLifecycleOwner, Observer<String> {
                    logScreenView(
                        "/コンテンツ/ラジオ/$it",
                        tagFragment,
                        "content_audio",
                        "audio_title",
                        viewModel.obsArticleId.value.toString()
                    )
                }.also { titleObserver = it }
            )
        }
    }
}

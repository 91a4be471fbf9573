/*
 * Fragment that shows a list of ArticleDisplay rows under a header title. The create factory packs
 * an id and a reference title into the arguments. beforeAddContent copies them into the view
 * model, and initData then starts the first load. A screen view is logged each time the view
 * model's title changes, and also when a back event names this fragment's hash code, which
 * onResume registers with the shared view model.
 */
package ui.littlepress

import android.os.Bundle
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press.AllLittlePressViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.databinding.HeaderListBinding
import listener.ArticleActionListener
import app.ui.littlepress.ArticleListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.LayoutIds
import resources.StringIds

class AllLittlePressFragment :
    BaseLoadMoreRefreshFragment<HeaderListBinding, AllLittlePressViewModel, ArticleDisplay>(),
    ArticleActionListener {

    /**
     * Built with this fragment as its listener, so row taps reach onArticleClick.
     */
    override val adapter: ArticleListAdapter = ArticleListAdapter(this)
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.listView

    override val viewModel: AllLittlePressViewModel by viewModel()

    override val layoutId = LayoutIds.fragmentAllLittlePress

    override val tagFragment: String get() = "AllLittlePressFragment"
    override fun initData() {
        viewModel.firstLoad(true)
    }

    override fun isSwipeBack(): Boolean = true
    override fun initView() {
        super.initView()
        viewBinding.header.title.text = getString(StringIds.allLittlePressTitle)
    }

    override fun observeField() {
        super.observeField()
        viewModel.obsTextTitle.observe(viewLifecycleOwner) {
            logScreenView(
                "/コンテンツ/リトルプレス/$it",
                tagFragment,
                "content_issue",
                "issue_title",
                viewModel.mediaId.toString()
            )
        }
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        // A key left out by create makes the product id fall back to an empty string and the media
        // id to 0; both are set before the base beforeAddContent runs.
        viewModel.productId = arguments?.getString("ARG_REF_TITLE_LITTLE_PRESS") ?: ""
        viewModel.mediaId = arguments?.getInt("ARG_ID_TITLE_LITTLE_PRESS") ?: 0
        super.beforeAddContent()
    }

    /**
     * A display can carry two articles; when both are present, detail opens for the first and then
     * for the second, and a null article id is passed as 0. Nothing happens while canNotClick is
     * true or when there is no activity.
     */
    override fun onArticleClick(display: ArticleDisplay?) {
        if (canNotClick()) return
        activity?.let {
            if (display?.articleFirst != null) {
                (it as MainActivity).openLittlePressDetail(display.articleFirst?.id ?: 0)
            }
            if (display?.articleSeccond != null) {
                (it as MainActivity).openLittlePressDetail(display.articleSeccond?.id ?: 0)
            }
        }
    }


    override fun onBack(fromNewTabHashCode: Int) {
        // Logs only when the back event carries the hash code this fragment registered in
        // onResume, and only once a title value exists; the base onBack runs in every case.
        if (fromNewTabHashCode == this.hashCode()) {
            viewModel.obsTextTitle.value?.let {
                logScreenView(
                    "/コンテンツ/リトルプレス/$it",
                    tagFragment,
                    "content_issue",
                    "issue_title",
                    viewModel.mediaId.toString()
                )
            }
        }
        super.onBack(fromNewTabHashCode)
    }


    override fun onResume() {
        // Registers this fragment's hash code before the base resume; onBack compares against this
        // value.
        shareViewModel.addHashCodeToTab(this.hashCode())
        super.onResume()
    }

    companion object {
        /**
         * A null argument leaves its key out of the bundle, so beforeAddContent uses its
         * fallbacks; for example, create(5, null) stores only the id 5, and the product id becomes
         * empty.
         */
        fun create(id: Int?, refTitle: String?): AllLittlePressFragment {
            val fragment = AllLittlePressFragment()
            val args = Bundle()
            refTitle?.let { args.putString("ARG_REF_TITLE_LITTLE_PRESS", it) }
            id?.let { args.putInt("ARG_ID_TITLE_LITTLE_PRESS", it) }
            fragment.arguments = args
            return fragment
        }
    }
}

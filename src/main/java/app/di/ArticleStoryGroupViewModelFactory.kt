package app.di

import com.prisario.kurashicom.ui.screen.media.media_feature.story_group.ArticleStoryGroupViewModel
import repository.MediaRepository

@Suppress("UNUSED_PARAMETER")
internal object ArticleStoryGroupViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): ArticleStoryGroupViewModel {
        // The cast throws if h returns null or another type, failing at construction.
        val mediaRepository = viewModel.h(MediaRepository::class, null, null) as MediaRepository
        
        return ArticleStoryGroupViewModel(mediaRepository)
    }
}

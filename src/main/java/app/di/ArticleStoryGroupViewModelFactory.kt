package app.di

import com.prisario.kurashicom.ui.screen.media.media_feature.story_group.ArticleStoryGroupViewModel
import repository.MediaRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object ArticleStoryGroupViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): ArticleStoryGroupViewModel {
        // The cast throws if get returns null or another type, failing at construction.
        val mediaRepository = viewModel.get(MediaRepository::class, null, null) as MediaRepository
        
        return ArticleStoryGroupViewModel(mediaRepository)
    }
}

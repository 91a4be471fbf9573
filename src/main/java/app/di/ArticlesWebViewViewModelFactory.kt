package app.di

import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository

internal object ArticlesWebViewViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> ArticlesWebViewViewModel {
    /**
     * Arguments are evaluated in the order written before the constructor runs, so if any
     * repository lookup throws, no view model is created.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ArticlesWebViewViewModel = ArticlesWebViewViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
        userRepo = scope.get(UserRepository::class, null, null),
        bookmarksRepo = scope.get(BookmarksRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ArticlesWebViewViewModel = createViewModel(scope, parameters)
}

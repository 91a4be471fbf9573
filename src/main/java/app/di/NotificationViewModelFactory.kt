package app.di

import com.prisario.kurashicom.ui.screen.slidebar.notification.NotificationViewModel

/**
 * Neither parameter is read because NotificationViewModel takes no arguments.
 */
@Suppress("UNUSED_PARAMETER")
internal object NotificationViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): NotificationViewModel {
        
        return NotificationViewModel()
    }
}

/*
 * Empty view model giving NotificationFragment the BaseViewModel type it binds to.
 */
package com.prisario.kurashicom.ui.screen.slidebar.notification

import com.prisario.kurashicom.ui.base.BaseViewModel

class NotificationViewModel : BaseViewModel()

/*
 * AppsFlyer conversion listener whose four callbacks all ignore their arguments, so conversion and
 * attribution results, successful or failed, have no effect here.
 */
package com.prisario.kurashicom.ui.screen

import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerListener internal constructor() : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {}

    override fun onConversionDataFail(errorMessage: String?) {}

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}

    override fun onAttributionFailure(errorMessage: String?) {}
}

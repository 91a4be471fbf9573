/*
 * Subclass of Material TabLayout whose constructor calls an attribute hook with an empty body, so
 * it behaves as a plain TabLayout.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

class CustomTablayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
    }
}

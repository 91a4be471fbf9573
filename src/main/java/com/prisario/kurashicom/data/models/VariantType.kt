/*
 * Integer tags marking a Variant as an item (0) or a header (1).
 */
package com.prisario.kurashicom.data.models

@Retention(AnnotationRetention.RUNTIME)
annotation class VariantType {
    companion object {
        const val ITEM = 0
        const val HEADER = 1
    }
}

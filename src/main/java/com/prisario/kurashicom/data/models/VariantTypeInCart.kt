/*
 * Integer codes for a variant's stock state in the cart, from in stock (0) to discontinued (3).
 */
package com.prisario.kurashicom.data.models

@Retention(AnnotationRetention.RUNTIME)
annotation class VariantTypeInCart {
    companion object {
        const val STOCK = 0
        const val FEW_LEFT = 1
        const val SOLD_OUT = 2
        const val DISCONTINUE = 3
    }
}

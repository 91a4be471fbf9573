/*
 * The add-to-cart sheet reports through this one callback how it was closed.
 */
package app.addtocart

/**
 * How the add-to-cart sheet was closed: action 0 (closed with no action), 1 (mail notification),
 * 2 (restock request, with its URL) or 3 (added to cart), with the sheet's current rows.
 */
interface AddToCartListener {
    fun onDismissed(data: List<*>?, action: Int, deepLink: String?)
}

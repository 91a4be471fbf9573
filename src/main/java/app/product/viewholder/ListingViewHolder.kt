/*
 * An ObservableViewHolder with no members of its own; its top flags start false.
 */
package app.product.viewholder

import androidx.databinding.ViewDataBinding
import listener.ArticleActionListener

abstract class ListingViewHolder(
    binding: ViewDataBinding,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener)

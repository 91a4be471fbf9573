/*
 * Shows a cart list whose rows are either product rows with an image and a name, or cart rows with
 * a title, a status, an add button and a bookmark flag. Each row's type code from the model picks
 * which holder is built, and the holder copies the model's fields into observable values for its
 * layout. Cart-row clicks go to the listener that was set on the adapter.
 */
package app.addtocart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.databinding.AbstractListContainerBinding
import app.databinding.LinearContainerBinding
import com.prisario.kurashicom.data.models.display.ItemModalAddToCart
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.listener.CartActionListener
import diff.ArticleDiffCallback
import res.LayoutIds
import res.StringIds

class CartItemAdapter : BaseListAdapter(ArticleDiffCallback.create()) {

    /**
     * Each cart-row holder copies this value when it is created, so set it before rows are built;
     * a later change does not reach holders that already exist.
     */
    private var listener: CartActionListener? = null

    fun setListener(listener: CartActionListener?) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the data falls back to type 0, which builds a cart row.
        return if (data.size > position) (data[position] as ItemModalAddToCart).type else 0
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Only type 1 gets a product row; every other code, such as 0 or 2, gets a cart row.
            1 -> ProductViewHolder(
                DataBindingUtil.inflate(inflater, LayoutIds.abstract_list_container, parent, false)
            )
            else -> CartItemViewHolder(
                DataBindingUtil.inflate(inflater, LayoutIds.linear_container, parent, false),listener
            )
        }
    }

    inner class CartItemViewHolder(
        binding: LinearContainerBinding,
        private val listener: CartActionListener?
    ) : BaseViewHolder(binding) {
        val title = MutableLiveData<String>()
        val status = MutableLiveData<Int>()
        val addEnabled = MutableLiveData<Boolean>()
        val statusText = MutableLiveData<String>()
        val bookmarked = ObservableBoolean()

        override fun bindData(item: Any?) {
            bindItem(item as ItemModalAddToCart)
        }

        fun bindItem(itemDisplay: ItemModalAddToCart) {
            title.value = itemDisplay.title ?: ""
            // A missing status becomes -1 and so takes the else branch below: the label reads
            // add_to_cart and the button is enabled.
            status.value = itemDisplay.status ?: -1
            // Statuses 3 and 2 block adding to the cart; any other status allows it
            when (itemDisplay.status) {
                3 -> {
                    statusText.value =
                        binding.root.context.getString(StringIds.sold_out)
                    addEnabled.value = false
                }
                2 -> {
                    statusText.value =
                        binding.root.context.getString(StringIds.not_available)
                    addEnabled.value = false
                }
                else -> {
                    statusText.value =
                        binding.root.context.getString(StringIds.add_to_cart)
                    addEnabled.value = true
                }
            }
            // A missing bookmark flag shows as not bookmarked.
            bookmarked.set(itemDisplay.isBookmark ?: false)
        }

        /**
         * The row's add button; nothing is sent before a row is bound.
         */
        fun onActionClick() {
            itemDisplay?.let { listener?.onItemAction(it) }
        }

        /**
         * The row's favourite toggle, sent with the row's position.
         */
        fun onBookmarkClick() {
            itemDisplay?.let { listener?.onItemSelected(it, bindingAdapterPosition) }
        }
    }

    /**
     * Binds only the image address and the name, using empty strings for missing values, and has
     * no listener.
     */
    inner class ProductViewHolder(binding: AbstractListContainerBinding) :
        BaseViewHolder(binding) {
        val imageUrl = MutableLiveData<String>()
        val name = MutableLiveData<String>()
        override fun bindData(item: Any?) {
            bindItem(item as ItemModalAddToCart)
        }

        fun bindItem(itemDisplay: ItemModalAddToCart) {
            imageUrl.value = itemDisplay.imageUrl ?: ""
            name.value = itemDisplay.name ?: ""
            binding.root.setOnTouchListener(this)
        }
    }

    /**
     * Positions outside the data, such as -1 or data.size, are ignored, so no change is reported
     * for a row that does not exist.
     */
    fun refreshItem(position: Int) {
        if (position in data.indices) {
            notifyItemChanged(position)
        }
    }
}

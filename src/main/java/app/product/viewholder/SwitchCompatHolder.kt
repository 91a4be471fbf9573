/*
 * Backs a switch row through observable fields. bindSwitch or bindTitle sets the title, the
 * checked state and the switch visibility, and onClick toggles checked and reports the new value
 * to productListener(). A subclass must override productListener to receive the change; otherwise
 * a tap only changes the row.
 */
package app.product.viewholder

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.listener.ProductActionListener
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

/**
 * A row with a title and a switch. Tapping the row flips the switch and tells productListener().
 */
abstract class SwitchCompatHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {

    val title = ObservableField<String>()
    val checked = ObservableBoolean()
    val switchVisible = ObservableBoolean()

    /** The row's listener; none by default. */
    open fun productListener(): ProductActionListener? = null

    /** A title row; isCurrentLanguage shows the switch, which is on when isSwitchChecked. */
    fun bindTitle(title: String, isCurrentLanguage: Boolean, isSwitchChecked: Boolean) {
        // Forwards with the last two arguments swapped: isSwitchChecked becomes isChecked, and
        // isCurrentLanguage becomes switchVisible.
        bindSwitch(title, isSwitchChecked, isCurrentLanguage)
    }

    fun bindSwitch(title: String, isChecked: Boolean, switchVisible: Boolean) {
        this.title.set(title)
        checked.set(isChecked)
        this.switchVisible.set(switchVisible)
    }

    fun onClick() {
        // The toggle is applied before the listener is told, so the listener receives the new
        // state; on a row bound unchecked, a tap sends true.
        checked.set(!checked.get())
        productListener()?.onFilterChanged(checked.get())
    }
}

/*
 * Shows a loading dialog that cannot be cancelled, with a transparent, undimmed window. It holds
 * an inflated layout whose image view plays a GIF through Glide, while a view animation runs on
 * the whole layout. onCreate builds the view and window before calling super, and onStart starts
 * the animation and installs the key listener. The back key is the only way out the listener
 * offers: it stops the animation, dismisses the dialog and passes the press to the owner activity.
 */
package app.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import res.AnimIds
import res.BindingColorIds
import res.LayoutIds
import res.ViewIds

class LoadingDialog(context: Context) : AlertDialog(context) {
    private var loadingView: View? = null

    /**
     * Returns true for every key, so all key events are consumed. Back acts only on ACTION_DOWN,
     * so the matching key-up does not trigger it a second time.
     */
    private fun handleBackKey(
        og: LoadingDialog,
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            og.loadingView?.clearAnimation()
            og.dismiss()
            og.getOwnerActivity()?.onBackPressed()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val inflater = LayoutInflater.from(context)
        loadingView = inflater.inflate(LayoutIds.dialogLoading, null)
        val ivLoadingAnimation = loadingView?.findViewById<ImageView>(ViewIds.ivLoading)
        if (ivLoadingAnimation != null) {
            loadingView?.context?.let {
                Glide.with(it).asGif().load(BindingColorIds.loadingImage).into(ivLoadingAnimation)
            }
        }
        // The view must be set before super.onCreate, which builds the dialog's content from it.
        setView(loadingView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val con = getWindow()
        if (con != null) {
            con.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            con.setDimAmount(0f)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The key listener is installed and the animation restarted each time the dialog is
        // started.
        setOnKeyListener { dialogInterface, keyCode, keyEvent -> handleBackKey(this, dialogInterface, keyCode, keyEvent) }
        val d = AnimationUtils.loadAnimation(context, AnimIds.loadingAnim)
        loadingView?.visibility = View.VISIBLE
        loadingView?.startAnimation(d)
    }
}

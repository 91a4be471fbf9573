/*
 * Gives dialogs a data-bound layout and a fixed start-up sequence. onCreateView inflates the
 * layout and binds the view model into it. onViewCreated then calls the four open hooks, which
 * subclasses override as needed. Unlike the screens' base class, it does not observe loading or
 * error states.
 */
package com.prisario.kurashicom.ui.base

import analytics.getAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * A dialog built from the layout layoutId through data binding, with its view model as binding
 * variable 6. The hooks run in the order beforeAddContent, initView, initData, observeField once
 * the view exists.
 */
abstract class BaseDialogFragment<VB : ViewDataBinding, VM : BaseViewModel> : DialogFragment() {

    abstract val viewModel: VM

    abstract val layoutId: Int

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    /**
     * Created on first use, so a dialog that never logs never fetches the analytics instance.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.getAnalytics() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog's fragment machinery attaches the returned root
        // itself.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.setVariable(6, viewModel)
        // Tied to the view's lifecycle rather than the dialog's, so bound LiveData stops updating
        // when the view is torn down.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beforeAddContent()
        initView()
        initData()
        observeField()
    }

    open fun beforeAddContent() {}

    open fun initView() {}

    open fun initData() {}

    open fun observeField() {}
}

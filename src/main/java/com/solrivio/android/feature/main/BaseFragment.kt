/*
 * Base fragment that keeps the host context as a MainListener while attached, clears its RxJava
 * disposables when destroyed, and shows or hides a modal loading dialog. Subclasses use
 * mainListener and disposables directly.
 */
package com.solrivio.android.feature.main

import android.app.ProgressDialog
import android.content.Context

import androidx.fragment.app.Fragment

import com.solrivio.android.R

import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {

    protected var mainListener: MainListener? = null

    protected val disposables = CompositeDisposable()

    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a MainListener leaves mainListener null instead of crashing.
        try {
            mainListener = context as MainListener
        } catch (e: ClassCastException) { }
    }

    override fun onDetach() {
        mainListener = null
        super.onDetach()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    protected fun hideLoading() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    protected fun showLoading() {
        // Without a context the field becomes null, so a later hideLoading does nothing.
        progressDialog = if (context != null) {
            ProgressDialog.show(context, null, context?.getString(R.string.loading))
        } else {
            null
        }
    }
}

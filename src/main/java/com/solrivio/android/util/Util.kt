package com.solrivio.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.text.NumberFormat
import java.util.Locale

object Util {
    /** Hides the soft keyboard shown for view; clearFocus also takes the focus off it. */
    fun closeInput(view: View, clearFocus: Boolean) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        if (clearFocus) view.clearFocus()
    }

    /** Focuses view and shows the soft keyboard for it. */
    fun openInput(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens url in the browser; an address without a scheme gets http://. */
    fun openUrl(context: Context, url: String) {
        val address = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    fun openPhone(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun openEmail(context: Context, email: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /** Groups thousands, e.g. 12345 -> "12,345". */
    fun formatNumberStr(number: Int): String = formatNumberStr(number.toLong())

    fun formatNumberStr(number: Long): String = NumberFormat.getNumberInstance(Locale.US).format(number)
}

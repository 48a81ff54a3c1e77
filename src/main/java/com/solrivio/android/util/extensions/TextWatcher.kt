/*
 * Lets a caller set only the TextWatcher callbacks it needs by storing optional lambdas that the
 * overridden methods invoke. A callback that was never set does nothing.
 */
package com.solrivio.android.util.extensions

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher taking lambdas: afterTextChanged gets the text as a String. */
class KTextWatcher : TextWatcher {
    private var before: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var on: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var after: ((String) -> Unit)? = null

    /**
     * Setting a callback again replaces the previous lambda, since each slot holds one.
     */
    fun beforeTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) { before = listener }
    fun onTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) { on = listener }
    fun afterTextChanged(listener: (String) -> Unit) { after = listener }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        on?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as an empty string, so the listener never receives null.
        after?.invoke(s?.toString() ?: "")
    }
}

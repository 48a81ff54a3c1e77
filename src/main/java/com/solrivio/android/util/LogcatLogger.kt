/*
 * Maps each ILogger level to the android.util.Log call of the same level. suppressed returns an Rx
 * error consumer that logs through the three-argument e.
 */
package com.solrivio.android.util

import android.util.Log
import com.solrivio.domain.util.ILogger
import io.reactivex.functions.Consumer

/** The domain logger written to logcat; d and v format the message with the given arguments. */
class LogcatLogger : ILogger {
    override fun e(loggerTag: String, errorLog: String) { Log.e(loggerTag, errorLog) }

    override fun e(loggerTag: String, errorLog: String, t: Throwable) { Log.e(loggerTag, errorLog, t) }

    override fun d(loggerTag: String, errorLog: String, vararg o: Any?) { Log.d(loggerTag, fmt(errorLog, o)) }

    override fun w(loggerTag: String, message: String) { Log.w(loggerTag, message) }

    override fun w(loggerTag: String, message: String, t: Throwable) { Log.w(loggerTag, message, t) }

    override fun v(loggerTag: String, message: String, vararg o: Any?) { Log.v(loggerTag, fmt(message, o)) }

    override fun vPlain(loggerTag: String, message: String) { Log.v(loggerTag, message) }

    /**
     * The returned consumer logs each throwable it receives with the given tag and message, at
     * error level.
     */
    override fun suppressed(loggerTag: String, message: String): Consumer<Throwable> =
        Consumer { e(loggerTag, message, it) }

    /**
     * With no arguments the message is logged as is, so a % in it is never read as a format
     * specifier.
     */
    private fun fmt(message: String, args: Array<out Any?>) =
        if (args.isEmpty()) message else String.format(message, *args)
}

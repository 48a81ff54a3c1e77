/*
 * Tag-based logging contract with error, warning, debug and verbose levels; d and v also accept
 * extra objects.
 */
package com.solrivio.domain.util;

import io.reactivex.functions.Consumer;

public interface ILogger {

    void e(String loggerTag, String errorLog);

    void e(String loggerTag, String errorLog, Throwable t);

    void d(String loggerTag, String errorLog, Object... o);

    void w(String loggerTag, String message);

    void w(String loggerTag, String message, Throwable t);

    void v(String loggerTag, String message, Object... o);

    void vPlain(String loggerTag, String message);

    /**
     * Returns an RxJava Throwable consumer built from a tag and message, usable where an error
     * handler is expected.
     */
    Consumer<Throwable> suppressed(String loggerTag, String message);
}

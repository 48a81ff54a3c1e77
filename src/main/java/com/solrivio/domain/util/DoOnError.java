/*
 * Supplies a shared RxJava error consumer.
 */
package com.solrivio.domain.util;

import io.reactivex.functions.Consumer;

public class DoOnError {

    /**
     * The empty body drops each throwable, so any error handed to it is silently ignored.
     */
    public static final Consumer<Throwable> ignore = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };
}

/*
 * Contract for building exceptions from a message and format arguments; error also takes the
 * causing throwable.
 */
package com.solrivio.domain.util;

public interface ErrorBuilder {

    Exception error(Throwable throwable, String newMessage, Object... args);

    IllegalArgumentException illegalArgument(String message, Object... args);

    UnsupportedOperationException unsupportedOperation(String message, Object... args);

}

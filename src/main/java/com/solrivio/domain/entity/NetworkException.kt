/*
 * An open base that wraps a Throwable as the cause of an unchecked exception, so catching
 * NetworkException also covers its subclasses.
 */
package com.solrivio.domain.entity

open class NetworkException(error: Throwable): RuntimeException(error)

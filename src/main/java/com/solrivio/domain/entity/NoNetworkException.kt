/*
 * A NetworkException subtype that carries the given Throwable as its cause.
 */
package com.solrivio.domain.entity

class NoNetworkException(error: Throwable): NetworkException(error)

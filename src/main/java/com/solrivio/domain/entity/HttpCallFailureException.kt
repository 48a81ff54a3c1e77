/*
 * A NetworkException subtype that carries the given Throwable as its cause.
 */
package com.solrivio.domain.entity

class HttpCallFailureException(error: Throwable): NetworkException(error)

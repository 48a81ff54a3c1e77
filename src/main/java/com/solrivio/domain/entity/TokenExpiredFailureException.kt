/*
 * NetworkException subtype wrapping a Throwable, so callers can catch this failure apart from
 * other network errors.
 */
package com.solrivio.domain.entity

class TokenExpiredFailureException(error:Throwable) : NetworkException(error)

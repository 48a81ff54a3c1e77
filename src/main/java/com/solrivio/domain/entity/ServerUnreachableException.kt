/*
 * NetworkException subclass that hands its causing Throwable to NetworkException's constructor.
 */
package com.solrivio.domain.entity

class ServerUnreachableException(error: Throwable) : NetworkException(error)

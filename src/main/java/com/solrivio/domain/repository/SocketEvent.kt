/*
 * Lists socket states as singleton objects, so a `when` over them can be exhaustive.
 */
package com.solrivio.domain.repository

sealed class SocketEvent {
	object Connected : SocketEvent()
	object Disconnect : SocketEvent()
	object ConnectError : SocketEvent()
	object TokenSent: SocketEvent()
}

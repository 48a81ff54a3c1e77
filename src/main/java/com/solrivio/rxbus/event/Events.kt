package com.solrivio.rxbus.event

import com.solrivio.domain.entity.UserInfo

class MapUpdateEvent

/** [count] new messages arrived; a message pushed through the socket is one. */
class NewMessageEvent(val count: Int = 1)

class OpenListMessages

class ReadMessagesEvent

class SocketTimeoutExceptionEvent

class TokenExpiredExceptionEvent

class UnknownExceptionEvent

class UnknownHostExceptionEvent

class UserInfoEvent(val userInfo: UserInfo)

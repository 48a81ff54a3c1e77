/*
 * Pairs a token with a user id, both required and non-null.
 */
package com.solrivio.domain.entity

data class UserTokenId(
    val token: String,
    val userId: String
)

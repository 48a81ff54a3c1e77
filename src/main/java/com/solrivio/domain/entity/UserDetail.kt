/*
 * Immutable set of a user id, first name and photo, all required.
 */
package com.solrivio.domain.entity

data class UserDetail(
    val userId: String,
    val firstName: String,
    val photo: String
)

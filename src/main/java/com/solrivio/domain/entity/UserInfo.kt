/*
 * Minimal pair of photo and name, both required and non-null.
 */
package com.solrivio.domain.entity

data class UserInfo(
    val photo: String,
    val name: String
)

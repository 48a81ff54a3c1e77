/*
 * Account display values in which only isPrivate has a default, false.
 */
package com.solrivio.domain.entity

data class UserAccount(
    val isPrivate : Boolean = false,
    val name : String,
    val photo : String
)

/*
 * User record where userToken and photo are nullable but default to an empty string, and isPrivate
 * defaults to false.
 */
package com.solrivio.domain.entity

data class User(
    val userToken : String? = "",
    val id: String,
    val createdAt : String,
    val firstName: String,
    val updatedAt : String ,
    val isPrivate: Boolean = false,
    val photo: String? = ""
)

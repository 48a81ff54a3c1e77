/*
 * Data class pairing found and verified flags, compared by value.
 */
package com.solrivio.domain.entity

data class AuthUser(val found: Boolean,val verified:Boolean )

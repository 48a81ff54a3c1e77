/*
 * Serializable value holding a pin id and an id, with name, photo and two type strings.
 */
package com.solrivio.domain.entity

import java.io.Serializable

data class UserMap(
    val pinId: String,
    val id: String,
    val name: String,
    val photo: String,
    val jointType: String,
    val strainngType: String
) : Serializable

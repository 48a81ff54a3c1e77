/*
 * Each constant exposes its string as type; PLACE carries "shop" rather than its own name.
 */
package com.solrivio.domain.entity

import java.io.Serializable

enum class PinType(type: String) : Serializable {
    USER("user"),
    PLACE("shop"),
    SMOKE("smoke"),
    CLUSTER("cluster");

   val type = type
}

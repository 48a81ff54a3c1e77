/*
 * Turns raw type strings into PinType and SubType constants by exact, case-sensitive match.
 */
package com.solrivio.domain.entity

fun getPinType(type: String): PinType {
   // Any string with no exact match, such as "shop" or "User", yields PLACE.
   return when (type) {
      "user" -> PinType.USER
      "smoke" -> PinType.SMOKE
      "cluster" -> PinType.CLUSTER
      else -> PinType.PLACE
   }
}

fun getSubType(subtype: String): SubType {
   // Unknown or empty subtypes fall back to GROWSHOP, which is also the result for "growshop".
   return when (subtype) {
      "doctor" -> SubType.DOCTOR
      "headshop" -> SubType.HEADSHOP
      "dispensary" -> SubType.DISPENSARY
      "shop" -> SubType.SHOP
      "brand" -> SubType.BRAND
      "growshop" -> SubType.GROWSHOP
      "delivery" -> SubType.DELIVERY
      else -> SubType.GROWSHOP
   }
}

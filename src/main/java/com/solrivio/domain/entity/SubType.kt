package com.solrivio.domain.entity

/**
 * Lists the subtypes, each constant carrying its lowercase string form in subtype.
 */
enum class SubType(val subtype: String) {
    GROWSHOP("growshop"),
    DISPENSARY("dispensary"),
    DOCTOR("doctor"),
    HEADSHOP("headshop"),
    DELIVERY("delivery"),
    SHOP("shop"),
    BRAND("brand")

}

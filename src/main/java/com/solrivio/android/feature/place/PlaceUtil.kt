/*
 * Picks the map pin drawable for a place subtype string.
 */
package com.solrivio.android.feature.place

import com.solrivio.android.R
import com.solrivio.domain.entity.SubType

object PlaceUtil {
    /**
     * Compares against each SubType's subtype string, and null or an unknown value falls back to
     * the dispensary pin.
     */
    fun getPlaceIcon(subType: String?) = when (subType) {
        SubType.DISPENSARY.subtype -> R.drawable.img_pin_dispensary
        SubType.DOCTOR.subtype -> R.drawable.img_pin_doctor
        SubType.GROWSHOP.subtype -> R.drawable.img_pin_growshop
        SubType.HEADSHOP.subtype -> R.drawable.img_pin_headshop
        SubType.DELIVERY.subtype -> R.drawable.img_pin_delivery
        SubType.SHOP.subtype -> R.drawable.img_pin_shop
        else -> R.drawable.img_pin_dispensary
    }
}

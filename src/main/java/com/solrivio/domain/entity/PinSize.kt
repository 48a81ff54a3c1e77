package com.solrivio.domain.entity

/***
 * This class supports only two states:
 * default and large.
 */
sealed class PinSize {
   /**
    * Objects, so each size is one shared instance and can be compared by identity.
    */
   object DEFAULT: PinSize()
   object LARGE: PinSize()
}

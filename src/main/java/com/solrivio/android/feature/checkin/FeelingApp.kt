/*
 * Maps feeling type identifiers to drawable resources for display: FeelingApp wraps one
 * FeelingtType, and the enum's companion turns an id string into an icon resource.
 */
package com.solrivio.android.feature.checkin

import com.solrivio.android.R

class FeelingApp(val type: FeelingtType) {
    /**
     * Each constant carries the lowercase string id that getFeelingImg matches; the id need not
     * echo the constant name, as FOUR_20 uses "time".
     */
    enum class FeelingtType(val id: String) {
        JOINT("joint"),
        BONG("bong"),
        SAD_ZONE("sadzone"),
        NAP("nap"),
        MEDICAL("medical"),
        FOUR_20("time"),
        PIPE("pipe"),
        PEN("pen"),
        ONLINE("online"),
        MUNCHIES("munchies"),
        EDIBLE("edible"),
        GANJA("ganja"),
        DAB("dab"),
        LEGALIZE("legalize");

        companion object {
            /**
             * Matches on id, not name, and is case-sensitive: "sadzone" gives ic_sad_zone, while
             * "SAD_ZONE" or "SadZone" falls to 0. Every constant has a branch here, so a new
             * constant needs one too or its icon resolves to 0.
             */
            fun getFeelingImg(type: String): Int =
                    when (type) {
                        JOINT.id -> {
                            R.drawable.ic_joint
                        }
                        BONG.id -> {
                            R.drawable.ic_bong
                        }
                        SAD_ZONE.id -> {
                            R.drawable.ic_sad_zone
                        }
                        NAP.id -> {
                            R.drawable.ic_nap
                        }
                        FOUR_20.id -> {
                            R.drawable.ic_four_twenty
                        }
                        PIPE.id -> {
                            R.drawable.ic_pipe
                        }
                        PEN.id -> {
                            R.drawable.ic_pen
                        }
                        ONLINE.id -> {
                            R.drawable.ic_online
                        }
                        MUNCHIES.id -> {
                            R.drawable.ic_munchies
                        }
                        EDIBLE.id -> {
                            R.drawable.ic_edible
                        }
                        GANJA.id -> {
                            R.drawable.ic_ganja
                        }
                        DAB.id -> {
                            R.drawable.ic_dab
                        }
                        LEGALIZE.id -> {
                            R.drawable.ic_legalize
                        }
                        MEDICAL.id -> {
                            R.drawable.ic_medical
                        }
                        else -> {
                            // 0 is never a valid Android resource id, so callers can test for it
                            // to detect an unknown type.
                            0
                        }
                    }
        }
    }
}

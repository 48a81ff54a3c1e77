package com.solrivio.android.util.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solrivio.android.R
import com.solrivio.android.util.CropCircleTransformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

/** Loads a user photo URL cropped to a circle, with the user placeholder while loading or on error. */
fun ImageView.loadUserIconImage(url: String?) {
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.img_user_place_holder)
        .error(R.drawable.img_user_place_holder)
        .bitmapTransform(CropCircleTransformation(context, 0))
        .into(this)
}

package com.solrivio.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.solrivio.domain.entity.ItemMap

/**
 * Renders pin layouts into marker icons. Icons drawn for a map item are kept by that item, so the
 * same pin shown again is not rendered (or its image loaded) a second time.
 */
object BitMapCache {
    private val cache = HashMap<ItemMap, BitmapDescriptor>()

    fun getMarkerBitmapFromView(view: View): BitmapDescriptor {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            Math.max(view.measuredWidth, 1), Math.max(view.measuredHeight, 1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun checkInCacheBeforeLoad(itemMap: ItemMap): Boolean = cache.containsKey(itemMap)

    fun getMarkerBitmapFromViewCache(itemMap: ItemMap): BitmapDescriptor? = cache[itemMap]

    fun getMarkerBitmapFromViewCache(itemMap: ItemMap, view: View): BitmapDescriptor {
        val descriptor = getMarkerBitmapFromView(view)
        cache[itemMap] = descriptor
        return descriptor
    }
}

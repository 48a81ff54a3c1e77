/*
 * Shows a user's places as a vertical list of rows, each with an icon picked from the place type,
 * a formatted count, the place name and its address. The adapter holds a fixed list.
 * onCreateViewHolder inflates one row, and onBindViewHolder hands the item at that position to the
 * holder's bind, which fills in the row's views.
 */
package com.solrivio.android.feature.profile.places

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrivio.android.R
import com.solrivio.android.feature.place.PlaceUtil
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.PlaceDetail

class ProfilePlaceAdapter(
    val list: List<PlaceDetail>,
    val listener: (PlaceDetail) -> Unit
) : RecyclerView.Adapter<ProfilePlaceAdapter.ViewHolder>() {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the row to itself.
     */
    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_profile_places,
                parent, false
            )
        ) {

        fun bind(placeDetail: PlaceDetail) {
            // The icon resource id is resolved from the place type before any view is touched.
            val imageResId = PlaceUtil.getPlaceIcon(placeDetail.type)

            // Scoping to itemView makes each findViewById search only this row. Views are looked
            // up again on every bind rather than cached in the holder.
            with(itemView) {
                findViewById<ImageView>(R.id.imgPlace).setImageResource(imageResId)
                findViewById<TextView>(R.id.txtCount).text =
                    Util.formatNumberStr(placeDetail.count)
                findViewById<TextView>(R.id.txtName).text = placeDetail.placeName
                findViewById<TextView>(R.id.txtAddress).text = placeDetail.address
                setOnClickListener { }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        // The adapter has no way to swap its list, so new data needs a new adapter, which is what
        // the fragment does.
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

}

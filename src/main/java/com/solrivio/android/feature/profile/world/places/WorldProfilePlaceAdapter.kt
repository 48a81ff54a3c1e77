/*
 * Renders each PlaceDetail as one row of item_profile_places. The adapter holds the list it is
 * given and binds rows to it by position. Each holder fills its row with an icon chosen from the
 * place type, the formatted count, the name and the address.
 */
package com.solrivio.android.feature.profile.world.places

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrivio.android.R
import com.solrivio.android.feature.place.PlaceUtil
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.PlaceDetail

import kotlinx.android.synthetic.main.item_profile_places.view.*

class WorldProfilePlaceAdapter(val list: List<PlaceDetail>, val listener: (PlaceDetail) -> Unit) : RecyclerView.Adapter<WorldProfilePlaceAdapter.ViewHolder>() {


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

  override fun getItemCount() = list.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

  // The row is inflated with attachToRoot false because RecyclerView attaches the item view
  // itself.
  inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(

      LayoutInflater.from(parent.context).inflate(R.layout.item_profile_places, parent, false)
  ) {

    // with(itemView) makes the synthetic view ids resolve against this holder's own inflated row.
    fun bind(placeDetail: PlaceDetail) = with(itemView) {
      // PlaceUtil maps the place type to a drawable resource id, which setImageResource then
      // applies.
      val placeIcon = PlaceUtil.getPlaceIcon(placeDetail.type)
      imgPlace.setImageResource(placeIcon)
      txtCount.text = Util.formatNumberStr(placeDetail.count)
      txtName.text = placeDetail.placeName
      txtAddress.text = placeDetail.address
      // Item clicks are not handled yet.
      setOnClickListener {
      }
    }
  }
}

/*
 * Shows each PlaceCheckin's text in a row inflated from item_place and passes the tapped place to
 * the listener. There is only one view type, so onCreateViewHolder builds the same holder for
 * every position, and binding reads the list by index.
 */
package com.solrivio.android.feature.checkin.places

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.domain.entity.PlaceCheckin

class PlacesAdapter(val list: MutableList<PlaceCheckin>, val listener: (PlaceCheckin) -> Unit) :
    RecyclerView.Adapter<PlacesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * The class is inner so bind can reach the adapter's listener.
     */
    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)) {
        /**
         * The click listener is replaced on each bind, so a recycled row reports the place it
         * currently shows.
         */
        fun bind(place: PlaceCheckin) {
            with(itemView) {
                findViewById<TextView>(R.id.txtName).text = place.text
                setOnClickListener {
                    listener.invoke(place)
                }
            }
        }
    }
}

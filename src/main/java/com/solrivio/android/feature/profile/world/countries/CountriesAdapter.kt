/*
 * Binds each HappiestCountries entry to a row that shows its rank, name and count. The rank comes
 * from the adapter position, so the order of the constructor's list is the displayed ranking. The
 * adapter never changes that list.
 */
package com.solrivio.android.feature.profile.world.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.domain.entity.HappiestCountries

class CountriesAdapter(val list: List<HappiestCountries>) :
    RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(list[position], position)

    /**
     * Each holder inflates its own row from the parent. Passing false keeps the row unattached,
     * because RecyclerView attaches it itself.
     */
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_countries, parent, false)
    ) {

        fun bind(happiestCountries: HappiestCountries, position: Int) {
            with(itemView) {
                // Ranks are 1-based: position 0 is shown as rank 1 through the position_indicate
                // format string.
                findViewById<TextView>(R.id.txtPositionCountry).text =
                    itemView.context.getString(R.string.position_indicate, position + 1)
                findViewById<TextView>(R.id.txtNameCountry).text = happiestCountries.name
                findViewById<TextView>(R.id.txtCountCountry).text = happiestCountries.count
            }
        }
    }
}

/*
 * Shows the feelings passed in as a RecyclerView list, with one inflated item_feeling_profile row
 * per entry. onBindViewHolder hands the entry at each position to its holder. The holder fills in
 * the text, an image looked up from the feeling's name, and the count.
 */
package com.solrivio.android.feature.profile.happiest.feeling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.feature.checkin.FeelingApp
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.Feeling
import kotlinx.android.synthetic.main.item_feeling_profile.view.*

class FeelingProfileAdapter(val list: List<Feeling>) :
    RecyclerView.Adapter<FeelingProfileAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feeling_profile, parent, false)
    ) {
        fun bind(feeling: Feeling) {
            itemView.txtName.text = feeling.text
            itemView.imgFeeling.setImageResource(FeelingApp.FeelingtType.getFeelingImg(feeling.name))
            // A count of zero or below hides the number with INVISIBLE rather than GONE, so the
            // label keeps its space and the grid cells stay aligned; the text is still set on the
            // next line.
            itemView.txtCount.visibility = when {
                feeling.count > 0 -> View.VISIBLE
                else -> View.INVISIBLE
            }
            itemView.txtCount.text = Util.formatNumberStr(feeling.count)
        }
    }
}

/*
 * Binds each feeling in a fixed list to one grid cell, showing its text, an image chosen from the
 * feeling's name, and a formatted count. The list is read on every bind, so what is shown depends
 * on the list passed at construction.
 */
package com.solrivio.android.feature.profile.world.happiest.feeling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.feature.checkin.FeelingApp
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.Feeling
import kotlinx.android.synthetic.main.item_feeling_profile.view.*

class WorldFeelingProfileAdapter(
    val list: List<Feeling>
) : RecyclerView.Adapter<WorldFeelingProfileAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    // Each holder inflates its own item_feeling_profile row without attaching it to the parent,
    // which RecyclerView requires because it attaches rows itself.
    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feeling_profile, parent, false)) {

        fun bind(feeling: Feeling) {
            itemView.txtName.text = feeling.text
            itemView.imgFeeling.setImageResource(FeelingApp.FeelingtType.getFeelingImg(feeling.name))
            // INVISIBLE rather than GONE keeps the count's space in the cell, so a feeling with
            // count 0 lines up with one whose count is 12; the text is still set either way.
            itemView.txtCount.visibility = if (feeling.count > 0) View.VISIBLE else View.INVISIBLE
            itemView.txtCount.text = Util.formatNumberStr(feeling.count)
        }
    }
}

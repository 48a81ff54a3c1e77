/*
 * Shows a fixed list of StrainsProfile entries as rows, one row per entry. onCreateViewHolder
 * inflates an empty row, and onBindViewHolder looks up the entry at the row's position and passes
 * it to ViewHolder.bind, which fills the count, name and category text views.
 */
package com.solrivio.android.feature.profile.strains

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.StrainsProfile
import kotlinx.android.synthetic.main.item_profile_strains.view.*

class ProfileStrainAdapter(val list: List<StrainsProfile>): RecyclerView.Adapter<ProfileStrainAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    // The row is inflated with attachToRoot false because RecyclerView attaches rows itself;
    // passing the parent still gives the row its layout params.
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.item_profile_strains, parent, false)) {

        fun bind(strainsProfile: StrainsProfile) {
            // Only the count goes through Util.formatNumberStr before display; name and category
            // are shown exactly as stored.
            itemView.txtCount.text = Util.formatNumberStr(strainsProfile.count)
            itemView.txtName.text = strainsProfile.name
            itemView.txtCategory.text = strainsProfile.category
        }
    }
}

/*
 * Shows a list of strains in a RecyclerView, with one inflated row per strain showing its name.
 * Tapping a row hands that row's strain to the listener passed in.
 */
package com.solrivio.android.feature.checkin.strains

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.domain.entity.Strain

class StrainAdapter(
    val list: List<Strain>,
    val listener: (Strain) -> Unit
) : RecyclerView.Adapter<StrainAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_strains, parent, false)
    ) {

        fun bind(strain: Strain) {
            itemView.findViewById<TextView>(R.id.txtName).text = strain.name
            // The click lambda captures the strain bound here, so a recycled row reports the
            // strain it was last bound to.
            itemView.setOnClickListener { listener(strain) }
        }
    }
}

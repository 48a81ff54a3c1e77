/*
 * Shows each Feeling as a cell with its text and an image chosen from the feeling's name by
 * FeelingApp.FeelingtType.getFeelingImg, and passes taps to the listener given at construction.
 * The adapter binds straight from the list it receives by position and uses one view type, so
 * every holder inflates item_feeling.
 */
package com.solrivio.android.feature.checkin.feeling

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R
import com.solrivio.android.feature.checkin.FeelingApp
import com.solrivio.domain.entity.Feeling

class FeelingAdapter(val list: MutableList<Feeling>, val listener: (Feeling) -> Unit) :
    RecyclerView.Adapter<FeelingAdapter.ViewHolder>() {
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
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feeling, parent, false)) {
        /**
         * The click listener is reset on every bind. A recycled holder therefore reports the
         * feeling it now shows, not the one it showed before.
         */
        fun bind(feeling: Feeling) {
            with(itemView) {
                findViewById<TextView>(R.id.txtName).text = feeling.text
                findViewById<ImageView>(R.id.imgFeeling)
                    .setImageResource(FeelingApp.FeelingtType.getFeelingImg(feeling.name))

                setOnClickListener {
                    listener.invoke(feeling)
                }
            }
        }
    }
}

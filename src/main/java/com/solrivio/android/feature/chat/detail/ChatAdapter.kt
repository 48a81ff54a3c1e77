/*
 * Shows chat messages in a RecyclerView, with one item_chat row per entry in list. Each row has
 * two text views. Binding shows the one that matches the sender and hides the other.
 */
package com.solrivio.android.feature.chat.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrivio.android.R
import com.solrivio.domain.entity.ChatMessage

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {


    /**
     * The adapter reads this public list directly. Replacing it or changing its contents refreshes
     * nothing until the adapter is notified.
     */
    var list = ArrayList<ChatMessage>()

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    inner class ViewHolder(parent : ViewGroup) :RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat,parent,false)) {

        fun bindUser(chatMessage: ChatMessage){
            // Hiding the other view matters because a recycled holder may still show a message
            // from the other side.
            itemView.findViewById<TextView>(R.id.txtMineMessage).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txtUserMessage).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.txtUserMessage).text = chatMessage.message
        }

        fun bindMine(chatMessage: ChatMessage){
            itemView.findViewById<TextView>(R.id.txtUserMessage).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txtMineMessage).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.txtMineMessage).text = chatMessage.message
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       // Chooses the binding per item; for example, isMine true uses txtMineMessage and false uses
       // txtUserMessage.
       if(list.get(position).isMine)
        holder.bindMine(list.get(position))
       else
           holder.bindUser(list.get(position))
    }


}

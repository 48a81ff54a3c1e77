/*
 * Shows one row per chat conversation in a RecyclerView and passes the tapped conversation to the
 * caller's listener lambda. The adapter keeps no copy of its own: it reads the list it was given
 * for both the count and each bind. If the owner changes that list in place, the rows stay stale
 * until the owner calls a notify method. Each ViewHolder inflates its row layout once, and bind
 * fills it again whenever the row is recycled.
 */
package com.solrivio.android.feature.chat.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solrivio.android.R
import com.solrivio.android.util.CropCircleTransformation
import com.solrivio.android.util.DateUtil
import com.solrivio.domain.entity.ItemChatList
import kotlinx.android.synthetic.main.item_chat_list.view.*

class ChatListAdapter(
        val list: List<ItemChatList>,
        val listener: (ItemChatList) -> Unit
) : RecyclerView.Adapter<ChatListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    // The size comes straight from the shared list, so it must agree with what the owner last
    // notified.
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    // The inflate call passes attachToRoot false because RecyclerView attaches the row view
    // itself; attaching it here as well would fail.
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_list, parent, false)
    ) {
        fun bind(itemChatList: ItemChatList) {
            itemView.apply {
                txtName.text = itemChatList.name
                txtLastMessage.text = itemChatList.lastMessage
                txtTime.text = DateUtil.formatDateAbrevLikeWeb(itemChatList.date)

                // The new-message badge is hidden on every bind, so a recycled row never keeps a
                // badge from its earlier item.
                imgNewMessage.visibility = View.GONE

                // Glide shows test_user while the photo loads and also when the load fails. The
                // image is cropped to a circle, with 4 and the color_green value passed to the
                // transformation.
                Glide.with(itemView.context)
                    .load(itemChatList.photo)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.test_user)
                    .placeholder(R.drawable.test_user)
                    .bitmapTransform(
                            CropCircleTransformation(
                                itemView.context,
                                4,
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.color_green
                                                                                                       )
                                                    )
                                    )
                    .into(imgUser)

                // A new listener is set on every bind, so a recycled row reports the item it shows
                // now, not the one it showed before.
                setOnClickListener {
                    listener(itemChatList)
                }
            }
        }
    }
}

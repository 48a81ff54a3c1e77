// Stands in for the kotlin-android-extensions plugin's generated accessors of layout item_chat_list:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.item_chat_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solrivio.android.R

val View.txtName: TextView get() = findViewById(R.id.txtName)!!
val View.txtLastMessage: TextView get() = findViewById(R.id.txtLastMessage)!!
val View.txtTime: TextView get() = findViewById(R.id.txtTime)!!
val View.imgNewMessage: ImageView get() = findViewById(R.id.imgNewMessage)!!
val View.imgUser: ImageView get() = findViewById(R.id.imgUser)!!

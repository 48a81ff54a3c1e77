// Stands in for the kotlin-android-extensions plugin's generated accessors of layout item_feeling_profile:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.item_feeling_profile.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solrivio.android.R

val View.txtName: TextView get() = findViewById(R.id.txtName)!!
val View.imgFeeling: ImageView get() = findViewById(R.id.imgFeeling)!!
val View.txtCount: TextView get() = findViewById(R.id.txtCount)!!

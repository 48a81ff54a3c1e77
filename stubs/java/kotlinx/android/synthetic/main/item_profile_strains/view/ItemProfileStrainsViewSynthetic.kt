// Stands in for the kotlin-android-extensions plugin's generated accessors of layout item_profile_strains:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.item_profile_strains.view

import android.view.View
import android.widget.TextView
import com.solrivio.android.R

val View.txtCount: TextView get() = findViewById(R.id.txtCount)!!
val View.txtName: TextView get() = findViewById(R.id.txtName)!!
val View.txtCategory: TextView get() = findViewById(R.id.txtCategory)!!

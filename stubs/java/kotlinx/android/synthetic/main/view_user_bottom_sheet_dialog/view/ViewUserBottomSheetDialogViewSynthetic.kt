// Stands in for the kotlin-android-extensions plugin's generated accessors of layout view_user_bottom_sheet_dialog:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.view_user_bottom_sheet_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solrivio.android.R

val View.imgUser: ImageView get() = findViewById(R.id.imgUser)!!
val View.txtHeader: TextView get() = findViewById(R.id.txtHeader)!!
val View.txtCheckin: TextView get() = findViewById(R.id.txtCheckin)!!
val View.imgFeeling: ImageView get() = findViewById(R.id.imgFeeling)!!
val View.txtFeeling: TextView get() = findViewById(R.id.txtFeeling)!!
val View.imgStrain: ImageView get() = findViewById(R.id.imgStrain)!!
val View.txtStrain: TextView get() = findViewById(R.id.txtStrain)!!
val View.btnDeleteCheckIn: Button get() = findViewById(R.id.btnDeleteCheckIn)!!
val View.btnCheckIn: Button get() = findViewById(R.id.btnCheckIn)!!
val View.btnChat: Button get() = findViewById(R.id.btnChat)!!

// Stands in for the kotlin-android-extensions plugin's generated accessors of layout activity_sign_email:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.activity_sign_email

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.solrivio.android.R

val Activity.edtText: EditText get() = findViewById(R.id.edtText)!!
val Activity.btnNext: TextView get() = findViewById(R.id.btnNext)!!

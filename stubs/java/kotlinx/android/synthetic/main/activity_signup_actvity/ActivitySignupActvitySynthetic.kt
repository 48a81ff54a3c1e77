// Stands in for the kotlin-android-extensions plugin's generated accessors of layout activity_signup_actvity:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.activity_signup_actvity

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.solrivio.android.R

val Activity.edtName: EditText get() = findViewById(R.id.edtName)!!
val Activity.edtPassword: EditText get() = findViewById(R.id.edtPassword)!!
val Activity.edtConfirmPassword: EditText get() = findViewById(R.id.edtConfirmPassword)!!
val Activity.btnNext: TextView get() = findViewById(R.id.btnNext)!!

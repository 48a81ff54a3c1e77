// Stands in for the kotlin-android-extensions plugin's generated accessors of layout activity_sign_code:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.activity_sign_code

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.solrivio.android.R

val Activity.edtCode1: EditText get() = findViewById(R.id.edtCode1)!!
val Activity.edtCode2: EditText get() = findViewById(R.id.edtCode2)!!
val Activity.edtCode3: EditText get() = findViewById(R.id.edtCode3)!!
val Activity.edtCode4: EditText get() = findViewById(R.id.edtCode4)!!
val Activity.btnNext: TextView get() = findViewById(R.id.btnNext)!!

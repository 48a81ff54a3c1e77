// Stands in for the kotlin-android-extensions plugin's generated accessors of layout fragment_profile_places:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.fragment_profile_places

import androidx.fragment.app.Fragment
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.solrivio.android.R

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)!!
val Fragment.progressBar: ProgressBar get() = view!!.findViewById(R.id.progressBar)!!
val Fragment.layoutEmpty: LinearLayout get() = view!!.findViewById(R.id.layoutEmpty)!!

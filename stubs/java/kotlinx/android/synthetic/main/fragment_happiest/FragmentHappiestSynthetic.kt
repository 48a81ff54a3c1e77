// Stands in for the kotlin-android-extensions plugin's generated accessors of layout fragment_happiest:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.fragment_happiest

import android.view.View
import androidx.fragment.app.Fragment
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.solrivio.android.R

/**
 * Each of these throws at once through !! when it runs before onCreateView, after onDestroyView,
 * or for an id that is not in the layout. The plugin's accessors give null in those cases instead.
 */
val Fragment.progressBar: ProgressBar get() = view!!.findViewById(R.id.progressBar)!!
val Fragment.include2: View get() = view!!.findViewById(R.id.include2)!!
val Fragment.txtWeedDay: TextView get() = view!!.findViewById(R.id.txtWeedDay)!!
val Fragment.txtTime: TextView get() = view!!.findViewById(R.id.txtTime)!!
val Fragment.layoutWorld: LinearLayout get() = view!!.findViewById(R.id.layoutWorld)!!
val Fragment.layoutFirstCountrie: LinearLayout get() = view!!.findViewById(R.id.layoutFirstCountrie)!!
val Fragment.txtNameFirstCountrie: TextView get() = view!!.findViewById(R.id.txtNameFirstCountrie)!!
val Fragment.txtCountFirstCountrie: TextView get() = view!!.findViewById(R.id.txtCountFirstCountrie)!!
val Fragment.layoutSecondCountrie: LinearLayout get() = view!!.findViewById(R.id.layoutSecondCountrie)!!
val Fragment.viewLineSecond: View get() = view!!.findViewById(R.id.viewLineSecond)!!
val Fragment.txtNameSecondCountrie: TextView get() = view!!.findViewById(R.id.txtNameSecondCountrie)!!
val Fragment.txtCountSecondCountrie: TextView get() = view!!.findViewById(R.id.txtCountSecondCountrie)!!
val Fragment.layoutThirdCountrie: LinearLayout get() = view!!.findViewById(R.id.layoutThirdCountrie)!!
val Fragment.viewLineThird: View get() = view!!.findViewById(R.id.viewLineThird)!!
val Fragment.txtNameThirdCountrie: TextView get() = view!!.findViewById(R.id.txtNameThirdCountrie)!!
val Fragment.txtCountThirdCountrie: TextView get() = view!!.findViewById(R.id.txtCountThirdCountrie)!!
val Fragment.btnMoreCountries: Button get() = view!!.findViewById(R.id.btnMoreCountries)!!
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)!!
val Fragment.include: View get() = view!!.findViewById(R.id.include)!!
val Fragment.monthlyChart: LineChart get() = view!!.findViewById(R.id.monthlyChart)!!
val Fragment.monthlyChartView: FrameLayout get() = view!!.findViewById(R.id.monthlyChartView)!!

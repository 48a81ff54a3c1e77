// Stands in for the kotlin-android-extensions plugin's generated accessors of layout fragment_happiest:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.fragment_happiest.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.solrivio.android.R

val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)!!
val View.include2: View get() = findViewById(R.id.include2)!!
val View.txtWeedDay: TextView get() = findViewById(R.id.txtWeedDay)!!
val View.txtTime: TextView get() = findViewById(R.id.txtTime)!!
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)!!
val View.include: View get() = findViewById(R.id.include)!!
val View.monthlyChart: LineChart get() = findViewById(R.id.monthlyChart)!!
val View.monthlyChartView: FrameLayout get() = findViewById(R.id.monthlyChartView)!!

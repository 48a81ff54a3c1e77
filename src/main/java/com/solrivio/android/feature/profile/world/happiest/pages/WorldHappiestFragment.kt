/*
 * Shows one month's "happiest" statistics: the peak weekday and time, the top countries, a daily
 * line chart and a feelings grid. The month and year arrive as a serialized argument, set through
 * newInstance. When the view is created, the fragment asks the view model to load that period and
 * observes the result against the view lifecycle. Each delivered result is split into four parts,
 * and each part is handed to its own setup method.
 */
package com.solrivio.android.feature.profile.world.happiest.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.solrivio.android.R
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.profile.world.countries.CountriesActivity
import com.solrivio.android.feature.profile.world.happiest.feeling.WorldFeelingProfileAdapter
import com.solrivio.android.feature.util.MyXAxisValueFormatter
import com.solrivio.android.feature.util.MyYAxis2ValueFormatter
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.HappiestCountries
import com.solrivio.domain.entity.HappiestDaysChart
import com.solrivio.domain.entity.HappiestMoth
import kotlinx.android.synthetic.main.fragment_happiest.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorldHappiestFragment : BaseFragment() {

    private val viewModel: WorldHappiestViewModel by viewModel()

    /**
     * Lazy, so the bundle is read only on first use; a fragment built without newInstance has no
     * such argument and fails here.
     */
    private val happiesMonthYearList by lazy { requireArguments().getSerializable(ARGS_HAPPIEST) as HappiesMonthYearList }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_happiest, container, false)
        // Observation is tied to viewLifecycleOwner, so results reach the observer only while the
        // view is started, once the synthetic view lookups can resolve.
        setupViewModel()
        return view
    }

    companion object {
        private const val ARGS_HAPPIEST = "happiest"

        fun newInstance(
            happiest: HappiesMonthYearList
        ): WorldHappiestFragment {
            val fragment = WorldHappiestFragment()

            fragment.arguments = Bundle().apply {
                putSerializable(ARGS_HAPPIEST, happiest)
            }

            return fragment
        }
    }

    private fun setupViewModel() {
        // Runs on every view creation, so returning from the back stack starts a new load.
        viewModel.getHappiestMoth(happiesMonthYearList)
        viewModel.happiestMonthLiveData.observe(viewLifecycleOwner,
            Observer { event ->
                progressBar.visibility = View.GONE
                event?.getContentIfNotHandled()?.let { happiest ->
                    setupWeekTime(happiest.happiestMoth)
                    setupWorld(happiest.happiestCountries)
                    setupChart(happiest.happiestDaysChart)
                    setupFeeling(happiest.feelings)
                }
            })
    }

    /**
     * A null month or an empty weekday hides include2; the texts are still set, with null when
     * there is no month.
     */
    private fun setupWeekTime(happiestMoth: HappiestMoth?) {
        with(happiestMoth) {
            val day = this?.weekDay
            include2.visibility = if (day.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtWeedDay.setText(day)
            txtTime.setText(this?.time)
        }
    }

    /**
     * Fills at most three fixed country rows and shows a row only when the list reaches it. With 5
     * countries, rows one to three and the more button appear, and the button opens
     * CountriesActivity with all 5. With exactly 3, the button stays gone. An empty list changes
     * nothing, so the section keeps its layout visibility.
     */
    private fun setupWorld(happiestCountries: List<HappiestCountries>) {
        if (happiestCountries.isNotEmpty()) {
            layoutWorld.visibility = View.VISIBLE
            layoutFirstCountrie.visibility = View.VISIBLE
            txtNameFirstCountrie.text = happiestCountries[0].name
            txtCountFirstCountrie.text = happiestCountries[0].count

            if (happiestCountries.size >= 2) {
                layoutSecondCountrie.visibility = View.VISIBLE
                viewLineSecond.visibility = View.VISIBLE
                txtNameSecondCountrie.text = happiestCountries[1].name
                txtCountSecondCountrie.text = happiestCountries[1].count
            }

            if (happiestCountries.size >= 3) {
                layoutThirdCountrie.visibility = View.VISIBLE
                viewLineThird.visibility = View.VISIBLE
                txtNameThirdCountrie.text = happiestCountries[2].name
                txtCountThirdCountrie.text = happiestCountries[2].count
            }

            btnMoreCountries.visibility = if (happiestCountries.size <= 3) View.GONE else View.VISIBLE

            btnMoreCountries.setOnClickListener {
                activity?.startActivity(CountriesActivity.newIntent(requireContext(), happiestCountries))
            }
        }
    }

    /**
     * The section is shown even for an empty list; the grid holds four feelings per row.
     */
    private fun setupFeeling(feelings: List<Feeling>) {
        include.visibility = View.VISIBLE

        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = WorldFeelingProfileAdapter(feelings)
    }

    /**
     * Configures the chart's axes and style, then plots one point per day in list order. Days [4,
     * 0, 7] become entries (1,4), (2,0), (3,7), because x is the index plus one. The x formatter
     * is given the requested month as text. On the y axis, granularity 1 and a minimum of 0 keep
     * labels on whole counts that start at zero.
     */
    private fun setupChart(happiestDaysChart: List<HappiestDaysChart>) {
        val chart: LineChart = monthlyChart
        monthlyChartView.visibility = View.VISIBLE
        chart.animateX(500)

        val xValueFormatter = MyXAxisValueFormatter(happiesMonthYearList.month.toString())
        val yLeftValueFormater = MyYAxis2ValueFormatter()

        val textColor = ContextCompat.getColor(chart.context, R.color.dark_gray)

        chart.run {
            setTouchEnabled(true)
            setDrawGridBackground(false)
            setDrawBorders(false)

            axisLeft.setDrawAxisLine(false)
            axisLeft.gridColor = ContextCompat.getColor(chart.context, R.color.gray)

            axisLeft.run {
                setTextColor(textColor)
            }

            axisRight.isEnabled = false

            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setTextColor(textColor)
                granularity = 1f
                valueFormatter = xValueFormatter
            }

            axisLeft.run {
                valueFormatter = yLeftValueFormater
                granularity = 1f
                axisMinimum = 0f
            }

            legend.isEnabled = false
            description.isEnabled = false
        }

        val dataSets = ArrayList<ILineDataSet>()
        val values = ArrayList<Entry>()

        happiestDaysChart.forEachIndexed { index, happiestDayChart ->
            values.add(Entry((index + 1).toFloat(), (happiestDayChart.count).toFloat()))
        }

        dataSets.add(makeDataSet(values))

        val data = LineData(dataSets)
        data.run {
            setValueTextSize(9f)
            setDrawValues(false)
            isHighlightEnabled = true
        }

        // After new data is assigned, notifyDataChanged recomputes the data's bounds and
        // invalidate redraws, so the chart shows this result rather than a previous one.
        chart.data = data
        chart.data.notifyDataChanged()
        chart.invalidate()
    }

    /**
     * Draws one green, filled, smoothed line without point circles; only a vertical highlight line
     * marks a touched point. Each color lookup uses requireContext, so this must run while the
     * fragment is attached.
     */
    private fun makeDataSet(values: List<Entry>): LineDataSet {
        val lineDataSet = LineDataSet(values, "DataSet")

        lineDataSet.run {
            setDrawCircles(false)
            lineWidth = 1.8f
            color = ContextCompat.getColor(requireContext(), R.color.color_green)
            setDrawFilled(true)
            fillColor = ContextCompat.getColor(requireContext(), R.color.color_green)
            highLightColor = ContextCompat.getColor(requireContext(), R.color.color_green)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
            isHighlightEnabled = true
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }

        return lineDataSet
    }
}

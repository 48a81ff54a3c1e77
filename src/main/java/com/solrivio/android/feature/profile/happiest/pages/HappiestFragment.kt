/*
 * Shows one month's happiest-time details for a user: a week day and time, a four-column grid of
 * feeling counts and a daily line chart. newInstance puts the month entry and user id into the
 * arguments. onCreateView starts the load in HappiestViewModel and observes its LiveData for the
 * view's lifecycle. When a value arrives, the progress bar is hidden; only a non-null result,
 * never the null posted on error, runs the three setup methods that fill the inflated view.
 */
package com.solrivio.android.feature.profile.happiest.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.solrivio.android.R
import com.solrivio.android.feature.main.BaseFragment
import com.solrivio.android.feature.profile.happiest.feeling.FeelingProfileAdapter
import com.solrivio.android.feature.util.MyXAxisValueFormatter
import com.solrivio.android.feature.util.MyYAxis2ValueFormatter
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.HappiestDaysChart
import com.solrivio.domain.entity.HappiestMoth
import kotlinx.android.synthetic.main.fragment_happiest.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class HappiestFragment : BaseFragment() {

    companion object {
        private const val ARGS_USER_ID = "user_id"
        private const val ARGS_HAPPIEST = "happiest"

        fun newInstance(
            happiest: HappiesMonthYearList,
            userId: String
        ): HappiestFragment {
            val args = Bundle()
            args.putSerializable(ARGS_HAPPIEST, happiest)
            args.putSerializable(ARGS_USER_ID, userId)

            val fragment =
                HappiestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is read lazily on first use. It relies on newInstance having set the arguments, because
     * a missing entry makes the non-null cast fail.
     */
    private val happiesMonthYearList by lazy { requireArguments().getSerializable(ARGS_HAPPIEST) as HappiesMonthYearList }
    /**
     * This can be null, and setupViewModel then passes an empty string as the id.
     */
    private val userId by lazy { requireArguments().getString(ARGS_USER_ID) }
    private val viewModel: HappiestViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_happiest, container, false)
        // The load is requested again each time the view is created. The observer reaches the view
        // through view!!, so it depends on LiveData delivering only while the view lifecycle is
        // started.
        setupViewModel()
        return rootView
    }

    private fun setupViewModel() {
        viewModel.getHappiestMoth(userId ?: "", happiesMonthYearList)
        viewModel.happiestMonthLiveData.observe(viewLifecycleOwner, Observer { happiest ->
            view!!.progressBar.visibility = View.GONE
            if (happiest != null) {
                setupWeekTime(happiest.happiestMoth)
                setupFeeling(happiest.feelings)
                setupChart(happiest.happiestDaysChart)
            }
        })
    }

    private fun setupWeekTime(happiestMoth: HappiestMoth?) {
        // The week/time block appears only when weekDay is non-empty. A null month or a null or
        // empty weekDay hides it, and the two texts are still set, possibly to null.
        view!!.include2.visibility =
            if (!happiestMoth?.weekDay.isNullOrEmpty()) View.VISIBLE else View.GONE
        view!!.txtWeedDay.text = happiestMoth?.weekDay
        view!!.txtTime.text = happiestMoth?.time
    }

    private fun setupFeeling(feelings: List<Feeling>) {
        val recyclerView = view!!.recyclerView
        view!!.include.visibility = View.VISIBLE
        // A new adapter is built for each result instead of updating the previous one.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = FeelingProfileAdapter(feelings)
    }

    private fun setupChart(happiestDaysChart: List<HappiestDaysChart>) {
        val chart = view!!.monthlyChart
        view!!.monthlyChartView.visibility = View.VISIBLE
        chart.animateX(500)
        // customize XAxis
        val xAxisFormatter = MyXAxisValueFormatter(happiesMonthYearList.month.toString())
        // customize YAxis
        val leftAxisFormatter = MyYAxis2ValueFormatter()

        val color = ContextCompat.getColor(chart.context, R.color.dark_gray)

        //general chart customize
        chart.apply {
            setTouchEnabled(true)
            setDrawGridBackground(false)
            setDrawBorders(false)


            //customize  leftAxis element
            axisLeft.apply {
                setDrawAxisLine(false)

                gridColor = ContextCompat.getColor(chart.context, R.color.gray)
                textColor = color
            }
            // disable right axis
            axisRight.isEnabled = false

            // customize x axis
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setDrawGridLines(false)
                textColor = color
                granularity = 1f
                valueFormatter = xAxisFormatter
            }

            //customize  leftAxis element
            axisLeft.apply {
                valueFormatter = leftAxisFormatter
                granularity = 1f
                // The y axis starts at zero, and granularity 1 keeps its labels on whole counts.
                axisMinimum = 0f
            }
            // hide the legend
            legend.isEnabled = false

            //hide the description
            description.isEnabled = false

        }

        val daysChartDataSet = mutableListOf<ILineDataSet>()
        // x is the list position plus one, not a value taken from the entry, so the list must
        // already be in day order. For example, counts [3, 0, 5] become the points (1,3), (2,0)
        // and (3,5).
        val values = mutableListOf<Entry>()
        // one entry per day, x values starting at 1
        happiestDaysChart.forEachIndexed { index, happiestDayChart ->
            values.add(
                Entry(
                    (index + 1).toFloat(),
                    happiestDayChart.count.toFloat()
                )
            )
        }

        daysChartDataSet.add(makeDataSet(values))

        val lineData = LineData(daysChartDataSet).apply {
            setValueTextSize(9f)
            setDrawValues(false)
            isHighlightEnabled = true
        }

        chart.data = lineData
        // notifyDataChanged recalculates the data bounds after the data is assigned, and
        // invalidate then redraws the chart with the new line.
        chart.data.notifyDataChanged()
        chart.invalidate()
    }

    /**
     * Builds a single green, filled, horizontal-bezier line with no point circles; touching it
     * shows only a vertical highlight line. It calls requireContext, so it must run while the
     * fragment is attached.
     */
    private fun makeDataSet(values: MutableList<Entry>): LineDataSet {
        return LineDataSet(values, "DataSet").apply {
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
    }
}

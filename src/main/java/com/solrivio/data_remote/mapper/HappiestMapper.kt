/*
 * Converts the remote "happiest" payload into the domain Happiest entity through map, which hands
 * each nested part to a private extension. Weekday and hour are merged into one HappiestMoth, and
 * the day, country and feeling entries become chart points, HappiestCountries and Feeling values.
 * The object keeps no state.
 */
package com.solrivio.data_remote.mapper

import com.solrivio.data_remote.model.HappiestCountryPayload
import com.solrivio.data_remote.model.HappiestDayPayload
import com.solrivio.data_remote.model.HappiestFeelingPayload
import com.solrivio.data_remote.model.HappiestHourPayload
import com.solrivio.data_remote.model.HappiestMonthPayload
import com.solrivio.data_remote.model.HappiestWeekdayPayload
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.HappiestCountries
import com.solrivio.domain.entity.HappiestDaysChart
import com.solrivio.domain.entity.HappiestMoth

object HappiestMapper {
    /**
     * A null countriesPayload list yields an empty list, while daysPayload and feelingsPayload are
     * mapped as they are.
     */
    fun map(payload: HappiestMonthPayload): Happiest {
        return Happiest(
            happiestMoth = payload.weekdayPayload.mapMonth(payload.hourPayload),
            happiestDaysChart = payload.daysPayload.map { it.mapChartData() },
            happiestCountries = payload.countriesPayload?.map { it.mapCountry() } ?: emptyList(),
            feelings = payload.feelingsPayload.map { it.mapFeeling() }
        )
    }

    private fun HappiestDayPayload.mapChartData(): HappiestDaysChart {
        return HappiestDaysChart(count, day)
    }

    /**
     * Either payload may be null, and a missing one leaves its field null; for example, a weekday
     * with no hour payload gives time = null.
     */
    private fun HappiestWeekdayPayload?.mapMonth(hourPaylaod: HappiestHourPayload?): HappiestMoth {
        return HappiestMoth(
            weekDay = this?.weekday,
            time = hourPaylaod?.hour
        )
    }

    /**
     * A null country item still yields an entry, with empty name and count strings.
     */
    private fun HappiestCountryPayload?.mapCountry(): HappiestCountries {
        return HappiestCountries(
            name = this?.name ?: "",
            count = this?.count ?: "",
        )
    }

    /**
     * The feeling's id, name and text come from the nested feelingPayload, while count comes from
     * the item itself.
     */
    private fun HappiestFeelingPayload.mapFeeling(): Feeling {
        return Feeling(
            feelingPayload.id, feelingPayload.name, feelingPayload.text, count = count
        )
    }
}

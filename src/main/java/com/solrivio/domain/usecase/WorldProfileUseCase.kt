package com.solrivio.domain.usecase

import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.ProfileDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.domain.repository.WorldProfileRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import org.joda.time.DateTime

class WorldProfileUseCase(
    private val repository: WorldProfileRepository,
    private val scheduler: Scheduler
) {

    fun getCountHappiest(): Single<Long> {
        return repository.getCountHappiest().subscribeOn(scheduler)
    }

    fun getProfileDetail(): Single<ProfileDetail> {
        // The list is built eagerly on the caller's thread, and Single.just reuses it for every
        // subscriber.
        return Single.just(ProfileDetail(happiestMonths()))
    }

    fun getHappiestMonth(happiesMonthYearList: HappiesMonthYearList): Single<Happiest> {
        return repository.getHappiestData(happiesMonthYearList.month, happiesMonthYearList.year).subscribeOn(scheduler)
    }

    fun getStrains(): Single<List<StrainsProfile>> {
        return repository.getStrains().subscribeOn(scheduler)
    }

    fun getPlaces(): Single<List<PlaceDetail>> {
        return repository.getPlaces().subscribeOn(scheduler)
    }

    // Month/year pairs from May 2019 on; past years run to December, the current year to the current month
    private fun happiestMonths(): List<HappiesMonthYearList> {
        val happiesMonthYearsList = arrayListOf<HappiesMonthYearList>()

        val thisYear = DateTime.now().year
        var month = 5
        val year = 2019
        val end = DateTime.now().monthOfYear

        for (i in 0..(thisYear - year)) {
            // Past years run to month 12, the current year to the current month. In March two
            // years later the list has 8 + 12 + 3 = 23 entries.
            for (j in month..(if (year + i == thisYear) end else 12)) {
                happiesMonthYearsList.add(HappiesMonthYearList(j, year + i))
            }
            month = 1
        }
        return happiesMonthYearsList
    }
}

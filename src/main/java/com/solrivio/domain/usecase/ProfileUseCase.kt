/*
 * Supplies profile data. A user's happiest stats, strains and places come from repository Singles
 * that are subscribed on the injected scheduler. The profile detail is built locally from a list
 * of month/year pairs, and getHappiestMonth unpacks one such pair into month and year for the
 * repository.
 */
package com.solrivio.domain.usecase

import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.ProfileDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.domain.repository.ProfileRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import org.joda.time.DateTime

class ProfileUseCase(
    private val repository: ProfileRepository,
    private val scheduler: Scheduler
) {

    fun getProfileDetail(): Single<ProfileDetail> {
        // Single.just receives a value that is already built, so the month list is computed on the
        // caller's thread when this is called, not on the scheduler.
        return Single.just(ProfileDetail(happiestMonths()))
    }

    fun getHappiestMonth(userId: String, happiesMonthYearList: HappiesMonthYearList): Single<Happiest> {
        return repository.getHappiestData(userId, happiesMonthYearList.month, happiesMonthYearList.year).subscribeOn(scheduler)
    }

    fun getStrains(userId: String): Single<List<StrainsProfile>> {
        return repository.getStrains(userId).subscribeOn(scheduler)
    }

    fun getPlaces(userId: String): Single<List<PlaceDetail>> {
        return repository.getPlaces(userId).subscribeOn(scheduler)
    }

    // Month/year pairs from May 2019 up to the current year
    private fun happiestMonths(): List<HappiesMonthYearList> {
        val happiesMonthYearsList = arrayListOf<HappiesMonthYearList>()

        val thisYear = DateTime.now().year
        var month = 5
        val year = 2019
        val end = if (thisYear == year) {
            DateTime.now().monthOfYear
        } else {
            12
        }

        // For any year after 2019 the inner range runs to 12, so the current year is filled
        // through December here. In March 2021 this gives 8 + 12 + 12 = 32 entries.
        for (i in 0..(thisYear - year)) {
            for (j in month..end) {
                happiesMonthYearsList.add(HappiesMonthYearList(j, year + i))
            }
            month = 1
        }
        // In that March example the trim removes 12 - 3 = 9 entries, which leaves 23 and ends at
        // March of the current year.
        return updateListCurrentYear(happiesMonthYearsList)
    }

    // Drops the trailing months of the current year that come after the current month
    private fun updateListCurrentYear(monthYears: ArrayList<HappiesMonthYearList>): List<HappiesMonthYearList> {
        val monthDiff = 12 - DateTime.now().monthOfYear
        return monthYears.subList(0, monthYears.size - monthDiff)
    }
}

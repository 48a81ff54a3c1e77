/*
 * Fixes the Joda clock at chosen dates, then reads the month list built by ProfileUseCase and
 * WorldProfileUseCase and checks its first and last entries and its length. The repositories are
 * proxies that throw when touched, so each list must be built from the clock alone. The trampoline
 * scheduler runs the work on the test thread, so blockingGet returns at once.
 */
package com.solrivio.domain

import com.solrivio.domain.entity.HappiesMonthYearList
import com.solrivio.domain.repository.ProfileRepository
import com.solrivio.domain.repository.WorldProfileRepository
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.domain.usecase.WorldProfileUseCase
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The happiest pages run from May 2019 to the current month. */
class MonthListTest {

    /**
     * Every call on the proxy throws IllegalStateException through error(), including toString,
     * equals and hashCode, which a Proxy also routes to the handler.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not called") } as T

    private fun profileMonths(now: DateTime): List<HappiesMonthYearList> {
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        return ProfileUseCase(unused<ProfileRepository>(), Schedulers.trampoline()).getProfileDetail().blockingGet().happiest
    }

    @After
    fun resetClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun profileMonthsEndAtTheCurrentMonth() {
        val march = profileMonths(DateTime(2021, 3, 10, 12, 0))
        assertEquals(HappiesMonthYearList(5, 2019), march.first())
        assertEquals(HappiesMonthYearList(3, 2021), march.last())
        // May to December 2019 is 8 months, plus 12 for 2020 and 3 for 2021, which gives 23.
        assertEquals(8 + 12 + 3, march.size)
    }

    @Test
    fun profileMonthsKeepTheCurrentYearInDecember() {
        val december = profileMonths(DateTime(2026, 12, 17, 12, 0))
        assertEquals(HappiesMonthYearList(12, 2026), december.last())
        // 8 months for 2019 plus 7 full years (2020 to 2026) gives 92; December stays in its own
        // year and does not roll over into the next.
        assertEquals(8 + 7 * 12, december.size)
    }

    @Test
    fun worldMonthsRunFromMay2019ToTheCurrentMonth() {
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 7, 17, 12, 0).millis)
        val months = WorldProfileUseCase(unused<WorldProfileRepository>(), Schedulers.trampoline())
            .getProfileDetail().blockingGet().happiest
        assertEquals(HappiesMonthYearList(5, 2019), months.first())
        // July 2026 is last, so the 7 entries for January to July 2026 end the list and index size
        // - 8 is December 2025.
        assertEquals(HappiesMonthYearList(12, 2025), months[months.size - 8])
        assertEquals(HappiesMonthYearList(7, 2026), months.last())
        // 8 + 72 + 7 gives 87 months.
        assertEquals(8 + 6 * 12 + 7, months.size)
    }
}

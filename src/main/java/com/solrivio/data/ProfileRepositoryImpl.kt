/*
 * Exposes a user's profile data, namely the monthly happiest summary, strains and places. Each is
 * fetched by user id through the profile source, with no local storage.
 */
package com.solrivio.data

import com.solrivio.data_remote.source.ProfileDataSource
import com.solrivio.domain.entity.Happiest
import com.solrivio.domain.entity.PlaceDetail
import com.solrivio.domain.entity.StrainsProfile
import com.solrivio.domain.repository.ProfileRepository
import io.reactivex.Single

class ProfileRepositoryImpl(
    private val profileDataSource: ProfileDataSource
) : ProfileRepository {
    /**
     * month and year are passed on unchanged, so their numbering is whatever the profile source
     * expects.
     */
    override fun getHappiestData(
        userId: String,
        month: Int,
        year: Int
    ): Single<Happiest> {
        return profileDataSource.getHappiestByMonthYear(userId, month, year)
    }

    override fun getStrains(userId: String): Single<List<StrainsProfile>> {
        return profileDataSource.getStrains(userId)
    }

    override fun getPlaces(userId: String): Single<List<PlaceDetail>> {
        return profileDataSource.getPlaces(userId)
    }
}

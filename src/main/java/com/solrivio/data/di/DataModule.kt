/*
 * Binds each domain repository interface to its data-layer class in Koin, so callers ask for the
 * interface and receive the implementation. Nearly every constructor argument comes from get(),
 * which Koin resolves by type only when the repository is requested, so a missing binding fails at
 * that moment rather than when the module loads. Every binding except ChatRepository is a factory,
 * so each injection builds a fresh repository with no state shared between callers.
 */
package com.solrivio.data.di

import com.solrivio.data.ChangeUserInfosRepositoryImpl
import com.solrivio.data.ChatListRepositoryImpl
import com.solrivio.data.ChatRepositoryImpl
import com.solrivio.data.CheckInRepositoryImpl
import com.solrivio.data.FeatureFlagRepositoryImpl
import com.solrivio.data.MainRepositoryImpl
import com.solrivio.data.MapsRepositoryImpl
import com.solrivio.data.PlaceRepositoryImpl
import com.solrivio.data.ProfileRepositoryImpl
import com.solrivio.data.SettingsRepositoryImpl
import com.solrivio.data.SignRepositoryImpl
import com.solrivio.data.UserLocationRepositoryImpl
import com.solrivio.data.UserRepositoryImpl
import com.solrivio.data.WorldProfileRepositoryImpl
import com.solrivio.data_remote.di.remoteDataSourceModule
import com.solrivio.domain.repository.ChangeUserInfosRepository
import com.solrivio.domain.repository.ChatListRepository
import com.solrivio.domain.repository.ChatRepository
import com.solrivio.domain.repository.CheckInRepository
import com.solrivio.domain.repository.FeatureFlagRepository
import com.solrivio.domain.repository.MainRepository
import com.solrivio.domain.repository.MapsRepository
import com.solrivio.domain.repository.PlaceRepository
import com.solrivio.domain.repository.ProfileRepository
import com.solrivio.domain.repository.SettingsRepository
import com.solrivio.domain.repository.SignRepository
import com.solrivio.domain.repository.UserLocationRepository
import com.solrivio.domain.repository.UserRepository
import com.solrivio.domain.repository.WorldProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

/**
 * The arguments come from bindings in other modules, such as remoteDataSourceModule; if this
 * module is loaded without them, resolving these repositories fails at runtime.
 */
val repositoryModule = module {
    factory<ChangeUserInfosRepository> { ChangeUserInfosRepositoryImpl(get(), get()) }
    factory<ChatListRepository> { ChatListRepositoryImpl(get(), get()) }
    // A single: it holds the socket subscriptions that feed the local chat database.
    single<ChatRepository> { ChatRepositoryImpl(get(), get(), get(), get(), get()) }
    factory<CheckInRepository> { CheckInRepositoryImpl(get(), get()) }
    factory<FeatureFlagRepository> { FeatureFlagRepositoryImpl(get(), get()) }
    factory<MainRepository> { MainRepositoryImpl(get(), get(), get()) }
    factory<MapsRepository> { MapsRepositoryImpl(get()) }
    factory<PlaceRepository> { PlaceRepositoryImpl(get()) }
    factory<ProfileRepository> { ProfileRepositoryImpl(get()) }
    factory<SettingsRepository> { SettingsRepositoryImpl(get(), get(), get()) }
    factory<SignRepository> { SignRepositoryImpl(get(), get()) }
    // The only binding built with an explicit argument: a new ReactiveLocationProvider on the
    // context from androidContext(), so Koin must be started with an Android context, and each
    // injection gets its own provider.
    factory<UserLocationRepository> { UserLocationRepositoryImpl(ReactiveLocationProvider(androidContext())) }
    factory<UserRepository> { UserRepositoryImpl(get(), get()) }
    factory<WorldProfileRepository> { WorldProfileRepositoryImpl(get()) }
}

/** The repositories with the remote data sources they are built on. */
val dataModules = listOf(repositoryModule, remoteDataSourceModule)

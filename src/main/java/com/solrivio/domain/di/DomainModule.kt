/*
 * Registers the domain use cases with Koin so they can be injected elsewhere. Each constructor
 * gets one dependency that Koin resolves by type through get(), plus an RxJava scheduler. Most use
 * cases are factories built fresh per injection with the io scheduler, while the location use case
 * is a shared singleton.
 */
package com.solrivio.domain.di

import com.solrivio.domain.usecase.ChangePasswordUseCase
import com.solrivio.domain.usecase.ChangeUserInfosUseCase
import com.solrivio.domain.usecase.ChatListUseCase
import com.solrivio.domain.usecase.ChatUseCase
import com.solrivio.domain.usecase.CheckInUseCase
import com.solrivio.domain.usecase.FeatureFlagUseCase
import com.solrivio.domain.usecase.GetUserLocationUseCase
import com.solrivio.domain.usecase.MainUseCase
import com.solrivio.domain.usecase.MapsUseCase
import com.solrivio.domain.usecase.PlaceUseCase
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.domain.usecase.SettingsUseCase
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.domain.usecase.SocketUseCase
import com.solrivio.domain.usecase.UserUseCase
import com.solrivio.domain.usecase.WorldProfileUseCase
import io.reactivex.schedulers.Schedulers
import org.koin.dsl.module

/**
 * This module must be loaded together with modules that define the types get() asks for, or Koin
 * fails when the use case is first resolved.
 */
val domainModule = module {
    // Using factory means each injection point gets its own use case instance, so none of them
    // share state.
    factory { ChangePasswordUseCase(get(), Schedulers.io()) }
    factory { CheckInUseCase(get(), Schedulers.io()) }
    factory { MapsUseCase(get(), Schedulers.io()) }
    factory { PlaceUseCase(get(), Schedulers.io()) }
    factory { SettingsUseCase(get(), Schedulers.io()) }
    factory { SignUseCase(get(), Schedulers.io()) }
    factory { UserUseCase(get(), Schedulers.io()) }
    factory { MainUseCase(get(), Schedulers.io()) }
    factory { SocketUseCase(get(), Schedulers.io()) }
    factory { ChatUseCase(get(), Schedulers.io()) }
    factory { ChatListUseCase(get(), Schedulers.io()) }
    factory { ChangeUserInfosUseCase(get(), Schedulers.io()) }
    factory { ProfileUseCase(get(), Schedulers.io()) }
    factory { WorldProfileUseCase(get(), Schedulers.io()) }
    factory { FeatureFlagUseCase(get(), Schedulers.io()) }
    // Using single means one instance is reused everywhere. Trampoline queues work on the calling
    // thread instead of a background pool.
    single { GetUserLocationUseCase(get(), Schedulers.trampoline()) }
}

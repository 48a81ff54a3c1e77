/*
 * Registers the app's object graph with Koin: a few app-wide singletons, one view model definition
 * per screen, and a chat adapter built per request. Each view model is built from use cases and
 * preferences that Koin resolves by type, plus the Android main-thread scheduler passed in inline.
 * Nothing here runs until a consumer asks for a type. Koin then runs the matching lambda and
 * resolves its get() calls in turn, so definitions can appear in any order within the module.
 */
package com.solrivio.android.di

import com.solrivio.android.feature.chat.detail.ChatAdapter
import com.solrivio.android.feature.chat.detail.ChatViewModel
import com.solrivio.android.feature.chat.list.ChatListViewModel
import com.solrivio.android.feature.checkin.CheckInViewModel
import com.solrivio.android.feature.editprofile.EditProfileViewModel
import com.solrivio.android.feature.main.MainViewModel
import com.solrivio.android.feature.map.MapView
import com.solrivio.android.feature.map.MapViewImpl
import com.solrivio.android.feature.map.MapsViewModel
import com.solrivio.android.feature.password.ChangePasswordViewModel
import com.solrivio.android.feature.place.PlaceViewModel
import com.solrivio.android.feature.profile.ProfileViewModel
import com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel
import com.solrivio.android.feature.profile.happiest.pages.HappiestViewModel
import com.solrivio.android.feature.profile.places.ProfilePlacesViewModel
import com.solrivio.android.feature.profile.strains.ProfileStrainsViewModel
import com.solrivio.android.feature.profile.strains.WorldProfileStrainsViewModel
import com.solrivio.android.feature.profile.world.WorldProfileViewModel
import com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel
import com.solrivio.android.feature.profile.world.happiest.pages.WorldHappiestViewModel
import com.solrivio.android.feature.profile.world.places.WorldProfilePlacesViewModel
import com.solrivio.android.feature.settings.SettingsViewModel
import com.solrivio.android.feature.sign.SignViewModel
import com.solrivio.android.feature.sign.email.SignEmailViewModel
import com.solrivio.domain.entity.SetupEnviroment
import com.solrivio.domain.usecase.ChangePasswordUseCase
import com.solrivio.domain.usecase.ChangeUserInfosUseCase
import com.solrivio.domain.usecase.CheckInUseCase
import com.solrivio.domain.usecase.ChatListUseCase
import com.solrivio.domain.usecase.ChatUseCase
import com.solrivio.domain.usecase.FeatureFlagUseCase
import com.solrivio.domain.usecase.GetUserLocationUseCase
import com.solrivio.domain.usecase.MainUseCase
import com.solrivio.domain.usecase.MapsUseCase
import com.solrivio.domain.usecase.PlaceUseCase
import com.solrivio.domain.usecase.ProfileUseCase
import com.solrivio.domain.usecase.SettingsUseCase
import com.solrivio.domain.usecase.SignUseCase
import com.solrivio.domain.usecase.SocketUseCase
import com.solrivio.domain.usecase.WorldProfileUseCase
import com.solrivio.happypref.pref.SolriVioPref
import com.solrivio.rxbus.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions here that are requested but not declared, such as the use cases and SolriVioPref,
 * must come from a module loaded together with this one, or Koin fails when the first consumer is
 * created.
 */
val appModule = module {
    // RxBus is created on first request, and that same instance is handed to every consumer that
    // resolves RxBus.
    single { RxBus() }
    // Bound to the MapView interface, so get<MapView>() returns this MapViewImpl, while a request
    // for MapViewImpl itself finds no definition. androidContext() supplies the context registered
    // when Koin was started.
    single<MapView> { MapViewImpl(androidContext()) }
    // A single shared SetupEnviroment is built with false, and every consumer that resolves it
    // sees that same instance.
    single { SetupEnviroment(false) }

    // viewModel definitions go through the Android ViewModel store, so an instance lives as long
    // as its owner and survives configuration changes. A new one is built only when the owner has
    // none yet.
    viewModel { SignViewModel(get<SignUseCase>(), AndroidSchedulers.mainThread(), get<SolriVioPref>()) }
    viewModel { SignEmailViewModel(get<SignUseCase>(), AndroidSchedulers.mainThread(), androidContext(), get<SolriVioPref>()) }
    // The trailing untyped get() is resolved from the type of the constructor parameter in that
    // position. If that type has no definition in the loaded modules, creation fails at runtime
    // rather than at compile time.
    viewModel { MapsViewModel(get<MapsUseCase>(), AndroidSchedulers.mainThread(), get<GetUserLocationUseCase>(), get<SolriVioPref>(), get()) }
    viewModel { MainViewModel(get<MainUseCase>(), get<ChangeUserInfosUseCase>(),  AndroidSchedulers.mainThread(), get<SocketUseCase>(), get<SolriVioPref>(), get()) }
    viewModel { PlaceViewModel(get<PlaceUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { CheckInViewModel(get<CheckInUseCase>(), get<ChangeUserInfosUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { SettingsViewModel(get<SettingsUseCase>(), get<MainUseCase>(), AndroidSchedulers.mainThread(), get()) }
    viewModel { ChangePasswordViewModel(get<ChangePasswordUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { ChatViewModel(get<ChatUseCase>(), get<ChangeUserInfosUseCase>(), get<FeatureFlagUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { ChatListViewModel(get<ChatListUseCase>(), AndroidSchedulers.mainThread(), get()) }

    viewModel { EditProfileViewModel(get<ChangeUserInfosUseCase>(), AndroidSchedulers.mainThread(), get()) }

    viewModel { ProfileViewModel(get<ProfileUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { WorldProfileViewModel(get<WorldProfileUseCase>(), AndroidSchedulers.mainThread()) }
    // ProfileHappiestViewModel and WorldProfileHappiestViewModel take no constructor arguments, so
    // their definitions resolve nothing from the graph.
    viewModel { ProfileHappiestViewModel() }
    viewModel { HappiestViewModel(get<ProfileUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { ProfileStrainsViewModel(get<ProfileUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { ProfilePlacesViewModel(get<ProfileUseCase>(), AndroidSchedulers.mainThread()) }

    viewModel { WorldProfileHappiestViewModel() }
    viewModel { WorldHappiestViewModel(get<WorldProfileUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { WorldProfileStrainsViewModel(get<WorldProfileUseCase>(), AndroidSchedulers.mainThread()) }
    viewModel { WorldProfilePlacesViewModel(get<WorldProfileUseCase>(), AndroidSchedulers.mainThread()) }

    // factory builds a new ChatAdapter on every request, so no two consumers share adapter state,
    // unlike the single definitions at the top.
    factory { ChatAdapter() }
}

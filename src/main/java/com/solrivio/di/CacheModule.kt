/*
 * Registers Koin singletons for SolriVioPref and the chat database, plus a factory that builds a
 * fresh ChatDataBaseSourceImpl from ChatDao and SolriVioPref on every request.
 */
package com.solrivio.di

import com.solrivio.db.ChatDataBase
import com.solrivio.db.dao.ChatDao
import com.solrivio.db.source.ChatDataBaseSource
import com.solrivio.db.source.ChatDataBaseSourceImpl
import com.solrivio.happypref.pref.SolriVioPref
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val cacheModule = module {
    single { SolriVioPref(androidContext()) }
    single { ChatDataBase.createDataBase(androidContext()) }
    factory<ChatDataBaseSource> { ChatDataBaseSourceImpl(get<ChatDao>(), get<SolriVioPref>()) }
}

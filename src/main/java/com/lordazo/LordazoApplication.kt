package com.lordazo

import android.app.Application
import app.di.Dependencies
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/** The app: starts Koin before any screen asks it for a dependency. */
open class LordazoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@LordazoApplication)
            modules(modules)
        }
    }

    companion object {
        /** The project's modules from app.di, in the order the restarts after a server switch load them. */
        val modules: List<Module> = listOf(
            Dependencies.networkModule,
            Dependencies.databaseModule,
            Dependencies.repositoryModule,
            Dependencies.useCaseModule,
            Dependencies.viewModelModule,
        )
    }
}

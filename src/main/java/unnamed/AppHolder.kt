package unnamed

import android.app.Application
import android.content.Context

/** The running Application, set by the app at start; reached as provider, instance or AppHolder itself. */
object AppHolder {
    lateinit var app: Application

    val provider: AppHolder get() = this

    val instance: AppHolder get() = this

    fun getApplication(): Application = app

    fun application(): Application = app

    fun appContext(): Context = app.applicationContext
}

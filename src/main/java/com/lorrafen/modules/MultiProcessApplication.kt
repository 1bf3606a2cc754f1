package com.lorrafen.modules

import android.content.Context
import android.os.Build
import android.os.Process
import androidx.multidex.MultiDexApplication
import java.util.concurrent.atomic.AtomicInteger
import processname.BasicProcessNameResolver
import processname.FallbackProcessNameResolver
import processname.ProcessNameResolver
import processname.VariantProcessNameResolver
import startup.StartupInitializer

/**
 * Application base class which is executed only in main apps process. Has no effect in other processes
 */
abstract class MultiProcessApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        if (checkMainProcess(this)) {
            StartupInitializer.init(this)
            initApplication()
        }
    }

    abstract fun initApplication()

    companion object {

        // 0 = not resolved yet, 1 = main process, -1 = other process
        private val isMainProcess = AtomicInteger(0)

        @Synchronized
        fun checkMainProcess(context: Context): Boolean {
            // The check runs once per process. Later calls reuse the cached 1 or -1.
            if (isMainProcess.get() == 0) {
                isMainProcess.set(if (matchesPackageProcess(context)) 1 else -1)
            }

            return isMainProcess.get() == 1
        }

        /**
         * Returns `true` if the first resolved name of the current process matches the application package name.
         * If no name can be resolved, the current process is treated as the "main" one.
         */
        private fun matchesPackageProcess(context: Context): Boolean {
            val packageName = context.applicationInfo.packageName
            val pid = Process.myPid()
            val logStrategies = mutableListOf<ProcessNameResolver>()

            // On API 28 and above, one more resolver is tried before the others.
            if (Build.VERSION.SDK_INT >= 28) {
                logStrategies.add(VariantProcessNameResolver(0))
            }

            logStrategies.add(BasicProcessNameResolver())
            logStrategies.add(VariantProcessNameResolver(1))
            logStrategies.add(FallbackProcessNameResolver())

            // Resolvers are tried in list order. The first non-empty name decides the result, and
            // an empty name or an exception moves on to the next resolver.
            for (logStrategy in logStrategies) {
                try {
                    val processName = logStrategy.getProcessName(pid, context)
                    if (processName.isNotEmpty()) {
                        return processName == packageName
                    }
                } catch (ignored: Exception) {
                }
            }

            // Every resolver failed or returned empty, so the process counts as main and
            // initialization still runs.
            return true
        }
    }
}

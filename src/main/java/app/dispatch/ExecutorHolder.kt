/*
 * Owns one single-thread executor service, created as the holder is constructed.
 */
package app.dispatch

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorHolder {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}

/*
 * Checks that ThreadingManager runs each CafTask off the main thread and hands its result or
 * failure to a CafTaskResultHandler on the main looper. Each test submits tasks, then polls with
 * Screen.waitUntil until a Recorder holds the expected events. It compares those events as plain
 * strings. The cases are success, a CafException, any other exception, a delayed task with a
 * cancelled one, and a burst of blocked tasks.
 */
package com.eldevex.framework.caf.concurrent

import android.os.Looper
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException.IceExceptionType
import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CountDownLatch
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The CAF task runner the DAOs of the current app still use: work off the main thread, results back on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskExecutorTest {

    private class Recorder : ThreadingManager.CafTaskResultHandler<String> {
        val events = mutableListOf<String>()
        var onMainThread = true
        override fun onTaskSuccess(result: String) = record("ok $result")
        /**
         * Renders a failure as its type and errorCode, e.g. "failed SERVER 500" for the second
         * task of the first test.
         */
        override fun onTaskFailed(ex: CafException) = record("failed ${ex.type} ${ex.errorCode}")
        private fun record(event: String) {
            // The flag is and-ed across calls, so one callback off the main looper keeps it false
            // for the rest of the test.
            onMainThread = onMainThread && Looper.myLooper() == Looper.getMainLooper()
            events += event
        }
    }

    private val executor = ThreadingManager.newSingleThreadTaskExecutor()

    @Test
    fun `a task's result and its CafException reach the handler on the main thread`() {
        val recorder = Recorder()
        var workerThread: Thread? = null
        // The task records its own thread, so the test can check afterwards that it was not the
        // main looper's thread.
        executor.executeTask(ThreadingManager.CafTask { workerThread = Thread.currentThread(); "stores" }, recorder)
        executor.executeTask(ThreadingManager.CafTask<String> { throw CafException(IceExceptionType.SERVER, 500) }, recorder)

        assertTrue(Screen.waitUntil(5_000) { recorder.events.size == 2 })
        assertEquals(listOf("ok stores", "failed SERVER 500"), recorder.events)
        assertTrue(recorder.onMainThread)
        assertFalse(workerThread == Looper.getMainLooper().thread)
    }

    @Test
    fun `a task that throws another unchecked exception reaches the handler as a client failure`() {
        val recorder = Recorder()
        // toInt on "stores" throws NumberFormatException, not a CafException. The test expects it
        // reported as type CLIENT with code -1.
        executor.executeTask(ThreadingManager.CafTask<String> { "stores".toInt(); "never" }, recorder)

        assertTrue(Screen.waitUntil(5_000) { recorder.events.isNotEmpty() })
        assertEquals(listOf("failed CLIENT -1"), recorder.events)
    }

    @Test
    fun `a delayed task runs after its delay, and never when cancelled before`() {
        val ran = Recorder()
        val cancelled = Recorder()
        executor.executeTask(ThreadingManager.CafTask { "later" }, ran, 100)
        executor.executeTask(ThreadingManager.CafTask { "never" }, cancelled, 300).cancel()

        assertTrue(Screen.waitUntil(5_000) { ran.events.isNotEmpty() })
        // The extra 600 ms comes after the 100 ms task has already answered, so the cancelled
        // task's 300 ms delay has long passed. Its empty list then shows it never ran.
        Screen.pass(600)
        assertEquals(listOf("ok later"), ran.events)
        assertEquals(emptyList<String>(), cancelled.events)
    }

    @Test
    fun `a burst beyond the shared pool of 8 threads and 5 queued tasks still answers every task`() {
        val pool = object : ThreadingManager() {
            fun run(task: CafTask<String>, handler: Recorder) = executeTask(task, handler)
        }
        val release = CountDownLatch(1)
        val recorder = Recorder()
        // Every task blocks on the latch until countDown, so all 14 are in flight together. By the
        // test's figures, 8 hold threads, 5 wait in the queue and 1 is beyond both limits.
        repeat(14) { pool.run(ThreadingManager.CafTask { release.await(); "task" }, recorder) }
        release.countDown()

        Screen.waitUntil(5_000) { recorder.events.size == 14 }
        assertEquals(List(14) { "ok task" }, recorder.events)
    }
}

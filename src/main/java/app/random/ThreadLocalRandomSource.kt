/*
 * Supplies random numbers from the current thread's ThreadLocalRandom, giving each calling thread
 * its own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.a_2

class ThreadLocalRandomSource : a_2() {
    override fun f(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun g(): Random = ThreadLocalRandom.current()
}

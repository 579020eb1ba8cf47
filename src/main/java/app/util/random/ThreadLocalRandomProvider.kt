/*
 * Provides a kotlin Random that asks ThreadLocalRandom.current() on every call, so each calling
 * thread draws from its own generator. The file-level suppression lets it extend
 * AbstractPlatformRandom, and the ranged overrides pass their bounds straight to
 * ThreadLocalRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomProvider() : AbstractPlatformRandom() {
    // Behaves like the no-argument constructor; the value is ignored.
    constructor(marker: Int) : this()

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int , until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}

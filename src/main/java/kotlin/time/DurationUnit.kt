/*
 * Maps each of the seven java.util.concurrent TimeUnit constants to a one- or two-letter suffix;
 * because the when covers every constant, it needs no else branch.
 */
package kotlin.time

import java.util.concurrent.TimeUnit

/** Returns the unit's shortest abbreviated string representation. */
@SinceKotlin("1.3")
@ExperimentalTime
internal fun TimeUnit.shortName(): String =
    when(this) {
        TimeUnit.NANOSECONDS  -> "ns"
        TimeUnit.MICROSECONDS -> "us"
        TimeUnit.MILLISECONDS -> "ms"
        TimeUnit.SECONDS      -> "s"
        TimeUnit.MINUTES      -> "m"
        TimeUnit.HOURS        -> "h"
        TimeUnit.DAYS         -> "d"
    }

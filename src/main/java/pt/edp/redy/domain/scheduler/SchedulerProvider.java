/*
 * Supplies the RxJava schedulers that use cases pick for subscribing to work and for observing
 * results.
 */
package pt.edp.redy.domain.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler mainThread();

    Scheduler io();

    Scheduler computation();

    Scheduler background();

    Scheduler uiThread();

    Scheduler networkIo();

    Scheduler computationBackground();

}

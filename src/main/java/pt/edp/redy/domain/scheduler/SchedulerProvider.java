package pt.edp.redy.domain.scheduler;

import io.reactivex.Scheduler;

/**
 * Hands out the schedulers the use cases run on, so no use case hard-codes a thread.
 */
public interface SchedulerProvider {

    Scheduler computation();

    Scheduler trampoline();

    Scheduler newThread();

    Scheduler io();

    Scheduler mainThread();

    Scheduler single();

    Scheduler immediate();

}

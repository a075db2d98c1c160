/*
 * Fills the network scheduler with 130 tasks that all block on one latch, then checks that one
 * more task still runs. The finally block opens the latch, so the blocked tasks end whether the
 * assertion passes or fails.
 */
package com.evrivik.lib_common_business.network;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

@RunWith(RobolectricTestRunner.class)
public class HttpClientFactoryTest {

    @Test
    public void aCallBeyondAFullNetworkPoolStillRuns() throws InterruptedException {
        Scheduler scheduler = HttpClientFactory.getRxScheduler();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        try {
            // 30 running and 100 queued fill the pool.
            for (int i = 0; i < 130; i++) {
                scheduler.scheduleDirect(() -> {
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            scheduler.scheduleDirect(ran::countDown);
            // The wait is capped at five seconds, so a task stuck behind the blocked ones fails
            // the test instead of hanging it.
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        } finally {
            release.countDown();
        }
    }
}

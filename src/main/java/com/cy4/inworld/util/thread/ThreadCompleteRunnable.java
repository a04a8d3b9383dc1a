/*
 * Adapts a MessagePassingQueue.Consumer of Thread to ThreadCompleteListener and hands each
 * finished thread straight to that consumer.
 */
package com.cy4.inworld.util.thread;

import io.netty.util.internal.shaded.org.jctools.queues.MessagePassingQueue;

public class ThreadCompleteRunnable implements ThreadCompleteListener
{
    private MessagePassingQueue.Consumer<Thread> run;

    public ThreadCompleteRunnable(MessagePassingQueue.Consumer<Thread> r) {
        run = r;
    }

    @Override
    public void notifyOfThreadComplete(Thread thread) {
        run.accept(thread);
    }
}

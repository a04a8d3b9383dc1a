package com.cy4.inworld.util.thread;

import java.util.ArrayList;
import java.util.List;

/**
 * A thread that tells its listeners when its runnable has finished, even by an exception.
 * A listener added after that is called at once.
 */
public class NotifyThread extends Thread
{
    private final List<ThreadCompleteListener> listeners = new ArrayList<>();
    private boolean done;

    public NotifyThread(Runnable r) {
        super(r);
    }

    public void addListener(ThreadCompleteListener listener) {
        synchronized (listeners) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        // The thread has already finished, so the listener is called here on the caller's thread,
        // outside the lock.
        listener.notifyOfThreadComplete(this);
    }

    @Override
    public void run() {
        try {
            super.run();
        } finally {
            // done is set under the same lock that addListener checks. Each listener is therefore
            // called exactly once: from the loop below if added before this point, by addListener
            // otherwise.
            synchronized (listeners) {
                done = true;
            }
            for (ThreadCompleteListener l : listeners)
                l.notifyOfThreadComplete(this);
        }
    }
}

/*
 * Callback for code that reports which Thread has finished.
 */
package com.cy4.inworld.util.thread;

public interface ThreadCompleteListener
{
    void notifyOfThreadComplete(final Thread thread);
}

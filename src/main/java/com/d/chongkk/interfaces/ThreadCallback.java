/*
 * Declares two no-argument hooks, named for the start and end of a thread.
 */
package com.d.chongkk.interfaces;

public interface ThreadCallback {
    void threadStartLisener();

    void threadEndLisener();
}

/* Stand-in for the TVBus engine's TVListener (native engine, not served as a jar): its events, each with a JSON result. */
package com.tvbus.engine;

public interface TVListener {
    void onInited(String result);

    void onStart(String result);

    void onPrepared(String result);

    void onInfo(String result);

    void onStop(String result);

    void onQuit(String result);
}

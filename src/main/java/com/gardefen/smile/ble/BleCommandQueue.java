/*
 * Runs queued Runnables one at a time: enqueCommand adds a command and starts it if idle, and the
 * next one starts only when dequeCommand clears the busy flag.
 */
package com.gardefen.smile.ble;

import java.util.ArrayList;

public class BleCommandQueue {
    ArrayList<Runnable> queue = new ArrayList<>();
    private boolean processing = false;

    public BleCommandQueue() {
    }

    public void enqueCommand(Runnable command) {
        queue.add(command);
        processCommand();
    }

    public void dequeCommand() {
        processing = false;
        processCommand();
    }

    private void processCommand(){
        if (queue.size() == 0)
            return;

        if (processing)
            return;

        processing = true;

        Runnable r = queue.remove(0);
        // Runs synchronously on the caller's thread.
        r.run();
    }
}

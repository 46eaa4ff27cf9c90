/*
 * Runnable posted by MainActivity that clears its backPressed flag, so the next back press shows
 * the exit warning again.
 */
package com.dalrivio.repair;

final class ResetBackTask implements Runnable {
    final MainActivity activity;

    ResetBackTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void run() {
        activity.backPressed = false;
    }
}

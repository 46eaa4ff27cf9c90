/*
 * Callback that ResultDialog calls when its fix button is tapped.
 */
package com.dalrivio.repair;

public interface FixListener {
    void onFix();
}

/*
 * Callback that ResultDialog calls when its cancel button is tapped.
 */
package com.dalrivio.repair;

public interface  CancelListener {
    void onCancel();
}

/*
 * Listener with one method for losing audio focus and one for gaining it.
 */
package com.galtetor.mysingleradio.services;

public interface AudioFocusChangedCallback {
    void onFocusLost();
    void onFocusGained();
}

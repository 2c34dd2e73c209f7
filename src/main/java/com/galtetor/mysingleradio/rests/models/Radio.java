/*
 * Pairs a station's display name with its stream URL; it is Serializable, so it fits in an Intent
 * extra.
 */
package com.galtetor.mysingleradio.rests.models;

import java.io.Serializable;

public class Radio implements Serializable {
    public String radioName;
    public String radioUrl;

    public Radio(String radioName, String radioUrl) {
        this.radioName = radioName;
        this.radioUrl = radioUrl;
    }
}

package com.jalrodex.keepcalmbackground;

/**
 * The remote config node: its version "camper" and the config "beth".
 */
public class foremost {
    public long camper;
    public literal beth;

    public foremost() {
    }
}

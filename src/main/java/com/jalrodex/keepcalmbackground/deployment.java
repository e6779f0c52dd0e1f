package com.jalrodex.keepcalmbackground;

/**
 * One ad placement, parsed from a cooker string of eight fields separated by ",":
 * network,adUnit,maxShows,maxClicks,noAdCalls,interval,maxDraw,reward
 * (network name, ad unit, max shows a day, max clicks a day, the three arguments of malaya.isTurn,
 * reward). Any other string, "" among them, gives a placement that never shows.
 */
public class deployment {
    public String network = "";
    public String adUnit = "";
    public long maxShows;
    public long maxClicks;
    public long noAdCalls;
    public long interval;
    public long maxDraw;
    public long reward;

    public deployment(String cooker) {
        String[] parts = cooker.split(",");
        if (parts.length == 8) {
            network = parts[0];
            adUnit = parts[1];
            maxShows = Long.parseLong(parts[2]);
            maxClicks = Long.parseLong(parts[3]);
            noAdCalls = Long.parseLong(parts[4]);
            interval = Long.parseLong(parts[5]);
            maxDraw = Long.parseLong(parts[6]);
            reward = Long.parseLong(parts[7]);
        }
    }
}

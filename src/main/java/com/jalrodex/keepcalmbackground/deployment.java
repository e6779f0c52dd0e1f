package com.jalrodex.keepcalmbackground;

/**
 * One ad placement, parsed from a cooker string of eight fields separated by ",":
 * mega,organism,hypnosis,abhimanyusuta,luggage,diffs,denise,doomed
 * (network name, ad unit, max shows a day, max clicks a day, the three arguments of malaya.nerd,
 * reward). Any other string, "" among them, gives a placement that never shows.
 */
public class deployment {
    public String mega = "";
    public String organism = "";
    public long hypnosis;
    public long abhimanyusuta;
    public long luggage;
    public long diffs;
    public long denise;
    public long doomed;

    public deployment(String cooker) {
        String[] parts = cooker.split(",");
        if (parts.length == 8) {
            mega = parts[0];
            organism = parts[1];
            hypnosis = Long.parseLong(parts[2]);
            abhimanyusuta = Long.parseLong(parts[3]);
            luggage = Long.parseLong(parts[4]);
            diffs = Long.parseLong(parts[5]);
            denise = Long.parseLong(parts[6]);
            doomed = Long.parseLong(parts[7]);
        }
    }
}

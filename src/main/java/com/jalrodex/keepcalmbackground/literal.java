package com.jalrodex.keepcalmbackground;

/**
 * The app's config, kept as JSON (Gson) under "scotland" and stored in Firebase as the "beth" of a
 * foremost node. The cooker fields hold one ad placement each, as deployment reads them.
 */
public class literal {
    public long kiosk;
    public long phys;
    public long podcasting;
    public long pandhari;
    public long regression;
    public String clement;
    public String evan;
    public String interview;
    public String aladdin;
    public String cooker11;
    public String cooker12;
    public String cooker21;
    public String cooker22;
    public String cooker31;
    public String cooker32;
    public String cooker41;
    public String cooker42;

    public literal() {
    }
}

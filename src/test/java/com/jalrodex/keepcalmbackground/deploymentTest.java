/*
 * Checks how deployment parses a cooker. An empty string splits into one part, not eight, so every
 * field keeps its default. A full string fills all eight fields in order.
 */
package com.jalrodex.keepcalmbackground;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class deploymentTest {

    @Test
    public void emptyCookerNeverShowsAndAFullOneGivesEveryField() {
        deployment none = new deployment("");
        assertEquals("", none.network);
        assertEquals("", none.adUnit);
        assertEquals(0, none.maxShows);
        assertEquals(0, none.maxClicks);

        // The "#" inside the ad unit stays in place, because only "," separates fields.
        deployment unity = new deployment("unity,1234#p21,3,2,1,4,90,7");
        assertEquals("unity", unity.network);
        assertEquals("1234#p21", unity.adUnit);
        assertEquals(3, unity.maxShows);
        assertEquals(2, unity.maxClicks);
        assertEquals(1, unity.noAdCalls);
        assertEquals(4, unity.interval);
        assertEquals(90, unity.maxDraw);
        assertEquals(7, unity.reward);
    }
}

package com.jalrodex.keepcalmbackground;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class deploymentTest {

    @Test
    public void emptyCookerNeverShowsAndAFullOneGivesEveryField() {
        deployment none = new deployment("");
        assertEquals("", none.mega);
        assertEquals("", none.organism);
        assertEquals(0, none.hypnosis);
        assertEquals(0, none.abhimanyusuta);

        deployment unity = new deployment("unity,1234#p21,3,2,1,4,90,7");
        assertEquals("unity", unity.mega);
        assertEquals("1234#p21", unity.organism);
        assertEquals(3, unity.hypnosis);
        assertEquals(2, unity.abhimanyusuta);
        assertEquals(1, unity.luggage);
        assertEquals(4, unity.diffs);
        assertEquals(90, unity.denise);
        assertEquals(7, unity.doomed);
    }
}

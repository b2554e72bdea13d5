package com.beldatra.jsonplayer.activities;

/**
 * Runs first in the players' and Link's onBackPressed; back does not finish those screens, so
 * there is nothing to release here.
 */
public class BackPressHandler {

    public static void handle() {
    }
}

package com.beldatra.jsonplayer.activities;

/**
 * Runs first in the players' and Link's onBackPressed; there is nothing to release here.
 */
public class BackPressHandler {

    public static void handle() {
    }
}

/*
 * Receives Facebook SDK profile-change callbacks and converts both profiles to strings, discarding
 * the results, so no state changes.
 */
package com.drarirel.beloteonline.activity;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import java.util.Objects;

public final class ProfileChangeTracker extends ProfileTracker {
    @Override
    public void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
        Objects.toString(oldProfile);
        Objects.toString(newProfile);
    }
}

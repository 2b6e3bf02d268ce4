// Stand-in for the Facebook SDK's ProfileTracker: told when Profile.setCurrentProfile changes the profile.
package com.facebook;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProfileTracker {
    private static final List<ProfileTracker> TRACKING = new CopyOnWriteArrayList<>();

    public ProfileTracker() {
        TRACKING.add(this);
    }

    public void stopTracking() {
        TRACKING.remove(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    static void changed(Profile oldProfile, Profile currentProfile) {
        // This stub tells every tracker at once, on the caller's thread; the SDK delivers the
        // change through a local broadcast instead.
        for (ProfileTracker t : TRACKING) t.onCurrentProfileChanged(oldProfile, currentProfile);
    }
}

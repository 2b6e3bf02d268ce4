// Stand-in for the Facebook SDK's Profile (Facebook sign-in can't be had here): id and name of the signed-in user.
package com.facebook;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        ProfileTracker.changed(old, profile);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

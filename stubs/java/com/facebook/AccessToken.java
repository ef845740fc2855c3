// Stand-in for the Facebook SDK (not served on Maven Central): the access token of the account
// signed in through the stand-in LoginManager, with that account's profile.
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String userId;
    final String firstName;
    final String lastName;
    final String email;

    public AccessToken(String userId, String firstName, String lastName, String email) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}

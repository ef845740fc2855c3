// Stand-in for ShareSDK (not served on Maven Central): the one-key share sheet. The app builds
// its own sheet and never shows this one, so its settings have nothing to act on.
package cn.sharesdk.onekeyshare;

public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }
}

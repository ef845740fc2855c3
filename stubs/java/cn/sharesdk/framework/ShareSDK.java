// Stand-in for ShareSDK (not served on Maven Central): only the system platforms, e-mail and SMS,
// which hand the text to Android's own mail and SMS apps.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;

public class ShareSDK {
    /**
     * The system platforms need no keys or set-up.
     */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        if (Email.NAME.equals(name)) {
            return new Email(context);
        }
        if (ShortMessage.NAME.equals(name)) {
            return new ShortMessage(context);
        }
        throw new IllegalArgumentException("No platform " + name + " in this stand-in");
    }
}

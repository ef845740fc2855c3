// Stand-in for ShareSDK (not served on Maven Central): shares by e-mail through Android's mail
// intent (ACTION_SENDTO mailto:, the title as subject).
package cn.sharesdk.system.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {
    public static final String NAME = "Email";

    public Email(Context context) {
        super(context);
    }

    @Override
    protected Intent intent(Platform.ShareParams params) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, params.getText());
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}

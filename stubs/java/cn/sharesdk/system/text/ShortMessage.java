// Stand-in for ShareSDK (not served on Maven Central): shares by SMS through Android's SMS intent
// (ACTION_SENDTO smsto:, the text as "sms_body").
package cn.sharesdk.system.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    public ShortMessage(Context context) {
        super(context);
    }

    @Override
    protected Intent intent(Platform.ShareParams params) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                .putExtra("sms_body", params.getText());
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}

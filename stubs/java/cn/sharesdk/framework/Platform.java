// Stand-in for ShareSDK (not served on Maven Central): a share target. The system platforms hold
// no signed-in account, so isValid() is false and removeAccount() has nothing to remove.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class Platform {
    protected final Context context;

    protected Platform(Context context) {
        this.context = context;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
    }

    public void share(ShareParams params) {
        Intent intent = intent(params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected abstract Intent intent(ShareParams params);

    public static class ShareParams {
        private String title;
        private String text;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}

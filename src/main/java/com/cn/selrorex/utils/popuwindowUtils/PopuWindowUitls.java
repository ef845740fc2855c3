/*
 * Builds one PopupWindow sized as a fraction of the screen and keeps it, with its content view, in
 * public static fields for callers to show and dismiss. showWarningPopWindow only configures the
 * window; callers display it themselves through mPopupWindow. The dismiss listeners restore the
 * activity window to full opacity and clear the static reference, so only one popup is tracked at
 * a time.
 */
package com.cn.selrorex.utils.popuwindowUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopuWindowUitls {
    public static PopupWindow mPopupWindow;
    public static View popupView;

    private static WindowManager wm;

    /**
     * popuwindow 用来处理提示列表
     *
     * @param wide         展示宽度
     * @param high         展示高度
     * @param isBackgoudal 是否背景虚化
     */
    public static void showWarningPopWindow(View popupView, final Activity activity, double wide, double high, boolean isBackgoudal) {
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // wide and high are screen fractions; on a 1080 by 1920 display, 0.8 and 0.5 give 864 by
        // 960 pixels.
        int hi = (int) (outMetrics.heightPixels * high);
        int wid = (int) (outMetrics.widthPixels * wide);
        PopuWindowUitls.popupView = popupView;
        // The MATCH_PARENT size given here is replaced by setHeight and setWidth below.
        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.setOutsideTouchable(true);
        // A BitmapDrawable with no bitmap draws nothing, so the popup gets an empty background.
        if (isBackgoudal)
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        mPopupWindow.setHeight(hi);
        mPopupWindow.setWidth(wid);

        // Without background dimming no listener is set here, so dismissing neither resets alpha
        // nor clears mPopupWindow.
        if (isBackgoudal) {
            //popupwindow关闭的时候
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopuWindowUitls.BackgroudAlpha(1.0f, activity);
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    mPopupWindow = null;
                }
            });
        }
    }

    /**
     * Needs showWarningPopWindow to have run since the last dismissal; after one, mPopupWindow is
     * null and this call throws NullPointerException.
     */
    public static void setPopuWindowDissmiss(final Activity activity) {
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopuWindowUitls.BackgroudAlpha(1.0f, activity);

                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                mPopupWindow = null;
            }
        });
    }

    /**
     * 设置弹窗背景的透明度
     * 0.0f-1.0f
     */
    public static void BackgroudAlpha(float bgAlpha, Activity activity)
    //bgAlpha 透明度从 0.0-1.0
    {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // Applies to the whole activity window, not only the popup; 1.0f is fully opaque.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        Log.i("BackgroudAlpha", "alpha---" + bgAlpha);
    }
}

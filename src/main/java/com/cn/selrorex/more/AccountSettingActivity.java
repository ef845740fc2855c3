/*
 * Shows the account screen: name and email text from shared preferences, a profile photo, and
 * links to password change and photo change. The photo comes from a locally saved picture path
 * when there is one, and otherwise from a stored portrait URL fetched with Volley. Changing the
 * photo checks the storage read permission, may go through onRequestPermissionsResult, then opens
 * the image picker. onActivityResult saves the chosen path, shows a downsampled bitmap and starts
 * UploadTask. UploadTask posts the image off the main thread and, when the status is "0", stores
 * the returned portrait URL in preferences, where initEvent and the handler read it.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.baseUtils.GlideLoader;
import com.cn.selrorex.utils.baseUtils.MultipartEntity;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.cn.selrorex.vehicle.VehicleSelectActivity;
import com.squareup.picasso.Picasso;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户设置
 */

public class AccountSettingActivity extends BaseActivity {


    private static final String TAG = "AccountSettingActivity";
    @BindView(R.id.top_base_image)
    ImageView topBaseImage;
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.account_setting_photo)
    ImageView accountSettingPhoto;
    @BindView(R.id.account_setting_name_value)
    TextView accountSettingNameValue;
    @BindView(R.id.account_setting_email_value)
    TextView accountSettingEmailValue;
    @BindView(R.id.bottom_action_vehicle)
    RadioButton bottomActionVehicle;
    @BindView(R.id.bottom_action_enjoy)
    RadioButton bottomActionEnjoy;
    @BindView(R.id.bottom_action_more)
    RadioButton bottomActionMore;
    @BindView(R.id.bottom_action_rg)
    RadioGroup bottomActionRg;
    @BindView(R.id.activity_account_setting)
    LinearLayout activityAccountSetting;
    @BindView(R.id.account_setting_password)
    LinearLayout accountSettingPassword;
    @BindView(R.id.account_setting_change_piture)
    LinearLayout accountSettingChangePiture;
    /**
     * Last picked image path, set in onActivityResult; the locals named path in initEvent and the
     * handler shadow it and are separate values.
     */
    private String path;

    /**
     * Passed to the picker in setPhoto and checked in onActivityResult, so only results from that
     * picker are handled there.
     */
    public static final int REQUEST_CODE = 1002;
    /**
     * Session token from preferences, reread before each photo pick; UploadTask reads it from its
     * background thread and passes it as the first argument of addPart.
     */
    private String token;
    /**
     * Callback-style handler created on the main thread, so its work runs where views may be
     * touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only code 2 is handled; any other message falls through and does nothing.
            switch (msg.what) {
                case 2:
                    // Reads the portrait URL that onPostExecute stores after a successful upload.
                    String path = MyApplication.preferences.getString("portraitUrl", "");
                    Log.i("result", "result=" + path);
                    if (!TextUtils.isEmpty(path)) {
                        Picasso.with(AccountSettingActivity.this).load(path).placeholder(R.mipmap.more_touxiang).into((ImageView) findViewById(R.id.account_setting_photo));
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    /**
     * Passed to the picker as its path list; it is refilled from each result and emptied again
     * once a bitmap has been shown.
     */
    private ArrayList<String> pathList = new ArrayList<>();


    /**
     * Fills the title bar and the two text rows from saved preferences and caches the token for a
     * later upload.
     */
    @Override
    protected void initData() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.account_setting_title);
        String firstName = MyApplication.preferences.getString("firstName", "");
        // The email row shows the value saved under "name", not a separate email key.
        String email = MyApplication.preferences.getString("name", "");
        token = MyApplication.preferences.getString("token", "");
        accountSettingNameValue.setText(firstName);
        accountSettingEmailValue.setText(email);

    }

    /**
     * Chooses the photo source: the saved local file wins, and the remote portrait URL is used
     * only when no local path is stored.
     */
    @Override
    protected void initEvent() {
        // 获取手机存储图片路径
        String path = MyApplication.preferences.getString("picture path", "");
        Log.i("path", "AccountSettingActivity===" + path);
        // 设置头像
        if (!TextUtils.isEmpty(path)) {
            // Decodes at reduced size through getPic; if the file is gone or can't be decoded the
            // result is null and the layout's image stays.
            Bitmap bitmap = getPic(path);
            if (bitmap != null) {
                ((ImageView) findViewById(R.id.account_setting_photo)).setImageBitmap(bitmap);
                pathList.clear();
            }
        } else {
            // Fallback when no local picture path has been saved yet.
            final String portpaiturl = MyApplication.preferences.getString("portraitUrl", "");
            Log.i("portpaiturl", "AccountSettingActivity===" + portpaiturl);
            if (!TextUtils.isEmpty(portpaiturl)) {
                // Max width and height of 0 ask Volley for the bitmap at full size; RGB_565 uses 2
                // bytes per pixel instead of 4.
                ImageRequest imageRequest = new ImageRequest(portpaiturl, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        ((ImageView) findViewById(R.id.account_setting_photo)).setImageBitmap(bitmap);

                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    // A failed download is ignored and the current image stays.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
                // Nothing is shown until the shared application queue delivers the response on the
                // main thread.
                MyApplication.queue.add(imageRequest);
            }
        }
    }

    /**
     * Decodes a file at reduced size: a bounds-only pass reads the dimensions, then the real
     * decode uses a sample size taken from the larger of the width ratio to 320 and the height
     * ratio to 480. Returns null for an empty or null path.
     */
    public Bitmap getPic(String filePath) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(filePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            //-----------------得到图片大小
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            options.inSampleSize = 1;
            //-----------------
            int w = 320;
            // Example: a 1280x1920 image gives 1280/320 = 4 and 1920/480 = 4, so inSampleSize 4
            // and a 320x480 bitmap.
            int h = 480;
            //-----------------缩放倍数
            int be = options.outWidth / w;
            int be2 = options.outHeight / h;
            // Integer division gives 0 for images smaller than 320x480, and BitmapFactory treats
            // any value at or below 1 as 1, so such images decode at full size.
            options.inSampleSize = Math.max(be, be2);

            //-----------------得到缩放之后的图片
            options.inJustDecodeBounds = false;
            // Second pass with the real options; still null if the file can't be decoded.
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    /**
     * requestPermissions, reached through showPersonImage, exists only from API 23, hence the
     * annotation on this method as well.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.account_setting_photo, R.id.bottom_action_vehicle, R.id.bottom_action_enjoy, R.id.bottom_action_more, R.id.account_setting_password, R.id.account_setting_change_piture})

    public void click(View view) {
        // Only five ids have cases; clicks on the three bottom bar buttons reach this switch but
        // match nothing.
        switch (view.getId()) {
            case R.id.account_setting_photo:
                showPersonImage();
                break;
            case R.id.account_setting_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            // Both the photo and the change-picture row open the same permission-then-picker flow.
            case R.id.account_setting_change_piture:   //修改头像
                showPersonImage();
                break;
            case R.id.top_base_back:    //返回
                finish();
                break;
            // Opens the vehicle selection screen and closes this one.
            case R.id.top_base_home:   //返回主界面
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
        }
    }

    /**
     * 相册和本地
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showPersonImage() {
        // Checks storage read access before opening the picker, because the picker reads images
        // from external storage.
        int permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {     //如果没有存储的权限
            // Request code 1 is what onRequestPermissionsResult looks for; the picker opens from
            // there once access is granted.
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            Log.d("AccountSettingActivity", "申请权限！--onClick");
            return;
        } else {
            // Reloads the token so the upload uses the current saved value.
            token = MyApplication.preferences.getString("token", "");
            setPhoto();

        }
    }

    /**
     * 设置图片
     */
    private void setPhoto() {
        //设置configuration
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.blue))
                .titleBgColor(getResources().getColor(R.color.blue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect().crop().mutiSelectMaxSize(9).pathList(pathList).filePath("/ImageSelector/Pictures").showCamera().requestCode(REQUEST_CODE).build();

        // The result comes back asynchronously through onActivityResult with REQUEST_CODE.
        ImageSelector.open(this, imageConfig);
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限名
     * @param grantResults 请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is acted on, and the picker opens only when the first result is a
        // grant; a denial or an empty result array does nothing further.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("AccountSettingActivity", "requestCode=" + requestCode);
        switch (requestCode) {
            case 1:                                                //权限申请
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {   //权限被允许
                    setPhoto();            //权限请求成功，打开图片选择器

                }
                break;
            // Any other request code is only logged.
            default:
                Log.d("AccountSettingActivity", "权限被拒绝--onRequestPermissionsResult");
                break;
        }

    }

    /**
     * 图片选择回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other requests, cancelled picks and a missing Intent.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            // The picker returns its selection under "select_result"; with single select this is
            // at most one path.
            ArrayList<String> pathLists = data.getStringArrayListExtra("select_result");
            for (String path : pathLists) {
                Log.i("ImagePathList", path);
            }
            // Keeps pathList in step with the latest selection until the bitmap is shown.
            pathList.clear();
            pathList.addAll(pathLists);
            Log.d("AccountSettingActivity", "pathList.size()=" + pathLists.size());
            // The last entry is used; with an empty list path keeps its earlier value, which is
            // null before any pick.
            if (pathLists.size() > 0)
                path = pathLists.get(pathLists.size() - 1);

            // Saved so that initEvent prefers this local file the next time the screen opens.
            MyApplication.preferences.edit().putString("picture path", path).commit();// 保存到SharePreferences
            // A null bitmap, from an empty path or an unreadable file, skips both the upload and
            // the display.
            final Bitmap bitmap = getPic(path);
            if (bitmap != null) {
                Log.i("ttttttttttt", "okokokok");
                // 上传到服务器
                UploadTask uploadTask = new UploadTask();
                // The task recycles the bitmap it gets, so it gets a copy of the one shown.
                uploadTask.execute(bitmap.copy(bitmap.getConfig(), false));
                ((ImageView) findViewById(R.id.account_setting_photo)).setImageBitmap(bitmap);
                // Emptied once the new image is shown.
                pathList.clear();
            }

        }

    }

    /**
     * Encodes, uploads and parses the server reply off the main thread, then saves the returned
     * URL on the main thread.
     */
    private class UploadTask extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected String doInBackground(Bitmap... params) {
            String result = null;
            // A null bitmap means no upload, and onPostExecute then shows the failure toast.
            if (params[0] == null)
                return null;
            // Starting quality for the JPEG fallback, lowered by 10 on each loop pass.
            int quality = 100;
            Bitmap bm = params[0];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on this first encode.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The size is counted in whole mebibytes, rounded down by integer division: a 5 MB PNG
            // gives 5 and is sent as is, while 81 or more re-encodes it as JPEG at 90, 80 and so
            // on.
            while (baos.size() / 1024 / 1024 > 80) {
                quality -= 10;
                baos.reset();
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // Wraps the final encoded bytes so they can be handed to the multipart entity as a
            // stream.
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // The pixel data is no longer needed once it has been encoded.
            bm.recycle();
            DefaultHttpClient httpclient = new DefaultHttpClient();
            // Uploads go to upload.php under the configured base URL.
            HttpPost httppost = new HttpPost(Constants.MY_BASE_URL + "upload.php");

            // This header fixes the multipart boundary string, and the body's part separators have
            // to use the same string.
            httppost.setHeader("Content-Type", "multipart/form-data; boundary=AaB03x");
            MultipartEntity entity = new MultipartEntity();
            // Uses the current time in milliseconds as the file name under the form field
            // "upfile".
            entity.addPart(token, "upfile", System.currentTimeMillis() + ".png", bais);
            httppost.setEntity(entity);
            Log.i("AccountSettingActivity", "request " + httppost.getRequestLine());

            // Stays null when the request fails with a protocol or IO error, which leads to a null
            // result.
            HttpResponse response = null;
            try {
                response = httpclient.execute(httppost);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (response != null) {
                Log.i("AccountSettingActivity", "response " + response.getStatusLine().toString());
                try {
                    // Reads the whole reply in 4096-byte chunks, decoding each with the platform
                    // default charset.
                    InputStream input = response.getEntity().getContent();
                    StringBuffer sb = new StringBuffer();
                    byte[] b = new byte[4096];
                    for (int n; (n = input.read(b)) != -1; ) {
                        sb.append(new String(b, 0, n));
                    }
                    Log.d("AccountSettingActivity", "------" + sb.toString());
                    result = sb.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closes both byte streams and shuts down the client's connections whatever the
            // outcome.
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            httpclient.getConnectionManager().shutdown();
            return result;

        }

        /**
         * Runs on the main thread with the reply text or null.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("AccountSettingActivity", "result=" + result);
            // 上传失败时没有结果
            if (TextUtils.isEmpty(result)) {
                // Null or empty means the request or the read failed.
                Toast.makeText(AccountSettingActivity.this, R.string.picture_upload_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a JSON reply whose "status" is "0" stores a URL; other statuses do nothing, and
            // a missing key or bad JSON is caught without a toast.
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("status").equals("0")) {
                    String url = json.getString("url");
                    // The server returns a relative url, which is prefixed with the picture base
                    // URL before it is stored.
                    String portraitUrl = Constants.MY_BASE_PIC_URL + url;
                    Log.d("AccountSettingActivity", "result====result" + portraitUrl);
                    // 保存到SharePreferences
                    MyApplication.preferences.edit().putString("portraitUrl", portraitUrl).commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}

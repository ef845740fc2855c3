/*
 * Runs the account tab. It shows either login and sign-up buttons or a logout button, based on the
 * "isLogin" flag in MyApplication.preferences. It also shows the avatar and the week's top speed
 * and total distance from the server, plus help, version and share entries. onResume re-reads
 * those preferences each time the screen returns and picks the avatar from a saved local file path
 * first, or a stored portrait URL otherwise. Tapping the avatar checks storage permission and
 * opens an image selector; onActivityResult decodes the pick, shows it and hands a copy to
 * UploadTask, whose reply stores the new portrait URL. Logout goes through mHandler, which resets
 * preferences and the view.
 */
package com.cn.selrorex.more;

import android.app.AlertDialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.loginandsignup.LoginActivity;
import com.cn.selrorex.loginandsignup.SignUpActivity;
import com.cn.selrorex.map.EnjoyActivity;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.baseUtils.GlideLoader;
import com.cn.selrorex.utils.baseUtils.MultipartEntity;
import com.cn.selrorex.utils.baseUtils.VolleySingleton;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.cn.selrorex.utils.viewUtils.CircleImageView;
import com.cn.selrorex.vehicle.VehicleActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.squareup.picasso.Picasso;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MoreActivity";
    /**
     * Request code for the image selector; onActivityResult tests the same value.
     */
    public static final int REQUEST_CODE = 1002;

    @BindView(R.id.more_Logout)
    Button more_Logout;

    @BindView(R.id.activity_more)
    LinearLayout activityMore;
    @BindView(R.id.more_setting)
    ImageView moreSetting;
    @BindView(R.id.more_touxiang)
    CircleImageView moreTouxiang;
    @BindView(R.id.more_rl_login_sign)
    RelativeLayout moreRlLoginSign;
    @BindView(R.id.more_login)
    Button moreLogin;
    @BindView(R.id.more_signup)
    Button moreSignup;
    @BindView(R.id.more_lin_help)
    LinearLayout moreLinHelp;
    @BindView(R.id.more_lin_version)
    LinearLayout moreLinVersion;
    @BindView(R.id.more_speed_value)
    TextView moreSpeedValue;
    @BindView(R.id.more_speed_unit)
    TextView moreSpeedUnit;
    @BindView(R.id.more_distance_value)
    TextView moreDistanceValue;
    @BindView(R.id.more_distance_unit)
    TextView moreDistanceUnit;
    @BindView(R.id.more_lin_share)
    LinearLayout moreLinShare;

    @BindView(R.id.bottom_action_vehicle)
    RadioButton bottomActionVehicle;
    @BindView(R.id.bottom_action_enjoy)
    RadioButton bottomActionEnjoy;
    @BindView(R.id.bottom_action_more)
    RadioButton bottomActionMore;
    @BindView(R.id.bottom_action_rg)
    RadioGroup bottomActionRg;

    /**
     * The server address that text embeds in the share message.
     */
    private String url = "http://vendor.example/getApp/";
    /**
     * Built once, when the object is constructed, from the value url has at that point; the email
     * and SMS share handlers both send it as the body.
     */
    private String text =  "Check out the ACME APP. You can download here: \t" + url;
    /**
     * Refreshed only in onResume from the "isLogin" preference.
     */
    private boolean is_login;
    /**
     * Last image path chosen in the picker, set in onActivityResult; it stays null in a fresh
     * instance until the user picks a picture.
     */
    private String path;
    /**
     * Read from the "token" preference just before setPhoto runs; UploadTask passes it as the
     * first argument of addPart.
     */
    private String token;
    /**
     * Rebuilt by each getWeekRecords call; the request's getParams returns this field itself
     * rather than a copy taken when the request was made.
     */
    private HashMap<String, String> map;

    /**
     * Message 1 performs logout; message 2 reloads the avatar from the stored portrait URL. Any
     * other code is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // The Facebook session is ended only when the user logged in through it and a
                    // token is still current; the flag is then set back to "no", so a later logout
                    // skips this step.
                    if(MyApplication.preferences.getString("facebook", "no").equals("yes") && AccessToken
                            .getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        MyApplication.preferences.edit().putString("facebook", "no").commit();
                    }
                    // isLogin is cleared before the view is reset, so the next onResume also shows
                    // the logged-out layout.
                    MyApplication.preferences.edit().putBoolean("isLogin", false).commit();
                    login_register();
                    break;

                case 2:
                    // An empty URL leaves the current image untouched; otherwise Picasso shows the
                    // default portrait until the download finishes.
                    String path = MyApplication.preferences.getString("portraitUrl", "");
                    Log.i("result", "result=" + path);
                    if (!TextUtils.isEmpty(path)) {
                        Picasso.with(MoreActivity.this).load(path).placeholder(R.mipmap.more_touxiang).into
                                ((CircleImageView) findViewById(R.id.more_touxiang));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Marks the More tab as the selected one in the bottom bar.
        setActionSelect(2);

    }

    /**
     * Needs API 23 because requestPermissions is called on the Activity directly. Butterknife
     * sends taps on every listed view here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.more_Logout, R.id.more_login, R.id.more_signup, R.id.more_setting, R.id.more_lin_help,
            R.id.more_lin_version, R.id.more_lin_share, R.id.more_touxiang, R.id.bottom_action_vehicle,
            R.id.bottom_action_enjoy, R.id.bottom_action_more, R.id.bottom_action_rg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.more_setting:
                // Account settings need a login; a logged-out user is sent to the login screen
                // instead.
                if(MyApplication.preferences.getBoolean("isLogin", false)) {
                    startActivity(new Intent(this, AccountSettingActivity.class));
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.more_touxiang:
                if(MyApplication.preferences.getBoolean("isLogin", false)) {
                    // Without storage permission the picker is not opened yet; the request uses
                    // code 1, and onRequestPermissionsResult opens the picker once access is
                    // granted.
                    int permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        Log.d(TAG, "申请权限！--onClick");
                    } else {
                        token = MyApplication.preferences.getString("token", "");
                        setPhoto();
                    }
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.more_Logout:
                // Logout is posted to mHandler instead of run inline, so it happens on a later
                // pass of the main message loop.
                mHandler.sendEmptyMessage(1);

                break;
            case R.id.more_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.more_signup:

                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.more_lin_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.more_lin_version:

                startActivity(new Intent(this, AppVersionActivity.class));
                break;
            case R.id.more_lin_share:

                showDialog();
                break;

            // Switching tabs opens the other screen and finishes this one, so back does not return
            // to this tab.
            case R.id.bottom_action_vehicle:
                setActionSelect(0);
                startActivity(new Intent(this, VehicleActivity.class));
                finish();
                break;
            case R.id.bottom_action_enjoy:
                setActionSelect(1);
                startActivity(new Intent(this, EnjoyActivity.class));
                finish();
                break;
            // Already on this tab, so only the bottom bar selection is updated.
            case R.id.bottom_action_more:
                setActionSelect(2);
                break;
        }
    }

    /**
     * Builds a share sheet from the dialog_share layout with cancel, email and SMS entries. Each
     * entry shares the same title and text through ShareSDK.
     */
    private void showDialog() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        final View view = View.inflate(this, R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full-width dialog whose y offset is the display height, which moves it toward the bottom
        // edge of the screen.
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();

        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.email_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform email = ShareSDK.getPlatform(MoreActivity.this, Email.NAME);
                Email.ShareParams sp = new Email.ShareParams();
                // Any account stored for the email platform is removed before each share.
                if (email.isValid())
                    email.removeAccount();

                sp.setTitle(getString(R.string.app_name) + " APP");
                sp.setText(text);

                email.share(sp);
            }
        });
        view.findViewById(R.id.message_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Platform message = ShareSDK.getPlatform(MoreActivity.this, ShortMessage.NAME);
                ShortMessage.ShareParams sp = new ShortMessage.ShareParams();
                // Same sequence as the email entry: clear any stored SMS account, then share the
                // same title and text.
                if (message.isValid())
                    message.removeAccount();

                sp.setTitle(getString(R.string.app_name) + " APP");
                sp.setText(text);

                message.share(sp);
            }
        });

    }

    /**
     * Puts the view into the logged-out state: default avatar, "--" for both statistics and the
     * login and sign-up row shown. The logout button is made INVISIBLE, so it still takes up space
     * in the layout.
     */
    private void login_register() {

        CircleImageView circleImageView = (CircleImageView) findViewById(R.id.more_touxiang);
        circleImageView.setImageResource(R.mipmap.more_touxiang);

        moreSpeedValue.setText("--");
        moreDistanceValue.setText("--");
        moreRlLoginSign.setVisibility(View.VISIBLE);
        more_Logout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on every return to this screen, so changes made in the login, sign-up or settings
     * screens show up here without extra calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        is_login = MyApplication.preferences.getBoolean("isLogin", false);

        if(is_login) {

            moreRlLoginSign.setVisibility(View.INVISIBLE);
            more_Logout.setVisibility(View.VISIBLE);

            Log.i("result","result="+path);
        }else{
            moreRlLoginSign.setVisibility(View.VISIBLE);
            more_Logout.setVisibility(View.INVISIBLE);
        }

        if(is_login) {
            // The user id comes from preferences, with an empty string when missing, and is sent
            // to the server as it is.
            String id = MyApplication.preferences.getString("id", "");
            getWeekRecords(id, "getWeekRecords");



            // The locally saved path wins over portraitUrl. If that file no longer decodes, getPic
            // returns null: the avatar stays as it was and the URL is not tried.
            String path = MyApplication.preferences.getString("picture path", "");
            Log.i("result", "result===" + path);
            if (!TextUtils.isEmpty(path)) {
                Bitmap bt = getPic(path);
                if (bt != null) {
                    CircleImageView circleImageView = (CircleImageView) findViewById(R.id.more_touxiang);
                    circleImageView.setImageBitmap(bt);
                    // Clears the picker's preselection once the stored picture has been shown.
                    pathList.clear();
                }
            } else {

                String portpaiturl = MyApplication.preferences.getString("portraitUrl", "");
                Log.i("result", "result===" + portpaiturl);
                if (!TextUtils.isEmpty(portpaiturl)) {

                    // Width and height limits of 0 make Volley keep the downloaded size; RGB_565
                    // uses 2 bytes per pixel. Errors are ignored, leaving the image already shown.
                    ImageRequest request = new ImageRequest(portpaiturl, new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            CircleImageView circleImageView = (CircleImageView) findViewById(R.id.more_touxiang);
                            circleImageView.setImageBitmap(response);
                        }
                    }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                    MyApplication.queue.add(request);
                }
            }
        }else{
            moreSpeedValue.setText("--");
            moreDistanceValue.setText("--");
        }

        // The default is "unit_state_mph"; any stored value other than the two checked leaves the
        // unit labels as the layout set them.
        String unit_state = MyApplication.preferences.getString("unit_state","unit_state_mph");
        if (unit_state.equals("unit_state_mph")){
            moreSpeedUnit.setText(R.string.speed_unit_mph);
            moreDistanceUnit.setText(R.string.mileage_unit_mi);

        }else if(unit_state.equals("unit_state_kph")) {
            moreSpeedUnit.setText(R.string.speed_unit_kph);
            moreDistanceUnit.setText(R.string.mileage_unit_km);
        }



    }




    /**
     * Opens the image selector for one picture with cropping and a camera option. pathList is
     * passed as the current selection, and the result returns to onActivityResult under
     * REQUEST_CODE.
     */
    private void setPhoto() {
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.blue))
                .titleBgColor(getResources().getColor(R.color.blue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .mutiSelectMaxSize(9)
                .pathList(pathList)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(REQUEST_CODE)
                .build();
        ImageSelector.open(MoreActivity.this, imageConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "requestCode=" + requestCode);
        // Code 1 matches the request made from the avatar tap. An empty grantResults array, which
        // the platform returns when the request is interrupted, or a denial leaves the picker
        // closed.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                token = MyApplication.preferences.getString("token", "");
                setPhoto();
            }
        } else {
            Log.d(TAG, "权限被拒绝--onRequestPermissionsResult");
        }
    }

    /**
     * Selection list shared with the image selector. It is cleared after a picture is shown, so
     * the next picker opens with nothing preselected.
     */
    private ArrayList<String> pathList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE is the code setPhoto sends.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // This local list hides the field of the same name; the field is refilled from it
                // just below.
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                for (String path : pathList) {
                    Log.i("ImagePathList", path);
                }
                this.pathList.clear();
                this.pathList.addAll(pathList);

                Log.d(TAG, "pathList.size()=" + pathList.size());


                if(pathList.size()>0){
                    // Takes the last entry; with single select that is the only one. An empty list
                    // keeps the previous path, and that value is still written to "picture path".
                    path=pathList.get(pathList.size() - 1);
                }
                MyApplication.preferences.edit().putString("picture path", path).commit();


                // A path that fails to decode skips both the upload and the avatar update.
                Bitmap bitmap = getPic(path);


                if (bitmap != null) {
                    Log.i("ttttttttttt","okokokok");
                    UploadTask uploadTask = new UploadTask();
                    // The task recycles the bitmap it gets, so it gets a copy of the one shown.
                    uploadTask.execute(bitmap.copy(bitmap.getConfig(), false));
                    CircleImageView circleImageView = (CircleImageView) findViewById(R.id.more_touxiang);
                    circleImageView.setImageBitmap(bitmap);
                    this.pathList.clear();
                }
            }
        }
    }

    /**
     * Decodes in two passes: the first reads only the image size, and the second decodes the
     * pixels with a sample size. A missing file leaves the sizes at -1, so both ratios are 0 and
     * the second decode returns null.
     */
    public Bitmap getPic(String path) {
        Bitmap bm = null;
        if (!TextUtils.isEmpty(path)) {


            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int mBitmapHeight = opts.outHeight;
            int mBitmapWidth = opts.outWidth;

            opts.inSampleSize = 1;

            // sample down towards roughly 320x480
            int hRatio = opts.outWidth / 320;
            int vRatio = opts.outHeight / 480;

            // The larger ratio wins. A 1280x1920 image gives 4 and 4, decoded near 320x480; a
            // 3000x2000 image gives 9 and 4, so 9, which the decoder rounds down to 8. Images
            // smaller than 320x480 give 0, which is treated as 1, so full size.
            if (hRatio > vRatio) {
                opts.inSampleSize = hRatio;
            } else {
                opts.inSampleSize = vRatio;
            }
            opts.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(path, opts);
        }
        return bm;
    }




    /**
     * Encodes the given bitmap, posts it as a multipart upload to upload.php and returns the
     * response body, or null when nothing was received. onPostExecute then runs on the main thread
     * with that string.
     */
    private class UploadTask extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected String doInBackground(Bitmap... params) {

            if(params[0]==null){
                return null;
            }

            ByteArrayOutputStream baos = null;

            int quality = 100;
            int sz = 0;
            Bitmap bitmap = params[0];
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 80 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);

            // Size in whole mebibytes by integer division: 3,500,000 bytes gives 3.
            sz  = (baos.size()/1024)/1024;


            while(sz>80) {
                quality = quality - 10;

                baos.reset();

                Log.i("yyyyyyy", "tttttttt=" + baos.size());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                sz = (baos.size()/1024)/1024;
            }


            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

            // The encoded bytes are already in bais, so the pixels are freed here; this is why the
            // caller passes a copy rather than the bitmap it displays.
            bitmap.recycle();
            bitmap = null;

            HttpResponse response = null;

            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Constants.MY_BASE_URL + "upload.php");
            // The Content-Type and its boundary string are set by hand on the request.
            httppost.setHeader("Content-Type", "multipart/form-data; boundary=AaB03x");

            MultipartEntity reqEntity = new MultipartEntity();
            // The file name is the current time in milliseconds plus ".png".
            reqEntity.addPart(token, "upfile", System.currentTimeMillis() + ".png", bais);
            httppost.setEntity(reqEntity);

            Log.i(TAG, "request "
                    + String.valueOf(httppost.getRequestLine()));
            // A network or protocol error leaves response null, so the method falls through to the
            // cleanup and returns null, which onPostExecute reports as an upload failure.
            try {
                response = httpclient.execute(httppost);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response != null) {
                Log.i(TAG, "response "
                        + response.getStatusLine().toString());
                InputStream responseInputStream = null;
                try {
                    responseInputStream = response.getEntity().getContent();
                    StringBuffer buffer = new StringBuffer();

                    int len;
                    byte[] cbuf = new byte[1024 * 4];
                    // Reads the body in 4 KB chunks, turning each chunk into text and appending
                    // it.
                    while ((len = responseInputStream.read(cbuf)) != -1) {
                        buffer.append(new String(cbuf, 0, len));
                    }

                    Log.d(TAG, "------" + buffer.toString());

                    // This path returns directly, so the stream close calls below run only when no
                    // body was read.
                    httpclient.getConnectionManager().shutdown();
                    return buffer.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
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
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result means the request or the body read failed.
            if (s == null) {
                Toast.makeText(MoreActivity.this, R.string.picture_upload_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String status = jsonObject.getString("status");
                // Status "0" is treated as success: the returned relative url is appended to
                // MY_BASE_PIC_URL and saved as portraitUrl, which onResume and handler message 2
                // read. Other statuses are ignored, and malformed JSON is only logged.
                if(status.equals("0")){
                String result = Constants.MY_BASE_PIC_URL+jsonObject.getString("url");
                Log.d(TAG,"result======result"+result);


                MyApplication.preferences.edit().putString("portraitUrl",result).commit();
                }
                } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Posts id and method as form fields to user.php through VolleySingleton. On status "0" it
     * writes topSpeed and totalDistance into the two value views. A missing topSpeed key throws
     * before totalDistance is set, so both keep their old text; network errors are ignored in the
     * same way.
     */
    private void getWeekRecords(final String id, final String method) {
        String url = Constants.MY_BASE_URL + "user.php";


        map = new HashMap<>();
        map.put("id", id);
        map.put("method", method);

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d(TAG, "s======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {

                                TextView top_speed_value = (TextView) findViewById(R.id.more_speed_value);
                                String topSpeed = "" + jsonObject.getString("topSpeed");
                                top_speed_value.setText(topSpeed);

                                TextView total_distance_value = (TextView) findViewById(R.id.more_distance_value);
                                String totalDistance = "" + jsonObject.getString("totalDistance");
                                total_distance_value.setText(totalDistance);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        VolleySingleton.getVolleySingleton(MoreActivity.this).addToRequestQueue(request);
    }

    /**
     * Selects exactly one of the three tab buttons for 0, 1 or 2; any other value deselects all
     * three.
     */
    private void setActionSelect(int select){

        bottomActionVehicle.setSelected(0==select ? true : false);
        bottomActionEnjoy.setSelected(1==select ? true : false);
        bottomActionMore.setSelected(2==select ? true : false);
    }


}

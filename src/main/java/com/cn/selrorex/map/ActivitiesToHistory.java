/*
 * Shows one recorded ride: the distance, top speed and duration come from the launching Intent's
 * extras, and the route comes from a JSON array of points drawn on a Google map. initView reads
 * the extras before initEvent formats them. The map is requested again on every onResume, so
 * onMapReady rebuilds the start marker, end marker and red track each time the screen comes back.
 * A menu reveals a delete action behind a confirm panel. Confirming while logged in posts the
 * ride's time to the server, and a success status returns to the activities list.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.ChangeToHour;
import com.cn.selrorex.utils.baseUtils.VolleySingleton;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every button wired in initEvent and as the map callback
 * registered in onResume.
 */
public class ActivitiesToHistory extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    private static final String TAG = "ActivitiesToHistory";
    /**
     * lalng, rectOptions and polyline hold only the most recent point, options and polyline built
     * by drawTrack.
     */
    private LatLng lalng;
    private PolylineOptions rectOptions;
    private Polyline polyline;
    /**
     * Route points that drawTrack collects in JSON order; each onMapReady pass clears them so the
     * polylines are rebuilt from the first point.
     */
    private List<LatLng> pointList;
    private GoogleMap mMap;
    /**
     * Raw strings from the Intent extras; myDistance and myTopSpeed are treated as kilometre
     * figures and scaled by num when miles are chosen.
     */
    private String myTimeInter, myDistance, myTopSpeed, myTime, myAvgSpeed;

    private TextView mText_title, mText_detail_date, mDistance, mAvg_Speed, mText_time, mButton_delete;
    private ImageView  mButton_activities, activities_do_view;
    Intent intent;
    private TextView distance_per, speed_per;
    private LinearLayout activity_history_do, ll_dialog;
    private String myLocation;
    private JSONArray jsonArray;
    /**
     * Coordinates of the point being parsed in onMapReady; drawTrack reads these fields instead of
     * taking arguments, so they must be set before each drawTrack call.
     */
    private Double latitude = 0.0, longitude = 0.0;
    private String unit_state;
    /**
     * Factor from the stored kilometre values to the chosen unit: 0.62 for miles, 1 for
     * kilometres.
     */
    private double num;
    /**
     * Form fields for the delete request; the request's getParams returns this map when Volley
     * builds the POST body.
     */
    private HashMap<String, String> map;
    /**
     * Delete requests go to this path under the base URL from Constants, with method set to delete
     * in the form fields.
     */
    private String url = Constants.MY_BASE_URL + "activityRoute.php";

    SupportMapFragment mapFragment;
    private SharedPreferences preferences;
    private String share_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        MyApplication.addActivity(this);
        // 常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initView must run first, because it reads the Intent extras that initEvent then formats
        // into the labels.
        initView();
        initEvent();
    }


    private void initEvent() {
        mButton_delete.setOnClickListener(this);
        mButton_activities.setOnClickListener(this);
        findViewById(R.id.menu_more).setOnClickListener(this);
        findViewById(R.id.activities_to_history_cancel).setOnClickListener(this);
        findViewById(R.id.activities_to_history_delete).setOnClickListener(this);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_ok).setOnClickListener(this);

        // A missing preference counts as miles; any stored value other than unit_state_mph selects
        // kilometres.
        unit_state = MyApplication.preferences.getString("unit_state", "unit_state_mph");
        if (unit_state.equals("unit_state_mph")) {
            speed_per.setText("TOP SPEED(MPH)");
            distance_per.setText("DISTANCE(MILE)");
            num = 0.62;
        } else {
            speed_per.setText("TOP SPEED(KMH)");
            distance_per.setText("DISTANCE(KM)");
            num = 1;
        }
        if (myDistance != null) {
            // Example: distance "10" in mph mode gives 10 × 0.62 = 6.2, shown as "6.2 "; in km
            // mode it shows "10.0 ".
            float total_distance= (float) (Double.valueOf(myDistance) *num);
            mDistance.setText(String.format("%.1f", total_distance) + " ");
        } else {
            mDistance.setText("0.0");
        }
        if (myTopSpeed != null) {
            // Same scaling for top speed: "25" becomes 15.5 in mph mode and stays 25.0 in km mode.
            float top_Speed = (float) (Double.valueOf(myTopSpeed) *num);
            mAvg_Speed.setText(String.format("%.1f", top_Speed) + " ");
        }else {
            mAvg_Speed.setText("0.0");
        }

        // timeLong is parsed as a whole number and handed to ChangeToHour.changeTomin for the
        // duration text.
        mText_time.setText(ChangeToHour.changeTomin(Integer.valueOf(myTimeInter)));
    }

    private void initView() {
        speed_per = (TextView) findViewById(R.id.speed_per);
        distance_per = (TextView) findViewById(R.id.distance_per);
        mButton_activities = (ImageView) findViewById(R.id.go_back);
        mButton_delete = (TextView) findViewById(R.id.activities_to_history_delete);
        mText_detail_date = (TextView) findViewById(R.id.activities_to_history_detail_date);
        mText_time = (TextView) findViewById(R.id.shi_jian);
        mAvg_Speed = (TextView) findViewById(R.id.pin_jun_speed);
        mDistance = (TextView) findViewById(R.id.ju_li);
        activity_history_do = (LinearLayout) findViewById(R.id.activity_history_do);
        ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);
        preferences = MyApplication.preferences;

        pointList = new ArrayList<>();
        // This local intent shadows the field of the same name; a missing distance or topSpeed
        // extra leaves that field null, which initEvent shows as 0.0.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                myTimeInter = extras.getString("timeLong");
                myDistance = extras.getString("distance");
                myTopSpeed = extras.getString("topSpeed");
                myTime = extras.getString("time");
                // Defaults to an empty JSON array, so a ride without points runs zero loop
                // iterations in onMapReady and draws no markers or track.
                myLocation = extras.getString("JsonArray", "[]");
                Log.d(TAG, "myTimeInter==" + myTimeInter);
                Log.d(TAG, "myTime==" + myTime);
                Log.d(TAG, "myAvgSpeed==" + myAvgSpeed);
                Log.d(TAG, "myLocation==" + myLocation);
                Log.d(TAG, myTimeInter + "--" + myDistance + "--" + myTime + "--" + myLocation);
            }

        }
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.activities_to_history_delete:
                // The delete item hides the action menu and shows the confirm panel; nothing is
                // sent until dialog_ok is pressed.
                activity_history_do.setVisibility(View.INVISIBLE);
                ll_dialog.setVisibility(View.VISIBLE);
                break;

            case R.id.activities_to_history_cancel:
                activity_history_do.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_more:
                activity_history_do.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_ok:
                // 调用删除历史记录，
                ll_dialog.setVisibility(View.INVISIBLE);
                // When the user is not logged in, the panel just closes and no request is made.
                boolean is_login = MyApplication.preferences.getBoolean("isLogin", false);
                if (is_login) {
                    // The server identifies the ride by its time extra together with the stored
                    // token.
                    String token = MyApplication.preferences.getString("token", "");
                    // 需要登录才能删除记录
                    post(token, myTime);
                }
                break;
            case R.id.dialog_cancel:
                ll_dialog.setVisibility(View.INVISIBLE);
                break;
        }

    }
    // 请求服务器删除该时间对应的历史记录
    private void post(final String token, final String time) {
        // A fresh map per call; the anonymous request reads this field in getParams, so it sends
        // these three values.
        map = new HashMap<>();
        map.put("token", token);
        map.put("time", time);
        map.put("method", "delete");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d(TAG, "s====" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Status "0" means the ride was deleted: the user goes back to
                    // ActivitiesAcvitity with CLEAR_TOP, which drops the screens above an existing
                    // instance of it in the task, and the server's result text is toasted; any
                    // other status toasts the error field.
                    if (jsonObject.getString("status").equals("0")) {
                        // 删除后跳转到主界面
                        startActivity(new Intent(ActivitiesToHistory.this, ActivitiesAcvitity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        Toast.makeText(ActivitiesToHistory.this, jsonObject.getString("result"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivitiesToHistory.this, jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks these keys only prints the stack trace, and
                    // the user sees no message.
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("volleyerror", "erro2");
                // Transport or HTTP failures show the generic network error string.
                Toast.makeText(ActivitiesToHistory.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        // Queued on the app-wide Volley queue; Volley delivers the callbacks on the main thread,
        // which the Toasts and startActivity need.
        VolleySingleton.getVolleySingleton(this).addToRequestQueue(stringRequest);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because the map is fetched on every resume, onMapReady runs again after each return to
        // the screen.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Only fine location is checked; request code 1 ties this request to
        // onRequestPermissionsResult.
        int checkPermission = ContextCompat.checkSelfPermission(ActivitiesToHistory.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 the runtime request is skipped, because permissions are granted at
            // install there.
            if (Build.VERSION.SDK_INT >= 23) {
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            Log.d(TAG, "申请权限！--onClick");
        }
        // The recorded route is drawn with or without the location permission; only the
        // my-location layer needs it.
        if (mMap != null) {
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "有权限--onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
            mMap.getUiSettings().setAllGesturesEnabled(true);//允许地图手势

            try {
                // myLocation should be an array of objects with longitude and latitude; a
                // malformed entry ends the loop at that point, and the catch leaves the points
                // drawn so far on the map.
                jsonArray = new JSONArray(myLocation);
                // Each call draws the route from empty, so a resume adds no second markers.
                mMap.clear();
                pointList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // 将字符串转为double
                     longitude = Double.valueOf(jsonObject.getString("longitude"));
                     latitude = Double.valueOf(jsonObject.getString("latitude"));
                    // Example with three points: i = 0 gets the green start marker, i = 2 the red
                    // end marker, and i = 1 gets none; with a single point only the green marker
                    // appears, because the else-if is never reached.
                    if (i == 0) {
                        LatLng start = new LatLng(latitude, longitude);
                        mMap.addMarker(new MarkerOptions().position(start)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_green)));
                    } else if ((i == jsonArray.length() - 1)) {
                        LatLng end = new LatLng(latitude, longitude);
                        mMap.addMarker(new MarkerOptions().position(end)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_red)));
                    }
                    // Called for every point after latitude and longitude are set, so each point
                    // extends the track.
                    drawTrack();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call adds one point to pointList and a new red geodesic polyline whose points are set
     * to the whole list so far; for three points the map gets polylines of one, two and three
     * points, and the last one spans the route.
     */
    private void drawTrack() {
        lalng = new LatLng(latitude, longitude);
        //声明polylineOptions
        rectOptions = new PolylineOptions();
        //添加当前的经纬度点
        rectOptions.add(lalng);
        //添加polylineOption 生成polyline
        polyline = mMap.addPolyline(rectOptions);
        //设置画画宽度
        polyline.setWidth(15);
        //设置polyline的画笔颜色
        polyline.setColor(Color.RED);
        polyline.setGeodesic(true);//true 表示画的是球面，false 表示画的是一条线
        pointList.add(lalng);
        polyline.setPoints(pointList);

    }



    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(ActivitiesToHistory.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ActivitiesToHistory.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "requestCode=" + requestCode);
        // grantResults can be empty when the request is interrupted, so the length check guards
        // the index.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Runs what onMapReady runs when the permission is there: the my-location layer,
                // and the route drawn again from empty.
                if (mMap != null) {
                    onMapReady(mMap);
                }
            } else {
                Log.d(TAG, "权限被拒绝--onRequestPermissionsResult");
            }

        }

    }


}

/*
 * Shows the logged-in user's recorded activities in a sticky-header list, loaded page by page from
 * the server. On create, the login flag and user id are read from MyApplication.preferences. When
 * the user is logged in, post() sends the id, an offset ("limit") and a page size, then parses the
 * response into ActivitiesBean entries with their location points and shows them through a new
 * MyListViewAdapters. The SwipeRefreshLayout and the list's pull header both clear mList and
 * restart at offset zero, while pull-up load-more uses the current row count as the offset so new
 * rows are appended. A shared Handler delays these reloads and is cleared on destroy.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.VolleySingleton;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SwipeRefreshLayout使用步骤
 * 在布局文件中，将需要滚动的视图包裹在android.support.v4.widget.SwipeRefreshLayout元素中。
 * <p/>
 * 添加 OnRefreshListener 监听到 SwipeRefreshLayout。
 * <p/>
 * 当刷新动作发生的时候，在 onRefresh 里面更新数据。
 * <p/>
 * 通过 setRefreshing(boolean)， 调用并关闭刷新动画。
 */
public class ActivitiesAcvitity extends Activity implements View.OnClickListener,
        OnMapReadyCallback, StickyListHeadersListView.IXListViewListener, AbsListView.OnScrollListener {

    private static final String TAG = "ActivitiesAcvitity";
    private ImageView mImage_back;
    private TextView mText_title;
    private GoogleMap mMap;
    private boolean is_login;
    private Cursor mCursor;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    Intent intent;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Holds every row shown; post() responses append to it and both refresh paths clear it first,
     * so its size is the offset for the next page.
     */
    private List<ActivitiesInfo.ActivitiesBean> mList;
    private List<ActivitiesInfo.ActivitiesBean.LocationBean> locationBeanList;
    private StickyListHeadersListView mListview;
    private MyListViewAdapters myAdapter;
    private Handler mHandler = new Handler();
    private ActivitiesInfo.ActivitiesBean.LocationBean locationBean;
    /**
     * Row offset sent as "limit": zero for a fresh load, mList.size() for load-more.
     */
    private int limit = 0;
    /**
     * Page size sent as "size" with every request; nothing in this class changes it.
     */
    private int size = 10;

    private ConnectivityManager cm;
    private NetworkInfo networkInfo;
    Map<String, String> map;
    /**
     * Every request goes to this endpoint as a POST whose body also carries method=get.
     */
    String url = Constants.MY_BASE_URL + "activityRoute.php";
    private String id;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_acvitity);
        MyApplication.addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕不会休眠
        // Read before initView() because initView() uses it to decide whether to fetch at all; a
        // missing key counts as logged out, so no request is sent and the list stays empty until a
        // refresh.
        is_login = MyApplication.preferences.getBoolean("isLogin", false);
        if (!is_login) {
            Toast.makeText(this, "Please login account!", Toast.LENGTH_SHORT).show();
        }
        initView();

        initEvent();
    }

    private void initView() {
        mText_title = (TextView) findViewById(R.id.title);
        mImage_back = (ImageView) findViewById(R.id.go_back);
        swipe_refresh = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh);
        mListview = (StickyListHeadersListView) this.findViewById(R.id.listView);
        preferences = MyApplication.preferences;
        preferencesEditor = preferences.edit();

        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        mList = new ArrayList<>();
        locationBeanList = new ArrayList<>();
        if (is_login) {
            id = MyApplication.preferences.getString("id", "");
            post();
        }
        // Swipe-to-refresh empties the shown rows at once, restarts from offset 0, and hides the
        // spinner after a fixed 2000 ms whether or not the response has arrived.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No adapter exists before the first successful response, and the list is cleared
                // only inside this branch.
                if (myAdapter != null) {
                    mList.clear();
                    myAdapter.notifyDataSetChanged();
                }
                limit = 0;
                post();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_refresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    private void initEvent() {
        mText_title.setText("Activities");
        mImage_back.setOnClickListener(this);
        mListview.setMyScrollListener(this);
        // Both the pull-down header and the pull-up footer are enabled and routed to this
        // activity's onRefresh() and onLoadMore().
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
    }

    // 展示view
    private void showView() {
        Log.d(TAG, "mCursor--" + mCursor);
        if (mCursor == null) {

        }
        // Each cursor row becomes one ActivitiesBean: the named columns map onto its setters, and
        // a non-null "location" column is parsed as a JSON array of points, each with longitude,
        // latitude and altitude strings.
        while (mCursor.moveToNext()) {
            ActivitiesInfo.ActivitiesBean activities = new ActivitiesInfo.ActivitiesBean();
            activities.setTimeInterval(mCursor.getString(mCursor.getColumnIndex("timeInterval")));
            activities.setDistance(mCursor.getString(mCursor.getColumnIndex("distance")));
            activities.setTime(mCursor.getString(mCursor.getColumnIndex("time")));
            activities.setTopSpeed(mCursor.getString(mCursor.getColumnIndex("topspeed")));
            activities.setAvgSpeed(mCursor.getString(mCursor.getColumnIndex("avgspeed")));
            Log.d(TAG, "showView_distance--" + mCursor.getString(mCursor.getColumnIndex("distance")));
            JSONArray location;
            try {
                // A null location column leaves the bean without points. Malformed JSON is caught
                // below, and the row is still added without its points.
                if (mCursor.getString(mCursor.getColumnIndex("location")) != null) {
                    String locationJson = mCursor.getString(mCursor.getColumnIndex("location"));
                    Log.d(TAG, "ActivitiesAcvitity_location1--" + locationJson);
                    Log.d(TAG, "ActivitiesAcvitity_location1--" + locationJson);
                    location = new JSONArray(locationJson);
                    // A fresh list is made for each row, so each bean owns its own points instead
                    // of sharing the previous row's list.
                    locationBeanList = new ArrayList<>();
                    for (int j = 0; j < location.length(); j++) {
                        JSONObject pointObject = location.getJSONObject(j);
                        String longitude = pointObject.getString("longitude");
                        String latitude = pointObject.getString("latitude");
                        String altitude = pointObject.getString("altitude");
                        locationBean = new ActivitiesInfo.ActivitiesBean.LocationBean();
                        locationBean.setAltitude(altitude);
                        locationBean.setLatitude(latitude);
                        locationBean.setLongitude(longitude);
                        Log.d(TAG, "locationBean--" + locationBean);
                        locationBeanList.add(locationBean);
                    }
                    activities.setLocation(locationBeanList);
                }

                Log.d(TAG, "activities--" + activities);
                Log.d(TAG, "mList--" + mList);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            mList.add(activities);
            Log.d(TAG, "activities--" + activities);
            Log.d(TAG, "mList--" + mList);
        }
        // With at least one row, a new adapter over all of mList replaces the old one; with none,
        // only a toast is shown and any earlier adapter stays set.
        if (mList != null && !mList.equals("null") && !mList.isEmpty()) {

            myAdapter = new MyListViewAdapters(this, mList);
            myAdapter.notifyDataSetChanged();
            mListview.setAdapter(myAdapter);
        } else {
            Toast.makeText(this, "no activities", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled, and it closes this screen.
        intent = new Intent();
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void post() {
        // A new map is built for each call with the current offset; getParams() below returns this
        // field when Volley builds the request body.
        map = new HashMap<>();
        map.put("id", id);
        map.put("limit", String.valueOf(limit));
        map.put("size", String.valueOf(this.size));
        map.put("method", "get");

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // 访问成功，解析后台返回的数据
                Log.d(TAG, "s====" + s);
                JSONObject object;
                try {
                    object = new JSONObject(s);
                    // Status "0" is the success case. Any other status shows the server's "error"
                    // text and leaves mList unchanged.
                    if (object.getString("status").equals("0")) {
                        ActivitiesInfo.ActivitiesBean activities = null;
                        JSONArray jsonArray = object.getJSONArray("activity");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            activities = new ActivitiesInfo.ActivitiesBean();
                            activities.setDistance(jsonObject.getString("distance"));
                            // The server's "time" field fills timeInterval and "timeLong" fills
                            // time; avgSpeed is not set on this path.
                            activities.setTimeInterval(jsonObject.getString("time"));
                            activities.setTime(jsonObject.getString("timeLong"));
                            activities.setTopSpeed(jsonObject.getString("topSpeed"));

                            // A missing "location" array throws JSONException here and aborts the
                            // rest of the page: entries already appended stay in mList, but no
                            // adapter is rebuilt for them.
                            JSONArray location = jsonObject.getJSONArray("location");
                            locationBeanList = new ArrayList<>();
                            for (int j = 0; j < location.length(); j++) {
                                JSONObject pointObject = location.getJSONObject(j);
                                String longitude = pointObject.getString("longitude");
                                String latitude = pointObject.getString("latitude");
                                String altitude = pointObject.getString("altitude");
                                locationBean = new ActivitiesInfo.ActivitiesBean.LocationBean();
                                locationBean.setAltitude(altitude);
                                locationBean.setLatitude(latitude);
                                locationBean.setLongitude(longitude);
                                locationBeanList.add(locationBean);
                            }
                            activities.setLocation(locationBeanList);
                            mList.add(activities);
                        }
                        // A new adapter over the whole of mList is set each time, so after a
                        // load-more of 10 rows onto 10 already held, all 20 are shown.
                        myAdapter = new MyListViewAdapters(ActivitiesAcvitity.this, mList);
                        mListview.setAdapter(myAdapter);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ActivitiesAcvitity.this, object.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP errors are logged and shown; the list and adapter stay as they were.
                Log.e("volleyerror", "erro2");
                Toast.makeText(ActivitiesAcvitity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map; //父类已经默认调用此方法，所以需要返回。
            }

        };
        VolleySingleton.getVolleySingleton(this).addToRequestQueue(stringRequest);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The location layer needs ACCESS_FINE_LOCATION. Without it, the permission is requested
        // with request code 1 on API 23 and up, and on older versions nothing is enabled.
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // 判断权限
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // 判断是否需要请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            Log.d(TAG, "申请权限！--" + "onClick");
        } else {
            if (mMap != null) {
                Log.d(TAG, "有权限--" + "onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);
            }
        }

    }

    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Shared by both list reload paths to stop the header and footer animations and set the shown
     * refresh time.
     */
    private void onLoad() {
        mListview.stopRefresh();
        mListview.stopLoadMore();
        mListview.setRefreshTime("Just Now");
    }

    @Override
    public void onRefresh() {
        // The header's pull-to-refresh waits 2000 ms, then clears the rows and restarts at offset
        // 0; for example, with 25 rows held, the next request sends limit=0 and size=10.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                limit = 0;
                post();
                // Reattaches the current adapter over the now-empty list; post() sets a new
                // adapter when its response arrives.
                mListview.setAdapter(myAdapter);
                // The header and footer stop right away, not when the response comes back.
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offset sent as "limit" is the number of rows already held, so after a
                // first page of 10 rows the next request asks from offset 10.
                limit = mList.size();
                post();
                if (myAdapter != null) {
                    // This runs before the response arrives; the new rows appear when post() sets
                    // its new adapter.
                    myAdapter.notifyDataSetChanged();
                }
                onLoad();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending delayed runnables keeps a queued refresh, load-more or spinner reset
        // from calling post() or touching views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 按返回键使Activity finish
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

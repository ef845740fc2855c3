/*
 * Records a ride on a Google map, measuring time and distance from a Bluetooth speed feed and
 * tracing the route from platform location updates. A one-second timer posts to mHandler, which
 * advances elapsed seconds and adds one second of travel at the latest speed that mReceiver
 * decoded from a 6-byte frame. mLocationListener turns each accepted fix into a JSON point and a
 * polyline vertex; the isRun flag gates both the timer and point recording. onCreate registers the
 * receiver, reads the unit preference, builds the location client, requests the map and starts the
 * timer, while onMapReady registers the location listener once fine-location permission is held.
 * Pressing back serializes the points and uploads them with Retrofit when the user is logged in.
 */
package com.cn.selrorex.map;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.BytesUtils;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.baseUtils.ChangeToHour;
import com.cn.selrorex.utils.bean.SaveLocationBean;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMyLocationButtonClickListener, LocationSource.OnLocationChangedListener, LocationSource {

    private String TAG = "MapActivity";
    @BindView(R.id.activity_map)
    FrameLayout activityMap;

    @BindView(R.id.map_start_pause)
    ImageView mapStartPause;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    @BindView(R.id.map_travel_time)
    TextView mapTravelTime;
    @BindView(R.id.map_back_image)
    ImageView mapBackImage;
    @BindView(R.id.map_speed)
    TextView mapSpeed;
    @BindView(R.id.map_speed_kph)
    TextView mapSpeedKph;
    @BindView(R.id.map_distance)
    TextView mapDistance;
    @BindView(R.id.map_distance_km)
    TextView mapDistanceKm;

    @BindView(R.id.map_time)
    TextView mapTime;
    private boolean isConnect = false;

    /**
     * Route points serialized as JSON array text by saveMap, just before upload.
     */
    private String location;
    /**
     * Ride start in whole seconds since the epoch, sent as the upload's time field.
     */
    private long start_time;
    /**
     * Previous fix, rebuilt from latitude/longitude before they are overwritten, so each location
     * update measures one step.
     */
    private LatLng startLat;
    /**
     * Highest speed in km/h, taken from both the Bluetooth frames and GPS speed multiplied by 3.6.
     */
    private double topSpeed;
    private long timeInterval;
    private String unit_state;
    private LatLng lalng;

    private boolean isLogin;
    private String token;
    /**
     * Display factor: 0.62 for miles and mph, 1 for kilometres. It scales only the shown speed and
     * distance; the upload stays in kilometres.
     */
    private double num;
    /**
     * Metres between the previous fix and the newest one, as computed by getDistance.
     */
    private double distance;

    /**
     * 位置管理类
     */
    private LocationManager mLocationManager;
    private JSONObject mLocationObject;
    /**
     * 位置提供者
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationSource.OnLocationChangedListener mListener;


    /**
     * Last known coordinates. Before any fix they are 0.0, so a first step measured from (0,0) is
     * far over 100 m and is not recorded.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private Double altitude = 0.0;

    /**
     * Accepted route points as {altitude, longitude, latitude} objects, appended by
     * mLocationListener and read by saveMap.
     */
    private JSONArray mLocationArray;

    /**
     * Set by the GoogleApiClient connection callbacks.
     */
    private boolean myConnected;
    /**
     * 位置对象
     */
    private Location mLocation;

    /**
     * Marker most recently added by drawMarker.
     */
    private Marker marker;
    private MarkerOptions markerOptions;
    private Polyline polyline;
    private PolylineOptions rectOptions;


    /**
     * Every accepted point in order. Each new polyline is given this whole list, so it draws the
     * route from its start.
     */
    private List<LatLng> pointList;
    /**
     * Replaced rather than reused on resume, because java.util.Timer cannot schedule again after
     * cancel.
     */
    private Timer locationTime;
    private TimerTask locationTask;
    /**
     * Elapsed ride seconds, incremented once per timer tick.
     */
    private int current_time = 0;
    /**
     * Latest Bluetooth speed in km/h; the timer handler reads it to add up distance.
     */
    private float speed = 0;
    /**
     * Set on back press. The next location fix reads it once and then clears it.
     */
    private boolean isStop;
    /**
     * True while the ride is running. Pause clears it, which stops both the timer and route
     * recording.
     */
    private boolean isRun = true;
    /**
     * Ride distance in metres, built up one tick at a time.
     */
    private double totalDistance = 0;

    /**
     * Created on the main thread, so messages posted from the Timer thread are handled on the UI
     * thread, where the text views may be updated.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows the count before incrementing it, so the first tick displays zero
                    // seconds.
                    mapTime.setText(ChangeToHour.changeTomin(current_time));
                    current_time++;
                    // speed / 3.6 gives m/s, and one tick is one second, so this adds metres.
                    // Example: at 18 km/h each tick adds 5 m.
                    totalDistance = totalDistance + (speed / 3.6);
                    // Metres to kilometres, then to the user's unit. Example: 2000 m in mph mode
                    // gives 2000 × 0.001 × 0.62 = 1.24, shown as "1.2".
                    mapDistance.setText(String.format(Locale.CHINA, "%.1f", totalDistance * 0.001 * num));
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;
        }
    });


    /**
     * Order matters here. initMyLocation must build mGoogleApiClient before connect is called. The
     * map arrives later through onMapReady, so mMap is still null when startRide runs at the end.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        MyApplication.addActivity(this);
        ButterKnife.bind(this);

        registercost();
        initView();

        initMyLocation();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mGoogleApiClient.connect();


        // With mMap null at this point, startRide can only set the pause icon and start the timer.
        // The location layer is enabled in onMapReady.
        startRide();

    }

    /**
     * Reads the unit preference, defaulting to mph, and sets the unit labels and factor. It must
     * run before any location fix arrives, because the listener appends to pointList and
     * mLocationArray.
     */
    private void initView() {
        unit_state = MyApplication.preferences.getString("unit_state", "unit_state_mph");
        if (unit_state.equals("unit_state_mph")) {
            num = 0.62;
            mapSpeedKph.setText(R.string.map_speed_mph);
            mapDistanceKm.setText(R.string.map_distance_mile);
        } else {
            num = 1;
            mapSpeedKph.setText(R.string.map_speed_kph);
            mapDistanceKm.setText(R.string.map_distance_km);
        }
        pointList = new ArrayList<>();
        mLocationArray = new JSONArray();
        // token stays null when not logged in, and saveMap then skips the upload.
        isLogin = MyApplication.preferences.getBoolean("isLogin", false);
        if (isLogin) {
            token = MyApplication.preferences.getString("token", "");
        }
    }


    /**
     * 注册广播接收蓝牙搜索的数据
     */
    private void registercost() {
        //注册车的蓝牙广播
        final IntentFilter filter = new IntentFilter();
        // 状态
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(LFBluetootService.ACTION_GATT_CONNECTED);
        filter.addAction(LFBluetootService.ACTION_BLE_CODE_OK);
        filter.addAction(LFBluetootService.ACTION_GATT_DISCONNECTED);
        filter.addAction(LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(LFBluetootService.ACTION_DATA_AVAILABLE);
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(mReceiver, filter);
    }


    /**
     * map_start_pause toggles between pause and resume. map_back_image ends the ride, starts the
     * upload and closes the screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.map_start_pause, R.id.map_back_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_start_pause:
                // Pausing cancels the timer, which freezes current_time and totalDistance.
                // Clearing isRun also stops mLocationListener from adding points.
                if (isRun) {
                    mapStartPause.setImageResource(R.mipmap.map_start_image);
                    //暂停
                    if (locationTime != null) {
                        locationTime.cancel();
                    }
                    isRun = false;
                } else {
                    isRun = true;
                    mapStartPause.setImageResource(R.mipmap.map_pause_image);
                    locationTime = new Timer();
                    locationTask = new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(1);
                        }
                    };
                    // A delay of 0 fires the first tick at once, then one every 1000 ms. Resuming
                    // therefore counts a second right away.
                    locationTime.schedule(locationTask, 0, 1000);
                }
                break;
            case R.id.map_back_image:
                // Read by mLocationListener on the next fix that arrives before onDestroy removes
                // the updates.
                isStop = true;
                saveMap();
                finish();
                break;

        }
    }

    /**
     * Serializes the recorded points and sends the ride summary when logged in; otherwise it shows
     * a toast only.
     */
    private void saveMap() {
        location = changeJsonToData(mLocationArray);

        Log.d(TAG, "put________location--" + location);
        Log.d(TAG, "put________timeInterval--" + start_time);
        Log.d(TAG, "put________distance--" + totalDistance);
        Log.d(TAG, "put________time--" + current_time);
        Log.d(TAG, "put________topspeed--" + topSpeed);
        if (isLogin) {
            // Distance is converted from metres to kilometres, current_time is the elapsed
            // seconds, and topSpeed is in km/h.
            saveLocationPost(token, String.valueOf(start_time), String.valueOf(totalDistance * 0.001), String.valueOf(current_time), String.valueOf(topSpeed), location, "save");
        } else {
            Toast.makeText(this, "After login,can keep track!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The call is asynchronous through enqueue, and Retrofit delivers the callbacks on the main
     * thread, so they can show toasts.
     */
    private void saveLocationPost(String token, String time, String distance, String timeLong,
                                  String topSpeed, String location, String method) {
        NetLink netLink = MyApplication.getNetLink();
        Call<SaveLocationBean> saveLocationBeanCall = netLink.saveLocation(token, time, distance, timeLong, topSpeed, location, method);
        saveLocationBeanCall.enqueue(new Callback<SaveLocationBean>() {
            @Override
            public void onResponse(Call<SaveLocationBean> call, Response<SaveLocationBean> response) {
                if (response != null) {
                    // Only a response whose message is "OK" is examined. Status "0" and "1" each
                    // show a toast; any other status shows nothing. onFailure shows the fail toast.
                    if ("OK".equals(response.message())) {
                        SaveLocationBean saveLocationBean = response.body();
                        String status = saveLocationBean.getStatus();
                        if ("0".equals(status)) {
                            Toast.makeText(MapActivity.this, "Save Success!", Toast.LENGTH_SHORT).show();
                        } else if ("1".equals(status)) {
                            Toast.makeText(MapActivity.this, "Save fail!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveLocationBean> call, Throwable t) {
                Toast.makeText(MapActivity.this, "Save fail!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 初始化定位服务
     */
    private void initMyLocation() {
        // LocationManager supplies the fixes in getCurrentLocation. The GoogleApiClient built here
        // only drives the myConnected flag through its callbacks.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }

    /**
     * Releases in turn what onCreate and later callbacks set up: the receiver, the API client, the
     * timer and the location updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        mGoogleApiClient.disconnect();
        if (locationTime != null) {
            locationTime.cancel();
        }
        mLocationManager.removeUpdates(mLocationListener);
    }

    /**
     * 监听地理位置变化
     */
    private LocationListener mLocationListener = new LocationListener() {


        // Called for fixes from every enabled provider that getCurrentLocation registered. Each
        // call measures the step from the previous coordinates to this fix.
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {

                // Captured before latitude and longitude are overwritten below, so it holds the
                // previous fix.
                startLat = new LatLng(latitude, longitude);

                Log.d(TAG, "onLocationChanged2---latitude2=" + latitude + "" + "longitude=" + longitude + "");
                mLocation = location;
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
                altitude = mLocation.getAltitude();
                lalng = new LatLng(latitude, longitude);
                Log.d(TAG, "onLocationChanged2---latitude3=" + latitude + "" + "longitude=" + longitude + "");

                distance = getDistance(startLat, lalng);

                Log.d(TAG, "distance=" + distance);
                // Keeps steps from 1 m up to under 100 m while running. Smaller steps count as
                // jitter, and larger ones count as jumps, such as the first step from (0,0). A
                // dropped fix still updates latitude/longitude, so the next step is measured from
                // it. A NaN distance fails both tests.
                if (distance >= 1 && distance < 100 && isRun) {

                    mLocationObject = changeDataToJson(altitude, longitude, latitude);
                    mLocationArray.put(mLocationObject);

                    // getSpeed is in m/s; topSpeed keeps the BLE speed's km/h.
                    if (topSpeed < mLocation.getSpeed() * 3.6) {
                        topSpeed = mLocation.getSpeed() * 3.6;
                    }
                    // Each accepted fix adds a new Polyline carrying the full pointList. Earlier
                    // polylines stay on the map until drawMarker calls mMap.clear.
                    rectOptions = new PolylineOptions();
                    rectOptions.add(lalng);
                    polyline = mMap.addPolyline(rectOptions);
                    polyline.setWidth(15);
                    polyline.setColor(Color.RED);
                    polyline.setGeodesic(true);
                    /**
                     * 获取路线图的所有经纬度点
                     */
                    pointList.add(lalng);
                    polyline.setPoints(pointList);
                }
                // drawMarker clears every polyline and marker and moves the camera. The marker it
                // adds is then removed, and isStop is reset so this runs once per back press.
                if (isStop) {
                    drawMarker(mLocation, R.mipmap.location_red);
                    isStop = false;
                    marker.remove();
                }

                // Stores the latest position as JSON text with string values under the "altitude"
                // key. commit writes it synchronously.
                MyApplication.preferences.edit().putString("altitude", arrJson(latitude + "", longitude + "") + "").commit();

            }
        }


        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    /**
     * 检测定位权限
     */
    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Requests fine-location permission with code 1 if it is missing. Otherwise it enables the
     * map's location layer when the map exists, records the start time and starts the one-second
     * timer.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startRide() {


        int checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Without the permission, no timer starts here. A grant in the permission result runs
        // startRide again.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            Log.d(TAG, "申请权限！--onClick");
        } else {
            if (mMap != null) {
                Log.d(TAG, "有权限--onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);
            }
            mapStartPause.setImageResource(R.mipmap.map_pause_image);

            // Truncates milliseconds to whole seconds. Example: 1500 ms gives 1.5, then 1.
            start_time = (long) (System.currentTimeMillis() / 1000.0);
            locationTime = new Timer();
            locationTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1);
                }
            };
            locationTime.schedule(locationTask, 0, 1000);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }


    /**
     * Sets the map type, then enables the location layer and location updates only if the
     * fine-location permission is already granted. Otherwise it asks for it with request code 1.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        int checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            Log.d(TAG, "申请权限！--onClick");
        } else {
            if (mMap != null) {
                Log.d(TAG, "有权限--onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);
                // Registers mLocationListener. Without this call no route points are recorded.
                getCurrentLocation();
            }

        }
    }


    /**
     * 监听设备属性（接收权限申请结果）
     *
     * @param requestCode  回调的请求码
     * @param permissions  请求的权限
     * @param grantResults 回调结果： {@link PackageManager#PERMISSION_GRANTED} 为准许，{@link PackageManager#PERMISSION_DENIED}为拒绝。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "requestCode=" + requestCode);
        switch (requestCode) {
            case 1:
                // The platform may deliver empty result arrays when the permission request is
                // interrupted. In that case nothing happens.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Runs what onMapReady and startRide run when the permission is there.
                        if (mMap != null) {
                            onMapReady(mMap);
                        }
                        startRide();
                    } else {
                        Log.d(TAG, "权限被拒绝--onRequestPermissionsResult");
                    }
                }
                break;
        }
    }




    /**
     * Implementation of {@link GoogleApiClient.ConnectionCallbacks}.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        myConnected = true;
    }


    /**
     * Implementation of {@link GoogleApiClient.ConnectionCallbacks}.
     */
    @Override
    public void onConnectionSuspended(int i) {
        myConnected = false;
    }


    /**
     * Implementation of {@link GoogleMap.OnMyLocationButtonClickListener}.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map run its default button behaviour. Returning true consumes
        // the click after centring on the last fix at zoom 13.
        if (mLocation == null) {
            return false;
        } else {
            LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
            return true;
        }

    }


    /**
     * Implementation of {@link LocationSource}.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

        // Keeps the listener the map hands over when this object serves as its location source.
        mListener = onLocationChangedListener;
    }


    /**
     * Implementation of {@link LocationSource}.
     */
    @Override
    public void deactivate() {
        mLocationListener = null;
    }


    /**
     * Implementation of an {@link GoogleApiClient.OnConnectionFailedListener}.
     * Called when google api client fail to connect.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Both values are stored as strings, not numbers.
     */
    private JSONObject arrJson(String latitude, String longitude) {
        JSONObject object = new JSONObject();
        try {
            object.put("latitude", latitude);
            object.put("longitude", longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取地理坐标
     */

    private void getCurrentLocation() {
        // Registers the same listener on every enabled provider, each limited to 1000 ms and 1 m
        // between updates. The network fix is read second, so when both providers have a last
        // known location, the network one wins.
        boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSEnabled || isNetworkEnabled) {


            if (isGPSEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, mLocationListener);
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (mLocation != null) {
                    Log.d(TAG, mLocation.getLatitude() + "--gps--" + mLocation.getLongitude());
                    longitude = mLocation.getLongitude();
                    latitude = mLocation.getLatitude();
                }
            }
            if (isNetworkEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, mLocationListener);
                checkPermission();
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (mLocation != null) {
                    Log.d(TAG, mLocation.getLatitude() + "--wifi--" + mLocation.getLongitude());
                    longitude = mLocation.getLongitude();
                    latitude = mLocation.getLatitude();
                }
            }

        }
        // Marks the seed position in green. When neither provider is enabled, or neither has a
        // last fix, no marker is drawn.
        if (mLocation != null) {
            drawMarker(mLocation, R.mipmap.location_green);
        }
    }

    /**
     * 设置地图的图标
     *
     * @param location Location
     */
    private void drawMarker(Location location, int pic) {

        // Does nothing before the map is ready. clear removes every polyline and marker before the
        // new marker is added, then the camera animates to zoom 13.
        if (mMap != null) {
            mMap.clear();
            LatLng gps = new LatLng(location.getLatitude(), location.getLongitude());

            markerOptions = new MarkerOptions()
                    .position(gps)
                    .icon(BitmapDescriptorFactory.fromResource(pic))
                    .title("Current Position");
            marker = mMap.addMarker(markerOptions);

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(gps, 13));
        }
    }

    /**
     * 接收Ble数据的广播类
     */
    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Handles bond changes and service events. Only ACTION_DATA_AVAILABLE changes ride data,
        // and only a valid 6-byte speed frame does so.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // The default of -1 matches no case, so a missing extra logs nothing.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1 /* defaultValue */);
                switch (state) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e(TAG, "BluetoothDevice not bonded");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e(TAG, "BluetoothDevice bonding");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.e(TAG, "BluetoothDevice bonded");
                        break;
                }
            }
            // ***********************Bluetooth关键连接数据传递**********************************//
            else if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)) {

            } else if (LFBluetootService.ACTION_BLE_CODE_OK.equals(action)) {
                Log.i("area====", "ACTION_GATT_CONNECTED");
                Log.d(TAG, LFBluetootService.ACTION_GATT_CONNECTED);
            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_DISCONNECTED);
                Log.i("area====", "ACTION_GATT_DISCONNECTED");
                isConnect = false;

            } else if (LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
            } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_DATA_AVAILABLE);
                isConnect = true;
                // Raw bytes of one Bluetooth notification.
                byte[] data = intent.getByteArrayExtra(LFBluetootService.EXTRA_DATA);
                String readMessage = BytesUtils.BytesToString(data);
                Log.i(TAG + ":", readMessage);
                String newData = new String(data);

                // 6字节数据帧：帧头0xfe，帧尾0xef
                if (data.length == 6 && (data[0] & 0xff) == 0xfe
                        && (data[5] & 0xff) == 0xef) {

                    isConnect = true;
                    // Java bytes are signed, so & 0xff reads each as 0–255. Example: byte -2
                    // becomes 254, which is 0xfe.
                    int command = data[1] & 0xff; // 命令字
                    int valueH = data[2] & 0xff; // 数据位高字节
                    int valueL = data[3] & 0xff; // 数据位低字节
                    byte[] pan = {data[2], data[3]};
                    // Big-endian 16-bit value from data[2] and data[3]. Example: 0x01 and 0x2c
                    // give 300.
                    int panDuan = ((pan[0] & 0xff) << 8) | (pan[1] & 0xff);

                    Log.d(TAG, "command=" + command + "valueH=" + valueH + "valueL=" + valueL + "");
                    // Builds two zero-padded hex digits per byte into four characters. Example:
                    // valueH 1 and valueL 0x2c give "012c".
                    String newValueH = Integer.toHexString(valueH);
                    if (newValueH.length() < 2) {
                        newValueH = "0" + newValueH;
                    }
                    String newValueL = Integer.toHexString(valueL);
                    if (newValueL.length() < 2) {
                        newValueL = "0" + newValueL;
                    }
                    String licheng = newValueH + newValueL;
                    Log.d(TAG, "licheng------------" + licheng);
                    switch (command) {
                        // 实时车速
                        case 201:

                            // Uses only the low byte, in tenths of km/h, so the range is 0 to
                            // 25.5. Example: 123 gives 12.3.
                            speed = (valueL / 10.0f);
                            if (speed > topSpeed) {
                                topSpeed = speed;
                            }
                            // The display is in the chosen unit; speed and topSpeed stay in km/h.
                            mapSpeed.setText(String.format(Locale.CHINA, "%.1f", num * speed));

                            break;
                    }

                }
            }


        }
    };

    /**
     * Builds one route point. org.json's put(String, double) throws JSONException for NaN or
     * infinite values, and the key is then left out.
     */
    public JSONObject changeDataToJson(double altitude, double longitude, double latitude) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("altitude", altitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds JSON array text by hand from each point's string values, putting a comma after every
     * element except the last. An empty array gives "[]". An element whose fields cannot be read
     * is skipped.
     */
    public String changeJsonToData(JSONArray jsonArray) {
        LatLng startLats = null;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                //保存数据
                String altitude = jsonObject.getString("altitude");
                String longitude = jsonObject.getString("longitude");
                String latitude = jsonObject.getString("latitude");


                if (i == (jsonArray.length() - 1)) {
                    sb.append("{\"altitude\":" + altitude + ",\"longitude\":" + longitude + ",\"latitude\":" + latitude + "}");
                    LatLng lastLats = new LatLng(Double.valueOf(jsonObject.getString("latitude")), Double.valueOf(jsonObject.getString("longitude")));

                } else {
                    sb.append("{\"altitude\":" + altitude + ",\"longitude\":" + longitude + ",\"latitude\":" + latitude + "},");
                }
                if (i == 0) {
                    startLats = new LatLng(Double.valueOf(jsonObject.getString("latitude")), Double.valueOf(jsonObject.getString("longitude")));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Great-circle distance by the spherical law of cosines on a 6371 km sphere, returned in
     * metres. Example: 0.001° of latitude at equal longitude gives 6371 × π/180 × 0.001 ≈ 0.1112
     * km, or about 111 m. Rounding near identical points can push the acos argument past 1 and
     * return NaN.
     */
    public double getDistance(LatLng start, LatLng end) {
        double lat1 = (Math.PI / 180) * start.latitude;       // 单位弧度
        double lat2 = (Math.PI / 180) * end.latitude;         // 单位弧度
        double lon1 = (Math.PI / 180) * start.longitude;      // 单位弧度
        double lon2 = (Math.PI / 180) * end.longitude;        // 单位弧度
        double R = 6371;                // 地球平均半径
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * R;
        return 1000 * d;//返回的单位是米，根据地球半径得到

    }

    /**
     * Installs a filter that counts text with getCharacterNum, so each non-ASCII character counts
     * twice toward max_length. Its filter override replaces LengthFilter's own truncation.
     */
    public static void lengthFilter(final Context context, final EditText editText, final int max_length, final int err_msg)

    {

        InputFilter[] filters = new InputFilter[]{

                new InputFilter.LengthFilter(max_length) {

                    @Override

                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        // Counts the whole existing text, including any range the edit would
                        // replace.
                        int destLen = getCharacterNum(dest.toString());

                        int sourceLen = getCharacterNum(source.toString());

                        if (destLen + sourceLen > max_length) {

                            Toast.makeText(context, err_msg, Toast.LENGTH_SHORT).show();

                            // Rejects the entire insertion instead of truncating it, after showing
                            // the err_msg string resource as a toast.
                            return "";

                        }

                        return source;

                    }

                }

        };

        editText.setFilters(filters);

    }


    public static int getCharacterNum(final String content)

    {

        // Returns the length plus the number of non-ASCII characters; null or empty gives 0.
        // Example: "ab中" gives 3 + 1 = 4.
        return null == content || "".equals(content) ? 0 : content.length() + getChineseNum(content);

    }


    public static int getChineseNum(String s)

    {

        int num = 0;

        char[] myChar = s.toCharArray();

        // Casting to byte keeps the low 8 bits and casting back sign-extends them, so only
        // characters 0x00–0x7F round-trip. Example: 'a' (0x61) stays, '中' (0x4E2D) becomes '-',
        // and 'é' (0xE9) becomes 0xFFE9, so the last two are both counted.
        for (int i = 0; i < myChar.length; i++)

        {

            //是汉字

            if ((char) (byte) myChar[i] != myChar[i])

            {

                num++;

            }

        }

        return num;

    }

}

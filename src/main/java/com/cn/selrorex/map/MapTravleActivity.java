/*
 * Runs a ride screen that records a GPS track on a Google map, counts ride time, and reads
 * distance and speed from Bluetooth frames. initData builds the location client, the popup and
 * dialog views and their holders; initEvent wires their clicks and starts the ride clock.
 * onMapReady and getCurrentLocation start location updates into mLocationListener, which appends
 * each accepted fix to mLocationArray and the drawn track. A one-second Timer drives current_time
 * through mHandler, and the receiver turns odometer frames into totalDistance. Either stop button
 * hands these to turnToTrackHistory, which uploads them for a logged-in user and resets the
 * counters.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.baseUtils.ChangeToHour;
import com.cn.selrorex.utils.bean.SaveLocationBean;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own map, Play-services and click callback. onClick dispatches on view id for every
 * view wired with setOnClickListener(this).
 */
public class MapTravleActivity extends BaseActivity implements
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMyLocationButtonClickListener, LocationSource.OnLocationChangedListener,
        LocationSource,
        View.OnClickListener {
    @BindView(R.id.activity_map_travle)
    LinearLayout activityMapTravle;

    /**
     * Null until onMapReady delivers the map. The stop paths, startRide and drawMarker check for
     * that before using it.
     */
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager mLocationManager;
    /**
     * Latest fix: set from the last-known location in getCurrentLocation, then from each update in
     * mLocationListener.
     */
    private Location mLocation;

    private LocationSource.OnLocationChangedListener mListener;
    private static final LocationRequest REQUEST = LocationRequest.create()
            .setInterval(5000)
            .setFastestInterval(16)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private MarkerOptions markerOptions;
    private Marker marker;
    /**
     * Metres between the previous fix and the current one, recomputed on every update.
     */
    private double distance;
    private Criteria criteria;
    private CameraPosition cameraPosition;
    /**
     * Extra key that tells StopActivity which of the three request codes opened it.
     */
    private static final String BACK_INFO = "BACK_INFO";
    /**
     * These request codes double as slot numbers in onActivityResult. REQUESTCODE_ONE is also used
     * for the camera and for both permission requests.
     */
    private static final int REQUESTCODE_ONE = 1;
    private static final int REQUESTCODE_TWO = 2;
    private static final int REQUESTCODE_THREE = 3;
    private static final String TAG = "MapTravleActivity";
    /**
     * Maps a display slot (1 to 3, the three value fields of the start panel) to the info type
     * shown there. Types follow setViewInfo's labels: 2 top speed, 3 distance, 4 average speed, 5
     * remaining, 6 current speed, 7 time. initData fills all three keys, so lookups by slot never
     * return null after it.
     */
    private Map<Integer, Integer> travleInfoMap;
    Map<String, String> map;
    private boolean hasShow;
    private SupportMapFragment mapFragment;
    private TravleViewHolder travleViewHolder;
    /**
     * Content of the first popup; travleInfoView replaces it when the GPS icon is tapped.
     */
    private View startView;
    private StartViewHolder startViewHolder;
    private PolylineOptions rectOptions;
    private Polyline polyline;
    /**
     * Every recorded point of the track, in order. Each new polyline is given the whole list.
     */
    private List<LatLng> pointList;

    private TravleSettingViewHolder travleSettingViewHolder;
    private View travle_setting_view;
    private View travleInfoView;
    /**
     * Starts at 0.0. Until a last-known or live fix replaces it, the first live fix is measured
     * from (0, 0), usually far over 100 m, and so is not recorded.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private Double altitude = 0.0;
    private LatLng lalng;
    /**
     * True from one second after startRide until a stop. It gates point recording and splits
     * odometer frames into baseline and in-ride readings.
     */
    private boolean isStartLocation = false;
    private JSONObject mLocationObject;
    /**
     * Gets one {altitude, longitude, latitude} object per recorded point; changeJsonToData
     * serialises it at stop.
     */
    private JSONArray mLocationArray;
    /**
     * Ride seconds: one is added per Timer tick and the value is reset to 0 after each save.
     */
    private int current_time = 0;
    /**
     * Set by both stop buttons; the next fix in mLocationListener consumes and clears it.
     */
    private boolean isStop;
    /**
     * Created while the activity is constructed on the UI thread, so ticks sent from the Timer's
     * own thread are handled here and may touch views. Message 10 is the only one acted on: it
     * adds one second and refreshes both the slot showing type 7 and the info panel's time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    current_time++;
                    setTravleInfoValue(7, ChangeToHour.changeTomin(current_time));
                    travleViewHolder.travleMapTimeValue.setText(ChangeToHour.changeTomin(current_time));//刷新时间
                    break;
                default:
                    break;
            }
        }
    };
    Intent recordIntent;
    /**
     * Highest Location.getSpeed seen among recorded points, in metres per second.
     */
    private double topSpeed;
    /**
     * True while paused, that is while the resume/stop row is visible. Points are then not
     * recorded, and odometer progress goes into v_resume1.
     */
    private boolean isResume = false;
    /**
     * Ride distance from odometer frames: the latest reading minus the reading before start minus
     * distance covered while paused.
     */
    private double totalDistance = 0.0;
    private long time;
    /**
     * Ride start in epoch seconds, set in startRide and sent as timeInterval_start.
     */
    private long timeInterval;
    private long timeInterval_start;
    private long timeInterval_stop;
    private LatLng startLat;
    /**
     * The ride clock. A cancelled Timer cannot schedule again, so pause cancels it and resume
     * creates a new one.
     */
    private Timer locationTime;
    private TimerTask locationTask;
    private double avg_speed = 0;
    double v_pause = 0;
    double v_pause_sum = 0;
    double v_pause_start = 0;
    /**
     * Odometer reading from the last 0xC3 frame before recording starts; it is the ride's zero
     * point.
     */
    double v_start = 0;
    /**
     * Reading from the latest frame seen while riding; distance covered during a pause is measured
     * from it.
     */
    double v_resume = 0;
    /**
     * Odometer distance covered during the current pause. The first frame after resuming folds it
     * into v_resume_sum.
     */
    double v_resume1 = 0;
    /**
     * Total paused distance, which is subtracted from totalDistance.
     */
    double v_resume_sum = 0;
    /**
     * Latest in-ride odometer reading.
     */
    double v_end = 0;
    private boolean isLogin = false;
    private String email = "";
    private String location = "";
    private String token = "";
    /**
     * Rebuilt on each satellite-status event; its size becomes mSatelliteNum.
     */
    private List numSatelliteList = new ArrayList();
    private int mSatelliteNum = 0;
    /**
     * While true, the lock button is the only start-panel control that reacts.
     */
    private boolean isLock = false;
    /**
     * Factor from kilometres to the display unit: 1 for km, 0.6213712 for miles. onResume chooses
     * it.
     */
    private double num = 1;
    String unit_state = "";

    /**
     * Must run before initEvent and onResume, which use the location manager, client and holders
     * created here. initMyLocation has to precede connect because it builds mGoogleApiClient.
     */
    @Override
    protected void initData() {

        initMyLocation();

        totalDistance = 0;
        // getMapAsync returns at once and delivers the map later through onMapReady; code that
        // runs before then sees mMap as null.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.travle_map);
        mapFragment.getMapAsync(this);
        mGoogleApiClient.connect();
        pointList = new ArrayList<>();

        mLocationArray = new JSONArray();

        // Without a login the token stays empty, and turnToTrackHistory shows a toast instead of
        // uploading.
        isLogin = MyApplication.preferences.getBoolean("isLogin", false);
        if (isLogin) {
            token = MyApplication.preferences.getString("token", "");
        }

        // Paired with unregisterReceiver in onDestroy.
        RegisterBluetoothService.registerService(MapTravleActivity.this, mReceiver);
        //1.创建view
        startView = LayoutInflater.from(this).inflate(R.layout.activity_start, null);
        travleInfoView = LayoutInflater.from(this).inflate(R.layout.travle_info_view, null);
        travle_setting_view = LayoutInflater.from(this).inflate(R.layout.travle_bottom_setting_dialog, null);


        //2.创建ViewHolder
        startViewHolder = new StartViewHolder(startView);
        travleViewHolder = new TravleViewHolder(travleInfoView);
        travleSettingViewHolder = new TravleSettingViewHolder(travle_setting_view);

        travleInfoMap = new HashMap<>();
        //设置顶部显示的信息项
        travleInfoMap.put(1, 6);
        // Together with the line above: slot 1 shows type 6 (current speed), slot 2 type 3
        // (distance), slot 3 type 7 (time).
        travleInfoMap.put(2, 3);
        travleInfoMap.put(3, 7);

        //初始化顶部的home键和back键
        startViewHolder.topBaseBack.setImageResource(R.mipmap.gps_icon);
        startViewHolder.topBaseHome.setImageResource(R.mipmap.gps_travle);
        // Hides the info panel's home icon; only its back icon and stop button act.
        travleViewHolder.topBaseHome.setVisibility(View.INVISIBLE);


    }

    /**
     * Only builds the client, with this activity receiving its callbacks; initData calls connect.
     */
    private void initMyLocation() {

        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEvent() {
        //第一次进入，显示顶部的信息
        PopuWindowUitls.showWarningPopWindow(startView, MapTravleActivity.this, 1, 1, false);
        //过程中点击里程时间！
        startViewHolder.startSpeedValue.setOnClickListener(this);
        startViewHolder.startDistanceValue.setOnClickListener(this);
        startViewHolder.startTravelTimeValue.setOnClickListener(this);
        //锁屏
        startViewHolder.startIbLock.setOnClickListener(this);
        //拍照
        startViewHolder.startIbPhoto.setOnClickListener(this);
        //底部设置栏
        startViewHolder.startIbSetting.setOnClickListener(this);
        //点击继续
        startViewHolder.startButtonResume.setOnClickListener(this);
        //点击暂停
        startViewHolder.startButtonPause.setOnClickListener(this);
        //点击停止
        startViewHolder.startButtonStop.setOnClickListener(this);
        //点击底部列表
        travleSettingViewHolder.rlAddMusic.setOnClickListener(this);
        travleSettingViewHolder.travleVoiceIv.setOnClickListener(this);
        travleSettingViewHolder.rlVoiceSetting.setOnClickListener(this);

        //点击GPS进入显示信息界面
        startViewHolder.topBaseHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while locked. Otherwise it replaces the start-panel popup with the info
                // panel and shows it centred over activityMapTravle, with the background dimmed to
                // 0.3 alpha.
                if (!isLock) {
                    //弹出信息窗口
                    PopuWindowUitls.mPopupWindow.dismiss();
                    PopuWindowUitls.showWarningPopWindow(travleInfoView, MapTravleActivity.this, 1, 1, false);
                    if (!PopuWindowUitls.mPopupWindow.isShowing()) {
                        PopuWindowUitls.BackgroudAlpha(0.3f, MapTravleActivity.this);
                        PopuWindowUitls.mPopupWindow.showAtLocation(activityMapTravle, Gravity.CENTER, 0, 0);
                    }
                }
            }
        });
        startViewHolder.startIbLock.setOnClickListener(this);

        startViewHolder.startButtonPause.setOnClickListener(this);

        //显示信息界面的返回键
        travleViewHolder.topBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the info popup before finish so no popup window outlives the activity.
                PopuWindowUitls.setPopuWindowDissmiss(MapTravleActivity.this);
                PopuWindowUitls.mPopupWindow.dismiss();
                finish();
            }
        });
        //信息界面的停止键
        travleViewHolder.travleMapButtonStop.setOnClickListener(this);
        travleViewHolder.topBaseHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Without permission this only asks for it, and onRequestPermissionsResult calls startRide
        // again on a grant.
        startRide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();
        // Uses the same listener object as getCurrentLocation. Re-registering a listener for the
        // same provider replaces its earlier request rather than adding a second one. Without the
        // permission the request would throw; startRide asks for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 1, mLocationListener);
        }
        //单位
        unit_state = MyApplication.preferences.getString("unit_state", "unit_state_mph");
        Log.i(TAG, "unit_state=" + unit_state);
        // A missing preference defaults to unit_state_mph; any other stored value selects
        // kilometres.
        if (unit_state.equals("unit_state_mph")) {
            num = 0.6213712;
            travleViewHolder.travleMapDistanceName.setText("DISTANCE(MILE)");
        } else {
            travleViewHolder.travleMapDistanceName.setText("DISTANCE(KM)");
            num = 1;
        }
        setViewInfo(startViewHolder.startSpeedName, 1, travleInfoMap.get(1));
        setViewInfo(startViewHolder.startDistanceName, 2, travleInfoMap.get(2));
    }

    /**
     * removeUpdates drops every provider registration of mLocationListener: the GPS and network
     * ones from getCurrentLocation and the GPS one from onResume. onResume restores only the GPS
     * one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        checkPermission();
        mLocationManager.removeUpdates(mLocationListener);
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.travle_dialog);


        // Inflates a fresh view for each dialog, and hands this copy's rows the click listener.
        travle_setting_view = LayoutInflater.from(this).inflate(R.layout.travle_bottom_setting_dialog, null);
        travle_setting_view.findViewById(R.id.rl_voice_setting).setOnClickListener(this);
        travle_setting_view.findViewById(R.id.rl_add_music).setOnClickListener(this);
        dialog.setContentView(travle_setting_view);

        // Anchors the dialog to the bottom edge at full screen width, with a height that fits its
        // content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Shows the pending popup only once the window has focus, since showAtLocation needs
     * activityMapTravle attached to a window. The isShowing check skips it when it is already up.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //部分布局加载完成
        if (hasFocus) {
            if (PopuWindowUitls.mPopupWindow != null && !PopuWindowUitls.mPopupWindow.isShowing()) {
                PopuWindowUitls.BackgroudAlpha(0.3f, this);
                PopuWindowUitls.mPopupWindow.showAtLocation(activityMapTravle, Gravity.CENTER, 0, 0);


            }
        }
    }

    /**
     * gps信号
     */
    private void GetGPSStatus(int event, GpsStatus status) {


        Log.d(TAG, "enter the updateGpsStatus()");

        // Only satellite-status events carry a satellite list; other events leave mSatelliteNum
        // unchanged. The list is rebuilt on each such event, so mSatelliteNum is the count in the
        // latest report.
        if (status != null && event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {

            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> it = status.getSatellites().iterator();
            numSatelliteList.clear();
            int count = 0;
            while (it.hasNext() && count <= maxSatellites) {
                GpsSatellite s = it.next();
                numSatelliteList.add(s);
                count++;
                Log.d(TAG, "updateGpsStatus----count=" + count);
            }
            mSatelliteNum = numSatelliteList.size();

            Log.i(TAG, "mSatelliteNum--" + mSatelliteNum);

        }
    }

    /**
     * 监听gps状态
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {

        @Override
        public void onGpsStatusChanged(int event) {

            checkPermission();
            // Passing null makes LocationManager allocate a new GpsStatus holding the current
            // snapshot.
            GpsStatus status = mLocationManager.getGpsStatus(null);
            GetGPSStatus(event, status);

        }

    };

    /**
     * Cancels the ride clock's Timer, whose thread would otherwise keep posting ticks after the
     * activity is gone. It also disconnects the client connected in initData and detaches the
     * receiver and the GPS status listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoogleApiClient.disconnect();
        unregisterReceiver(mReceiver);
        if (locationTime != null) {
            locationTime.cancel();
        }
        mLocationManager.removeGpsStatusListener(statusListener);
    }

    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_travle;
    }

    /**
     * A fresh StopActivity intent is built on every click, but only the three value fields use it.
     * Each passes its request code both as the BACK_INFO extra and as the request code, so
     * onActivityResult knows which slot to relabel.
     */
    @Override
    @OnClick
    public void onClick(View view) {

        recordIntent = new Intent(this, StopActivity.class);

        switch (view.getId()) {
            case R.id.start_speed_value: //点击开始的top speed内容
                if (!isLock) {
                    recordIntent.putExtra(BACK_INFO, REQUESTCODE_ONE);
                    startActivityForResult(recordIntent, REQUESTCODE_ONE);
                }
                break;
            case R.id.start_distance_value: //点击开始的distance内容
                if (!isLock) {
                    recordIntent.putExtra(BACK_INFO, REQUESTCODE_TWO);
                    startActivityForResult(recordIntent, REQUESTCODE_TWO);
                }
                break;
            case R.id.start_travel_time_value: //点击开始的travel time内容
                if (!isLock) {
                    recordIntent.putExtra(BACK_INFO, REQUESTCODE_THREE);
                    startActivityForResult(recordIntent, REQUESTCODE_THREE);
                }
                break;

            // Toggles on isResume. When not paused, it cancels the clock and swaps the pause
            // button for the resume/stop row. When paused, it restarts the clock and clears the
            // flag.
            case R.id.start_button_pause://暂停
                if (!isLock) {
                    if (isResume) {//点击了继续
                        isResume = false;
                        locationTime = new Timer();
                        locationTask = new TimerTask() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(10);
                            }
                        };
                        // Delay 0 fires the first tick at once, then one tick every 1000 ms.
                        locationTime.schedule(locationTask, 0, 1000);

                    } else {//点击了暂停，显示继续和结束按钮
                        if (locationTime != null) {
                            locationTime.cancel();
                        }
                        isResume = true;
                        startViewHolder.startRlResumeStop.setVisibility(View.VISIBLE);
                        startViewHolder.startButtonPause.setVisibility(View.GONE);


                    }
                }


                break;
            case R.id.start_button_resume: //点击了继续
                if (!isLock) {
                    startViewHolder.startRlResumeStop.setVisibility(View.GONE);
                    startViewHolder.startButtonPause.setVisibility(View.VISIBLE);
                    locationTime = new Timer();
                    locationTask = new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(10);
                        }
                    };
                    locationTime.schedule(locationTask, 0, 1000);
                    isResume = false;
                }
                break;
            // finish only schedules the close, so the rest of this branch still runs. It stops the
            // clock, blocks further point recording and saves the ride before the activity is
            // destroyed.
            case R.id.start_button_stop:
                if (!isLock) {
                    finish();
                    isStop = true;
                    if (locationTime != null) {
                        locationTime.cancel();
                    }
                    if (locationTask != null) {
                        locationTask.cancel();
                    }
                    isStartLocation = false;
                    startViewHolder.startRlResumeStop.setVisibility(View.GONE);
                    startViewHolder.startButtonPause.setVisibility(View.VISIBLE);
                    if (mMap != null) {
                        mMap.setMyLocationEnabled(false);
                        // clear removes the drawn track and markers, while the track data stays in
                        // mLocationArray for the save below.
                        mMap.clear();
                    }
                    checkPermission();
                    turnToTrackHistory();
                }
                break;
            case R.id.start_ib_lock://锁屏
                if (isLock) {
                    startViewHolder.startIbLock.setSelected(false);
                    isLock = false;
                } else {
                    isLock = true;
                    startViewHolder.startIbLock.setSelected(true);

                }
                break;
            case R.id.start_ib_photo: //拍照

                if (!isLock) {
                    startTakePhoto();
                }
                break;
            case R.id.start_ib_setting: //设置
                if (!isLock) {
                    showDialog();
                }
                break;

            // Unlike the panel controls, these two dialog rows are not gated by isLock.
            case R.id.rl_voice_setting://开启语音设置
                startActivity(new Intent(this, VoiceSettingActivity.class));
                break;
            case R.id.rl_add_music://添加音乐
                turnLocalMusic();
                break;

            // Same shutdown as start_button_stop, except that finish comes after the save and the
            // start-panel buttons are not reset.
            case R.id.travle_map_button_stop:
                if (!isLock) {
                    isStop = true;
                    if (locationTime != null) {
                        locationTime.cancel();
                    }
                    if (locationTask != null) {
                        locationTask.cancel();
                    }
                    isStartLocation = false;

                    if (mMap != null) {
                        mMap.setMyLocationEnabled(false);
                        mMap.clear();
                    }
                    checkPermission();
                    turnToTrackHistory();
                    finish();
                }
                break;
        }

    }

    //进行拍照
    private void startTakePhoto() {
        // Uses REQUESTCODE_ONE. onActivityResult filters out a RESULT_OK or RESULT_CANCELED
        // return, so the camera does not relabel slot 1.
        Intent intent = new Intent();
        intent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, REQUESTCODE_ONE);
    }

    /**
     * Opens the system music player; no result is expected.
     */
    public void turnLocalMusic() {
        Log.d(TAG, "local");
        Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK and RESULT_CANCELED is read as an info type. A type
        // already shown in some slot is ignored, so no type appears twice.
        if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
            hasShow = hasShowInfo(resultCode);
            // The request code picks the slot: ONE, TWO and THREE relabel slots 1, 2 and 3.
            // Example: StopActivity returns 4 for request TWO while no slot shows 4, so slot 2
            // gets the avg_speed label and records type 4.
            switch (requestCode) {
                case REQUESTCODE_ONE:
                    if (!hasShow) {
                        setViewInfo(startViewHolder.startSpeedName, 1, resultCode);

                    }
                    break;
                case REQUESTCODE_TWO:
                    if (!hasShow) {
                        setViewInfo(startViewHolder.startDistanceName, 2, resultCode);
                    }

                    break;
                case REQUESTCODE_THREE:

                    if (!hasShow) {
                        setViewInfo(startViewHolder.startTravelTimeName, 3, resultCode);
                    }
                    break;
            }
        }


    }

    /**
     * 设置界面信息的显示
     */
    private void setViewInfo(TextView textView, int position, int infoType) {
        // Unknown types, including 1, keep the old label but are still stored, so values sent for
        // that type go to this slot afterwards.
        switch (infoType) {
            case 2:
                textView.setText(R.string.top_speed);
                break;
            case 3:
                textView.setText(R.string.distance);
                break;
            case 4:
                textView.setText(R.string.avg_speed);
                break;
            case 5:
                textView.setText(R.string.remaining);
                break;
            case 6:
                textView.setText(R.string.current_speed);
                break;
            case 7:
                textView.setText(R.string.time);
                break;
            default:
                break;
        }
        // Overwrites the slot's previous type, which is then shown nowhere until it is chosen
        // again.
        travleInfoMap.put(position, infoType);
    }

    /**
     * 判断是否已经有了某个信息
     */
    private boolean hasShowInfo(int infoType) {
        // infoType == shownType unboxes the Integer, so this compares values, not references.
        boolean hasInfo = false;
        // Scans all three slots, including the one being changed, so choosing a slot's current
        // type again leaves everything as it is.
        Set<Integer> keySet = travleInfoMap.keySet();
        for (Integer key : keySet
                ) {
            Integer shownType = travleInfoMap.get(key);
            if (infoType == shownType) {
                hasInfo = true;
                break;
            }
        }
        return hasInfo;
    }


    /**
     * Collects the ride summary: the serialised track, current_time as the time in seconds,
     * totalDistance, topSpeed and the start in epoch seconds. It sends them only for a logged-in
     * user, and clears current_time, totalDistance and avg_speed either way.
     */
    private void turnToTrackHistory() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(1500);
            }
        };

        mHandler.sendEmptyMessage(10);
        location = changeJsonToData(mLocationArray);
        time = current_time;
        timeInterval_stop = System.currentTimeMillis();
        timeInterval_start = timeInterval;
        Log.d(TAG, "put________email--" + email);
        Log.d(TAG, "put________location--" + location);
        Log.d(TAG, "put________timeInterval--" + timeInterval_start);
        Log.d(TAG, "put________distance--" + totalDistance);
        Log.d(TAG, "put________time--" + time);
        Log.d(TAG, "put________topspeed--" + topSpeed);

        if (isLogin) {

            //do save http request here!
            saveLocationPost(token,
                    String.valueOf(timeInterval_start),
                    String.valueOf(totalDistance),
                    String.valueOf(time),
                    String.valueOf(topSpeed),
                    location,
                    "save");

        } else {
            Toast.makeText(MapTravleActivity.this,
                    "After login,can keep track!", Toast.LENGTH_SHORT)
                    .show();
        }
        current_time = 0;
        totalDistance = 0;
        avg_speed = 0;
    }

    /**
     * 设置信息的值
     */
    private void setTravleInfoValue(int infoType, String value) {
        // Checks slots in the order 1, 2, 3 and writes to the first whose type matches; a value
        // whose type is in no slot is dropped. Example: with the initial map, type 7 writes slot
        // 3's value field and type 2 writes nothing.
        if (travleInfoMap.get(1) == infoType) {//infoMap中的键值为1对应第一个显示位置
            startViewHolder.startSpeedValue.setText(value);
        } else if (travleInfoMap.get(2) == infoType) {
            startViewHolder.startDistanceValue.setText(value);
        } else if (travleInfoMap.get(3) == infoType) {
            startViewHolder.startTravelTimeValue.setText(value);
        }
    }

    /**
     * With permission, the clock starts at once and point recording is armed a second later.
     * Without it, only the permission request is made.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startRide() {
        int checkPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUESTCODE_ONE);
            Log.d(TAG, "申请权限！--onClick");
        } else {
            if (mMap != null) {
                Log.d(TAG, "有权限--onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);
                //显示定位button
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);
            }

            // Truncates to whole seconds; for example 12345678 ms gives 12345.
            timeInterval = (long) (System.currentTimeMillis() / 1000.0);
            locationTime = new Timer();
            locationTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(10);
                }
            };
            locationTime.schedule(locationTask, 0, 1000);

            // Points are recorded one second from now. Odometer frames arriving before the flag is
            // set still update v_start.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isStartLocation = true;//开始定位的标识符
                }
            }, 1000);

        }
    }

    @Override //Called when map is ready to be used.
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        int checkPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUESTCODE_ONE);
            Log.d(TAG, "申请权限！--onClick");
        } else {
            if (mMap != null) {
                Log.d(TAG, "有权限--onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);
                //显示定位button
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);                //设置定位的条件

                criteria = new Criteria();
                //获得最好的定位效果
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(false);
                criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
                mMap.setMaxZoomPreference(20);
                getCurrentLocation();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.d(TAG, "requestCode=" + requestCode);
        // Same request code as in startRide and onMapReady. A grant here runs what both run when
        // the permission is there: the located start on the map and the ride clock.
        if (requestCode == REQUESTCODE_ONE) {
            // An empty grantResults means the request was interrupted; as with a denial, nothing
            // is started.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mMap != null) {
                        onMapReady(mMap);
                    }
                    startRide();
                } else {
                    Log.d(TAG, "权限被拒绝--onRequestPermissionsResult");
                }
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * The user has clicked on the My Location button and GoogleMap.
     * OnMyLocationButtonClickListener has been set on the GoogleMap.
     *
     * @return true if the listener has consumed the event (i.e. the default behavior should not
     * occur), false otherwise (i.e. the default behavior should occur). The default behavior is
     * for the camera to move to the user's current location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        Toast.makeText(this, "111111111111", Toast.LENGTH_SHORT).show();
        LatLng latLng;
        boolean consumed = false;//返回值假如为true的话，执行onMyLocationClick方法的时候将不会将地图移动到自己的位置
        // With no fix yet, returns false and leaves the default camera move to the map.
        if (mLocation != null) {
            latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f));
            consumed = true;
        }
        return consumed;
    }

    /**
     * Registers mLocationListener with each enabled provider at 1 s and 1 m, then takes mLocation,
     * latitude and longitude from getBestProvider's last known fix. When both providers are on,
     * the network pass runs second and its lookup overwrites the GPS one. With neither enabled,
     * nothing is registered, no GPS status listener is added, and mLocation keeps any earlier
     * value.
     */
    private void getCurrentLocation() {
        boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


        // Needs the location permission, since requestLocationUpdates throws SecurityException
        // without it; onMapReady calls this only once the permission is granted.
        if (isGPSEnabled || isNetworkEnabled) {
            if (isGPSEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000, 1, mLocationListener);
                String provider = mLocationManager.getBestProvider(criteria, true);
                mLocation = mLocationManager.getLastKnownLocation(provider);
                if (mLocation != null) {
                    Log.d(TAG, mLocation.getLatitude() + "--gps--" + mLocation.getLongitude());
                    longitude = mLocation.getLongitude();
                    latitude = mLocation.getLatitude();
                }
            }

            if (isNetworkEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager
                        .NETWORK_PROVIDER, 1000, 1, mLocationListener);
                checkPermission();
                String provider = mLocationManager.getBestProvider(criteria, true);
                mLocation = mLocationManager.getLastKnownLocation(provider);
                if (mLocation != null) {
                    Log.d(TAG, mLocation.getLatitude() + "--wifi--" + mLocation.getLongitude());
                    longitude = mLocation.getLongitude();
                    latitude = mLocation.getLatitude();
                }
            }
            mLocationManager.addGpsStatusListener(statusListener);

        }
        // A marker and a tilted close-up are shown only for a fix accurate to under 100 m. The
        // zoom-17 animation started here supersedes drawMarker's zoom-13 one.
        if (mLocation != null && mLocation.getAccuracy() < 100) {
            drawMarker(mLocation, R.mipmap.location_green);
            cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()))
                    .zoom(17f)
                    .bearing(0) // 摄像头将导向正北方向
                    .tilt(30) // 设置摄像头的倾斜为30度
                    .build();
            //动画移动到指定位置
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * May be registered on both providers, so GPS and network fixes interleave here, each measured
     * against whichever came before.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // Taken from the fields before they are overwritten below, so it is the previous
                // fix.
                startLat = new LatLng(latitude, longitude);
                Log.d(TAG, "onLocationChanged2---latitude2=" + String.valueOf(latitude) + "longitude=" + String.valueOf(longitude));
                mLocation = location;
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
                altitude = mLocation.getAltitude();
                lalng = new LatLng(latitude, longitude);
                Log.d(TAG, "onLocationChanged2---latitude3=" + String.valueOf(latitude) + "longitude=" + String.valueOf(longitude));
                //此处获取两个点之间的距离
                distance = getDistance(startLat, lalng);
                Log.d(TAG, "distance=" + distance);
                // A point is recorded only when it is 1 to under 100 m from the previous fix (fixes
                // come one or two seconds apart), the ride has started and is not paused, and
                // accuracy is under 100 m. A NaN distance fails both comparisons and is skipped.
                if (distance < 100 && distance >= 1 && isStartLocation && !isResume) {
                    if (mLocation.getAccuracy() < 100) {
                        // Keeps the camera on each recorded point at zoom 18.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lalng, 18.0f));
                        cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(latitude, longitude))
                                .zoom(18f)
                                .bearing(0) // 摄像头将导向正北方向
                                .tilt(30) // 设置摄像头的倾斜为30度
                                .build();
                        //存储时将它转换为json数组
                        mLocationObject = changeDataToJson(altitude, longitude, latitude);
                        mLocationArray.put(mLocationObject);

                        // Location.getSpeed is in metres per second; this value is kept as is and
                        // shown in the chosen unit like the other speeds.
                        if (topSpeed < mLocation.getSpeed()) {
                            topSpeed = mLocation.getSpeed();
                            // Example: 10 m/s gives 10 × 3.6 = 36 km/h, shown as 36.0, or as 22.4
                            // with num 0.6213712.
                            setTravleInfoValue(2, "" + String.format("%.1f", topSpeed * 3.6 * num));
                        }


                        // Each recorded point adds a new red geodesic polyline 15 px wide and
                        // gives it the full pointList, so the newest one draws the whole track.
                        rectOptions = new PolylineOptions();
                        rectOptions.add(lalng);
                        polyline = mMap.addPolyline(rectOptions);
                        polyline.setWidth(15);
                        polyline.setColor(Color.RED);
                        polyline.setGeodesic(true);
                        pointList.add(lalng);
                        polyline.setPoints(pointList);

                    }

                }
                // Runs on the first fix after a stop. drawMarker clears the map, track included,
                // and resetting the flag makes this happen once.
                if (isStop) {
                    drawMarker(mLocation, R.mipmap.location_red);
                    isStop = false;//此处加了一个状态
                    marker.remove();

                }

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
     * Clears everything on the map first, so the track polylines are removed and at most one
     * marker from this method is shown. Does nothing before onMapReady.
     */
    private void drawMarker(Location mLocation, int icon) {
        if (mMap != null) {
            mMap.clear();
            LatLng gps = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            markerOptions = new MarkerOptions()
                    .position(gps)
                    .icon(BitmapDescriptorFactory.fromResource(icon));
            marker = mMap.addMarker(markerOptions);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(gps, 13));
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * 定位成功后会调用此函数
     *
     * @param location 发来的位置数据
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * 激活定位源时调用
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        //此方法提供OnLocationChangedListener对象用于更新定位数据
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mLocationListener = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 计算距离
     *
     * @param start 开始的点
     * @param end   结束的点
     * @return 两者之间的距离
     */
    public double getDistance(LatLng start, LatLng end) {
        // Spherical law of cosines on a sphere of radius 6371 km; the factor converts degrees to
        // radians (π/180), and the result is in metres. Example: points 0.0001° of latitude apart
        // on one meridian give 6371 × 0.0001 × π/180 ≈ 0.01112 km, returned as about 11.1 m. For
        // identical points, rounding can push the acos argument just above 1, which gives NaN.
        double lat1 = 0.017453292519943295 * start.latitude;
        double lat2 = 0.017453292519943295 * end.latitude;
        double lon1 = 0.017453292519943295 * start.longitude;
        double lon2 = 0.017453292519943295 * end.longitude;
        double distance = 6371.0 * Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) *
                Math.cos(lat2) * Math.cos(lon2 - lon1));
        return distance * 1000;
    }

    /**
     * 数据类型的转化（data->json）
     *
     * @param altitude  高度
     * @param longitude 经度
     * @param latitude  纬度
     * @return 返回json
     */
    public JSONObject changeDataToJson(double altitude, double longitude, double latitude) {
        // put throws JSONException only for a NaN or infinite double. The exception is logged, and
        // the object is returned with the keys set before it.
        JSONObject object = new JSONObject();
        try {
            object.put("altitude", altitude);
            object.put("longitude", longitude);
            object.put("latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * 数据类型的转化（json->data）
     *
     * @param array 位置数组
     * @return 里程数据
     */
    public String changeJsonToData(JSONArray array) {
        // Writes the array back as JSON text by hand. Each object's three numbers, read with
        // getString, appear unquoted in the order altitude, longitude, latitude, with commas
        // between objects. An empty array gives "[]". For example, one point yields
        // [{"altitude":5.0,"longitude":2.0,"latitude":1.0}].
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        LatLng startLats = null;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = (JSONObject) array.get(i);

                String altitude = object.getString("altitude");
                String longitude = object.getString("longitude");
                String latitude = object.getString("latitude");
                if (i == array.length() - 1) {
                    stringBuilder.append("{\"altitude\":" + altitude + ",\"longitude\":"
                            + longitude + ",\"latitude\":" + latitude + "}");
                    LatLng startLat = new LatLng(Double.valueOf(object.getString("latitude"))
                            , Double.valueOf(object.getString("longitude")));

                } else {
                    stringBuilder.append("{\"altitude\":" + altitude + ",\"longitude\":"
                            + longitude + ",\"latitude\":" + latitude + "},");
                }
                if (i == 0) {
                    startLats = new LatLng(Double.valueOf(object.getString("latitude"))
                            , Double.valueOf(object.getString("longitude")));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    static class StartViewHolder {
        @BindView(R.id.top_base_back)
        ImageView topBaseBack;
        @BindView(R.id.top_base_home)
        ImageView topBaseHome;
        @BindView(R.id.top_base_title)
        TextView topBaseTitle;
        @BindView(R.id.top_base_framlayout)
        FrameLayout topBaseFramlayout;
        @BindView(R.id.start_speed_name)
        TextView startSpeedName;
        @BindView(R.id.start_speed_value)
        TextView startSpeedValue;
        @BindView(R.id.start_distance_name)
        TextView startDistanceName;
        @BindView(R.id.start_distance_value)
        TextView startDistanceValue;
        @BindView(R.id.start_travel_time_name)
        TextView startTravelTimeName;
        @BindView(R.id.start_travel_time_value)
        TextView startTravelTimeValue;
        @BindView(R.id.start_button_pause)
        Button startButtonPause;
        @BindView(R.id.start_ib_lock)
        ImageButton startIbLock;
        @BindView(R.id.start_ib_photo)
        ImageView startIbPhoto;
        @BindView(R.id.start_ib_setting)
        ImageView startIbSetting;
        @BindView(R.id.activity_start)
        LinearLayout activityStart;
        @BindView(R.id.start_button_resume)
        Button startButtonResume;
        @BindView(R.id.start_button_stop)
        Button startButtonStop;
        @BindView(R.id.start_rl_resume_stop)
        RelativeLayout startRlResumeStop;

        StartViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the info panel's widgets, bound the same way from travleInfoView.
     */
    static class TravleViewHolder {
        @BindView(R.id.top_base_back)
        ImageView topBaseBack;
        @BindView(R.id.top_base_home)
        ImageView topBaseHome;
        @BindView(R.id.top_base_title)
        TextView topBaseTitle;
        @BindView(R.id.top_base_framlayout)
        FrameLayout topBaseFramlayout;
        @BindView(R.id.travle_map_distance_name)
        TextView travleMapDistanceName;
        @BindView(R.id.travle_map_distance_value)
        TextView travleMapDistanceValue;
        @BindView(R.id.travle_map_time_name)
        TextView travleMapTimeName;
        @BindView(R.id.travle_map_time_value)
        TextView travleMapTimeValue;
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.travle_map_button_stop)
        Button travleMapButtonStop;

        TravleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound once to the settings view inflated in initData; dialogs opened by showDialog use their
     * own inflated copy.
     */
    static class TravleSettingViewHolder {
        @BindView(R.id.travle_voice_iv)
        ImageView travleVoiceIv;
        @BindView(R.id.travle_voice_setting)
        TextView travleVoiceSetting;
        @BindView(R.id.travle_add_music)
        TextView travleAddMusic;
        @BindView(R.id.rl_voice_setting)
        RelativeLayout rlVoiceSetting;
        @BindView(R.id.rl_add_music)
        RelativeLayout rlAddMusic;

        TravleSettingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 保存位置信息的网路访问
     */
    private void saveLocationPost(String token, String timeInterval_start, String totalDistance, String time, String topSpeed, String location, String save) {
        // Sends the ride asynchronously. On Android, Retrofit delivers both callbacks on the main
        // thread, which is what lets them show toasts.
        NetLink net = MyApplication.getNetLink();
        Call<SaveLocationBean> call = net.saveLocation(token, timeInterval_start, totalDistance, time, topSpeed, location, save);
        call.enqueue(new retrofit2.Callback<SaveLocationBean>() {
            @Override
            public void onResponse(Call<SaveLocationBean> call, Response<SaveLocationBean> response) {
                if (response != null) {
                    // response.message() is the HTTP reason phrase. Status "0" reports success,
                    // "1" reports failure, and any other status shows nothing. A network failure
                    // shows the failure toast in onFailure.
                    if ("OK".equals(response.message())) {
                        SaveLocationBean body = response.body();
                        String status = body.getStatus();
                        if ("0".equals(status)) {
                            Toast.makeText(MapTravleActivity.this, "Save Success!", Toast.LENGTH_SHORT).show();
                        } else if ("1".equals(status)) {
                            Toast.makeText(MapTravleActivity.this, "Save fail!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SaveLocationBean> call, Throwable t) {
                Toast.makeText(MapTravleActivity.this, "Save fail!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 广播接收器
     */

    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        // Only data frames change the screen; bond-state and GATT actions are just logged.
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // -1 is the fallback when the extra is missing, and it matches no case.
                final int bondstate = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (bondstate) {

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
            } else if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)) {
                /**
                 * 连接成功信息
                 */
                Log.d(TAG, LFBluetootService.ACTION_GATT_CONNECTED);
            } else if (LFBluetootService.ACTION_BLE_CODE_OK.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_CONNECTED);
            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) {
                /**
                 * 连接断开广播
                 */
                Log.d(TAG, LFBluetootService.ACTION_GATT_DISCONNECTED);
            } else if (LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                /**
                 * 发现GATT服务器
                 */
                Log.d(TAG, LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
            } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_DATA_AVAILABLE);
                final byte[] result = intent
                        .getByteArrayExtra(LFBluetootService.EXTRA_DATA);
                String readMessage = null;
                try {
                    // The gbk-decoded text is used only for logging; the framing below works on
                    // the raw bytes.
                    readMessage = new String(result, "gbk");
                    Log.i(TAG, "readMessage=" + readMessage);

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                // 19个字节的数据帧：以0xFE开头，以0xEF结尾
                if ((result.length == 19) && (((result[0]) & 0xff) == 0xFE) && (((result[18]) & 0xff) == 0xEF)) {
                    for (int i = 0; i < result.length; i++) {
                        Log.d("xch", "raw=" + i + "====" + (result[i]));
                    }

                    // Byte 5 goes, as a plain integer, to the slot holding type 5.
                    int dianliang = (result[5]) & 0xff;
                    int m_charging_state = (result[7]) & 0xff;
                    int m_hall_freq = (result[9]) & 0xff;
                    int m_max_speed = (result[10]) & 0xff;
                    //显示到界面
                    setTravleInfoValue(5, dianliang + "");//电量

                } else if ((result.length == 6) && (((result[0]) & 0xff) == 0xFE) && (((result[5]) & 0xff) == 0xEF)) {

                    // A 6-byte frame: byte 1 selects the kind, and bytes 2 and 3 carry a value.
                    int m_device_id = (result[1]) & 0xff;
                    int m_status = (result[2]) & 0xff;
                    int m_device_id_high = (result[2]) & 0xff;
                    int m_device_id_low = (result[3]) & 0xff;
                    //------------------------------------------------------------------------------
                    byte value[] = {result[2], result[3]};
                    // Big-endian 16-bit value from bytes 2 and 3. Example: 0x01 and 0x2C give 256
                    // + 44 = 300, which the 0xC3 case reads as 30.0.
                    int value0 = (value[0] & 0xFF) << 8 | (value[1] & 0xFF);
                    //------------------------------------------------------------------------------
                    String m_status_high = Integer.toHexString(m_device_id_high);
                    if (m_status_high.length() < 2) {
                        m_status_high = '0' + m_status_high;
                    }
                    String m_status_low = Integer.toHexString(m_device_id_low);
                    if (m_status_low.length() < 2) {
                        m_status_low = '0' + m_status_low;
                    }
                    int lowValue = Integer.parseInt(m_status_low, 16);
                    String hight = m_status_high + "" + m_status_low;
                    int combinedValue = Integer.parseInt(hight, 16);


                    switch (m_device_id) {
                        case 0xC0:
                            Log.d("qqq", (m_status) + "11");
                            if (m_status_high.equals("00")) {
                            }
                            break;

                        case 0xC3://里程
                            // Until recording starts, each frame resets both the baseline v_start
                            // and the pause reference v_resume.
                            if (!isStartLocation) {
                                v_start = value0 / 10.0F;
                                v_resume = value0 / 10.0F;
                                Log.d(TAG, "value=start-----------" + v_start);
                            } else {
                                v_end = value0 / 10.0F;
                                Log.d(TAG, "value=end-----------" + v_end);
                                // While paused, v_resume1 tracks distance since the last riding
                                // frame. While riding, that pause distance is added to
                                // v_resume_sum once and v_resume moves to this reading. Example:
                                // v_start 10.0, last riding frame 12.0, paused until 12.5, so
                                // v_resume1 is 0.5. The next riding frame at 13.0 gives
                                // totalDistance 13.0 − 10.0 − 0.5 = 2.5.
                                if (isResume) {
                                    v_resume1 = v_end - v_resume;
                                } else {
                                    v_resume_sum = v_resume_sum + v_resume1;
                                    v_resume1 = 0;
                                    v_resume = value0 / 10.0F;
                                    totalDistance = v_end - v_start - v_resume_sum;
                                    // Distance per second of ride time, scaled to per hour.
                                    // Example: 2.5 after 600 s gives 2.5 / 600 × 3600 = 15.0.
                                    avg_speed = totalDistance / current_time * 3600;
                                }
                                Log.d(TAG, "avg_speed-----------" + avg_speed);
                                Log.d(TAG, "v_resume_sum-----------" + v_resume_sum);
                                Log.d(TAG, "totalDistance-----------" + totalDistance);

                            }
                            // The distance slot and the info panel show the odometer reading
                            // value0 / 10 itself, not totalDistance, and without num applied.
                            setTravleInfoValue(3, String.format("%.1f", (value0 / 10.0f)));
                            setTravleInfoValue(4, "" + String.format("%.1f", avg_speed));
                            travleViewHolder.travleMapDistanceValue.setText(String.format("%.1f", (value0 / 10.0f)));

                            break;

                        case 0xC9://当前速度
                            if (m_device_id_low < 0) {
                                m_device_id_low = 0;
                            }
                            // Only byte 3 is used. Example: 125 gives 12.5, or 12.5 × 0.6213712 ≈
                            // 7.8 with the miles factor.
                            float num_ten = (float) ((m_device_id_low / 10.0F) * num);
                            setTravleInfoValue(6, "" + String.format("%.1f", num_ten));
                            break;

                    }

                }

            }
        }

    };
}

/*
 * Shows seven swipeable pages for choosing a vehicle and tracks the Bluetooth connection state
 * from broadcasts to decide where the OK button leads. initData inflates the pages, wraps them in
 * the pager adapter and registers mReceiver, and initEvent attaches that adapter to the pager, so
 * it relies on initData having run first. The receiver writes isConnect, which onClick reads. Each
 * handled button starts another activity and finishes this one. A second back press within two
 * seconds of the first exits the app through MyApplication.
 */
package com.cn.selrorex.vehicle;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.adapter.MyWelcomePagerAdapter;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.bluetooth.SearchBluetoothActivity;
import com.cn.selrorex.map.EnjoyActivity;
import com.cn.selrorex.more.MoreActivity;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;

import java.util.ArrayList;
import java.util.List;

public class VehicleSelectActivity extends BaseActivity implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.vehicle_select_viewpager)
    ViewPager vehicleSelectViewpager;
    /**
     * Null until initData builds it from viewList. initEvent then attaches it to the pager.
     */
    private MyWelcomePagerAdapter pagerAdapter;
    private View view1, view2, view3, view4, view5, view6,view7;
    private List<View> viewList;
    @BindView(R.id.activity_vehivle_select)
    LinearLayout activityVehivleSelect;
    @BindView(R.id.vehicle_select_button_ok)
    Button vehicleSelectButtonOk;
    @BindView(R.id.bottom_action_vehicle)
    RadioButton bottomActionVehicle;
    @BindView(R.id.bottom_action_enjoy)
    RadioButton bottomActionEnjoy;
    @BindView(R.id.bottom_action_more)
    RadioButton bottomActionMore;
    @BindView(R.id.bottom_action_rg)
    RadioGroup radioGroup;

    private int current_count = 0;

    @Override
    protected void initData() {
        LayoutInflater inflater = getLayoutInflater();
        // Each page is inflated with a null parent, so the layout params on its root element are
        // not applied here.
        view1 = inflater.inflate(R.layout.vehicle_select_viewpager_tab1, null);
        view2 = inflater.inflate(R.layout.vehicle_select_viewpager_tab2, null);
        view3 = inflater.inflate(R.layout.vehicle_select_viewpager_tab3, null);
        view4 = inflater.inflate(R.layout.vehicle_select_viewpager_tab4, null);
        view5 = inflater.inflate(R.layout.vehicle_select_viewpager_tab5, null);
        view6 = inflater.inflate(R.layout.vehicle_select_viewpager_tab6, null);
        view7 = inflater.inflate(R.layout.vehicle_select_viewpager_tab7, null);
        // The pager shows the pages in the order they are added: tab1 first, tab7 last.
        viewList = new ArrayList<View>();
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
        viewList.add(view5);
        viewList.add(view6);
        viewList.add(view7);
        pagerAdapter = new MyWelcomePagerAdapter(viewList);
        // The same mReceiver instance is unregistered in onDestroy, which pairs the two calls.
        RegisterBluetoothService.registerService(this, mReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void initEvent() {
        // Uses the adapter built in initData.
        vehicleSelectViewpager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_select;
    }

    @OnClick({R.id.vehicle_select_button_ok, R.id.bottom_action_vehicle, R.id.bottom_action_enjoy, R.id.bottom_action_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // In both branches, finish removes this screen after the next one starts.
            case R.id.vehicle_select_button_ok:
                // isConnect starts false, the code-OK and data broadcasts set it true and a
                // disconnect sets it back to false.
                if (isConnect) {
                    startActivity(new Intent(this, VehicleActivity.class));
                } else {
                    startActivity(new Intent(this, SearchBluetoothActivity.class));
                }
                finish();
                break;
            // Each bottom tab marks itself as selected, opens its screen, and finishes this
            // activity.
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
            case R.id.bottom_action_more:
                setActionSelect(2);
                startActivity(new Intent(this, MoreActivity.class));
                finish();
                break;
        }
    }

    /**
     * Nothing happens when pages scroll or are selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event to the view's normal handling.
        return false;
    }

    /**
     * 设置底部菜单选择
     */
    private void setActionSelect(int i) {
        bottomActionVehicle.setSelected(0 == i);
        bottomActionEnjoy.setSelected(1 == i);
        bottomActionMore.setSelected(2 == i);
    }

    @Override
    public void onBackPressed() {
        // exittime starts at 0, so the first press always shows the toast. A press, say, 1500 ms
        // after that one exits the app. A press after more than 2000 ms shows the toast again and
        // starts a new window.
        if (System.currentTimeMillis() - exittime > 2000) {
            Toast.makeText(this, R.string.toast_exit, Toast.LENGTH_SHORT).show();
            exittime = System.currentTimeMillis();
        } else {
            MyApplication.exit();
        }
    }

    /**
     * The time in milliseconds of the last back press that showed the exit toast.
     */
    private long exittime;

    /**
     * Only mReceiver writes this flag, and only the OK button reads it.
     */
    private boolean isConnect = false;


    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Only the action string is read; the intent's extras are ignored. The connected
            // action and both password-request actions leave isConnect as it was.
            final String action = intent.getAction();
            // **************************获得蓝牙连接状态**********************************//
            if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)) {  // 设备已连接
            } else if (LFBluetootService.ACTION_BLE_CODE_OK.equals(action)) {  // BLE初始化通讯码成功
                isConnect = true;
            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) { // 设备已断开
                // Resets on disconnect, so a stale true does not send the OK button to
                // VehicleActivity.
                isConnect = false;
            } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action)) { // 接收到数据

                // Received data counts as proof of a connection, even if no code-OK broadcast
                // arrived before it.
                isConnect = true;
            } else if (LFBluetootService.ACTION_BLE_REQUEST_PASSWORD.equals(action)) { // 请求APP设置蓝牙通讯密码

            } else if (LFBluetootService.ACTION_BLE_REQUEST_PASSWORD_AGAIN.equals(action)) { // 重新设置蓝牙通讯密码

            }
        }
    };

}

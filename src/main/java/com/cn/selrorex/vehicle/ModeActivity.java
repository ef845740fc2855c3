/*
 * Lets the user pick a riding mode and tune speed, power and sensitivity on a vehicle through the
 * Bluetooth service. Picking a mode sets three caps and, for the vehicle types it knows, sends a
 * speed command; handler messages 3, 4 and 5 then send power and sensitivity and finally set
 * is_mode back to true. Dragging a seek bar records its start value, and releasing it opens a
 * confirm dialog that either sends the table entry for the new value or puts the bar back when the
 * value is above the current cap. mReceiver parses 6-byte status frames to move the bars and,
 * while is_mode is true, to show and save the mode those values imply. The vehicle type and unit
 * read from preferences choose the scales, tables and caps used everywhere.
 */
package com.cn.selrorex.vehicle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.BytesUtils;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;
import com.cn.selrorex.utils.preferencesUtils.Constants;

/**
 * Acts as the listener for all three seek bars, attached in initData, and for the popup's OK
 * button, attached in initEvent.
 */
public class ModeActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private static final String TAG = ModeActivity.class.getName();

    // 用于模式选择：定义、绑定button
    @BindView(R.id.mode_activity_learning_rb)
    TextView modeActivityLearningRb;

    @BindView(R.id.mode_activity_standard_rb)
    TextView modeActivityStandardRb;

    @BindView(R.id.mode_activity_advanced_rb)
    TextView modeActivityAdvancedRb;

    @BindView(R.id.mode_activity_rg)
    LinearLayout modeActivityRg;

    //用于  速度、功率、灵敏度、SeekBer：定义、绑定button
    @BindView(R.id.seek_speed)
    SeekBar seekSpeed;
    @BindView(R.id.seek_power)
    SeekBar seekPower;
    @BindView(R.id.seek_sensitivity)
    SeekBar seekSensitivity;


    //用于  速度的显示  TextView定义 、绑定button
    @BindView(R.id.speed_text_1)
    TextView speedText1;
    @BindView(R.id.speed_text_2)
    TextView speedText2;
    @BindView(R.id.speed_text_3)
    TextView speedText3;
    @BindView(R.id.speed_text_4)
    TextView speedText4;
    @BindView(R.id.speed_text_5)
    TextView speedText5;
    @BindView(R.id.speed_text_6)
    TextView speedText6;
    @BindView(R.id.speed_text_7)
    TextView speedText7;
    @BindView(R.id.speed_text_8)
    TextView speedText8;

    //用于  速度设置文本的TextView定义
    @BindView(R.id.set_speed_title)
    TextView setSpeedTitle;

    //用于  更新模式文本的TextView定义
    @BindView(R.id.mode_activity_text)
    TextView modeActivityText;

    @BindView(R.id.mode_activity_scrollview)
    ScrollView modeActivityScrollview;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_image)
    ImageView topBaseImage;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.activity_mode)
    LinearLayout activityMode;


    /**
     * Service singleton; every command in this screen goes out through its sendHexString.
     */
    private LFBluetootService lfBluetootService;

    /**
     * Value of each bar when a drag starts, saved in onStartTrackingTouch; the dialogs put the bar
     * back to it on cancel or when the new value is over the cap.
     */
    private int starSpeedProgress;
    private int starPowerProgress;
    private int starSensitivityProgress;

    /**
     * Caps set by setViewType for the current mode and read by the dialogs and the handler. They
     * start at 0, which matches none of the special cases, so before any mode is picked the
     * dialogs apply their widest caps.
     */
    private int speedLimit;
    private int powerLimit;
    private int sensitivityLimit;

    /**
     * Set from frames with command 199: true only when the low hex digit of data[3] is 3.
     */
    private boolean isQiXing;
    /**
     * Read from preferences with "unit_state_mph" as the default; the code branches on it being
     * "unit_state_kph" or "unit_state_mph".
     */
    private String unit_state;

    /*
     * PreferenceData Vehicle_type
     */
    private String vechicle_type;


    /**
     * Speed command tables indexed by bar progress, rebuilt for the vehicle type each time OK is
     * pressed in the speed dialog; spee is used in km/h and spee_mp in mph.
     */
    private String spee[];
    private String spee_mp[];
    /**
     * Warning popup content, inflated once in initData and shown when advanced mode is picked.
     */
    private View popupView;
    private SharedPreferences preferences;
    /**
     * Used by mReceiver to store the mode implied by a status frame.
     */
    private SharedPreferences.Editor editor;
    private ViewHolder viewHolder;
    /**
     * Bound to the looper of the thread that creates the activity; runs the mode-change sequence
     * where message 3 sends power, 4 sends sensitivity and 5 ends the sequence.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Sends the power string for the mode's powerLimit; these are the same strings as
                // pow[2], pow[4] and pow[6] in showPowerDialog, the highest value each cap allows.
                // Only these three limits queue message 4 after 300 ms; any other value ends the
                // sequence here. The limits are read when the message runs, not when it was
                // posted.
                case 3:
                    if (powerLimit == 2) {
                        lfBluetootService.sendHexString("FE5E020AEF");
                        handler.sendEmptyMessageDelayed(4, 300);
                    } else if (powerLimit == 4) {
                        lfBluetootService.sendHexString("FE5E040AEF");
                        handler.sendEmptyMessageDelayed(4, 300);
                    } else if (powerLimit == 6) {
                        lfBluetootService.sendHexString("FE5E0609EF");
                        handler.sendEmptyMessageDelayed(4, 300);
                    }
                    break;
                // Sends the sensitivity string for sensitivityLimit 4, 7 or 10, equal to
                // sensit[3], sensit[6] and sensit[9]; message 5 is queued 200 ms later whether or
                // not anything was sent.
                case 4:
                    if (sensitivityLimit == 4) {
                        lfBluetootService.sendHexString("FE7E0409EF");
                        Log.i("zzzzzz", "sensitivityLimit");
                    } else if (sensitivityLimit == 7) {
                        lfBluetootService.sendHexString("FE7E0707EF");
                    } else if (sensitivityLimit == 10) {
                        lfBluetootService.sendHexString("FE7E0A08EF");
                    }
                    handler.sendEmptyMessageDelayed(5, 200);
                    break;
                // Ends the sequence, so status frames may again update the mode text and saved
                // mode.
                case 5:
                    is_mode = true;
                    break;
            }
        }


    };

    /**
     * False from a mode button press until message 5 runs; while false, mReceiver still moves the
     * bars but leaves the mode text, button selection and saved preference alone.
     */
    private boolean is_mode = true;

    /**
     * Asks the user to confirm the speed for bar progress spe. The value shown is spe + 6 km/h or
     * spe + 4 mph, so progress 4 reads 10 km/h or 8 mph. Nothing is sent until OK, and cancel puts
     * the bar back.
     */
    private void showSpeedDialog(final int spe) {
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_mode);
        // No title text is set for any other unit value.
        if (unit_state.equals("unit_state_kph")) {
            ((TextView) dialog.findViewById(R.id.diag_title)).setText("Highest speed alert set to " + (spe + 6) + "km/h.");
        } else if (unit_state.equals("unit_state_mph")) {
            ((TextView) dialog.findViewById(R.id.diag_title)).setText("Highest speed alert set to " + (spe + 4) + "mph");
        }
        // Builds the vehicle's tables, then sends entry spe only if it is within the cap derived
        // from speedLimit, else restores the bar; the dialog closes on both paths.
        dialog.findViewById(R.id.blt_set_ok_fix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // T6 and any type not named in this chain get the longest tables in the final
                // else.
                if ("T3".equals(vechicle_type)) {
                    // Each table has one entry per bar position: its length is one more than the
                    // bar maximum set in setKPHView or setMPHiew, so the largest progress is still
                    // a valid index.
                    spee = new String[]{"FE6E0609EF",//最高速度6km
                            "FE6E0708EF",//最高速度7km
                            "FE6E080AEF",//最高速度8km
                            "FE6E0909EF",//最高速度9km
                            "FE6E0A09EF",//最高速度10km
                            "FE6E0B08EF",//最高速度11km
                            "FE6E0C09EF"//最高速度12km
                    };
                    // The mph tables are shorter and skip some entries, so the same progress
                    // selects a different string in each unit.
                    spee_mp = new String[]{
                            "FE6E0609EF",
                            "FE6E080AEF",
                            "FE6E0A09EF",
                            "FE6E0B08EF",
                            "FE6E0C09EF"
                    };

                } else if ("T580".equals(vechicle_type)) {
                    spee = new String[]{"FE6E0609EF",//最高速度6km
                            "FE6E0708EF",//最高速度7km
                            "FE6E080AEF",//最高速度8km
                            "FE6E0909EF",//最高速度9km
                            "FE6E0A09EF",//最高速度10km
                            "FE6E0B08EF",//最高速度11km
                            "FE6E0C09EF"//最高速度12km
                    };
                    spee_mp = new String[]{
                            "FE6E0609EF",
                            "FE6E080AEF",
                            "FE6E0A09EF",
                            "FE6E0C09EF"
                    };

                } else if ("T500".equals(vechicle_type)) {
                    spee = new String[]{"FE6E0609EF",//最高速度6km
                            "FE6E0708EF",//最高速度7km
                            "FE6E080AEF",//最高速度8km
                            "FE6E0909EF",//最高速度9km
                            "FE6E0A09EF"//最高速度10km
                    };
                    spee_mp = new String[]{
                            "FE6E0609EF",
                            "FE6E080AEF",
                            "FE6E0A09EF"
                    };

                } else {
                    spee = new String[]{"FE6E0609EF",//6=最高速度6km
                            "FE6E0708EF",//7=最高速度7km
                            "FE6E080AEF",//8=最高速度8km
                            "FE6E0909EF",//9=最高速度9km
                            "FE6E0A09EF",//10=最高速度10km
                            "FE6E0B08EF",//11=最高速度11km
                            "FE6E0C09EF",//12=最高速度12km
                            "FE6E0D08EF",//13=最高速度13km
                            "FE6E0E08EF",//14=最高速度14km
                            "FE6E0F07EF",//15=最高速度15km
                            "FE6E100AEF",//16=最高速度16km
                            "FE6E1109EF",//17=最高速度17km
                            "FE6E1209EF",//18=最高速度18km
                            "FE6E1308EF"//19=最高速度19km
                    };
                    spee_mp = new String[]{
                            "FE6E0609EF",
                            "FE6E080AEF",
                            "FE6E0A09EF",
                            "FE6E0B08EF",
                            "FE6E0C09EF",
                            "FE6E0E08EF",
                            "FE6E100AEF",
                            "FE6E1209EF",
                            "FE6E1308EF"
                    };
                }

                // Each cap below equals speedLimit - 6 in km/h and speedLimit - 4 in mph, the
                // index of the speed setViewType sent for that mode. For example, T3 in standard
                // has speedLimit 10, so progress up to 4 (10 km/h) is sent and 5 or 6 snap back.
                // The final else of each type is its widest cap, used in advanced mode and before
                // any mode is picked.
                if (unit_state.equals("unit_state_kph")) {
                    if ("T3".equals(vechicle_type)) {
                        if (speedLimit == 8) {
                            if (spe <= 2) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                // Over the cap nothing is sent and the bar jumps back to where the
                                // drag began.
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else if (speedLimit == 10) {
                            if (spe <= 4) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else {
                            if (spe <= 6) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }

                    } else if ("T580".equals(vechicle_type)) {

                        // T580 in km/h: limits 7 and 9 give caps 1 and 3; otherwise all seven
                        // entries are allowed.
                        if (speedLimit == 7) {
                            if (spe <= 1) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else if (speedLimit == 9) {
                            if (spe <= 3) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else {
                            if (spe <= 6) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }

                    } else if ("T500".equals(vechicle_type)) {

                        // T500 in km/h: limits 7 and 8 give caps 1 and 2; otherwise its whole
                        // five-entry table.
                        if (speedLimit == 7) {
                            if (spe <= 1) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else if (speedLimit == 8) {
                            if (spe <= 2) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else {
                            if (spe <= 4) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }

                    } else {
                        // T6 and other types: limits 10 and 14 give caps 4 and 8; otherwise index
                        // 13, the last entry, is allowed.
                        if (speedLimit == 10) {
                            if (spe <= 4) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        } else if (speedLimit == 14) {
                            if (spe <= 8) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        } else {
                            if (spe <= 13) {
                                lfBluetootService.sendHexString(spee[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }

                    }
                } else if (unit_state.equals("unit_state_mph")) {
                    // For T3 in mph, limit 5 allows progress 0..1 and limit 6 allows 0..2, which
                    // the dialog shows as up to 5 and 6 mph.
                    if ("T3".equals(vechicle_type)) {
                        if (speedLimit == 5) {
                            if (spe <= 1) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else if (speedLimit == 6) {
                            if (spe <= 2) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        } else {
                            if (spe <= 4) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }

                    } else if ("T580".equals(vechicle_type)) {
                        // A cap of 0 lets through only progress 0, the lowest entry.
                        if (speedLimit == 4) {
                            if (spe <= 0) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else if (speedLimit == 5) {
                            if (spe <= 1) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else {
                            if (spe <= 3) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }

                    } else if ("T500".equals(vechicle_type)) {
                        // T500 in mph: limits 4 and 5 give caps 0 and 1, otherwise its three
                        // entries 0..2.
                        if (speedLimit == 4) {
                            if (spe <= 0) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else if (speedLimit == 5) {
                            if (spe <= 1) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        } else {
                            if (spe <= 2) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }
                        }

                    } else {
                        // Other types in mph: limit 6 gives cap 2, limit 9 gives cap 5, otherwise
                        // cap 8, the last of nine entries.
                        if (speedLimit == 6) {
                            if (spe <= 2) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        } else if (speedLimit == 9) {
                            if (spe <= 5) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        } else {
                            if (spe <= 8) {
                                lfBluetootService.sendHexString(spee_mp[spe]);
                            } else {
                                seekSpeed.setProgress(starSpeedProgress);
                            }

                        }
                    }
                }

                // Dismisses on every path, whether a command was sent or the bar was reset.
                dialog.dismiss();
            }
        });
        // Cancel sends nothing and undoes the drag.
        dialog.findViewById(R.id.blt_set_cancle_fix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekSpeed.setProgress(starSpeedProgress);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Confirms power level pro, the bar progress. On OK it sends pow[pro] if pro is within
     * powerLimit; otherwise, and on cancel, the bar returns to where the drag began.
     */
    private void showPowerDialog(final int pro) {
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_mode);
        ((TextView) dialog.findViewById(R.id.diag_title)).setText(getString(R.string.dialog_power) + " " + pro + ".");
        dialog.findViewById(R.id.blt_set_ok_fix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven entries, one per power value 0..6; mReceiver sets this bar to the reported
                // power digit directly, so progress and reported level are the same number.
                String pow[] = {
                        "FE5E000BEF",
                        "FE5E010AEF",
                        "FE5E020AEF",
                        "FE5E0309EF",
                        "FE5E040AEF",
                        "FE5E0509EF",
                        "FE5E0609EF"
                };

                // Cap equals powerLimit: 2 in learning, 4 in standard, otherwise 6. For example,
                // with limit 4 a release at 5 sends nothing and resets the bar.
                if (powerLimit == 2) {
                    if (pro <= 2) {
                        lfBluetootService.sendHexString(pow[pro]);
                    } else {
                        seekPower.setProgress(starPowerProgress);
                    }
                } else if (powerLimit == 4) {
                    if (pro <= 4) {
                        lfBluetootService.sendHexString(pow[pro]);
                    } else {
                        seekPower.setProgress(starPowerProgress);
                    }
                } else {
                    if (pro <= 6) {
                        lfBluetootService.sendHexString(pow[pro]);
                    } else {
                        seekPower.setProgress(starPowerProgress);
                    }

                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.blt_set_cancle_fix).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                seekPower.setProgress(starPowerProgress);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Confirms the sensitivity for bar progress sen; OK sends sensit[sen] when allowed, and cancel
     * resets the bar.
     */
    private void showSensitivityDialog(final int sen) {
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_mode);
        ((TextView) dialog.findViewById(R.id.diag_title)).setText(getString(R.string.dialog_sensitivity) + " " + sen + ".");
        dialog.findViewById(R.id.blt_set_ok_fix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten entries for progress 0..9; mReceiver sets the bar to the reported
                // sensitivity minus 1, so progress p stands for level p + 1.
                String sensit[] = {"FE7E0109EF",
                        "FE7E0209EF",
                        "FE7E0308EF",
                        "FE7E0409EF",
                        "FE7E0508EF",
                        "FE7E0608EF",
                        "FE7E0707EF",
                        "FE7E0809EF",
                        "FE7E0908EF",
                        "FE7E0A08EF"
                };

                // Cap is sensitivityLimit - 1: limit 4 allows progress 0..3 and limit 7 allows
                // 0..6. Any other limit, including 10 and the starting 0, sends without a check.
                if (sensitivityLimit == 4) {
                    if (sen <= 3) {
                        lfBluetootService.sendHexString(sensit[sen]);
                    } else {
                        seekSensitivity.setProgress(starSensitivityProgress);
                    }
                } else if (sensitivityLimit == 7) {
                    if (sen <= 6) {
                        lfBluetootService.sendHexString(sensit[sen]);
                    } else {
                        seekSensitivity.setProgress(starSensitivityProgress);
                    }
                } else {
                    lfBluetootService.sendHexString(sensit[sen]);
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.blt_set_cancle_fix).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                seekSensitivity.setProgress(starSensitivityProgress);

                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Loads vehicle type and unit, gets the Bluetooth service, registers mReceiver, prepares the
     * warning popup and makes this activity the listener of the three bars. It uses the bound view
     * fields, so they must already be filled when it runs.
     */
    @Override
    protected void initData() {
        this.preferences = MyApplication.preferences;
        this.editor = MyApplication.preferences.edit();

        // An empty type matches no named model, so it gets the default scales and tables and
        // setViewType sends no command for it.
        vechicle_type = this.preferences.getString("Vehicle_type", "");
        lfBluetootService = LFBluetootService.getInstent();
        // onDestroy unregisters the same mReceiver, so these two calls must stay paired.
        RegisterBluetoothService.registerService(this, mReceiver);
        // Inflated without a parent; ViewHolder then binds its three warning views.
        popupView = getLayoutInflater().inflate(R.layout.view_warning, null);
        viewHolder = new ViewHolder(popupView);
        seekSpeed.setOnSeekBarChangeListener(this);
        seekPower.setOnSeekBarChangeListener(this);
        seekSensitivity.setOnSeekBarChangeListener(this);


        // onResume reads this again before it builds the speed scale.
        unit_state = this.preferences.getString("unit_state", "unit_state_mph");
        // T580 gets no learning button and T500 no advanced button; setViewType also has no
        // advanced branch for T500.
        if ("T580".equals(vechicle_type)) {
            modeActivityLearningRb.setVisibility(View.GONE);
        } else {
            modeActivityLearningRb.setVisibility(View.VISIBLE);
        }
        if ("T500".equals(vechicle_type)) {
            modeActivityAdvancedRb.setVisibility(View.GONE);
        } else {
            modeActivityAdvancedRb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        topBaseTitle.setText(R.string.mode_title);
        viewHolder.warningButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mode;
    }

    /**
     * Rebuilds the speed scale every time the screen resumes, so a new unit_state saved in
     * preferences takes effect.
     */
    @Override
    protected void onResume() {
        super.onResume();
        unit_state = this.preferences.getString("unit_state", "unit_state_mph");

        if (unit_state.equals("unit_state_kph")) {
            setKPHView();
        } else if (unit_state.equals("unit_state_mph")) {
            setMPHiew();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        unregisterReceiver(mReceiver);
    }

    /**
     * Sets the km/h scale: each bar step is 1 km/h starting at 6, and the text views label some of
     * the positions. For example, T3 has max 6, so positions 0..6 mean 6..12 km/h and every other
     * speed is labelled.
     */
    private void setKPHView() {
        setSpeedTitle.setText(R.string.set_speed_km);
        // Made visible first because the mph scale hides it for some types.
        speedText4.setVisibility(View.VISIBLE);
        if ("T3".equals(vechicle_type)) {
            seekSpeed.setMax(6);
            speedText1.setText("6");
            speedText2.setText("8");
            speedText3.setText("10");
            speedText4.setText("12");
            speedText5.setVisibility(View.GONE);
            speedText6.setVisibility(View.GONE);
            speedText7.setVisibility(View.GONE);
            speedText8.setVisibility(View.GONE);

        } else if ("T580".equals(vechicle_type)) {
            // T580 steps by 1 km/h: max 6 covers 6..12 with one label per value.
            seekSpeed.setMax(6);
            speedText5.setVisibility(View.VISIBLE);
            speedText6.setVisibility(View.VISIBLE);
            speedText7.setVisibility(View.VISIBLE);
            speedText1.setText("6");
            speedText2.setText("7");
            speedText3.setText("8");
            speedText4.setText("9");
            speedText5.setText("10");
            speedText6.setText("11");
            speedText7.setText("12");
            speedText8.setVisibility(View.GONE);

        } else if ("T500".equals(vechicle_type)) {
            // T500 covers 6..10 km/h in five positions.
            seekSpeed.setMax(4);
            speedText5.setVisibility(View.VISIBLE);
            speedText6.setVisibility(View.GONE);
            speedText7.setVisibility(View.GONE);
            speedText1.setText("6");
            speedText2.setText("7");
            speedText3.setText("8");
            speedText4.setText("9");
            speedText5.setText("10");
            speedText8.setVisibility(View.GONE);

        } else {
            // Default scale 0..13 means 6..19 km/h, matching the 14-entry table in
            // showSpeedDialog; labels step by 2 and then by 1 at the end.
            seekSpeed.setMax(13);
            speedText5.setVisibility(View.VISIBLE);
            speedText6.setVisibility(View.VISIBLE);
            speedText7.setVisibility(View.VISIBLE);
            speedText8.setVisibility(View.VISIBLE);

            speedText1.setText("6");
            speedText2.setText("8");
            speedText3.setText("10");
            speedText4.setText("12");
            speedText5.setText("14");
            speedText6.setText("16");
            speedText7.setText("18");
            speedText8.setText("19");
        }
    }

    /**
     * Sets the mph scale, where progress 0 is shown as 4 mph in the dialog. T580 and T500 step by
     * 1 mph with max 3 and 2; T3 with max 4 and the default with max 8 label every other number.
     */
    private void setMPHiew() {
        setSpeedTitle.setText(R.string.set_speed_mi);

        if ("T3".equals(vechicle_type)) {
            seekSpeed.setMax(4);
            speedText1.setText("4");
            speedText2.setText("6");
            speedText3.setText("8");
            speedText4.setVisibility(View.GONE);
            speedText5.setVisibility(View.GONE);
            speedText6.setVisibility(View.GONE);
            speedText7.setVisibility(View.GONE);
            speedText8.setVisibility(View.GONE);

        } else if ("T580".equals(vechicle_type)) {
            seekSpeed.setMax(3);
            speedText5.setVisibility(View.GONE);
            speedText6.setVisibility(View.GONE);
            speedText7.setVisibility(View.GONE);
            speedText8.setVisibility(View.GONE);
            speedText1.setText("4");
            speedText2.setText("5");
            speedText3.setText("6");
            speedText4.setText("7");

        } else if ("T500".equals(vechicle_type)) {
            seekSpeed.setMax(2);
            speedText5.setVisibility(View.GONE);
            speedText6.setVisibility(View.GONE);
            speedText7.setVisibility(View.GONE);
            speedText8.setVisibility(View.GONE);
            speedText1.setText("4");
            speedText2.setText("5");
            speedText3.setText("6");
            speedText4.setVisibility(View.GONE);

        } else {
            // Default mph range 0..8 matches the nine-entry spee_mp table.
            seekSpeed.setMax(8);
            speedText4.setVisibility(View.VISIBLE);
            speedText5.setVisibility(View.VISIBLE);
            speedText6.setVisibility(View.GONE);
            speedText7.setVisibility(View.GONE);
            speedText8.setVisibility(View.GONE);

            speedText1.setText("4");
            speedText2.setText("6");
            speedText3.setText("8");
            speedText4.setText("10");
            speedText5.setText("12");

        }

    }

    /**
     * Mode buttons start a mode change and clear is_mode; home opens VehicleSelectActivity; the
     * popup's OK closes the warning.
     */
    @Override
    @Optional
    @OnClick({R.id.mode_activity_standard_rb, R.id.mode_activity_learning_rb, R.id.mode_activity_advanced_rb, R.id.top_base_home, R.id.warning_dialog_button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mode_activity_learning_rb:
                setActionSelect(1);
                // Runs before any handler message from setActionSelect, even message 5 sent with
                // no delay, since a queued message waits until onClick returns; so the sequence
                // always ends with is_mode true.
                is_mode = false;
                break;
            case R.id.mode_activity_standard_rb:
                setActionSelect(0);
                is_mode = false;
                break;
            case R.id.mode_activity_advanced_rb:
                Log.i("ttttt", "mode_activity_advanced_rb");

                // The mode is applied before the warning appears, and closing the popup does not
                // undo it.
                setActionSelect(2);
                is_mode = false;
                PopuWindowUitls.showWarningPopWindow(popupView, this, 0.6, 0.4, true);
                // Dims the background to 0.3 and shows the popup centred on the root layout only
                // if the helper left it hidden.
                if (!PopuWindowUitls.mPopupWindow.isShowing()) {
                    PopuWindowUitls.BackgroudAlpha(0.3f, this);
                    PopuWindowUitls.mPopupWindow.showAtLocation(activityMode, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                // Goes back to vehicle selection and closes this screen.
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            // This button lives in popupView, not in the activity layout, so the activity's binding
            // does not require it. initEvent attaches this activity as its listener directly.
            case R.id.warning_dialog_button_ok:
                // Restores full background alpha, which was lowered when the popup opened.
                if (PopuWindowUitls.mPopupWindow.isShowing()) {
                    PopuWindowUitls.BackgroudAlpha(1.0f, this);
                    PopuWindowUitls.mPopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Nothing is sent while dragging; the value is only acted on when the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Saves each bar's value before the drag so a dialog can restore it. The setProgress calls in
     * mReceiver do not reach this method or onStopTrackingTouch, which only fire for touch
     * gestures.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seek_speed:
                starSpeedProgress = seekSpeed.getProgress();
                break;
            case R.id.seek_power:
                starPowerProgress = seekPower.getProgress();
                break;
            case R.id.seek_sensitivity:
                starSensitivityProgress = seekSensitivity.getProgress();
                break;
        }
    }

    /**
     * Opens the matching confirm dialog with the value the user released on.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seek_speed:
                final int stopSpeedProgress = seekSpeed.getProgress();
                showSpeedDialog(stopSpeedProgress);
                break;
            case R.id.seek_power:
                final int stopPowerProgress = seekPower.getProgress();
                showPowerDialog(stopPowerProgress);
                break;
            case R.id.seek_sensitivity:
                final int stopSensitivityProgress = seekSensitivity.getProgress();
                showSensitivityDialog(stopSensitivityProgress);
                break;
        }
    }

    /**
     * Handles the broadcasts registered in initData. Bond and GATT events are only logged; data
     * events carry frames from the vehicle.
     */
    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();

                    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        // -1 is used when the extra is missing; it matches no case and is ignored.
                        final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                        switch (state) {
                            case BluetoothDevice.BOND_BONDED:
                                Log.e(TAG, "BluetoothDevice bonded");
                                break;
                            case BluetoothDevice.BOND_BONDING:
                                Log.e(TAG, "BluetoothDevice bonding");
                                break;
                            case BluetoothDevice.BOND_NONE:
                                Log.e(TAG, "BluetoothDevice not bonded");
                                break;
                        }
                    } else if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)) {
                        Log.d(TAG, LFBluetootService.ACTION_GATT_CONNECTED);
                    } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) {
                        Log.d(TAG, LFBluetootService.ACTION_GATT_DISCONNECTED);
                    } else if (LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                        Log.d(TAG, LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
                    } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action)) {
                        Log.d(TAG, LFBluetootService.ACTION_DATA_AVAILABLE);
                        byte[] data = intent.getByteArrayExtra(LFBluetootService.EXTRA_DATA);
                        BytesUtils.BytesToString(data);

                        // Only 6-byte frames are parsed: 0xFE, a command, two value bytes, one
                        // more byte and 0xEF; data[4] is not read.
                        if (data.length == 6) {
                            // The & 0xff masks turn signed Java bytes into 0..255, so 0xFE and
                            // 0xEF compare correctly.
                            int firstByte = data[0] & 0xff;
                            int lastByte = data[5] & 0xff;

                            String valueHi, valueLi;

                            // Frames without the 0xFE start byte and 0xEF end byte are dropped.
                            if (firstByte == 0xFE && lastByte == 0xEF) {
                                int command = data[1] & 0xff;
                                int highByte = data[2] & 0xff;
                                int lowByte = data[3] & 0xff;

                                // 补齐为两位十六进制字符串
                                valueHi = Integer.toHexString(highByte);
                                // Padding keeps substring(1, 2) below in range; 0x07 would
                                // otherwise give "7" and throw.
                                if (valueHi.length() < 2) {
                                    valueHi = "0" + valueHi;
                                }
                                valueLi = Integer.toHexString(lowByte);
                                if (valueLi.length() < 2) {
                                    valueLi = "0" + valueLi;
                                }

                                // Only commands 198 and 199 are acted on; any other command is
                                // ignored.
                                switch (command) {
                                    case 198:
                                        Log.i("valueH", valueHi + "");
                                        Log.i("valueL", valueLi + "");

                                        // Splits the two value bytes into four nibbles. ia and
                                        // power are the high and low halves of data[2];
                                        // sensitivity and speedCode are the halves of data[3]. For
                                        // example, data[2] = 0x24 and data[3] = 0x7A give power 4,
                                        // sensitivity 7 and speedCode 10. ia is only logged.
                                        String aa = valueHi.substring(0, 1);
                                        String bb = valueHi.substring(1, 2);
                                        String cc = valueLi.substring(0, 1);
                                        String dd = valueLi.substring(1, 2);

                                        int ia = Integer.parseInt(aa, 16);
                                        Log.i("ia", ia + "");
                                        // power is not clamped here; SeekBar.setProgress keeps it
                                        // within the bar's range.
                                        int power = Integer.parseInt(bb, 16);
                                        Log.i("ib", power + "");
                                        int sensitivity = Integer.parseInt(cc, 16);
                                        Log.i("ic", sensitivity + "");
                                        // Sensitivity is clamped to 1..10, so sensitivity - 1 below
                                        // stays within 0..9, the index range of sensit.
                                        if (sensitivity > 10) {
                                            sensitivity = 10;
                                        } else if (sensitivity < 1) {
                                            sensitivity = 1;
                                        }
                                        // speedCode is one hex digit, 0..15; how it maps to the
                                        // bar depends on the unit, as the two branches below show.
                                        int speedCode = Integer.parseInt(dd, 16);
                                        Log.i("id===",
                                                "ib=" + power + " ic=" + sensitivity + " id=" + speedCode);


                                        // Mode text and saved mode change only when no mode change
                                        // is in progress.
                                        if (is_mode) {
                                            // T500 has only learning and standard, split at power
                                            // 4 and sensitivity 7; no preference is saved for it.
                                            if ("T500".equals(vechicle_type)) {
                                                if (power <= 4 && sensitivity <= 7) {
                                                    modeActivityText.setText(getString(R.string.learning_mode_text));
                                                    topBaseTitle.setText(getString(R.string.learning));
                                                    modeActivityLearningRb.setSelected(true);
                                                    modeActivityStandardRb.setSelected(false);

                                                } else {
                                                    modeActivityText.setText(getString(R.string.standard_mode_text));
                                                    topBaseTitle.setText(getString(R.string.standard));
                                                    modeActivityLearningRb.setSelected(false);
                                                    modeActivityStandardRb.setSelected(true);

                                                }
                                            } else {
                                                // Thresholds match the caps setViewType uses: within
                                                // 2 and 4 is learning, within 4 and 7 is standard,
                                                // anything higher is advanced. For example, power 4
                                                // with sensitivity 5 gives standard, and power 3
                                                // with sensitivity 8 gives advanced.
                                                if (power <= 2 && sensitivity <= 4) {
                                                    modeActivityText.setText(getString(R.string.learning_mode_text));
                                                    topBaseTitle.setText(getString(R.string.learning));
                                                    modeActivityLearningRb.setSelected(true);
                                                    modeActivityStandardRb.setSelected(false);
                                                    modeActivityAdvancedRb.setSelected(false);
                                                    // commit writes synchronously before returning.
                                                    editor.putString(Constants.PREFERENCE_MODE_SELECT, Constants.PREFERENCE_MODE_BEGINNER);
                                                    editor.commit();
                                                } else if (power <= 4 && sensitivity <= 7) {
                                                    modeActivityText.setText(getString(R.string.standard_mode_text));
                                                    topBaseTitle.setText(getString(R.string.standard));
                                                    modeActivityLearningRb.setSelected(false);
                                                    modeActivityStandardRb.setSelected(true);
                                                    modeActivityAdvancedRb.setSelected(false);
                                                    editor.putString(Constants.PREFERENCE_MODE_SELECT, Constants.PREFERENCE_MODE_INTERMEDIATE);
                                                    editor.commit();
                                                } else {
                                                    modeActivityText.setText(getString(R.string.advanced_mode_text));
                                                    topBaseTitle.setText(getString(R.string.advanced));
                                                    modeActivityLearningRb.setSelected(false);
                                                    modeActivityStandardRb.setSelected(false);
                                                    modeActivityAdvancedRb.setSelected(true);
                                                    editor.putString(Constants.PREFERENCE_MODE_SELECT, Constants.PREFERENCE_MODE_ADVANCED);
                                                    editor.commit();
                                                }
                                            }
                                        }
                                        // Bars are updated from every valid 198 frame, even while
                                        // is_mode is false.
                                        seekPower.setProgress(power);
                                        seekSensitivity.setProgress(sensitivity - 1);
                                        if (unit_state.equals("unit_state_kph")) {
                                            // In km/h the reported speed nibble is offset by 1
                                            // from the bar progress. For example, speedCode 5 gives
                                            // progress 4.
                                            seekSpeed.setProgress(speedCode - 1);
                                        } else {
                                            // In mph only these speed codes move the bar: 1, 3, 5,
                                            // 6, 7, 9, 11, 13 and 14 map to progress 0..8. Any
                                            // other speedCode leaves the bar where it is.
                                            if (speedCode == 1) {
                                                seekSpeed.setProgress(0);
                                            }
                                            if (speedCode == 3) {
                                                seekSpeed.setProgress(1);
                                            }
                                            if (speedCode == 5) {
                                                seekSpeed.setProgress(2);
                                            }
                                            if (speedCode == 6) {
                                                seekSpeed.setProgress(3);
                                            }
                                            if (speedCode == 7) {
                                                seekSpeed.setProgress(4);
                                            }
                                            if (speedCode == 9) {
                                                seekSpeed.setProgress(5);
                                            }
                                            if (speedCode == 11) {
                                                seekSpeed.setProgress(6);
                                            }
                                            if (speedCode == 13) {
                                                seekSpeed.setProgress(7);
                                            }
                                            if (speedCode == 14) {
                                                seekSpeed.setProgress(8);
                                            }

                                        }

                                        break;
                                    case 199:
                                        // Uses only the low hex digit of data[3]; for example,
                                        // 0x13 gives "3" and sets isQiXing true.
                                        String stateDigit = valueLi.substring(1, 2);
                                        Log.d("xch", "c=" + stateDigit);
                                        if(stateDigit.equals("3")) {
                                            isQiXing =true;
                                        }else {
                                            isQiXing=false;
                                        }
                                        break;

                                }
                            }
                        }

                    }
                }
            };

    /**
     * Holds the warning popup's views; ButterKnife fills them from popupView through the
     * ViewHolder binding class.
     */
    static class ViewHolder {
        @BindView(R.id.warning_dialog_image)
        ImageView warningImage;
        @BindView(R.id.warning_dialog_text)
        TextView warningText;
        @BindView(R.id.warning_dialog_button_ok)
        Button warningButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    // 设置控制字节命令
    private void setActionSelect(int type) {
        setViewType(type);
    }

    /**
     * type 0 is standard, 1 is learning and 2 is advanced. Sets powerLimit, sensitivityLimit and
     * speedLimit, then sends the speed command for the vehicle and unit and posts message 3 to
     * send power and sensitivity. Only the vehicle types listed get a command. For any other type
     * only the text and limits change, and message 5 is posted at once.
     */
    private void setViewType(int type) {
        // Standard: power cap 4 and sensitivity cap 7 for most types.
        if (type == 0) {
            modeActivityText.setText(getString(R.string.standard_mode_text));
            topBaseTitle.setText(getString(R.string.standard));

            powerLimit = 4;
            sensitivityLimit = 7;
            // Every speed string sent below equals the showSpeedDialog table entry at index
            // speedLimit - 6 in km/h or speedLimit - 4 in mph, the top of the range that dialog
            // then allows. For T3 standard in km/h, limit 10 selects spee[4].
            if (unit_state.equals("unit_state_kph")) {
                if ("T3".equals(vechicle_type)) {
                    speedLimit = 10;
                    lfBluetootService.sendHexString("FE6E0A09EF");//最高速度10km/h
                    // Power and sensitivity follow through the handler, 300 ms after the speed
                    // command. A quick second press queues a second sequence.
                    handler.sendEmptyMessageDelayed(3, 300);
                    Log.i("oooooooo", "speedLimit");

                }
                // T6 has no branch in showSpeedDialog, so it uses the default tables there: 14
                // km/h is spee[8], and the dialog allows progress 0..8.
                if ("T6".equals(vechicle_type)) {
                    speedLimit = 14;
                    lfBluetootService.sendHexString("FE6E0E08EF");//最高速度14km/h
                    Log.i("oooooooo", "speedLimit=km-T3-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                // T580 standard: 9 km/h is spee[3], and the dialog then allows progress 0..3.
                if ("T580".equals(vechicle_type)) {
                    speedLimit = 9;
                    lfBluetootService.sendHexString("FE6E0909EF");//最高速度9km/h
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                // T500 standard raises power and sensitivity to their full caps, 6 and 10, with a
                // 10 km/h speed cap.
                if ("T500".equals(vechicle_type)) {
                    powerLimit = 6;
                    sensitivityLimit = 10;
                    speedLimit = 10;
                    lfBluetootService.sendHexString("FE6E0A09EF");//最高速度10km/h
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
            } else if (unit_state.equals("unit_state_mph")) {
                // For T3 in mph, limit 6 selects spee_mp[2], which is the same string sent for 10
                // km/h.
                if ("T3".equals(vechicle_type)) {
                    speedLimit = 6;
                    lfBluetootService.sendHexString("FE6E0A09EF");
                    Log.i("oooooooo", "speedLimit=mp-T6-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                // T6 standard in mph: limit 9 selects the default spee_mp[5], and the dialog
                // allows progress 0..5.
                if ("T6".equals(vechicle_type)) {
                    speedLimit = 9;
                    lfBluetootService.sendHexString("FE6E0E08EF");
                    Log.i("oooooooo", "speedLimit=mp-T3-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                // T580 standard in mph: limit 5 selects spee_mp[1].
                if ("T580".equals(vechicle_type)) {
                    speedLimit = 5;
                    lfBluetootService.sendHexString("FE6E080AEF");
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                if ("T500".equals(vechicle_type)) {
                    powerLimit = 6;
                    sensitivityLimit = 10;
                    speedLimit = 6;
                    lfBluetootService.sendHexString("FE6E0A09EF");
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
            }


        } else if (type == 1) {
            modeActivityText.setText(getString(R.string.learning_mode_text));
            topBaseTitle.setText(getString(R.string.learning));

            // Learning uses the lowest caps, power 2 and sensitivity 4.
            powerLimit = 2;
            sensitivityLimit = 4;
            if (unit_state.equals("unit_state_kph")) {
                // T3 learning in km/h: limit 8 is spee[2], and the dialog allows progress 0..2.
                if ("T3".equals(vechicle_type)) {
                    speedLimit = 8;
                    lfBluetootService.sendHexString("FE6E080AEF");//最高速度8km/h
                    handler.sendEmptyMessageDelayed(3, 300);
                    Log.i("oooooooo", "speedLimit=km-T6-1");
                }
                if ("T6".equals(vechicle_type)) {
                    speedLimit = 10;
                    lfBluetootService.sendHexString("FE6E0A09EF");//最高速度10km/h
                    handler.sendEmptyMessageDelayed(3, 300);
                    Log.i("oooooooo", "speedLimit=km-T3-1");
                }
                if ("T580".equals(vechicle_type)) {
                    speedLimit = 7;
                    lfBluetootService.sendHexString("FE6E0708EF");//最高速度7km/h
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                // T500 learning uses the caps other types get in standard, 4 and 7, which is also
                // where mReceiver splits learning from standard for T500.
                if ("T500".equals(vechicle_type)) {
                    powerLimit = 4;
                    sensitivityLimit = 7;
                    speedLimit = 8;
                    lfBluetootService.sendHexString("FE6E080AEF");//最高速度8km/h
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
            } else if (unit_state.equals("unit_state_mph")) {
                // T3 learning in mph: limit 5 selects spee_mp[1].
                if ("T3".equals(vechicle_type)) {
                    speedLimit = 5;
                    lfBluetootService.sendHexString("FE6E080AEF");
                    Log.i("oooooooo", "speedLimit=mp-T6-1");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                if ("T6".equals(vechicle_type)) {
                    speedLimit = 6;
                    lfBluetootService.sendHexString("FE6E0A09EF");
                    handler.sendEmptyMessageDelayed(3, 300);
                    Log.i("oooooooo", "speedLimit=mp-T3-1");
                }
                // T580 learning in mph: limit 4 selects spee_mp[0], so the dialog accepts only
                // progress 0.
                if ("T580".equals(vechicle_type)) {
                    speedLimit = 4;
                    lfBluetootService.sendHexString("FE6E0609EF");
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                if ("T500".equals(vechicle_type)) {
                    powerLimit = 4;
                    sensitivityLimit = 7;
                    speedLimit = 5;
                    lfBluetootService.sendHexString("FE6E080AEF");
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
            }
        } else if (type == 2) {
            modeActivityText.setText(getString(R.string.advanced_mode_text));
            topBaseTitle.setText(getString(R.string.advanced));

            // Advanced uses the full caps, power 6 and sensitivity 10.
            powerLimit = 6;
            sensitivityLimit = 10;
            // There is no T500 branch here, so for T500 speedLimit keeps its previous value.
            if (unit_state.equals("unit_state_kph")) {
                if ("T3".equals(vechicle_type)) {
                    speedLimit = 12;
                    lfBluetootService.sendHexString("FE6E0C09EF");//最高速度12km/h
                    Log.i("oooooooo", "speedLimit");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                if ("T6".equals(vechicle_type)) {
                    // T6 advanced in km/h: limit 19 selects spee[13], the last of the default
                    // table.
                    speedLimit = 19;
                    lfBluetootService.sendHexString("FE6E1308EF");//最高速度19km/h
                    Log.i("oooooooo", "speedLimit");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                if ("T580".equals(vechicle_type)) {
                    speedLimit = 12;
                    lfBluetootService.sendHexString("FE6E0C09EF");//最高速度12km/h
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
            } else if (unit_state.equals("unit_state_mph")) {
                if ("T3".equals(vechicle_type)) {
                    speedLimit = 8;
                    lfBluetootService.sendHexString("FE6E0C09EF");
                    Log.i("oooooooo", "speedLimit");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                if ("T6".equals(vechicle_type)) {
                    speedLimit = 12;
                    lfBluetootService.sendHexString("FE6E1308EF");
                    Log.i("oooooooo", "speedLimit");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
                // T580 advanced in mph: limit 7 selects spee_mp[3], its last entry.
                if ("T580".equals(vechicle_type)) {
                    speedLimit = 7;
                    lfBluetootService.sendHexString("FE6E0C09EF");
                    Log.i("oooooooo", "speedLimit=km-T58-0");
                    handler.sendEmptyMessageDelayed(3, 300);
                }
            }
        }
        // No command was sent, so no chain would set is_mode back to true.
        if (!handler.hasMessages(3)) {
            handler.sendEmptyMessage(5);
        }
    }

}

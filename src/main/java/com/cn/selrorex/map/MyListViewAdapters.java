/*
 * Feeds a sticky-header list of recorded activities: each row shows an activity's distance and
 * duration, and rows are grouped under date headers derived from each item's timeInterval. At
 * construction the adapter scans the list once to record where the date changes (mDate_location)
 * and the matching raw timeInterval strings (mDate_list). The SectionIndexer methods answer from
 * these two arrays, so restore must rebuild them after the list's contents change. Tapping a row
 * packs that activity's figures and its location track, serialized as JSON text, into a Bundle and
 * starts ActivitiesToHistory. The distance unit is fixed by a preference read once when the
 * adapter is created.
 */
package com.cn.selrorex.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.ChangeToHour;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyListViewAdapters extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * The same list object the caller passed in, not a copy. Caller edits show up in the rows, but
     * the section arrays follow only after restore.
     */
    private List<ActivitiesInfo.ActivitiesBean> mList;

    /**
     * Indexes into mList where a new date starts, parallel to mDate_list; when built by
     * getLocationDate the first element is 0.
     */
    private int[] mDate_location;
    private String[] mDate_list;

    /**
     * Read once per adapter, so a unit change takes effect only in a new adapter; any value other
     * than unit_state_mph is shown in kilometres.
     */
    private final String unit_state = MyApplication.preferences.getString("unit_state", "unit_state_mph");
    /**
     * Only the row click handler uses this array and jsonObject, rebuilding them on every tap.
     */
    private JSONArray mLocationArray;
    private JSONObject jsonObject;

    public MyListViewAdapters(Context context, List<ActivitiesInfo.ActivitiesBean> list_object) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list_object;

        //获取ListView分日期显示的字符串位置
        mDate_location = getLocationDate();
        //获取ListView分日期显示的字符串集合
        mDate_list = getDate();

        // Starts empty; the click handler replaces it before reading it.
        mLocationArray = new JSONArray();
    }

    /**
     * Returns the raw timeInterval string of each section's first item, not a formatted date; for
     * example, locations [0,2,4] give the timeInterval of items 0, 2 and 4. mDate_location must be
     * computed first.
     */
    private String[] getDate() {
        String[] date_list = new String[mDate_location.length];
        for (int i = 0; i < mDate_location.length; i++) {
            String timeInterval = mList.get(mDate_location[i]).getTimeInterval();
            date_list[i] = timeInterval;
        }
        return date_list;
    }

    //根据时间戳获取日期值存入location数组
    private int[] getLocationDate() {

        // Walks mList once and records an index whenever an item's formatted date differs from the
        // current section's date; items dated A, A, B, B, C give [0, 2, 4]. Only adjacent changes
        // count, so a date that reappears later starts a new section. Item 0 is read
        // unconditionally, so mList must not be empty, and every timeInterval must parse as a long
        // or Long.valueOf throws NumberFormatException.
        ArrayList<Integer> date_location_list = new ArrayList<>();
        String date_str = ChangeToHour.changeTimeToDate(1000L * Long.valueOf(mList.get(0).getTimeInterval()));
        date_location_list.add(0);
        for (int i = 1; i < mList.size(); i++) {
            String timeInterval = mList.get(i).getTimeInterval();
            String item_date_str = ChangeToHour.changeTimeToDate(1000L * Long.valueOf(timeInterval));
            if (!item_date_str.equals(date_str)) {
                date_str = ChangeToHour.changeTimeToDate(1000L * Long.valueOf(timeInterval));
                date_location_list.add(i);
            }
        }
        // Unboxes the list into a plain int array for the section lookups.
        int[] date_location = new int[date_location_list.size()];
        for (int i = 0; i < date_location_list.size(); i++) {
            date_location[i] = date_location_list.get(i);
        }

        return date_location;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated and its child views cached in the tag; a recycled row reuses the
        // cached references instead of calling findViewById again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.activities_listview_item, parent, false);
            viewHolder.tv_speed = (TextView) convertView.findViewById(R.id.listview_item_speed);
            viewHolder.tv_distance = (TextView) convertView.findViewById(R.id.listview_item_distance);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.listview_item_time);
            viewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (position >= 0) {
            ActivitiesInfo.ActivitiesBean activitiesBean = mList.get(position);
            String distance_result = activitiesBean.getDistance();
            Log.d("MyListViewAdapters","distance_result=="+distance_result);
            String speed_result = activitiesBean.getTopSpeed();

            float total_distance = 0.0f;
            float topSpeed = (float) (Double.valueOf(speed_result) * 0.62 * 3.6);
            // A missing distance arrives as the string "null", not a Java null, and is shown as
            // 0.0 in the current unit. Otherwise the value is multiplied by 0.624 for miles or
            // kept as it is for kilometres; for example, "10" becomes 6.24 and shows as "6.2
            // Miles".
            if (!distance_result.equals("null")) {
                if (unit_state.equals("unit_state_mph")) {
                    total_distance = (float) (Double.valueOf(distance_result) * 0.624);
                    // %.1f formats with the default locale, so the decimal separator follows the
                    // device settings.
                    viewHolder.tv_distance.setText(String.format("%.1f", total_distance) + " Miles");
                } else {
                    total_distance = (float) (Double.valueOf(distance_result) * 1);
                    viewHolder.tv_distance.setText(String.format("%.1f", total_distance) + " KM");
                }
            }else {
                if (unit_state.equals("unit_state_mph")) {
                    viewHolder.tv_distance.setText("0.0 Miles");
                } else {
                    viewHolder.tv_distance.setText("0.0 KM");
                }
            }

            String time_string = activitiesBean.getTime();
            // The duration string must parse as an int, or Integer.valueOf throws;
            // ChangeToHour.change produces the displayed text.
            String timer = ChangeToHour.change(Integer.valueOf(time_string));

            viewHolder.tv_time.setText(timer);


            // A new listener is attached on every getView call, replacing the one left on a
            // recycled row, so the captured position always matches the row now on screen.
            viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("aaa", "1111111111111111" + position);
                    switch (view.getId()) {
                        case R.id.rl_item:
                            // The item is looked up again at click time by the captured position,
                            // so the tap reads whatever mList holds at that index then.
                            ActivitiesInfo.ActivitiesBean activitiesBean = mList.get(position);

                            Intent intent = new Intent();
                            intent.setClass(mContext, ActivitiesToHistory.class);
                            // FLAG_ACTIVITY_CLEAR_TOP means that if ActivitiesToHistory is already
                            // in the task, the activities above it are cleared instead of another
                            // copy being stacked on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle mbundle = new Bundle();
                            // The four values go into the Bundle unconverted, as the raw strings
                            // from the bean.
                            mbundle.putString("distance", activitiesBean.getDistance());
                            mbundle.putString("topSpeed", activitiesBean.getTopSpeed());
                            mbundle.putString("timeLong", activitiesBean.getTime());
                            mbundle.putString("time", activitiesBean.getTimeInterval());

                            List<ActivitiesInfo.ActivitiesBean.LocationBean> locationArray = activitiesBean.getLocation();
                            Log.d("MyListViewAdapters","location=="+locationArray);

                            // With no location list, the tap only logs and no activity is started.
                            if (locationArray != null) {
                                // only the tapped activity's track is passed on
                                mLocationArray = new JSONArray();

                                // Each point's three string fields are parsed to double, which
                                // throws NumberFormatException on bad text, then wrapped in a
                                // JSONObject and appended. The whole array is serialized again on
                                // each pass, so after the loop the JsonArray entry holds every
                                // point. With an empty location list the loop never runs and no
                                // JsonArray extra is set, yet the activity still starts.
                                for (int i = 0; i < locationArray.size(); i++) {
                                    ActivitiesInfo.ActivitiesBean.LocationBean locationBean = locationArray.get(i);

                                    double altitude = Double.valueOf(locationBean.getAltitude());
                                    double longitude = Double.valueOf(locationBean.getLongitude());
                                    double latitude = Double.valueOf(locationBean.getLatitude());

                                    jsonObject = changeDataToJson(altitude, longitude, latitude);
                                    mLocationArray.put(jsonObject);
                                    String jsonData = changeJsonToData(mLocationArray);
                                    mbundle.putString("JsonArray", jsonData);
                                }

                                intent.putExtras(mbundle);

                                mContext.startActivity(intent);
                            }
                            break;
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * Serializes the array by hand as [{"altitude":a,"longitude":b,"latitude":c},...], writing the
     * values unquoted. For example, one point (5.0, 120.1, 30.2) gives
     * [{"altitude":5.0,"longitude":120.1,"latitude":30.2}]. The closing bracket is added only with
     * the last element, so an empty array gives "[". An element whose keys cannot be read is
     * skipped after its stack trace is printed.
     */
    public String changeJsonToData(JSONArray mLocationArray) {

        String data = null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (int i = 0; i < mLocationArray.length(); i++) {
            JSONObject jsonObject;
            try {
                jsonObject = (JSONObject) mLocationArray.get(i);
                String altitude = jsonObject.getString("altitude");
                String longitude = jsonObject.getString("longitude");
                String latitude = jsonObject.getString("latitude");
                if (i == mLocationArray.length() - 1) {
                    stringBuilder.append("{\"altitude\":" + altitude + ",\"longitude\":" + longitude + ",\"latitude\":" + latitude + "}]");
                } else {
                    stringBuilder.append("{\"altitude\":" + altitude + ",\"longitude\":" + longitude + ",\"latitude\":" + latitude + "},");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        data = stringBuilder.toString();
        return data;
    }

    /**
     * Builds one point object. JSONObject.put throws JSONException for NaN or infinite doubles;
     * that is caught here, and the object comes back without that key.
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

    //更新区字符串集合的数据
    @Override
    public Object[] getSections() {//用来决定索引的字幕
        // The section labels are the raw timeInterval strings collected by getDate, one per date
        // group.
        return mDate_list;
    }

    //根据区的索引值确定该显示item的位置
    @Override
    public int getPositionForSection(int sectionIndex) {//根据索引字母所在sections数组的下标定位
        // Clamps an out-of-range index to the first or last section, then returns that section's
        // first item. With sections [0,2,4]: index 1 gives 2, index 7 is clamped to 2 and gives 4,
        // and index -3 gives 0. An empty section array, as left by clear, returns 0.
        int position;
        if (mDate_location.length == 0) {
            return 0;
        }

        if (sectionIndex >= mDate_location.length) {
            sectionIndex = mDate_location.length - 1;
        } else if (sectionIndex < 0) {
            sectionIndex = 0;
        }

        position = mDate_location[sectionIndex];

        return position;
    }

    //获取该字符串item所在的区的位置
    @Override
    public int getSectionForPosition(int position) {//根据项目的position获取所在分组
        // Finds the first section start greater than position and returns the section before it; a
        // position past the last start falls through to the last section. With [0,2,4]: position 3
        // stops at start 4 and returns 1, position 5 returns 2, and a negative position stops at
        // start 0 and returns -1. After clear the loop is skipped and -1 is returned.
        int section;
        for (int i = 0; i < mDate_location.length; i++) {
            if (position < mDate_location[i]) {
                return i - 1;
            }
        }
        section = mDate_location.length - 1;
        return section;
    }

    /**
     * Swaps in a new empty list instead of emptying the caller's list, and resets both section
     * arrays so the indexer stays consistent with zero rows.
     */
    public void clear() {
        mList = new ArrayList<>();
        mDate_location = new int[0];
        mDate_list = new String[0];
        notifyDataSetChanged();
    }

    /**
     * Recomputes both section arrays from whatever mList holds now and redraws; mList must hold at
     * least one item, because getLocationDate reads item 0.
     */
    public void restore() {
        mDate_location = getLocationDate();
        mDate_list = getDate();
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.activities_listview_head, parent, false);
            headerViewHolder.tv_week = (TextView) convertView.findViewById(R.id.listview_item_week);
            headerViewHolder.tv_date = (TextView) convertView.findViewById(R.id.listview_item_date);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // The timeInterval is multiplied by 1000 before both conversions, as in getHeaderId, so
        // the header text matches the date that groups the row.
        ActivitiesInfo.ActivitiesBean activitiesBean = mList.get(position);
        String timeInterval = activitiesBean.getTimeInterval();

        String date_result = ChangeToHour.changeTimeToDate(1000L * Long.valueOf(timeInterval));
        String week_result = ChangeToHour.changeTimeToWeek(1000L * Long.valueOf(timeInterval));

        headerViewHolder.tv_week.setText(week_result);
        headerViewHolder.tv_date.setText(date_result);


        return convertView;
    }

    @Override
    public String getHeaderId(int position) {
        // Returns the formatted date as the header id, so consecutive rows with the same date
        // share one header. It uses the same changeTimeToDate call as getLocationDate, which keeps
        // the sticky headers and the sections in step.
        ActivitiesInfo.ActivitiesBean activitiesBean = mList.get(position);
        String timeInterval = activitiesBean.getTimeInterval();
        String date_result = ChangeToHour.changeTimeToDate(Long.valueOf(timeInterval) * 1000L);
        return date_result;
    }

    class HeaderViewHolder {
        public TextView tv_week, tv_date;
    }

    class ViewHolder {

        public TextView tv_speed, tv_distance, tv_time;
        public RelativeLayout rl_item;
    }

}

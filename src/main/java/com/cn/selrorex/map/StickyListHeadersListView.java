/*
 * Extends ListView with a header row and a footer row whose heights are changed at runtime, plus
 * an adapter wrapper that stacks section headers over items. dispatchTouchEvent measures the
 * vertical drag from ACTION_DOWN, grows the header while dragging at the top, and on release past
 * mPullHeight calls onRefresh; an upward drag with the last row visible, or a footer tap, calls
 * onLoadMore. mRefreshing and mLoading block repeat callbacks until the owner calls stopRefresh or
 * stopLoadMore. setAdapter wraps a StickyListHeadersAdapter in HeaderAdapter and passes any other
 * adapter through unchanged.
 */
package com.cn.selrorex.map;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.selrorex.R;

/**
 * The ride history list: shows the StickyListHeadersAdapter's header above the first row of each
 * header id, asks IXListViewListener for a refresh when pulled down at the top and for more rows when
 * pulled up at the end or when its footer is tapped.
 */
public class StickyListHeadersListView extends ListView {

    /**
     * The list never leaves the busy state by itself, so each callback must eventually lead to
     * stopRefresh or stopLoadMore, or later pulls and footer taps are ignored.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView mHeader, mFooter;
    /**
     * 60 dp in pixels, so 120 px at density 2.0; it is both the drag needed to trigger a refresh
     * or load-more and the open height of the header and footer rows.
     */
    private final int mPullHeight;
    private IXListViewListener mListener;
    private boolean mPullRefresh, mPullLoad, mRefreshing, mLoading;
    private float mDownY;
    private String mRefreshTime;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = newRow(context);
        // The holder returned by getParent is what the list shows; passing false keeps that row
        // from being selectable.
        addHeaderView((View) mHeader.getParent(), null, false);
        mFooter = newRow(context);
        mFooter.setText(R.string.history_load_more);
        View footer = (View) mFooter.getParent();
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    /**
     * A text row of height 0 inside a holder, as a list measures its own rows at their text height.
     */
    private static TextView newRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(context.getResources().getColor(R.color.text_hint));
        LinearLayout holder = new LinearLayout(context);
        holder.addView(row, LayoutParams.MATCH_PARENT, 0);
        return row;
    }

    private static void setRowHeight(View row, int height) {
        row.getLayoutParams().height = height;
        row.requestLayout();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setMyScrollListener(OnScrollListener listener) {
        setOnScrollListener(listener);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        // The footer row is 0 px tall otherwise, so turning load-more off also hides its tap
        // target.
        setRowHeight(mFooter, enable ? mPullHeight : 0);
    }

    public void setRefreshTime(String time) {
        mRefreshTime = time;
    }

    public void stopRefresh() {
        mRefreshing = false;
        setRowHeight(mHeader, 0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText(R.string.history_load_more);
    }

    private void startLoadMore() {
        // The mLoading check stops a second tap or swipe from calling onLoadMore again before
        // stopLoadMore runs.
        if (mPullLoad && !mLoading && mListener != null) {
            mLoading = true;
            mFooter.setText(R.string.history_loading);
            mListener.onLoadMore();
        }
    }

    private void showHeader(int height, int text) {
        String shown = getContext().getString(text);
        if (mRefreshTime != null) {
            shown += "\n" + getContext().getString(R.string.history_last_update, mRefreshTime);
        }
        mHeader.setText(shown);
        setRowHeight(mHeader, height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Half the finger travel since ACTION_DOWN, truncated to int: a 300 px drag down gives
        // 150, the same drag up gives -150. On ACTION_DOWN itself this uses the previous gesture's
        // mDownY, but that value is not read.
        int pulled = (int) (ev.getY() - mDownY) / 2;
        boolean atTop = getFirstVisiblePosition() == 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullRefresh && !mRefreshing && atTop && pulled > 0) {
                    // The header height follows the drag: with mPullHeight 120, pulled 80 shows
                    // the pull text and pulled 150 the release text.
                    showHeader(pulled, pulled >= mPullHeight ? R.string.history_release_refresh : R.string.history_pull_refresh);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPullRefresh && !mRefreshing && atTop && pulled >= mPullHeight && mListener != null) {
                    mRefreshing = true;
                    showHeader(mPullHeight, R.string.history_refreshing);
                    mListener.onRefresh();
                } else if (-pulled >= mPullHeight && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Keeps the header open at mPullHeight while a refresh is running; any other
                // release or cancel collapses it to 0.
                if (!mRefreshing) {
                    setRowHeight(mHeader, 0);
                }
                break;
        }
        // The event always reaches ListView as well, so scrolling still happens during a pull.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter instanceof StickyListHeadersAdapter
                ? new HeaderAdapter((StickyListHeadersAdapter) adapter) : adapter);
    }

    /**
     * Each row is the adapter's header view (shown only where the header id changes) over its item view.
     */
    private static class HeaderAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter mAdapter;

        HeaderAdapter(StickyListHeadersAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is one this adapter built, with the old header at index 0 and the old
            // item at index 1; both are detached and handed back to the wrapped adapter for reuse.
            LinearLayout row = (LinearLayout) convertView;
            View header = null, item = null;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
            } else {
                header = row.getChildAt(0);
                item = row.getChildAt(1);
                row.removeAllViews();
            }
            header = mAdapter.getHeaderView(position, header, row);
            item = mAdapter.getView(position, item, row);
            // With header ids A, A, B at positions 0 to 2, only rows 0 and 2 show their header;
            // getHeaderId must not return null, because equals is called on its result.
            boolean first = position == 0 || !mAdapter.getHeaderId(position).equals(mAdapter.getHeaderId(position - 1));
            header.setVisibility(first ? VISIBLE : GONE);
            row.addView(header);
            row.addView(item);
            return row;
        }
    }
}

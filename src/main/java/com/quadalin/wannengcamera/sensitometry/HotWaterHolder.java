/*
 * Hosts a tab bar over a ViewPager of watermark category pages, one WatermarkDatabasePage per
 * category. show() inflates the layout, underlines the feedback text and wires its click to the
 * feedback screen; onData then builds the category list, creates the pages with this holder's
 * type, edit callback, dialog flag and linked custom holder, and connects pager and tabs. Each
 * page is shown and fed data when it is selected, and the first page is shown and loaded directly.
 * onAttach goes to the current page only, while hide reaches every page. onData needs show() to
 * have run first, since it uses tabLayout and viewPager.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.bridge.Callback;
import com.quadalin.wannengcamera.utils.AppSettings;
import com.google.android.material.tabs.TabLayout;
import com.http.model.WaterIN;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotWaterHolder extends BaseWaterItem {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout feedbackLayout;
    private TextView feedbackText;
    /**
     * Handed to every page created in onData, so it must be set before onData runs.
     */
    private CustomWatermarkHolder customHolder;

    /**
     * Indexed the same way as the category list and the tabs; the pager adapter's count and views
     * come from here.
     */
    List<BaseWaterItem> pages = new ArrayList<>();

    public HotWaterHolder(String title) {
        this.title = title;
    }

    public HotWaterHolder(String title, int type, Callback waterEdit) {
        this.title = title;
        this.type = type;
        this.waterEdit = waterEdit;
    }

    public HotWaterHolder(String title, int type, Callback waterEdit, boolean showDialog) {
        this.title = title;
        this.type = type;
        this.waterEdit = waterEdit;
        this.showDialog = showDialog;
    }

    public void setCustomHolder(CustomWatermarkHolder holder) {
        this.customHolder = holder;
    }

    @Override
    public void onAttach() {
        // Needs onData to have filled pages; it uses the pager's current index to pick the page.
        this.pages.get(this.viewPager.getCurrentItem()).onAttach();
    }

    private void onFeedbackClick(View view) {
        AppSettings.helper.showFeedback(context);
    }

    @Override
    public void show() {
        view = LayoutInflater.from(context).inflate(R.layout.item_hot_water, null);
        tabLayout = view.findViewById(R.id.tab_layout);
        feedbackLayout = view.findViewById(R.id.mLinear_feedback);
        feedbackText = view.findViewById(R.id.mTv_feedback);
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with the
        // underline.
        feedbackText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewPager = view.findViewById(R.id.view_pager);
        feedbackLayout.setOnClickListener(this::onFeedbackClick);
    }

    @Override
    public void hide() {
        for (BaseWaterItem page : pages) {
            page.hide();
        }
    }

    @Override
    public void onData(Object data) {
        final List<WaterIN> datas = new ArrayList<>();
        // Every category is built with "-1" as its second value; pages differ only by the name
        // passed to them.
        datas.add(new WaterIN("全部水印", "-1"));
        datas.add(new WaterIN("现场拍照", "-1"));
        datas.add(new WaterIN("日常记录", "-1"));
        // When pageIndex is 1, one category is left out, giving 7 tabs instead of 8 and shifting
        // every later tab one place left.
        if (MyApplication.getInstance().pageIndex != 1) {
            datas.add(new WaterIN("叮叮打卡", "-1"));
        }

        datas.add(new WaterIN("智能水印", "-1"));
        datas.add(new WaterIN("建筑工程", "-1"));
        datas.add(new WaterIN("巡检维修", "-1"));
        datas.add(new WaterIN("物业管理", "-1"));

        // Pages are rebuilt on each call, but the page-change listener added below is added again
        // each time as well.
        pages.clear();
        for (int i = 0; i < datas.size(); i++) {
            WaterIN scannerResultIN = datas.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
            WatermarkDatabasePage fragment = new WatermarkDatabasePage(context, type, scannerResultIN.getName(), waterEdit, showDialog, customHolder);
            pages.add(fragment);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is stored in a different application field for type 0 than
                // for other types.
                if (type == 0)
                    MyApplication.getInstance().currentIndex = position;
                else
                    MyApplication.getInstance().lastIndex = position;
                BaseWaterItem fragment = pages.get(position);
                fragment.setPosition(position);
                // show() and onData run on every selection of a page, not only the first one.
                fragment.show();
                fragment.onData(datas.get(HotWaterHolder.this.position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The raw scroll state is kept in the static fontIndex.
                MyApplication.fontIndex = state;
            }
        });

        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
                // Each page's root view is itself the key object returned by instantiateItem, so
                // identity comparison is enough.
                return view == object;
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
                // Only the view is detached; the page stays in pages and its same view is added
                // back when the pager instantiates that position again.
                container.removeView(pages.get(position).getView());
            }

            @NotNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = pages.get(position).getView();
                container.addView(view);
                return view;
            }
        };

        viewPager.setAdapter(mPagerAdapter);
        // Tabs are rebuilt from the adapter here, which is why the custom tab views are set only
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        BaseWaterItem item = this.pages.get(0);
        item.setPosition(0);
        item.show();
        // The first page is shown and loaded here rather than waiting for a page selection.
        item.onData(datas.get(this.position));

        for (int i = 0; i < datas.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View inflate = LayoutInflater.from(context).inflate(R.layout.tab_water_warehouse, null);
            TextView text = (TextView) inflate.findViewById(R.id.text);
            text.setText(((WaterIN) datas.get(i)).getName());
            // Each tab gets a custom view whose text is the category name at the same index.
            tabAt.setCustomView(inflate);
        }
    }
}

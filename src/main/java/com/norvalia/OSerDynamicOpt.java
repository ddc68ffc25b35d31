/*
 * Lists bill payment services in three tabs, each page a ListView filled by requestServices with
 * the page position as its tab number. Tapping a service starts OSerDynamicDetail with the
 * service's id under "serviceId". Page swipes select the matching tab, and tab selection goes to
 * OptTabSelectedListener.
 */
package com.norvalia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.model.ResponseItem;

/** Bill payment operators: three tabs of services; a service opens its payment screen. */
public class OSerDynamicOpt extends BasePage {
    /**
     * This order gives the tab labels and the page count, and a label's index is sent as TAB.
     */
    static final String[] TABS = {"Utilities", "Telecom", "Insurance"};
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.oser_dynamic_opt);
        TabLayout tabs = findViewById(ViewIds.tabLayout);
        viewPager = findViewById(ViewIds.optPager);
        // Tabs are added in TABS order, so tab i matches page i.
        for (String name : TABS) {
            tabs.addTab(tabs.newTab().setText(name));
        }
        viewPager.setAdapter(new ServicePages());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new OptTabSelectedListener(this));
    }

    /** A page a tab: the tab's services, asked for when the page is made. */
    class ServicePages extends PagerAdapter {
        @Override
        public int getCount() {
            return TABS.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ListView services = new ListView(OSerDynamicOpt.this);
            ArrayAdapter<ResponseItem> rows = new ArrayAdapter<>(OSerDynamicOpt.this, android.R.layout.simple_list_item_1);
            services.setAdapter(rows);
            // row is the clicked position in the adapter; its item's id is the SERID read by
            // requestServices.
            services.setOnItemClickListener((parent, view, row, id) -> startActivity(new Intent(OSerDynamicOpt.this, OSerDynamicDetail.class)
                    .putExtra("serviceId", rows.getItem(row).getId())));
            // The list starts empty and fills when the reply comes. A failed request yields an
            // empty list, so the page stays blank. Each page the pager makes again sends a new
            // request.
            requestServices(position, items -> rows.addAll(items));
            container.addView(services);
            return services;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            // instantiateItem returns the ListView itself, so the view is its own key.
            return view == page;
        }
    }
}

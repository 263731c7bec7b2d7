package com.melvevia.loginimwalletWl.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

// SHELL: filled by its issue.
public class CustomPagerAdapter extends PagerAdapter {

    public CustomPagerAdapter(ArrayList<GalleryObject> list, Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Builds each banner page only when the pager asks for it, as a stretched image view, and removes
 * it when the pager drops it. The object the pager tracks for a page is that view itself, which is
 * why isViewFromObject compares by identity.
 */
package com.melvevia.loginimwalletWl.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;

import java.util.ArrayList;

/**
 * Banner pages: one ImageView per gallery entry, its image loaded by Glide from the server.
 */
public class CustomPagerAdapter extends PagerAdapter {

    ArrayList<GalleryObject> list;
    Context mContext;

    public CustomPagerAdapter(ArrayList<GalleryObject> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Reads the list on each call, so the list passed in must not be null, and later changes
        // to it show only after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The stored image path is joined straight onto the base URL, so it must be relative to
        // that URL, with no separator added between them.
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl + list.get(position).getImage()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned, which the pager hands back as
        // object.
        container.removeView((View) object);
    }
}

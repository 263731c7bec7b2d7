/*
 * Turns a list of OfferDetail items into notification cards. Each row shows the news type as a
 * title, the details with web addresses made clickable, and the update time, reformatted when a
 * "T" separates date and time. onCreateViewHolder inflates the row and caches its views in
 * MyViewHolder, and onBindViewHolder fills them for each position from the list, which is held by
 * reference.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Recharge.dto.OfferDetail;
import com.melvevia.loginimwalletWl.Util.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiNotificationAdapter extends RecyclerView.Adapter<LiNotificationAdapter.MyViewHolder>{
    private ArrayList<OfferDetail> notificationList;

    private Context mContext;
    int resourceId = 0;

    /**
     * Keeps the given list reference; the item count and binding read it directly.
     */
    public LiNotificationAdapter(ArrayList<OfferDetail> notificationList, Context context) {
        this.notificationList = notificationList;
        this.mContext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Title, Description,Date;
        CardView cvNotification;
        Preferences pref=new Preferences(mContext);

        ImageView ivRight;

        public MyViewHolder(View view) {
            super(view);
            Title = (TextView) view.findViewById(R.id.tv_title);
            Description = (TextView) view.findViewById(R.id.tv_description);
            Date = (TextView) view.findViewById(R.id.tv_date);
            cvNotification = (CardView) view.findViewById(R.id.cv_notification);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_detail_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OfferDetail notification = notificationList.get(position);
        // The title gets a trailing " : " separator, so type "Offer" shows "Offer : ".
        holder.Title.setText(notification.getNewsType() + " : ");
        holder.Description.setText(notification.getNewsDetails());
        // Runs after setText so the links are added to the text just set.
        Linkify.addLinks(holder.Description, Linkify.WEB_URLS);
        // The raw value is set first and stays when the reformatting below is skipped or fails.
        holder.Date.setText(notification.getUpdatedDate());
        try{
            if(notification.getUpdatedDate()!=null && notification.getUpdatedDate().contains("T")) {
                String dateStr = notification.getUpdatedDate();
                // Splits on "T", with the date before it and the time after. A value ending in "T"
                // yields one part, so parts[1] throws and the outer catch leaves the raw text.
                String[] parts = dateStr.split("T");
                String part1 = parts[0];
                String part2 = parts[1];
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
                SimpleDateFormat inputTimeFormat = new SimpleDateFormat("HH:mm:ss");
                // HH keeps 24-hour digits while aa appends the marker, so "09:30:00" becomes
                // "09:30:00 AM" and "21:30:00" becomes "21:30:00 PM".
                SimpleDateFormat outputTimeFormat = new SimpleDateFormat("HH:mm:ss aa");
                try {
                    Date date = inputFormat.parse(part1);
                    // DateFormat.parse reads from the start and may ignore trailing text, so
                    // fractional seconds after the time do not stop parsing.
                    Date time = inputTimeFormat.parse(part2);
                    String currentData = outputFormat.format(date);
                    String currentTime = outputTimeFormat.format(time);
                    Log.e("===============", "======currentData======" + currentData + "====" + currentTime);
                    // The date goes from yyyy-MM-dd to dd-MMM-yyyy and is joined to the time by "
                    // , ".
                    holder.Date.setText(currentData+" , "+currentTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }
}

/*
 * Home-screen fragment that lists recharge, bill-payment, transfer and report tiles, and launches
 * a screen for each tile. onCreateView finds the views, reads the cached balance JSON for the
 * dmr1/dmr2 transfer flags, sets listeners and shows tiles by role. It then sends balance,
 * gallery, bank-detail and offer requests. Results arrive through EventBus, which is registered
 * only between onResume and onPause. A balanceUpdate event refreshes the transfer flags, and a
 * videogallery event builds the banner pager and its dots and starts auto-scrolling. That
 * auto-scroll runs on the shared handler field, which onDestroy clears.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.BalanceCheck.dto.BalanceCheckResponse;
import com.melvevia.loginimwalletWl.Banner.CustomPagerAdapter;
import com.melvevia.loginimwalletWl.Banner.GalleryObject;
import com.melvevia.loginimwalletWl.Banner.VideoGalleryResponse;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMR.ui.DMRLogin;
import com.melvevia.loginimwalletWl.DMRBANK.DMRLoginBank;
import com.melvevia.loginimwalletWl.DMRCyber.ui.DMRLoginCyber;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Recharge.ui.MobileRecharge;
import com.melvevia.loginimwalletWl.Recharge.ui.OperatorListScreen;
import com.melvevia.loginimwalletWl.RechargeReport.ui.RechargeReport;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.FragmentActivityMessage;
import com.melvevia.loginimwalletWl.Util.FragmentManagerHelper;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceFragment extends Fragment implements View.OnClickListener {

    /**
     * Tile containers from fragment_service. onClick identifies each one by reference.
     */
    LinearLayout postpaid, prepaid, dotsCount, ll_viewpager, dth, landline, electricity, water, Insurance, gas, money_transfer, money_transferBank, money_transferCyber, fund_transfer
            , rec_reportspac, rec_reportfund, trans_report, rec_report, dispute_rep, payment, ll_rechargePay;
    /**
     * Static, so a single array is shared by every instance of this fragment. GalleryList rebuilds
     * it with one dot per banner page.
     */
    public static TextView[] mDotsText;
    /**
     * Number of banner pages, used as the bound for every loop over mDotsText.
     */
    Integer mDotsCount;
    /**
     * Created lazily by postDelayedScrollNext and checked for null in onDestroy.
     */
    Handler handler;
    CustomLoader loader;
    /**
     * Transfer permission flags taken from the balance response; a value of "1" enables the
     * matching tile. They stay null until a balance has been read.
     */
    String dmr1, dmr2;
    FragmentManagerHelper fragmentManagerHelper;
    TextView tv_transferMoney;

    ViewPager mViewPager;
    CustomPagerAdapter mCustomPagerAdapter;
    /**
     * Both are replaced whenever a videogallery event is handled.
     */
    public ArrayList<GalleryObject> imageList = new ArrayList<GalleryObject>();
    VideoGalleryResponse GalleryList = new VideoGalleryResponse();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_service, container, false);

        // Must run before VideoGalleryApi, because that method uses the loader created in GetId.
        GetId(root);

        VideoGalleryApi();
        return root;
    }

    private void GetId(View root) {
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        prepaid = (LinearLayout) root.findViewById(R.id.prepaid);
        postpaid = (LinearLayout) root.findViewById(R.id.postpaid);
        dotsCount = (LinearLayout) root.findViewById(R.id.image_count);
        mViewPager = (ViewPager) root.findViewById(R.id.pager);
        ll_viewpager = (LinearLayout) root.findViewById(R.id.ll_viewpager);
        dth = (LinearLayout) root.findViewById(R.id.dth);
        landline = (LinearLayout) root.findViewById(R.id.landline);
        electricity = (LinearLayout) root.findViewById(R.id.electricity);
        water = (LinearLayout) root.findViewById(R.id.water);
        Insurance = (LinearLayout) root.findViewById(R.id.Insurance);
        gas = (LinearLayout) root.findViewById(R.id.gas);
        money_transfer = (LinearLayout) root.findViewById(R.id.money_transfer);
        money_transferCyber = (LinearLayout) root.findViewById(R.id.money_transferCyber);
        money_transferBank = (LinearLayout) root.findViewById(R.id.money_transferBank);
        fund_transfer = (LinearLayout) root.findViewById(R.id.fund_transfer);
        rec_reportspac = (LinearLayout) root.findViewById(R.id.rec_reportspac);
        rec_reportfund = (LinearLayout) root.findViewById(R.id.rec_reportfund);
        trans_report = (LinearLayout) root.findViewById(R.id.trans_report);
        rec_report = (LinearLayout) root.findViewById(R.id.rec_report);
        dispute_rep = (LinearLayout) root.findViewById(R.id.dispute_rep);
        payment = (LinearLayout) root.findViewById(R.id.payment);
        ll_rechargePay = (LinearLayout) root.findViewById(R.id.ll_rechargePay);
        tv_transferMoney = (TextView) root.findViewById(R.id.tv_transferMoney);

        // The cached balance JSON, or null if none is stored. Gson returns null for a null string,
        // which sends control to the else branch.
        String balancePref = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();
        BalanceCheckResponse versionResponse = gson.fromJson(balancePref, BalanceCheckResponse.class);
        if (versionResponse != null) {
            // Only non-null values are copied, so a flag absent from the cache stays null and its
            // tile reports "not Authorized".
            if (versionResponse.getdMR1() != null) {
                dmr1 = versionResponse.getdMR1();
            }
            if (versionResponse.getdMR2() != null) {
                dmr2 = versionResponse.getdMR2();
            }
        } else {//To get balance
            // The flags stay unset here; onActivityActivityMessage fills them once a balanceUpdate
            // event arrives.
            UtilMethods.INSTANCE.BalanceCheck(getActivity(), loader);
        }
        SetListeners();
        Visibility();
    }

    private void Visibility() {
        // Roles "4" and "8" get the money-transfer and bank-transfer tiles, and the banner is
        // hidden. Every other role gets Fund Transfer, the banner, and a hidden ll_rechargePay.
        // The cyber tile is hidden for every role, although it still has a listener.
        if (UtilMethods.INSTANCE.getRoleId(getActivity()).equalsIgnoreCase("4") || UtilMethods.INSTANCE.getRoleId(getActivity()).equalsIgnoreCase("8")) {
            money_transfer.setVisibility(View.VISIBLE);
            money_transferCyber.setVisibility(View.GONE);
            money_transferBank.setVisibility(View.VISIBLE);
            fund_transfer.setVisibility(View.GONE);
            tv_transferMoney.setText("Transfer Money");
            ll_viewpager.setVisibility(View.GONE);
        } else {
            money_transfer.setVisibility(View.GONE);
            money_transferCyber.setVisibility(View.GONE);
            money_transferBank.setVisibility(View.GONE);
            ll_rechargePay.setVisibility(View.GONE);
            fund_transfer.setVisibility(View.VISIBLE);
            tv_transferMoney.setText("Fund Transfer");
            ll_viewpager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only with a connection. The loader is shown and made non-cancelable before the four
     * requests, which all share it.
     */
    public void VideoGalleryApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);

            // TODO for Balance
            UtilMethods.INSTANCE.BalanceCheck(getActivity(), loader);

            // TODO for Image gallery
            UtilMethods.INSTANCE.VideoGallery(getActivity(), loader);

            //TODO For BankList and OfferList
            UtilMethods.INSTANCE.BankDetail(getActivity(), loader);
            UtilMethods.INSTANCE.Offer(getActivity(), loader);

        } else {
            // Without a connection, only an error is shown: no banner is loaded, and the transfer
            // flags keep their cached values.
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }

    }

    private void SetListeners() {
        prepaid.setOnClickListener(this);
        postpaid.setOnClickListener(this);
        dth.setOnClickListener(this);
        landline.setOnClickListener(this);
        electricity.setOnClickListener(this);
        water.setOnClickListener(this);
        Insurance.setOnClickListener(this);
        gas.setOnClickListener(this);
        money_transfer.setOnClickListener(this);
        money_transferCyber.setOnClickListener(this);
        money_transferBank.setOnClickListener(this);
        fund_transfer.setOnClickListener(this);
        rec_reportspac.setOnClickListener(this);
        rec_reportfund.setOnClickListener(this);
        trans_report.setOnClickListener(this);
        rec_report.setOnClickListener(this);
        dispute_rep.setOnClickListener(this);
        payment.setOnClickListener(this);
    }

    /**
     * Locks the host to portrait and titles its action bar. The cast requires the host to be an
     * AppCompatActivity with a support action bar set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Home");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Each target screen receives a "from" extra naming the service, which lets MobileRecharge
        // serve both prepaid and postpaid.
        if (view == prepaid) {
            Intent prepaid = new Intent(getActivity(), MobileRecharge.class);
            prepaid.putExtra("from", "Prepaid");
            prepaid.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(prepaid);
        }
        if (view == postpaid) {
            Intent postpaid = new Intent(getActivity(), MobileRecharge.class);
            postpaid.putExtra("from", "Postpaid");
            postpaid.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(postpaid);
        }
        if (view == dth) {
            // OperatorListScreen serves DTH, electricity, water, insurance, gas and landline. The
            // strings are passed exactly as written, so "water" is lowercase while the others are
            // capitalised.
            Intent dth = new Intent(getActivity(), OperatorListScreen.class);
            dth.putExtra("from", "DTH");
            dth.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dth);
        }
        if (view == electricity) {
            Intent electricity = new Intent(getActivity(), OperatorListScreen.class);
            electricity.putExtra("from", "Electricity");
            electricity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(electricity);
        }
        if (view == water) {
            Intent water = new Intent(getActivity(), OperatorListScreen.class);
            water.putExtra("from", "water");
            water.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(water);
        }
        if (view == Insurance) {
            Intent insu = new Intent(getActivity(), OperatorListScreen.class);
            insu.putExtra("from", "Insurance");
            insu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(insu);
        }
        if (view == gas) {
            Intent gas = new Intent(getActivity(), OperatorListScreen.class);
            gas.putExtra("from", "Gas");
            gas.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(gas);
        }
        if (view == landline) {
            Intent land = new Intent(getActivity(), OperatorListScreen.class);
            land.putExtra("from", "Landline");
            land.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(land);
        }
        if (view == payment) {
            Intent payment = new Intent(getActivity(), PaymentRequestFragment.class);
            payment.putExtra("from", "Payment Request");
            payment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(payment);
        }
        if (view == money_transfer) {
            // The constant comes first in the comparison, so a null dmr1 falls through to the
            // error message instead of throwing.
            if ("1".equalsIgnoreCase(dmr1)) {
                Intent money_transfer = new Intent(getActivity(), DMRLogin.class);
                money_transfer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                money_transfer.putExtra("from", "paytm");
                startActivity(money_transfer);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), "You are not Authorized to use this service");
            }
        }

        // Unlike the other two transfer tiles, this one is not gated by a flag.
        if (view == money_transferCyber) {
            Intent money_transferCyber = new Intent(getActivity(), DMRLoginCyber.class);
            money_transferCyber.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            money_transferCyber.putExtra("from", "cyber");
            startActivity(money_transferCyber);
        }

        if (view == money_transferBank) {
            // Gated by dmr2 in the same way the money_transfer tile is gated by dmr1.
            if ("1".equalsIgnoreCase(dmr2)) {
                Intent money_transferBank = new Intent(getActivity(), DMRLoginBank.class);
                money_transferBank.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                money_transferBank.putExtra("from", "bank");
                startActivity(money_transferBank);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), "You are not Authorized to use this service");
            }
        }

        if (view == fund_transfer) {
            Intent fund_transfer = new Intent(getActivity(), FundFragment.class);
            fund_transfer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fund_transfer);
        }
        if (view == rec_reportspac) {
            Intent rec_reportspac = new Intent(getActivity(), RechargeReport.class);
            // Opens the report with response "specific" and an empty "from" value.
            rec_reportspac.putExtra("response", "specific");
            rec_reportspac.putExtra("from", "");
            rec_reportspac.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rec_reportspac);
        }
        if (view == rec_reportfund) {
        }
    }

    /**
     * Moves to the next banner every 2000 ms and wraps from the last page back to 0. For 3 pages
     * the order is 0, 1, 2, 0. Each run posts the next one, so a single call keeps the cycle
     * going; a new gallery restarts it, and onDestroy ends it.
     */
    private void postDelayedScrollNext() {
        if (handler == null) {
            handler = new Handler();
        }
        // Clearing pending callbacks first means only one scroll task is ever queued, so repeated
        // gallery events do not stack timers that speed up the cycle.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(0);
                    postDelayedScrollNext();
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    postDelayedScrollNext();
                }
            }
        }, 2000);
    }

    @Override
    public void onPause() {
        // Unregistering here and registering in onResume keeps the registration balanced, so
        // events are not delivered while the fragment is paused.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The handler is null when no gallery ever arrived, because only postDelayedScrollNext
        // creates it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /** A balance fetched after GetId carries the transfer flags that GetId could not read yet. */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        // Rereads the cache on every balanceUpdate. Unlike GetId, it assigns dmr1 and dmr2 even
        // when they are null.
        if (event.getMessage().equalsIgnoreCase("balanceUpdate")) {
            BalanceCheckResponse balance = new Gson().fromJson(getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref,
                    Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.balancePref, null), BalanceCheckResponse.class);
            dmr1 = balance.getdMR1();
            dmr2 = balance.getdMR2();
        }
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage event) {
        // Only "videogallery" events are handled; their message carries the gallery JSON.
        if (event.getFrom().equalsIgnoreCase("videogallery")) {
            GalleryList(event.getMessage());
        }
    }

    private void GalleryList(String message) {
        Gson gson = new Gson();
        // Gson yields null for a null message, which skips the whole banner setup.
        GalleryList = gson.fromJson(message, VideoGalleryResponse.class);
        if (GalleryList != null) {
            imageList = GalleryList.getTable();
            // An empty or missing table leaves the pager, dots and auto-scroll untouched.
            if (imageList != null && imageList.size() > 0) {
                // TODO Adapter

                mCustomPagerAdapter = new CustomPagerAdapter(imageList, getActivity());
                mViewPager.setAdapter(mCustomPagerAdapter);

                // TODO dots count
                mDotsCount = mViewPager.getAdapter().getCount();
                mDotsText = new TextView[mDotsCount];
                for (int i = 0; i < mDotsCount; i++) {
                    mDotsText[i] = new TextView(getActivity());
                    mDotsText[i].setText(".");
                    mDotsText[i].setTextSize(40);
                    mDotsText[i].setTypeface(null, Typeface.BOLD);
                    mDotsText[i].setTextColor(Color.GRAY);
                    dotsCount.addView(mDotsText[i]);
                }

                // Returning false leaves the touch unconsumed, so the pager's own swipe handling
                // still runs.
                mViewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                // onPageScrolled first paints every dot colorPrimaryDark, then paints the current
                // position black. At position 1 of 3, dots 0 and 2 are dark and dot 1 is black.
                // The initial gray is replaced on the first scroll.
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float v, int i1) {
                        for (int i = 0; i < mDotsCount; i++) {
                            mDotsText[i].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        }
                        mDotsText[position].setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Started only after the adapter is set, because the scroll runnable reads the
                // adapter's count.
                postDelayedScrollNext();
            }
        }
    }
}

/*
 * Shows the result screen after a feature runs: first an intro animation on animationPage, then a
 * scrolling list of shortcuts and recommendations. The hosting activity must implement ResultHost,
 * which supplies the title, description and result type. onActivityCreated fills in the text,
 * hides the shortcut for the current feature, wires the click listeners and starts a light sweep.
 * TranslateEndListener, RotationEndListener, TwinkleEndListener, FadeOutListener and ShowListTask
 * then run in that order, each starting the next, until listPage replaces animationPage. The
 * package-private view fields and context are how those helpers reach the layout.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.SystemInfoHelper;
import com.valnerio.coolermaster.activity.ResultHost;

public final class ResultFragment extends Fragment {

    private TextView titleText;
    private TextView descText;
    private TextView listTitleText;
    private TextView listDescText;
    LinearLayout animationPage;
    View translateLight;
    View rotationLight;
    View twinkle;

    LinearLayout resultContainer;
    View rootView;
    /**
     * Set in onActivityCreated; the click listeners and animation helpers read it, so it is null
     * before then.
     */
    Context context;

    ScrollView listPage;
    private RelativeLayout likeLayout;
    LinearLayout openNotificationLayout;
    private LinearLayout cleanButton;
    private LinearLayout boosterButton;
    private LinearLayout coolerButton;
    private LinearLayout batteryButton;

    private RelativeLayout appLockLayout;
    private RelativeLayout batteryLayout;
    private RelativeLayout speedTestLayout;

    /**
     * The hosting activity seen as a ResultHost; the activity must implement that interface or the
     * cast throws.
     */
    private ResultHost host;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        host = (ResultHost) getActivity();
        // The intro page and the list page show the same title and description.
        titleText.setText(host.getResultTitle());
        listTitleText.setText(host.getResultTitle());
        descText.setText(host.getResultDescription());
        listDescText.setText(host.getResultDescription());
        // hide the shortcut to the feature that produced this result
        switch (host.getResultType()){
            // A null result type makes this String switch throw NullPointerException, and an
            // unrecognized type hides no button.
            case "junk_files":
                cleanButton.setVisibility(View.GONE);
                break;
            case "phone_booster":
                boosterButton.setVisibility(View.GONE);
                break;
            case "cpu_cooler":
                coolerButton.setVisibility(View.GONE);
                break;
            case "battery_saver":
                batteryButton.setVisibility(View.GONE);
                break;
        }
        // Each listener gets this fragment and reads its context field, which is already set
        // above.
        cleanButton.setOnClickListener(new CleanClickListener(this));
        boosterButton.setOnClickListener(new BoostClickListener(this));
        coolerButton.setOnClickListener(new CoolerClickListener(this));
        batteryButton.setOnClickListener(new BatteryClickListener(this));
        openNotificationLayout.setOnClickListener(new SlideOutClickListener(this));
        likeLayout.setOnClickListener(new LikeClickListener(this));
        appLockLayout.setOnClickListener(new AppLockClickListener(this));
        batteryLayout.setOnClickListener(new BatteryRecommendClickListener(this));
        speedTestLayout.setOnClickListener(new SpeedTestClickListener(this));
        // The notification prompt is hidden when notifications are already enabled; otherwise
        // SlideOutClickListener turns them on and slides the prompt away.
        if(SystemInfoHelper.isNotificationEnabled()){
            openNotificationLayout.setVisibility(View.GONE);
        }
        // Moves translateLight up by 208 dp converted to pixels, then, through the single REVERSE
        // repeat, back down: about 1 s of motion after a 200 ms offset.
        TranslateAnimation translation = new TranslateAnimation(0, 0, 0, -1*SystemInfoHelper.dpToPx(context.getResources(), 208));
        translation.setDuration(500);
        translation.setRepeatCount(1);
        translation.setStartOffset(200);
        translation.setRepeatMode(Animation.REVERSE);
        // The end of this sweep starts the rotation and fade-in, the next step of the chain.
        translation.setAnimationListener(new TranslateEndListener(this));
        translateLight.setVisibility(View.VISIBLE);
        translateLight.startAnimation(translation);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both pages live in this one layout; ShowListTask later makes listPage visible and hides
        // animationPage.
        rootView = inflater.inflate(R.layout.fragment_result, container, false);

        animationPage = (LinearLayout)rootView.findViewById(R.id.resultAnimationPage);
        translateLight = rootView.findViewById(R.id.translateLight);
        rotationLight = rootView.findViewById(R.id.rotationLight);
        twinkle = rootView.findViewById(R.id.twinkle);
        resultContainer = (LinearLayout)rootView.findViewById(R.id.txtResultContainer);
        titleText = (TextView) rootView.findViewById(R.id.txtTitle);
        descText = (TextView) rootView.findViewById(R.id.txtDesc);

        listPage = (ScrollView) rootView.findViewById(R.id.resultListPage);
        listTitleText = (TextView) rootView.findViewById(R.id.txtTitle2);
        listDescText = (TextView) rootView.findViewById(R.id.txtDesc2);

        likeLayout = (RelativeLayout) rootView.findViewById(R.id.btnLikeLayout);
        openNotificationLayout = (LinearLayout)rootView.findViewById(R.id.recOpenNotification);
        cleanButton = (LinearLayout) rootView.findViewById(R.id.btnClean);
        boosterButton = (LinearLayout)rootView.findViewById(R.id.btnBooster);
        coolerButton = (LinearLayout)rootView.findViewById(R.id.btnCooler);
        batteryButton = (LinearLayout) rootView.findViewById(R.id.btnBattery);

        appLockLayout = (RelativeLayout)rootView.findViewById(R.id.recAppLockLayout);
        batteryLayout = (RelativeLayout)rootView.findViewById(R.id.recBatteryLayout);
        speedTestLayout = (RelativeLayout)rootView.findViewById(R.id.recSpeedTestLayout);

        return rootView;
    }


}

/*
 * Runs the CPU-cooling animation: snow, fan and light animations start together once the view
 * exists. Their listeners hide the snow, start and stop the fan sound, and, after the light
 * finishes, ask CoolerActivity to apply cooling. The package-private fields (light, the snow
 * images, fanSound, activity) are how those listeners reach this fragment. Views are bound in
 * onCreateView, animations start in onViewCreated, and activity is assigned in onActivityCreated,
 * which the framework calls after onViewCreated.
 */
package com.valnerio.coolermaster.animation;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.activity.CoolerActivity;

public final class OptimizeFragment extends Fragment {

    View light;
    ImageView snowImage1;
    ImageView snowImage2;
    private ImageView fanImage;
    MediaPlayer fanSound;
    private View rootView;
    CoolerActivity activity;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (CoolerActivity) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cooler_optimize, container, false);
        light = rootView.findViewById(R.id.v_light_1);
        snowImage1 = (ImageView) rootView.findViewById(R.id.imv_snow_1);
        snowImage2 = (ImageView) rootView.findViewById(R.id.imv_snow_2);
        fanImage = (ImageView) rootView.findViewById(R.id.imv_fan);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One Animation instance drives both snow images, and HideSnowListener hides them
        // together.
        Animation animSnow = AnimationUtils.loadAnimation(getActivity(), R.anim.snow);
        snowImage1.startAnimation(animSnow);
        snowImage2.startAnimation(animSnow);
        animSnow.setAnimationListener(new HideSnowListener(this));
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.move_fan);
        fanImage.startAnimation(anim);
        anim.setAnimationListener(new FanAnimationListener(this));
        Animation lightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_high_light);
        light.startAnimation(lightAnim);
        lightAnim.setAnimationListener(new LightAnimationListener(this));
        // Created after the fan animation has been started; StartSoundTask only runs 1900 ms into
        // that animation, so this field is set by then.
        fanSound = MediaPlayer.create(getActivity(), R.raw.fan_sound);
    }
}

package com.miterel.sdk.loving_google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.wdlr.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsUnderItsThemeAndInflatesTheBannerLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Theme.AppCompat.Light.DarkActionBar",
                activity.getResources().getResourceEntryName(activity.getApplicationInfo().theme));
        View banner = LayoutInflater.from(activity).inflate(R.layout.ads_bannel, null);
        assertTrue(banner.findViewById(R.id.adlayout) instanceof RelativeLayout);
    }
}

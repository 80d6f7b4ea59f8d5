package com.miterel.sdk.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerTest {

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void recyclesBitmapsAndWhatWasCollectedForExit() {
        Bitmap bmp = bitmap();
        assertNull(Recycler.recycle(bmp));
        assertTrue(Recycler.isRecycled(bmp));
        assertTrue(Recycler.isRecycled((Bitmap) null));

        Bitmap temp = bitmap();
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap());
        Recycler.addTempBmp(temp);
        Recycler.addTempDrawable(drawable);
        Recycler.recycleOnExit();
        assertTrue(Recycler.isRecycled(temp));
        assertTrue(Recycler.isRecycled(drawable));
    }
}

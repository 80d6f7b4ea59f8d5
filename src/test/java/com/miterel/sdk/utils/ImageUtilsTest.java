package com.miterel.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File image(int width, int height) throws Exception {
        File file = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void downsamplesALargeImageAndEncodesItsBytes() throws Exception {
        File file = image(2000, 1600);
        Bitmap small = ImageUtils.getSmallBitmap(file.getPath());
        assertEquals(1000, small.getWidth());
        assertEquals(800, small.getHeight());

        String encoded = ImageUtils.bitmapToString(file.getPath());
        assertEquals(Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.DEFAULT), encoded);
    }

    @Test
    public void emptyPathGivesNoBase64() {
        assertNull(ImageUtils.imageToBase64(""));
    }
}

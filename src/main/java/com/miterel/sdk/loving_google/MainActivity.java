/*
 * Activity that only runs the base onCreate and sets no layout.
 */
package com.miterel.sdk.loving_google;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

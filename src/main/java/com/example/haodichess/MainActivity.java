/*
 * Launch activity that shows the course dashboard by placing a DashboardFragment straight into the
 * content root.
 */
package com.example.haodichess;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.haodichess.ui.dashboard.DashboardFragment;

/**
 * 启动界面，显示课程界面
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the saved fragment
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DashboardFragment())
                    .commit();
        }
    }
}

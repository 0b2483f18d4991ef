/*
 * Builds its whole view in code: one selectable TextView with 16 dp padding and 28 sp text. It
 * shows the caller's extra, and a missing extra leaves the view empty.
 */
package com.melmebex.shanchaexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melmebex.shanchaexpress.utils.Utils;

/**
 * The translation result of the "result" extra on a screen of its own.
 */
public class LanguageResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvResult = new TextView(this);
        int padding = Utils.dp2px(this, 16);
        tvResult.setPadding(padding, padding, padding, padding);
        tvResult.setTextSize(28);
        tvResult.setTextIsSelectable(true);
        tvResult.setText(getIntent().getStringExtra("result"));
        setContentView(tvResult);
    }
}

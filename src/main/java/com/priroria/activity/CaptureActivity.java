package com.priroria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.priroria.power.shudian.R;

/**
 * Stands in for the camera QR scanner: the camera is a device this build cannot use, so the user
 * types or pastes the scanned code instead. Confirming returns it like the scanner did, as
 * RESULT_OK with the String extra "result" (callers start this screen with request code 10003).
 * Leaving with back returns RESULT_CANCELED.
 */
public class CaptureActivity extends AppCompatActivity {

    private EditText etResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        etResult = findViewById(R.id.et_capture_result);
        Button btnConfirm = findViewById(R.id.btn_capture_confirm);
        btnConfirm.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("result", etResult.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}

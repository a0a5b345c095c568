/*
 * Shows the contact chosen by the "type" extra as "type:contact" under the shared title bar, and a
 * button copies the bare contact to the clipboard. The layout comes from getLayoutId through the
 * base class's onCreate, so super.onCreate must run before any findViewById here.
 */
package app.day.xxjz.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.day.xxjz.R;

/**
 * Shown after a sign-up: the merchant's contact for the "type" extra (QQ, 微信, 手机号 or 公众号,
 * taken from the QQ, WX, Phone or Gzh extra) and a button that copies it.
 */
public class BaoMingFinshActivity extends NoMessageActivity {
    /**
     * Kept in a field so the copy listener reads the same value that is shown.
     */
    private String contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        if ("QQ".equals(type)) {
            contact = getIntent().getStringExtra("QQ");
        } else if ("微信".equals(type)) {
            contact = getIntent().getStringExtra("WX");
        } else if ("手机号".equals(type)) {
            contact = getIntent().getStringExtra("Phone");
        } else {
            // Any other type, including a missing one, falls back to the Gzh extra.
            contact = getIntent().getStringExtra("Gzh");
        }
        ((TextView) findViewById(R.id.finsh_contact)).setText(type + ":" + contact);
        findViewById(R.id.finsh_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the contact, without the type prefix shown on screen.
                cmb.setPrimaryClip(ClipData.newPlainText(null, contact));
                Toast.makeText(BaoMingFinshActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoming_finsh;
    }
}

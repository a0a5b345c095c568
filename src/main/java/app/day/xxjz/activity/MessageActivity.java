package app.day.xxjz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.day.xxjz.R;

/**
 * A message about a signed-up job: the merchant's contact (extras "type" and "lx", whose entries
 * are joined by "<br/>") and a button that opens the job (extra "id").
 */
public class MessageActivity extends NoMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lx = getIntent().getStringExtra("lx");
        ((TextView) findViewById(R.id.message_ms)).setText(getIntent().getStringExtra("type") + ":\n" + lx.replace("<br/>", "\n"));
        findViewById(R.id.message_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, JzxqActivity.class).putExtra("id", getIntent().getIntExtra("id", 0)));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}

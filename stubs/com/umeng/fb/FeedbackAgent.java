// Stand-in for Umeng's feedback SDK: the feedback screen logs what is sent, and closes.
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(context, Screen.class));
    }

    public static class Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            EditText text = new EditText(this);
            Button send = new Button(this);
            send.setText("Send");
            send.setOnClickListener(view -> {
                Log.i("FeedbackAgent", "sent: " + text.getText());
                finish();
            });
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(text);
            layout.addView(send);
            setContentView(layout);
        }
    }
}

/*
 * Screen that shows the debug logger's buffered log text, with a send button handled by
 * ReportClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class InfoActivity extends RxActivity{
    private DebugLogger config;

    TextView infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = DebugLogger.getInstance();

        setContentView(R.layout.info_activity);

        infoText = (TextView) findViewById(R.id.txt_info);
        ((Button) findViewById(R.id.btn_send)).setOnClickListener(new ReportClickListener(this));

        // The text is read once, in onCreate; lines added to the buffer later do not appear until
        // the activity is created again.
        StringBuilder logstr = config.logBuffer;
        String info = logstr.toString();

        infoText.setText(info);

    }
}

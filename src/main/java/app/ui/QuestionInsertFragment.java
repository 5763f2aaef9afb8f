package app.ui;

import android.os.Bundle;

/**
 * Form for asking the shop a new question, in a web view. The link resolver passes the tapped URL
 * as "com.torlanix.extra.url"; without it the shop's question form is opened.
 */
public class QuestionInsertFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.url = GsonHolder.getQuestionInsertUrl();
        super.onCreate(savedInstanceState);
        title = "\u6211\u8981\u767c\u554f";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }
}

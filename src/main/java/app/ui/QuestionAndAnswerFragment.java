package app.ui;

import android.os.Bundle;

/**
 * The member's questions and the shop's answers: the customer service center page in a web view.
 * A "com.torlanix.extra.url" argument, when given, replaces the default page.
 */
public class QuestionAndAnswerFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.url = GsonHolder.getCustomerServiceUrl();
        super.onCreate(savedInstanceState);
        title = "\u7dda\u4e0a\u554f\u7b54";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }
}

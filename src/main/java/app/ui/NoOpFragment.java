package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Empty page: side bar entries that only trigger an action name this fragment, so switching to
 * them shows nothing.
 */
public class NoOpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout rather than null, so the fragment still has a view in its
        // container.
        return new FrameLayout(inflater.getContext());
    }
}

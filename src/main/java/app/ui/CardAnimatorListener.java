package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CardAnimatorListener extends AnimatorListenerAdapter {
    private InfoBasketView presenter;
    private int animationType;

    /**
     * type is counted from 1; the switch reads animationTypeMap at type - 1.
     */
    CardAnimatorListener(InfoBasketView infoBasketView, int type) {
        this.presenter = infoBasketView;
        this.animationType = type;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Taps on the basket are blocked while the animation runs and allowed again when it ends.
        presenter.basketLayout.setEnabled(false);

        switch (SwitchMapHolder.animationTypeMap[animationType - 1]) {
            case 3:
                presenter.listener.onAnimationStart();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        presenter.basketLayout.setEnabled(true);
        switch (SwitchMapHolder.animationTypeMap[animationType - 1]) {
            case 4:
                InfoBasketView.access$3300(presenter);
                break;
            default:
                break;
        }
    }
}

package app.ui;

final class CallbackListener implements SearchDropdownLayout.DismissCallback {

    private DismissOwner owner;

    CallbackListener(DismissOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.owner.filter.setQuery(null);
    }
}

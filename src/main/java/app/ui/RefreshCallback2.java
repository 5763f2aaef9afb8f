package app.ui;

/**
 * Forwards completion to the HomeActivity it was given. onComplete needs an owner, so it must not
 * run on an instance built with the no-argument constructor.
 */
public class RefreshCallback2
		implements ToggleHolder.ToggleCallback {

	RefreshCallback2(HomeActivity refreshableProfile) {
		this.owner = refreshableProfile;
	}

	@Override
	public final void onComplete() {
		this.owner.setRefreshComplete();
	}

	public RefreshCallback2() {
	}

	private HomeActivity owner;
}

package app.ui;

/**
 * Forwards completion to the ProfileSource it was given. onComplete needs an owner, so it must not
 * run on an instance built with the no-argument constructor.
 */
public class RefreshCallback2
		implements FlagOwner.ToggleCallback {

	RefreshCallback2(ProfileSource refreshableProfile) {
		this.owner = refreshableProfile;
	}

	@Override
	public final void onComplete() {
		this.owner.setRefreshComplete();
	}

	public RefreshCallback2() {
	}

	private ProfileSource owner;
}
